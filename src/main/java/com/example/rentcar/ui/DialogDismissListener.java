/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button it was.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 */
class DialogDismissListener implements DialogInterface.OnClickListener{

	final CarDetails details;

	DialogDismissListener(CarDetails carDetails) {
		details = carDetails;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
