/*
 * Sets the main screen's city from a network-based location fix, then stops the location client so
 * no further updates arrive.
 */
package com.example.rentcar.ui;

import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位回调，网络定位成功后设置当前城市
 */
class MapLocationListener implements BDLocationListener {

	final MainActivity activity;
	
	MapLocationListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// Null fixes and fixes with type code 61 are skipped; other types that are not network
		// fixes also fall through with no effect.
		if (location != null && location.getLocType() != 61) {
			if (location.getLocType() == BDLocation.TypeNetWorkLocation) { // 设置城市
				Log.i("lymx",  "location.getCity()="+ location.getCity());
				activity.progressBar.setVisibility(View.GONE);
				activity.locationButton.setVisibility(View.VISIBLE);
				activity.locationButton.setText(location.getCity());
				// The progress bar is hidden and the city is shown before locateCity runs;
				// locateCity receives both the province and the city.
				activity.locateCity(location.getProvince(), location.getCity());
				activity.locationClient.stop();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

}
