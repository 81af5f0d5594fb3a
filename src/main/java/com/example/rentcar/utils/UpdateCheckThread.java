/*
 * Runs the version check in the background: it calls the server's checkUpdate endpoint, compares
 * the first entry's verCode with the installed version code, and reports the outcome to
 * UpdateChecker.handler as a message code.
 */
package com.example.rentcar.utils;

import android.util.Log;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.net.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查线程
 */
class UpdateCheckThread extends Thread {

	final UpdateChecker updater;

	UpdateCheckThread(UpdateChecker updater) {
		this.updater = updater;
	}

	public void run() {

		if (!UpdateUtils.isNetworkAvailable(UpdateChecker.context)) {
			// Code 3 reports that there is no network, and no request is made.
			UpdateChecker.handler.sendEmptyMessage(3);

			return;
		}

		// 检查版本信息
		String url = "http://" + ApiClient.host + ":"
				+ ApiClient.port
				+ "/RentCarManagerInterface/userAppUpdate/checkUpdate";
		String jsonStr = HttpUtil.get(url);
		Log.i("lynx", "jsonStr ver = " + jsonStr);
		// A null response body is reported as code 0, the same as a parse failure.
		if (jsonStr == null) {
			UpdateChecker.handler.sendEmptyMessage(0);
			return;
		}

		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			if (jsonArray.length() > 0) {
				JSONObject versionInfo = jsonArray.getJSONObject(0);
				try {
					int verCode = Integer.parseInt(versionInfo.getString("verCode"));
					if (verCode > updater.getAppVersionCode()) {
						UpdateChecker.handler.sendEmptyMessage(1);
					} else {
						// In forced-update mode the up-to-date message is skipped, but the old APK
						// is still deleted.
						if (!updater.forceUpdate) {
							UpdateChecker.handler.sendEmptyMessage(2);
						}

						updater.deleteOldApk();
					}

				} catch (Exception e) {
					// A missing or non-numeric verCode sends no message at all, and neither does
					// an empty array.
					e.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			UpdateChecker.handler.sendEmptyMessage(0);
		}

	}

}
