package com.example.rentcar.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class UpdateService extends Service {

	File apkFile;
	PendingIntent pendingIntent;
	Notification notification;
	NotificationManager notificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
