/*
 * Refreshes the main car list on this handler's thread when a message with what 0 carries the
 * accumulated car list.
 */
package com.example.rentcar.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.rentcar.adapter.CarListAdapter;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: MainHandler
 * </p>
 * <p>
 * Description: 收到车辆列表后刷新首页列表
 * </p>
 */
class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				activity.listView.setVisibility(View.VISIBLE);
				List<Map<String, String>> cars = (List<Map<String, String>>) msg.obj;
				// resultList is cleared and refilled from the message, then wrapped in a new
				// CarListAdapter. Messages with a null obj or another what value are ignored.
				if (activity.resultList != null) {
					activity.resultList.clear();
				}
				activity.resultList.addAll(cars);
				activity.mainAdapter = new CarListAdapter(activity,
						activity.resultList);
				activity.listView.setAdapter(activity.mainAdapter);
			}
			break;

		default:
			break;
		}
	}
}
