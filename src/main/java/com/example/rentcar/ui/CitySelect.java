/*
 * Presents the CityPicker layout stretched to full width with wrapped height, by changing the
 * window attributes after setContentView. The activity also registers itself with SysApplication.
 * onResume and onPause each pass the activity to a static call after the superclass call.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.example.rentcar.R;
import com.example.rentcar.cityselect.CityPicker;
import com.example.rentcar.utils.SysApplication;

public class CitySelect extends Activity {
	private CityPicker cityPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yt_city_select);
		SysApplication.getInstance().addActivity(this);
		Window window =getWindow();
		// The attributes are changed after setContentView, and setAttributes must be called for
		// the new width and height to take effect.
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width=WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(windowParams);
		cityPicker = (CityPicker) findViewById(R.id.citypicker);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.f.a(this);
	}
}
