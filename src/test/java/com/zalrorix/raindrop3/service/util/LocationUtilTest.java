/*
 * Runs LocationUtil's lookup with locations coming only from Robolectric's LocationManager and
 * with time moved by hand on the main looper, recording each callback as "lg,lt,address,city" or
 * "fail". One test supplies a GPS location and expects a single success. The other supplies none
 * and expects one failure per lookup: none after 1 s, exactly one within the next 10 s, and a
 * second startLocation starts the count over.
 */
package com.zalrorix.raindrop3.service.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {
	private Application app = RuntimeEnvironment.getApplication();
	private List<String> results = new ArrayList<String>();
	private LocationUtil util = new LocationUtil(app);

	{
		// Runs for each new test instance, since JUnit builds one instance per test, so each
		// test's callbacks land in its own results list.
		util.setMyLocationListener(new LocationUtil.MyLocationListener() {
			@Override
			public void locationSucc(double lg, double lt, String address, String city) {
				results.add(lg + "," + lt + "," + address + "," + city);
			}

			@Override
			public void locationFail() {
				results.add("fail");
			}
		});
	}

	/** Lets the client's scan run for the given number of seconds. */
	private void runFor(int seconds) {
		// Delayed posts on the main looper run only as this moves its clock forward, so the test
		// never waits in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void gpsFixIsReportedOnceAndStops() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLongitude(116.4);
		fix.setLatitude(39.9);
		shadowOf((LocationManager) app.getSystemService(app.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		util.startLocation();
		// Ten seconds leaves room for repeated scans, so the single entry below shows that the
		// location is reported only once.
		runFor(10);
		// Robolectric's Geocoder knows no address
		assertEquals(List.of("116.4,39.9,null,null"), results);
	}

	@Test
	public void noFixFailsOnThirdResultOfEachLookup() {
		util.startLocation();
		runFor(1);
		// No answer after 1 s: a missing location is not reported as a failure at once.
		assertEquals(List.of(), results);
		runFor(10);
		assertEquals(List.of("fail"), results);
		util.startLocation();
		runFor(1);
		// The second lookup again waits before failing, so its failure count starts from zero
		// rather than carrying over.
		assertEquals(List.of("fail"), results);
		runFor(10);
		assertEquals(List.of("fail", "fail"), results);
	}
}
