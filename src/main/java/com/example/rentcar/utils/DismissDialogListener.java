/*
 * Closes the dialog whose button was pressed, whatever button it was, and does nothing else.
 */
package com.example.rentcar.utils;

import android.content.DialogInterface;

/**
 * 弹出对话框取消按钮监听类
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
