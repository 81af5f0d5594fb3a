/*
 * Handles one page of the main car list. Parsed cars go into resultList and are appended to the
 * accumulated carList. carList is then posted to the activity's handler with what 0, which
 * rebuilds the list adapter. A server failure shows its msg and sets isLoading; transport errors
 * show a toast; the loading dialog is closed at the end.
 */
package com.example.rentcar.ui;

import android.os.Message;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 车辆信息数据处理类
 */
class CarsListCallback implements ApiClient.ResponseCallback{

	final MainActivity activity;
	
	CarsListCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful){
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				
				if (!responseStatus.isEmpty()){

					if (responseStatus.get("status").equals("success")){
						try {
							Map<String, String> carsMap = JsonResponseParser.parseCarsList(responseStatus.get("context"));
							activity.resultList = JsonResponseParser.parseCarSummaryList(carsMap.get("carsList"));
							
							// carList grows with each successful reply, so the handler receives
							// all cars loaded so far, not just this page.
							activity.carList.addAll(activity.resultList);
							Message msg = activity.messageHandler.obtainMessage(0);
							msg.obj = activity.carList;
							msg.sendToTarget();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(activity, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
						}
					}else if (responseStatus.get("status").equals("failure")) {
						Toast.makeText(activity, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
						// Only the server failure path sets isLoading; the other paths leave it as
						// it was.
						activity.isLoading = true;
					}
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (!isSucessful){

			if (returnInfo.equals("serverTimeOut")){
				Toast.makeText(activity, "链接超时", Toast.LENGTH_SHORT).show();
			}else if (returnInfo.equals("netError")){
				Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		if( activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
	}

}
