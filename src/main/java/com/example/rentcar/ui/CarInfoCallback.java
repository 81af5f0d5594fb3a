/*
 * Receives the order address information for the car details screen and passes the parsed map to
 * checkPersonalInfo. A server failure shows its msg, transport errors show a toast, and the
 * loading dialog is closed afterwards.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 下单地址信息数据回调
 */
class CarInfoCallback implements ApiClient.ResponseCallback{

	final CarDetails details;
	
	CarInfoCallback(CarDetails carDetails) {
		details = carDetails;
	}
	
	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful) {
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				if(!responseStatus.isEmpty())
				{
					if(responseStatus.get("status").equals("success")) 
					{
						try {
							// A parse error here is only logged, so checkPersonalInfo is not
							// called and no toast is shown.
							Map<String, String> infomation = JsonResponseParser.parseOrderAddressInfo(responseStatus.get("context"));

							details.checkPersonalInfo(infomation);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else if(responseStatus.get("status").equals("failure")) 
					{
						Toast.makeText(details, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if(!isSucessful) {
			if(returnInfo.equals("serverTimeOut")) {
				Toast.makeText(details, "连接超时", Toast.LENGTH_SHORT).show();
			} 
			else if(returnInfo.equals("netError")) {
				Toast.makeText(details, "网络错误", Toast.LENGTH_SHORT).show();
			} 
			else {
				Toast.makeText(details, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		// Checked before dismissing because the dialog may already be closed.
		if(details.loadingDialog.isShowing()){
			details.loadingDialog.dismiss();
		}
	}
}
