/*
 * Stand-in for the outside location SDK (stubs/): the listener the app registers.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
