/*
 * Loads the filter options for the main screen. The reply is parsed with parseCarFilter, and its
 * car type, brand and gearbox entries become the activity's three filter lists. Transport errors
 * show a toast; this callback does not touch a loading dialog.
 */
package com.example.rentcar.ui;

import android.util.Log;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 车型筛选数据回调
 */

class CarTypeFilterCallback implements ApiClient.ResponseCallback{

	final MainActivity activity;
	
	CarTypeFilterCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful) {
			try {
				// This reply has no status field check; any non-empty map is treated as success.
				Map<String, String> responseStatus = JsonResponseParser
						.parseCarFilter(returnInfo);
				if (!responseStatus.isEmpty()) { // 获取信息成功
					// The three lists are assigned in order, so a failure part way leaves the
					// earlier lists replaced and the later ones unchanged.
					try {

						activity.carTypeList = JsonResponseParser.parseCarFilterList(
								responseStatus.get("carType"),"carType"); // 车型
						activity.brandList = JsonResponseParser.parseCarFilterList(
								responseStatus.get("brand"),"brand"); // 品牌
						activity.gearBoxList = JsonResponseParser.parseCarFilterList(
								responseStatus.get("carGearBox"),"carGearBox"); // 变速箱
					} catch (Exception e) {
						Log.i("lynx", "获取车型筛选数据失败");
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (!isSucessful) {
			if (returnInfo.equals("serverTimeOut")) {
				Toast.makeText(activity, "链接超时", Toast.LENGTH_SHORT)
						.show();
			} else if (returnInfo.equals("netError")) {
				Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
