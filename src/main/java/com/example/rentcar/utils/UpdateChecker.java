/*
 * Offers an app update through static state. The constructor stores the context and a new
 * RotateLoadingDialog in static fields, and startCheck starts an UpdateCheckThread that is handed
 * this instance. The static showUpdateDialog builds a two-button dialog from the stored context. A
 * constructor call must come before showUpdateDialog, getAppVersionCode or deleteOldApk, since all
 * of them read context.
 */
package com.example.rentcar.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;

import com.example.rentcar.R;

import java.io.File;

/**
 * 更新检查类。
 * */
public class UpdateChecker {
	/**
	 * Shared by every instance: each constructor call overwrites it along with loadingDialog.
	 */
	static Context context;
	static Handler handler = new UpdateHandler();
	
	static RotateLoadingDialog loadingDialog;
	private static AlertDialog updateDialog;
	
	static final int STATE_IDLE = 0;
	static final int STATE_CHECKING = 1;
	static final int STATE_DOWNLOADING = 2;
	static final int STATE_DONE = 3;
	
	/**
	 * Per-instance, unlike the static fields, and set only by the constructor.
	 */
	boolean forceUpdate = false;
	
	public UpdateChecker(Context context,boolean forceUpdate){
		UpdateChecker.context=context;
		
		loadingDialog =new RotateLoadingDialog(context);
		this.forceUpdate =forceUpdate;
	}
	
	public void startCheck(){
		/**
		 * 开启检查版本线程
		 */
		new UpdateCheckThread(this).start();
	}
	
	/**
	 * 显示更新提示框
	 */
	static void showUpdateDialog(){

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("提示")
					.setMessage("亲，有新的版本可以更新了，赶快来体验下新版本吧");
			builder.setPositiveButton("下载", new StartUpdateListener());
			builder.setNegativeButton("暂不更新", new DismissDialogListener());
			updateDialog = builder.create();
			// TYPE_PHONE shows the dialog as a system-level window rather than one tied to an
			// activity.
			updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
			updateDialog.show();
	}
	
	/**
	 * Looks up the package by a fixed name; getPackageInfo throws NameNotFoundException if no
	 * package by that name is installed.
	 */
	final int getAppVersionCode()throws Exception{
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageInfo("com.example.rentcar", 0 );		
		return pi.versionCode;
	}
	/**
	 * Removes app/download/<app_name>.apk under external storage, but only when that storage is
	 * mounted. The delete result is ignored.
	 */
	public void deleteOldApk() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {     
			File parentF = new File(Environment.getExternalStorageDirectory(), "app/download/");
			File apk = new File(parentF.getPath(), context.getResources().getString(R.string.app_name)+ ".apk");
			if (apk.exists()) {
				apk.delete();
			}
		}
	}


}
