// Stand-in for Baidu's location options (see LocationClient): keeps what is set.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	/**
	 * Never read here, so locations keep Android's coordinates; Baidu converts them to the
	 * requested coordinate type.
	 */
	String coorType;
	int priority;
	String prodName;
	boolean poiExtraInfo;
	String serviceName;
	int scanSpan;
	int timeOut;
	String addrType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
		this.poiExtraInfo = poiExtraInfo;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
