/*
 * Shows one placed order and its rented cars. onCreate binds views and reads the order number from
 * the NO extra. It then requests order code 19 and registers for the comments broadcast, so a
 * successful comment reloads the page. fillOrderDetail sums the per-car prices, fills every text
 * field and the car list, and chooses between the rating and the comment button by commentStatus.
 * The receiver is unregistered in onDestroy to match the registration.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.adapter.CommentAdapter;
import com.example.rentcar.adapter.OrderDetailAdapter;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

import java.util.List;
import java.util.Map;

/**
 * 订单详情（已下的订单）
 */
public class OrderDetailed extends Activity implements View.OnClickListener {
	private ImageView backImage;
	private TextView titleText, allNumText, orderNoText, createTimeText, driverText, rentTimeText, getAddrText, getTimeText,
			backAddrText, backTimeText, rentPriceText, insurancePriceText, procedurePriceText, totalPriceText, invoiceText,
			remarkText, ratingText;
	private Button goCommentButton;
	private ListView carsListView;
	private OrderDetailAdapter carsAdapter;
	// 订单号
	private String orderNo = "";
	/**
	 * Shown before each load; the shared spinner is only shown when not already visible.
	 */
	RotateLoadingDialog loadingDialog;
	// 门店的快捷评价标签
	String comment;
	/**
	 * orderMap is read by the comment button handler and must be set before that button is tapped;
	 * this class only reads it.
	 */
	List<Map<String, String>> orderList;
	Map<String, String> orderMap;
	private MsgReceiver msgReceiver = new MsgReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_detailed);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
		loadOrderDetail();
		// 评价成功后重新加载
		registerReceiver(msgReceiver, new IntentFilter("comments"));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	private void initViews() {
		loadingDialog = new RotateLoadingDialog(this);
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		allNumText = (TextView) findViewById(R.id.AllNum);
		orderNoText = (TextView) findViewById(R.id.OD_order_no);
		createTimeText = (TextView) findViewById(R.id.creatTime);
		driverText = (TextView) findViewById(R.id.OD_driver_info);
		rentTimeText = (TextView) findViewById(R.id.OD_rent_time);
		getAddrText = (TextView) findViewById(R.id.OD_get_addr);
		getTimeText = (TextView) findViewById(R.id.OD_get_time);
		backAddrText = (TextView) findViewById(R.id.OD_back_addr);
		backTimeText = (TextView) findViewById(R.id.OD_back_time);
		rentPriceText = (TextView) findViewById(R.id.OD_rent_price);
		insurancePriceText = (TextView) findViewById(R.id.OD_insurance_price);
		procedurePriceText = (TextView) findViewById(R.id.OD_procedure_price);
		totalPriceText = (TextView) findViewById(R.id.OD_total_prices);
		invoiceText = (TextView) findViewById(R.id.OD_invoiceName);
		remarkText = (TextView) findViewById(R.id.OD_remark);
		ratingText = (TextView) findViewById(R.id.OD_ratingBar);
		goCommentButton = (Button) findViewById(R.id.go_comment);
		carsListView = (ListView) findViewById(R.id.orderDetailed_listView);
		carsAdapter = new OrderDetailAdapter(this);
		carsListView.setAdapter(carsAdapter);
		titleText.setText("订单详情");
		backImage.setOnClickListener(this);
		goCommentButton.setOnClickListener(this);
		// orderNo keeps its empty default when the extra is missing, and that empty value is still
		// sent with the request.
		if (getIntent().getStringExtra("NO") != null) {
			orderNo = getIntent().getStringExtra("NO");
		}
	}

	/**
	 * 加载订单详情
	 */
	private void loadOrderDetail() {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		// The answer reaches OrderDetailedCallback on the main thread, because ApiClient posts it
		// there.
		ApiClient.getInstance().request("19", new OrderDetailedCallback(this), orderNo);
	}

	/**
	 * 填充订单信息和车辆列表；租金、保险费、手续费是各车之和
	 */
	void fillOrderDetail(Map<String, String> order, List<Map<String, String>> cars) {
		// Totals are floats, so two cars with basisPrice 200 and 150 show 350.0 元, and 200 plus
		// 150.5 shows 350.5 元.
		float rent = 0, insurance = 0, procedure = 0;
		for (Map<String, String> car : cars) {
			// Each car must have numeric basisPrice, otherPrice1 and otherPrice2 strings; a null
			// or non-numeric value throws.
			rent += Float.parseFloat(car.get("basisPrice"));
			insurance += Float.parseFloat(car.get("otherPrice1"));
			procedure += Float.parseFloat(car.get("otherPrice2"));
		}
		allNumText.setText("共 " + cars.size() + " 辆车");
		orderNoText.setText(order.get("orderNo"));
		// 下单时间去掉最后两位，同订单列表
		createTimeText.setText(order.get("bookTime").substring(0, order.get("bookTime").length() - 2));
		driverText.setText(order.get("realName") + "  " + order.get("tel"));
		rentTimeText.setText(order.get("rentTime"));
		// paramA and paramC are the pickup address and time, paramB and paramD the return address
		// and time.
		getAddrText.setText(order.get("paramA"));
		getTimeText.setText(order.get("paramC"));
		backAddrText.setText(order.get("paramB"));
		backTimeText.setText(order.get("paramD"));
		rentPriceText.setText(rent + " 元");
		insurancePriceText.setText(insurance + " 元");
		procedurePriceText.setText(procedure + " 元");
		totalPriceText.setText(order.get("totalMoney") + " 元");
		invoiceText.setText(order.get("invoiceName"));
		remarkText.setText(order.get("remark"));
		carsAdapter.setData(cars);
		// 未评价时才能去评价
		if (order.get("commentStatus").equals("0")) {
			ratingText.setText("尚未评价");
			goCommentButton.setVisibility(View.VISIBLE);
		} else {
			ratingText.setText(order.get("grade") + " 分");
			new CommentAdapter(this, null).showRating(Float.parseFloat(order.get("grade")), ratingText);
			goCommentButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_img:
				finish();
				break;
			case R.id.go_comment:
				Intent intent = new Intent(this, Comment.class);
				intent.putExtra("comment", comment);
				// Passes the shop id and order number from orderMap; the key orderNO differs in
				// case from orderNo.
				intent.putExtra("shopId", orderMap.get("shopId"));
				intent.putExtra("orderNO", orderMap.get("orderNo"));
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/** 评价成功的广播 */
	public class MsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the type value isSuccess reloads; other broadcasts with the comments action are
			// ignored.
			if ("isSuccess".equals(intent.getStringExtra("type"))) {
				loadOrderDetail();
			}
		}
	}
}
