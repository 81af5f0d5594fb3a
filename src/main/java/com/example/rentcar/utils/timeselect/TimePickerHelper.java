package com.example.rentcar.utils.timeselect;

import android.app.Activity;

public class TimePickerHelper {

	public TimePickerHelper(Activity activity) {
	}

	public int getHeight() {
		return 0;
	}
}
