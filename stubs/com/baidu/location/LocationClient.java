// Stand-in for Baidu's location client: no Baidu service. A result is the last known fix of
// Android's LocationManager (GPS when openGps is set, else network), with address and city
// from Android's Geocoder; null when there is no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private Context context;
	private Handler handler = new Handler(Looper.getMainLooper());
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	// Hands a result to the listeners, then again every scanSpan ms while started.
	private Runnable request = new Runnable() {
		@Override
		public void run() {
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(request);
	}

	/**
	 * Returns nothing here, and does nothing unless started; Baidu's requestLocation returns a
	 * status code, nonzero when the service is not started.
	 */
	public void requestLocation() {
		if (started) {
			handler.removeCallbacks(request);
			handler.post(request);
		}
	}

	private BDLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		int type = BDLocation.TypeGpsLocation;
		Location fix = option.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if (fix == null) {
			type = BDLocation.TypeNetWorkLocation;
			fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (fix == null) {
			return null;
		}
		String address = null;
		String city = null;
		if ("all".equals(option.addrType)) {
			try {
				List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					address = found.get(0).getAddressLine(0);
					city = found.get(0).getLocality();
				}
			} catch (IOException e) {
				// no address: the fix is handed on without one
			}
		}
		return new BDLocation(type, fix.getLongitude(), fix.getLatitude(), address, city);
	}
}
