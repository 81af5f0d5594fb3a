/*
 * A Dialog showing only a spinning ProgressBar, used while requests are running.
 */
package com.example.rentcar.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框：一个转动的进度圈
 */
public class RotateLoadingDialog extends Dialog {

	public RotateLoadingDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
		// Taps outside do not close it; the back key still can, since the dialog stays cancelable.
		setCanceledOnTouchOutside(false);
	}
}
