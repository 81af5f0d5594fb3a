/*
 * Personal home page that shows the logged-in user's name from the UserInfo preferences and offers
 * three actions: back, change password, and a logout confirmation whose confirm button is handled
 * by PersonalHomepageLogoutListener.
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

/**
 * 个人主页
 */
public class PersonalHomepage extends Activity implements OnClickListener {
	private ImageView backImage;
	private TextView titleText;
	private TextView userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personal_homepage);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		userName = (TextView) findViewById(R.id.user_name);
		titleText.setText("个人主页");
		// 显示已登录的用户名
		userName.setText(getSharedPreferences("UserInfo", MODE_PRIVATE).getString("customerName", ""));
		backImage.setOnClickListener(this);
		findViewById(R.id.update_pwd).setOnClickListener(this);
		findViewById(R.id.out_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.update_pwd:
			startActivity(new Intent(this, EditPassword.class));
			break;
		case R.id.out_login:
			// A null negative listener just closes the dialog, since AlertDialog buttons dismiss
			// it by default.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出登录吗？")
					.setPositiveButton("确定", new PersonalHomepageLogoutListener(this))
					.setNegativeButton("取消", null).show();
			break;
		}
	}
}
