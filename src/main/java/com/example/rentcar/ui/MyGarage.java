/*
 * Shows the signed-in customer's garage as a list that is fetched again each time the screen
 * returns to the foreground. onCreate binds the views and reads the customer id from the
 * "UserInfo" preferences. onResume calls loadGarage, which shows the spinner, hides the list and
 * sends request "13" with that id and a GarageCarsCallback holding this activity. showGarageList
 * turns a JSON string into a new GarageAdapter for the list.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.adapter.GarageAdapter;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;

/**
 * 我的车库
 *
 */
public class MyGarage extends Activity implements View.OnClickListener {
	// 返回组建
	private ImageView backImage;
	// 标题文本组建
	private TextView titleText;




	/**
	 * 车库列表
	 */
	ListView garageList;
	/**
	 * 车库列表adapter
	 */
	private GarageAdapter adapter;
	RotateLoadingDialog loadingDialog;
	private CustomProgressDialog progressDialog = null;
	/**
	 * 用户id
	 */
	private String customerId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_garage);
		initViews();
	}

	/**
	 * 每次回到该页面时重新加载车库
	 */
	@Override
	protected void onResume() {
		// This runs on the first resume as well, so the first load happens here rather than in
		// onCreate.
		loadGarage();
		super.onResume();
	}
	/**
	 * 绑定控件
	 */
	private void initViews() {
		loadingDialog = new RotateLoadingDialog(this);
		progressDialog = CustomProgressDialog.create(this);

		// 个人信息
		SharedPreferences sp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		// The id falls back to an empty string when none is stored, and the garage request is
		// still sent with it.
		customerId = sp.getString("customerId", "");

		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		garageList = (ListView) findViewById(R.id.myGarage_list);

		titleText.setText("我的车库");

		backImage.setOnClickListener(this);
	}

	/**
	 * 构造车库列表
	 *
	 * @param json
	 *            加载的汽车信息
	 */
	final void showGarageList(String json) {
		// Each call builds a new adapter and replaces the previous one instead of updating it.
		adapter = new GarageAdapter(this, json );
		garageList.setAdapter(adapter);

	}

	/**
	 * 加载车库
	 */
	private void loadGarage() {
		// The guard avoids calling show on a spinner that is still open from an earlier resume.
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
		garageList.setVisibility(View.GONE);
		ApiClient.getInstance().request("13", new GarageCarsCallback(MyGarage.this), customerId);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				finish();
				break;
			default:
				break;
		}
	}
}
