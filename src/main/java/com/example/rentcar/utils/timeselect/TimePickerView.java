/*
 * Binds and drives the year, month, day, hour and minute NumberPickers of a time picker layout.
 * initDateTimePicker must run first, because the pickers stay null until it does. After that,
 * changes to year or month come back through onValueChange to refit the day wheel, and getValue
 * reads the choice as strings.
 */
package com.example.rentcar.utils.timeselect;

import android.view.View;
import android.widget.NumberPicker;

import com.example.rentcar.R;

import java.util.Calendar;

/**
 * 时间选择器：timepicker布局中的年、月、日、时、分滚轮
 */
public class TimePickerView implements NumberPicker.OnValueChangeListener {

	// 屏幕高度，由调用者设置
	public int screenHeight;
	// 是否显示时、分滚轮
	private boolean hasSelectTime;
	private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

	public TimePickerView(View view, boolean hasSelectTime) {
		this.hasSelectTime = hasSelectTime;
	}

	/**
	 * 初始化滚轮，month与Calendar.MONTH相同，从0开始
	 */
	public void initDateTimePicker(View view, int year, int month, int day, int hour, int minute) {
		yearPicker = (NumberPicker) view.findViewById(R.id.year);
		monthPicker = (NumberPicker) view.findViewById(R.id.month);
		dayPicker = (NumberPicker) view.findViewById(R.id.day);
		hourPicker = (NumberPicker) view.findViewById(R.id.hour);
		minutePicker = (NumberPicker) view.findViewById(R.id.min);
		initWheel(yearPicker, year - 1, year + 1, year);
		// Converts the zero-based month to the 1 to 12 shown on the wheel; for example, 0 becomes
		// 1.
		initWheel(monthPicker, 1, 12, month + 1);
		initWheel(dayPicker, 1, 31, day);
		initWheel(hourPicker, 0, 23, hour);
		initWheel(minutePicker, 0, 59, minute);
		// The day wheel starts at 31 days, and this call shrinks its maximum to the real month
		// length before the listeners are attached.
		updateDays();
		yearPicker.setOnValueChangedListener(this);
		monthPicker.setOnValueChangedListener(this);
		if (!hasSelectTime) {
			hourPicker.setVisibility(View.GONE);
			minutePicker.setVisibility(View.GONE);
		}
	}

	private void initWheel(NumberPicker picker, int min, int max, int value) {
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
	}

	/**
	 * 年、月改变时，日的范围随当月天数改变
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		updateDays();
	}

	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// clear drops the current time fields, so only the year and month set below decide the
		// result.
		calendar.clear();
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		// For February 2024 this is 29. Lowering the maximum below the selected day moves the day
		// wheel down with it, so 31 becomes 29.
		dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 取选中的值："Y"年、"M"月（从1开始）、"D"日、"HM"时:分（如"9:5"）
	 */
	public String getValue(String key) {
		if (key.equals("Y")) {
			return String.valueOf(yearPicker.getValue());
		} else if (key.equals("M")) {
			return String.valueOf(monthPicker.getValue());
		} else if (key.equals("D")) {
			return String.valueOf(dayPicker.getValue());
		} else if (key.equals("HM")) {
			return hourPicker.getValue() + ":" + minutePicker.getValue();
		}
		return "";
	}
}
