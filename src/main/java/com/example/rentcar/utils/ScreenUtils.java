/*
 * Reads the screen width in pixels from the given context's display metrics.
 */
package com.example.rentcar.utils;

import android.content.Context;

public class ScreenUtils {

	/** 屏幕宽度，单位像素 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
