package com.example.rentcar.utils.timeselect;

import android.view.View;

public class TimePickerView {

	public int screenHeight;

	public TimePickerView(View view, boolean hasSelectTime) {
	}

	public void initDateTimePicker(View view, int year, int month, int day, int hour, int minute) {
	}

	public String getValue(String key) {
		return "";
	}
}
