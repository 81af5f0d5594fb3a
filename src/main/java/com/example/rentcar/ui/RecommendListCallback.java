/*
 * Loads the recommended cars for the bottom of the car details screen and passes the parsed list
 * to showRecommend. A server failure is only logged, not shown. Transport errors show a toast, and
 * the loading dialog is closed at the end.
 */
package com.example.rentcar.ui;

import android.util.Log;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.List;
import java.util.Map;

/**
 * 底部推荐车辆数据回调
 */
class RecommendListCallback implements ApiClient.ResponseCallback{

	final CarDetails details;
	
	RecommendListCallback(CarDetails carDetails) {
		details = carDetails;
	}



	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {

		if (isSucessful){
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				
				if (!responseStatus.isEmpty()){

					if (responseStatus.get("status").equals("success")){
						try {
							// Parsing takes two steps: the context yields a recommendCarList
							// string, and parseCarList turns that into one map per car. A parse
							// error skips showRecommend and is only logged.
							Map<String, String> recommendCars = JsonResponseParser.parseRecommendCars(responseStatus.get("context"));
							List<Map<String, String>> recommendList = JsonResponseParser.parseCarList(recommendCars.get("recommendCarList"));
							
							details.showRecommend(recommendList);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}else if (responseStatus.get("status").equals("failure")) {
						Log.i("lynx", "底部推荐数据   "+responseStatus.get("msg"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (!isSucessful){

			if (returnInfo.equals("serverTimeOut")){
				Toast.makeText(details, "链接超时", Toast.LENGTH_SHORT).show();
			}else if (returnInfo.equals("netError")){
				Toast.makeText(details, "网络错误", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(details, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		
		if( details.loadingDialog.isShowing()){
			details.loadingDialog.dismiss();
		}
	
		
	}

}
