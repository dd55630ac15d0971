/*
 * Wraps a Baidu LocationClient to get one position fix per request and report it through the
 * MyLocationListener callback. The constructor sets the options and registers the inner listener
 * once. startLocation restarts the client, resets the callback counter and asks for a location.
 * The inner listener then forwards the first GPS or network fix and stops the client, or reports
 * failure and stops after three unusable callbacks. If no callback was set with
 * setMyLocationListener, results still stop the client but reach no one.
 */
package com.zalrorix.raindrop3.service.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalrorix.android.util.LogUtil;

public class LocationUtil {
	private LocationClient locationClient;
	private MyLocationListener myLocationListener;
	private MyLocationListenner loationListenner;
	/**
	 * Counts the callbacks since startLocation, so failure is reported on the third unusable
	 * result of each lookup.
	 */
	private int count=0;
    // 是否 使用gps  
    private static final boolean openGps = true;   
	public LocationUtil(final Context context) {
		loationListenner = new MyLocationListenner();  
        locationClient = new LocationClient(context);    
        
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(openGps);     
        option.setCoorType("bd09ll");  
        option.setPriority(1);
        option.setProdName("dns");
        option.setPoiExtraInfo(true);
        option.setServiceName("com.baidu.location.service_v2.9");
        // With a scan span of 1000 the client keeps delivering results about once a second, which
        // lets count reach three on a failing lookup.
        option.setScanSpan(1000);
        option.setTimeOut(5 * 1000);
        option.setAddrType("all");
        
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(loationListenner);
		

	}
	
	public void startLocation() {
		if (locationClient != null) {
			LogUtil.i("","onLocationChanged0");
			// Stopping a running client first means each call starts a fresh lookup with count
			// back at zero.
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
			count = 0;
			locationClient.start();
			locationClient.requestLocation();
		}
	}
	
	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stop();	
		}
	}
	
	public MyLocationListener getMyLocationListener() {
		return myLocationListener;
	}

	public void setMyLocationListener(MyLocationListener myLocationListener) {
		this.myLocationListener = myLocationListener;
	}

	private final class MyLocationListenner implements BDLocationListener {

		@Override  
		public void onReceiveLocation(BDLocation location) {
			count++;
			LogUtil.i("" ,"onReceiveLocation ");
			// A null result only counts toward the limit: null, null, null gives locationFail and
			// a stop on the third callback.
			if (location == null) {
				if (count >= 3) {
					if (myLocationListener != null) {
		        		myLocationListener.locationFail();
					}
					stopLocation();
				}
				return;
			} else {
				//根据BDLocation 的返回值进行不同的操作
				switch (location.getLocType()){
				//GPS定位结果
				case BDLocation.TypeGpsLocation:
					//网络定位结果
				case BDLocation.TypeNetWorkLocation:
				    
					if (myLocationListener != null) {
		        		myLocationListener.locationSucc(location.getLongitude(), location.getLatitude(), location.getAddrStr(),location.getCity());
					}
					stopLocation();
					break;
				// Any other location type is handled like null and is ignored until the third
				// callback.
				default:
					if (count >= 3) {
						if (myLocationListener != null) {
			        		myLocationListener.locationFail();
						}
						stopLocation();
					}
				}
			}
		}  

		@Override  
		public void onReceivePoi(BDLocation poiLocation) {  
		}
			
	}
	
	
	
	public interface MyLocationListener {
		
		public void locationSucc(double lg, double lt, String address, String city);
		
		public void locationFail();
		
	}
}
