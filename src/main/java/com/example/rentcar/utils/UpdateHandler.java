/*
 * Turns UpdateCheckThread's result codes into UI on the handler's thread: codes 0 and 3 show
 * network toasts, code 1 opens the update dialog, and code 2 says the app is already up to date.
 */
package com.example.rentcar.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 更新Handler类
 */
class UpdateHandler extends Handler {

	public void handleMessage(Message msg) {
		// The loading dialog is closed for every message, including unknown codes.
		if (UpdateChecker.loadingDialog != null) {
			UpdateChecker.loadingDialog.dismiss();
		}

		switch (msg.what) {

		case 0:
			Toast.makeText(UpdateChecker.context, "亲，网络不好，换个网络后再试试吧", Toast.LENGTH_SHORT).show();
			break;

		case 1:
			UpdateChecker.showUpdateDialog();
			break;

		case 2:
			Toast.makeText(UpdateChecker.context, "亲，你已经是最新版本了。", Toast.LENGTH_SHORT).show();
			break;

		case 3:
			Toast.makeText(UpdateChecker.context, "亲，您的网络连接失败哦哦。", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}
}
