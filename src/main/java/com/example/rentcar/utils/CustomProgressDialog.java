/*
 * A Dialog whose content is a plain ProgressBar, obtained only through the static create method.
 */
package com.example.rentcar.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 进度对话框
 */
public class CustomProgressDialog extends Dialog {

	/**
	 * Private so instances come from create.
	 */
	private CustomProgressDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
	}

	public static CustomProgressDialog create(Context context) {
		return new CustomProgressDialog(context);
	}
}
