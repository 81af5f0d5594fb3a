/*
 * Stand-in for the outside location SDK (stubs/): one location fix.
 */
package com.baidu.location;

public class BDLocation {

	public static final int TypeNetWorkLocation = 161;

	private final int locType;
	private final String province;
	private final String city;

	BDLocation(int locType, String province, String city) {
		this.locType = locType;
		this.province = province;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
