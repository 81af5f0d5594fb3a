/*
 * Wraps an activity to report its screen height in pixels from its display metrics.
 */
package com.example.rentcar.utils.timeselect;

import android.app.Activity;

/**
 * 时间选择器辅助类：提供屏幕高度
 */
public class TimePickerHelper {

	private Activity activity;

	public TimePickerHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 屏幕高度（像素）
	 */
	public int getHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
