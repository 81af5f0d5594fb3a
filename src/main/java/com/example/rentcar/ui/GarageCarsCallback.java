/*
 * Loads the user's garage. On success, the garageCars string from the reply context is handed to
 * showGarageList and the garage list is made visible. A server failure shows its msg, transport
 * errors show a toast, and the loading dialog is closed last.
 */
package com.example.rentcar.ui;

import android.view.View;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 
 * <p>Title:GarageCarsCallback </p>
 * <p>Description: 获取车库车辆信息 </p>
 */
class GarageCarsCallback implements ApiClient.ResponseCallback {

	final MyGarage garage;
	
	GarageCarsCallback(MyGarage myGarage) {
		garage = myGarage;
	}
	
	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if(isSucessful) {
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				if(!responseStatus.isEmpty()) {
					if(responseStatus.get("status").equals("success")){//成功
						try {
							Map<String, String> garageInfo = JsonResponseParser.parseGarageCars(responseStatus.get("context"));
							String garageCars = garageInfo.get("garageCars");
							// The list is made visible only after showGarageList returns. If
							// parsing or showing throws, the list keeps its previous visibility
							// and no toast appears.
							garage.showGarageList(garageCars);
							garage.garageList.setVisibility(View.VISIBLE);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(responseStatus.get("status").equals("failure")){//失败
						Toast.makeText(garage, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if(!isSucessful) {
			if(returnInfo.equals("serverTimeOut")) {
				Toast.makeText(garage, "链接超时", Toast.LENGTH_SHORT).show();
			} 
			else if(returnInfo.equals("netError")) {
				Toast.makeText(garage, "网络错误", Toast.LENGTH_SHORT).show();
			} 
			else {
				Toast.makeText(garage, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		// Checked so that a dialog that is already closed is not dismissed again.
		if(garage.loadingDialog.isShowing()) {
			garage.loadingDialog.dismiss();
		}
		
	}
	
}
