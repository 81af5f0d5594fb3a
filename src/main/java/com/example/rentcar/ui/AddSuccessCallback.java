/*
 * Handles the server reply to an add request made from the car details screen. It shows a toast
 * for success, for a server-reported failure or for a transport error, then closes the screen's
 * loading dialog.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 添加结果数据回调
 */
class AddSuccessCallback implements ApiClient.ResponseCallback {

	final CarDetails details;

	AddSuccessCallback(CarDetails carDetails) {
		details = carDetails;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful){
			try {
				// The reply is reduced to a status map. An empty map, or a status other than
				// success or failure, shows nothing.
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				if(!responseStatus.isEmpty())
				{	
					if(responseStatus.get("status").equals("success"))
					{//成功
						Toast.makeText(details, "添加成功", Toast.LENGTH_SHORT).show();
					}
					else if(responseStatus.get("status").equals("failure"))
					{//失败
						Toast.makeText(details, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(!isSucessful) {
			if(returnInfo.equals("serverTimeOut")) {
				Toast.makeText(details, "链接超时", Toast.LENGTH_SHORT).show();
			} 
			else if(returnInfo.equals("netError")) {
				Toast.makeText(details, "网络错误", Toast.LENGTH_SHORT).show();
			} 
			else {
				Toast.makeText(details, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs after every branch, including caught parse errors, so the dialog opened for the
		// request gets closed.
		if(details.loadingDialog.isShowing()) {
			details.loadingDialog.dismiss();
		}
	}

}
