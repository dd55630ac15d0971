// Stand-in for Baidu's location result (see LocationClient).
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;
	private int locType;
	private double longitude;
	private double latitude;
	private String addrStr;
	private String city;

	/**
	 * Package-private in this stub, unlike Baidu's SDK, whose BDLocation constructors are public.
	 */
	BDLocation(int locType, double longitude, double latitude, String addrStr, String city) {
		this.locType = locType;
		this.longitude = longitude;
		this.latitude = latitude;
		this.addrStr = addrStr;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}
}
