/*
 * Settings screen with a back button, an account logout confirmation handled by
 * SettingLogoutListener and SettingCancelListener, a manual update check through UpdateChecker,
 * and a link to the About screen.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.utils.SysApplication;
import com.example.rentcar.utils.UpdateChecker;

/**
 * 设置
 */
public class Setting extends Activity implements OnClickListener {
	private ImageView backImage;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("设置");
		backImage.setOnClickListener(this);
		findViewById(R.id.Account_cancellation).setOnClickListener(this);
		findViewById(R.id.Version_updating).setOnClickListener(this);
		findViewById(R.id.About_us).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.Account_cancellation:
			// The dialog only asks; the actual logout work happens in SettingLogoutListener when
			// the user confirms.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要注销当前账号吗？")
					.setPositiveButton("确定", new SettingLogoutListener(this))
					.setNegativeButton("取消", new SettingCancelListener(this)).show();
			break;
		case R.id.Version_updating:
			// 手动检查更新，已是最新版本时也给出提示
			new UpdateChecker(this, false).startCheck();
			break;
		case R.id.About_us:
			startActivity(new Intent(this, About.class));
			break;
		}
	}
}
