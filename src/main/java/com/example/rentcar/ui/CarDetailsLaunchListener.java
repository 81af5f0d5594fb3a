/*
 * Opens another car details screen for the car whose id is the text of the given TextView.
 */
package com.example.rentcar.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * 点击后打开对应车辆的详情页
 */
class CarDetailsLaunchListener implements View.OnClickListener{

	final CarDetails details;
	private final TextView view;
	
	CarDetailsLaunchListener(CarDetails carDetails, TextView view) {
		details = carDetails;
		this.view = view;
	}


	@Override
	public void onClick(View v) {
		Intent intent=new Intent(details,CarDetails.class);
		// The id is read at click time, not at construction, so later changes to the text are
		// picked up.
		intent.putExtra("carId", view.getText());
		details.startActivity(intent);
	}
	
}
