/*
 * Dialog button handler that opens the personal information edit screen, passing the details
 * screen's customerName and telPhone.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 点击后跳转到个人信息修改页
 */
class UpdateInfoClickListener implements DialogInterface.OnClickListener{

	final CarDetails details;
	
	UpdateInfoClickListener(CarDetails carDetails) {
		details = carDetails;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
				
		Intent intent=new Intent(details,UpdatePersonalInfo.class);
		intent.putExtra("customerName", details.customerName);
		intent.putExtra("telPhone", details.telPhone);
		// The invoice, pick-up and return address extras are sent as empty strings rather than as
		// current values.
		intent.putExtra("invoiceHead", "");
		intent.putExtra("backCarCouny", "");
		intent.putExtra("backCarAddress", "");
		intent.putExtra("getCarCouny", "");
		intent.putExtra("getCarAddress", "");
		details.startActivity(intent);
	
	}
}
