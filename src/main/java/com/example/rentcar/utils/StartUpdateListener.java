/*
 * Confirm button of the update dialog: it starts the background UpdateService, passing the app
 * name resource as its title, then closes the dialog.
 */
package com.example.rentcar.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.example.rentcar.R;

/**
 * 弹出对话框确认按钮监听类
 */
class StartUpdateListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		String apkPath = UpdateUtils.getApkPath(UpdateChecker.context);
		Log.i("lynx", "apkPath" + apkPath);
		// Without an APK path the service is not started, but the dialog is still dismissed.
		if (apkPath != null) {
			// 启动后台服务更新
			Intent intent = new Intent(UpdateChecker.context, UpdateService.class);
			intent.putExtra("titleId", R.string.app_name);
			UpdateChecker.context.startService(intent);
		}

		dialog.dismiss();
	}

}
