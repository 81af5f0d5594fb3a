/*
 * Helpers for the update flow: a connectivity check and the folder where downloaded packages are
 * stored.
 */
package com.example.rentcar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

public class UpdateUtils {

	/** 是否有可用网络 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 新版本安装包的下载目录，存储卡不可用时返回 null */
	public static String getApkPath(Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "app/download/");
		// mkdirs does nothing when the folder already exists, so repeated calls return the same
		// path.
		dir.mkdirs();
		return dir.getPath();
	}
}
