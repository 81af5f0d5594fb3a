/*
 * Click handler that applies the limit for the screen's current dayOfWeek through setLimitByDay.
 */
package com.example.rentcar.ui;

import android.view.View;

class LimitNumberClickListener implements View.OnClickListener{

	final LimitNumber number;

	LimitNumberClickListener(LimitNumber limitNumber) {
		number = limitNumber;
	}

	@Override
	public void onClick(View v) {
		number.setLimitByDay(number.dayOfWeek);
	}

}
