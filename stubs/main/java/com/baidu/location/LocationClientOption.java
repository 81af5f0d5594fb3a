/*
 * Stand-in for the outside location SDK (stubs/): the options the app sets. The stand-in's fix
 * does not depend on them, so they are not kept.
 */
package com.baidu.location;

public class LocationClientOption {

	public static final int NetWorkFirst = 2;

	public void setAddrType(String addrType) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setPriority(int priority) {
	}

	public void setProdName(String prodName) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
