/*
 * Downloads the new install package on a background thread into a fixed file in the download
 * folder. It shows progress in notification 0 and reports the outcome to an UpdateServiceHandler
 * as message 0 or 1. onStartCommand builds the file, the notification and the handler before the
 * thread starts, because the thread writes into the file and refreshes that notification.
 */
package com.example.rentcar.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本安装包，通知栏显示进度，结果交给UpdateServiceHandler（0 完成，1 失败）
 */
public class UpdateService extends Service {

	File apkFile;
	PendingIntent pendingIntent;
	Notification notification;
	NotificationManager notificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service works only when it is started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 与UpdateChecker.deleteOldApk删除的是同一个文件
		apkFile = new File(UpdateUtils.getApkPath(this), getString(intent.getIntExtra("titleId", R.string.app_name)) + ".apk");
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, "开始下载", System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(), R.layout.updata_nitification);
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
		notification.contentIntent = pendingIntent;
		notificationManager.notify(0, notification);
		final UpdateServiceHandler handler = new UpdateServiceHandler(this);
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL("http://" + ApiClient.host + ":" + ApiClient.port
							+ "/RentCarManagerInterface/userAppUpdate/download").openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						handler.sendEmptyMessage(1);
						return;
					}
					// This is -1 when the server sends no length, and the total > 0 test below
					// then skips every progress update.
					int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(apkFile);
					byte[] buf = new byte[4096];
					// done counts the bytes written so far; shown is the last percentage put into
					// the notification.
					int n, done = 0, shown = 0;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						// 每增加10%刷新一次通知栏进度
						if (total > 0 && done * 100L / total >= shown + 10) {
							// The percentage is computed in long arithmetic so done * 100 cannot
							// overflow an int. For example, with 1,000,000 bytes in total and
							// 230,000 done it gives 23, so the next refresh waits until 33 is
							// reached.
							shown = (int) (done * 100L / total);
							notification.contentView.setTextViewText(R.id.update_notification_progresstext, shown + "%");
							notification.contentView.setProgressBar(R.id.update_notification_progressbar, 100, shown, false);
							notificationManager.notify(0, notification);
						}
					}
					// Both streams are closed before success is reported, so the file is complete
					// when the handler acts on message 0.
					out.close();
					in.close();
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					// Any failure while connecting, reading or writing ends here as message 1.
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
		return super.onStartCommand(intent, flags, startId);
	}
}
