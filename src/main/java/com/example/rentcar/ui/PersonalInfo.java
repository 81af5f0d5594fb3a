/*
 * Shows the customer's profile fetched with request code 2 and lets the user open
 * UpdatePersonalInfo to edit it. Loading happens in onResume, so the page refreshes both on first
 * display and on return from editing. fillPersonalInfo splits each stored address into district
 * and detail at its first comma, and the edit screen receives the texts as currently displayed.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

import java.util.Map;

/**
 * 个人信息
 */
public class PersonalInfo extends Activity implements OnClickListener {
	private ImageView backImage;
	private TextView titleText;
	private TextView customerName, telPhone, invoiceHead, getCarCouny, getCarAddress, backCarCouny, backCarAddress;
	RotateLoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personal_info);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
	}

	/**
	 * 每次回到该页面时重新加载个人信息，修改后显示保存的内容
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadPersonalInfo();
	}

	private void initViews() {
		loadingDialog = new RotateLoadingDialog(this);
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		customerName = (TextView) findViewById(R.id.customer_name);
		telPhone = (TextView) findViewById(R.id.tel_phone);
		invoiceHead = (TextView) findViewById(R.id.invoice_head);
		getCarCouny = (TextView) findViewById(R.id.get_car_couny);
		getCarAddress = (TextView) findViewById(R.id.get_car_address);
		backCarCouny = (TextView) findViewById(R.id.back_car_couny);
		backCarAddress = (TextView) findViewById(R.id.back_car_address);
		titleText.setText("个人信息");
		backImage.setOnClickListener(this);
		findViewById(R.id.update_info).setOnClickListener(this);
	}

	private void loadPersonalInfo() {
		SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
		if (!loadingDialog.isShowing())
			loadingDialog.show();
		// account and customerId come from the UserInfo preferences; a missing one is sent as an
		// empty string.
		ApiClient.getInstance().request("2", new PersonalInfoCallback(this), sp.getString("account", ""),
				sp.getString("customerId", ""));
	}

	/**
	 * Called with the parsed profile; both address keys must be present, because fillAddress calls
	 * indexOf on the value.
	 */
	void fillPersonalInfo(Map<String, String> info) {
		customerName.setText(info.get("customerName"));
		telPhone.setText(info.get("telPhone"));
		invoiceHead.setText(info.get("invoiceHead"));
		fillAddress(info.get("getCarAddress"), getCarCouny, getCarAddress);
		fillAddress(info.get("backCarAddress"), backCarCouny, backCarAddress);
	}

	/**
	 * 地址保存为"区县,详细地址"，在逗号处分开；空地址两项都为空
	 */
	private void fillAddress(String value, TextView county, TextView address) {
		// Splits at the first comma only: A,B,C gives A and B,C.
		int comma = value.indexOf(',');
		// Without a comma, indexOf gives -1, so the district is empty and the detail is the whole
		// value; an empty value leaves both empty.
		county.setText(value.substring(0, Math.max(comma, 0)));
		address.setText(value.substring(comma + 1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.update_info:
			// Sends the shown texts, not freshly fetched data, so the edit form opens with exactly
			// what the user sees.
			Intent intent = new Intent(this, UpdatePersonalInfo.class);
			intent.putExtra("customerName", customerName.getText().toString());
			intent.putExtra("telPhone", telPhone.getText().toString());
			intent.putExtra("invoiceHead", invoiceHead.getText().toString());
			intent.putExtra("getCarCouny", getCarCouny.getText().toString());
			intent.putExtra("getCarAddress", getCarAddress.getText().toString());
			intent.putExtra("backCarCouny", backCarCouny.getText().toString());
			intent.putExtra("backCarAddress", backCarAddress.getText().toString());
			startActivity(intent);
			break;
		}
	}
}
