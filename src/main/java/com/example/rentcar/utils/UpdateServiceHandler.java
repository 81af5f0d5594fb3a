/*
 * Updates UpdateService's download notification from its messages. Code 0 marks the download as
 * finished and makes the notification open the installer, code 1 shows a failure notice, and any
 * other code stops the service.
 */
package com.example.rentcar.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.rentcar.R;

class UpdateServiceHandler extends Handler {

	final UpdateService service;

	UpdateServiceHandler(UpdateService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0: {
			Uri uri = Uri.fromFile(service.apkFile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			// The installer intent is wrapped in a pending intent so that tapping the notification
			// opens the APK file with the package-archive type.
			service.pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
			service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			service.notification.defaults = Notification.DEFAULT_SOUND;
			service.notification.contentIntent = service.pendingIntent;
			service.notification.contentView.setViewVisibility(R.id.update_notification_progressblock, View.GONE);
			service.notification.contentView.setTextViewText(R.id.update_notification_progresstext, "下载完成，点击安装！");
			// Posting under id 0 replaces the existing progress notification instead of adding a
			// second one.
			service.notificationManager.notify(0, service.notification);
			service.stopSelf();
			break;
		}

		case 1: {
			// 去掉进度视图，通知栏才显示下面的标题和内容
			service.notification.contentView = null;
			// The failure notice also uses id 0, and this branch leaves the service running.
			service.notification.setLatestEventInfo(service, "快租用户端", "下载失败", service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			break;
		}

		default: {
			service.stopSelf();
			break;
		}
		}
	}
}
