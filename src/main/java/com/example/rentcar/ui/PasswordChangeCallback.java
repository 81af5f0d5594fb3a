/*
 * Handles the reply to a password change. On success it clears the stored login fields in the
 * UserInfo preferences, opens the login screen and finishes the password screen. Any other status
 * shows the server msg. Transport errors show their raw code as the toast text, and the loading
 * dialog is closed at the end.
 */
package com.example.rentcar.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 修改密码数据回调
 */
class PasswordChangeCallback implements ApiClient.ResponseCallback {

	final EditPassword password;

	PasswordChangeCallback(EditPassword editPassword) {
		password = editPassword;
	}
	
	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		
		// Stays null when parsing throws, and in that case no toast is shown.
		Map<String, String> responseStatus = null ;
		
		if (isSucessful){
			
			try {
				responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			 
			if (responseStatus!=null){

				if (responseStatus.get("status").equals("success")){
					Toast.makeText(password, "修改成功，请重新登录", Toast.LENGTH_SHORT).show();

					SharedPreferences preferences=password.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor=preferences.edit();
					// Each stored field is set to an empty string rather than removed, and commit
					// writes them before the login screen opens.
					editor.putString("state", "");
					editor.putString("customerName", "");
					editor.putString("customerId", "");
					editor.putString("telPhone", "");
					editor.putString("account", "");
					editor.commit();
					
					Intent intent=new Intent(password,Login.class);
					password.startActivity(intent);
					password.finish();
				}

				else {
					Toast.makeText(password, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
				}
			}
		} else if (!isSucessful){

			if (returnInfo.equals("serverTimeOut")){
				Toast.makeText(password, "serverTimeOut", Toast.LENGTH_SHORT).show();
			}else if (returnInfo.equals("netError")){
				Toast.makeText(password, "netError", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(password, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		
		if( password.loadingDialog.isShowing()){
			password.loadingDialog.dismiss();
		}
	}
}
