/*
 * Stand-in for the outside location SDK (stubs/): the options the app sets; the stand-in keeps
 * them but its fix does not depend on them.
 */
package com.baidu.location;

public class LocationClientOption {

	public static final int NetWorkFirst = 2;

	String addrType;
	boolean openGps;
	String coorType;
	int priority;
	String prodName;
	int scanSpan;

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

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

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
