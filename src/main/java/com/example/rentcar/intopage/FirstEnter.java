/*
 * Splash screen that waits two seconds and then opens either the main screen or the guide pages,
 * depending on the isFirstIn flag kept in the first_pref preferences. The delay is a message
 * posted to a FirstEnterHandler, which calls back into enterMain or enterGuide. Each of these
 * starts its activity and finishes the splash, so the splash is not left on the back stack.
 */
package com.example.rentcar.intopage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.example.rentcar.R;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.utils.SysApplication;

public class FirstEnter extends Activity {

	@SuppressLint("HandlerLeak")
	private Handler handler = new FirstEnterHandler(this);
	private boolean firstIn = false;

	static final int MSG_ENTER_MAIN = 1000;
	static final int MSG_ENTER_GUIDE = 1001;
	// 延迟2秒
	private static final long ENTER_DELAY_MS = 2000;
	// 保存获取到sharedPreference的标志符
	private static final String PREF_NAME = "first_pref";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first_activity);
		SysApplication.getInstance().addActivity(this);

		scheduleEntry();

	}

	private void scheduleEntry() {
		SharedPreferences preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
		// A missing flag counts as a first start, so the guide is shown.
		firstIn = preferences.getBoolean("isFirstIn", true);

		if (!firstIn) {
			handler.sendEmptyMessageDelayed(MSG_ENTER_MAIN, ENTER_DELAY_MS);
		} else {
			handler.sendEmptyMessageDelayed(MSG_ENTER_GUIDE, ENTER_DELAY_MS);
		}
	}

	@Override
	protected void onDestroy() {
		// 按返回离开启动页时，不再延时进入下一页
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Package-private so that FirstEnterHandler can call it.
	 */
	final void enterMain() {
		Intent intent = new Intent(FirstEnter.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	final void enterGuide() {
		Intent intent = new Intent(FirstEnter.this, GuideActivity.class);
		startActivity(intent);
		finish();
	}
}
