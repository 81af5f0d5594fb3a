/*
 * Handles the reply to CarListAdapter's request "2". On "success" it parses the "context" part as
 * address info and passes it to validateAddress. On "failure" it toasts the server's "msg", and on
 * a network failure it toasts a message chosen by the result code. Dismissing the loading dialog
 * comes last, after validateAddress has run.
 */
package com.example.rentcar.adapter;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class PriceQueryCallback implements ApiClient.ResponseCallback {
	 final CarListAdapter outer;

	public PriceQueryCallback(CarListAdapter ca) {
		 outer = ca;
		
	}

	@Override
	public void onResponse(boolean isSuccess, String result) {
		if(isSuccess){
			try {
				Map<String, String> resultMap = JsonResponseParser.parseResponseStatus(result);
				if (!resultMap.isEmpty()) { 
					if(resultMap.get("status").equals("success")){
						 try {
								Map<String, String> addressMap=JsonResponseParser.parseOrderAddressInfo(resultMap.get("context"));
								outer.validateAddress(addressMap);
						  } catch (Exception e) {
							 e.printStackTrace();
						  }
					}else if(resultMap.get("status").equals("failure")){
						 Toast.makeText(outer.context, resultMap.get("msg"),
									Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				 e.printStackTrace();
			}
		}else{
			 if (!isSuccess){
				// "serverTimeOut" shows a timeout message, "netError" a network error message, and
				// any other code an unknown error message.
				if(result.equals("serverTimeOut")){
					Toast.makeText(outer.context, "连接超时",
							Toast.LENGTH_SHORT).show();
				}else if(result.equals("netError")){
					Toast.makeText(outer.context, "网络错误",
							Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(outer.context, "未知错误",
						 	Toast.LENGTH_SHORT).show();
				}
	      }
		}
		if (outer.loadingDialog.isShowing()) {
			outer.loadingDialog.dismiss();
		}
	}
}
