/*
 * Touch listener that always returns false, so the SwitchButton's own onTouchEvent still receives
 * every event.
 */
package com.example.rentcar.utils;

import android.view.MotionEvent;
import android.view.View;

class SwitchTouchListener implements View.OnTouchListener {

	final SwitchButton switchButton;

	SwitchTouchListener(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
