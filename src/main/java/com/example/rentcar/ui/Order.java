/*
 * Lists the customer's orders in two tabs, for order state "0" and state "1", and fetches pages
 * from the server as more are requested. Each fetch sends request "17" with the account and
 * customer id from the "UserInfo" preferences, the current state and a page number. page holds the
 * next page to ask for, so callers pass page++, and it is reset to 1 when the tab changes or an
 * "Update" broadcast of type "NewData" arrives. The orders list is shared with OrderAdapter, so it
 * is cleared and the adapter notified before a new tab loads. Tapping a row opens OrderDetailed
 * with that order's number.
 */
package com.example.rentcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.adapter.OrderAdapter;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.PullDownView;
import com.example.rentcar.utils.SysApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 *
 */
public class Order extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener ,PullDownView.OnPullDownListener{
	private static final int START_INDEX = 0;
	private static final int PAGE_SIZE = 10;
	// 返回组建
	private ImageView backImage;
	// 标题文本组建
	private TextView titleText;
	// 待出行按钮
	private RelativeLayout unrentLayout;
	// 历史订单按钮
	private RelativeLayout rentedLayout;
	// 订单列表
	private ListView listView = null;
	PullDownView pullDownView;
	// 订单列表数据集
	List<Map<String, String>> orders = new ArrayList<Map<String, String>>();

	OrderAdapter orderAdapter;
	// 是否还有更多数据
	boolean noMore=true;
	//页数
	int page=1;
	/** 接受广播 */
	private MsgReceiver msgReceiver = null;

	// 订单状态
	private String orderState = "0";

	/**
	 * The handler receives a reference to this activity when it is built.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new OrderMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, because features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		// initViews runs before initList, so the first page request is sent before the pull-down
		// view and the adapter are set up.
		initViews();
		initList();
		// 创建接受广播对象
		msgReceiver = new MsgReceiver();
		// 注册广播接收对象
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with the action "Update" reach MsgReceiver, which then filters further
		// on the "type" extra.
		intentFilter.addAction("Update");
		registerReceiver(msgReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate; without it the receiver would stay
		// registered after the activity is gone.
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	/**
	 * 绑定控件
	 */
	private void initViews() {

		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		unrentLayout = (RelativeLayout) findViewById(R.id.unrent);
		rentedLayout = (RelativeLayout) findViewById(R.id.rented);

		titleText.setText("我的订单");

		backImage.setOnClickListener(this);
		unrentLayout.setOnClickListener(this);
		rentedLayout.setOnClickListener(this);
		SharedPreferences sp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		// A missing state, or the value "outOnline", counts as signed out and shows a dialog that
		// does not close when the user touches outside it. Otherwise the first page loads: page
		// starts at 1, so page "1" is requested and page becomes 2.
		if (sp.getString("state", "").equals("") || sp.getString("state", "").equals("outOnline")) {
			new android.app.AlertDialog.Builder(this).setTitle("提示")
					.setMessage("您当前并未登录").setPositiveButton("登录", new LoginClickListener(this))
					.setNegativeButton("取消", new DismissClickListener(this))
					.show().setCanceledOnTouchOutside(false);// 点击外部不消失
		} else {
			//调用加载订单的方法
			loadOrders(page++);
		}

	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		pullDownView = (PullDownView) findViewById(R.id.order_listview);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		// The adapter holds the same orders list, so a later clear() followed by
		// notifyDataSetChanged() redraws the list; orderState is "0" at this point.
		orderAdapter = new OrderAdapter(this, orders, orderState);
		listView.setAdapter(orderAdapter);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
		pullDownView.setRefreshing(true,1);
		pullDownView.hideFooter();
		pullDownView.hideHeader();
		pullDownView.enableLoadMore();
	}

	/**
	 * 加载订单
	 */
	final void loadOrders(int page) {

		SharedPreferences sp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		String account = sp.getString("account", "");
		String customerId = sp.getString("customerId", "");
		// The page number is sent as a decimal string, so 2 becomes "2", and the response goes to
		// a LoadMoreCallback bound to this activity.
		ApiClient.getInstance().request("17", new LoadMoreCallback(Order.this), account,customerId , orderState,page+"");

	}

	/**
	 * 刷新订单
	 */
	private void reloadOrders(int page) {
		SharedPreferences sp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		String account = sp.getString("account", "");
		String customerId = sp.getString("customerId", "");
		// This sends the same request as loadOrders but with a RefreshCallback; it is used when
		// the list is fetched again from page 1.
		ApiClient.getInstance().request("17",  new RefreshCallback(Order.this),	 account,customerId , orderState,page+"");

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				this.finish();
				break;
			// Selecting a tab highlights it, sets the state and resets paging to page 1 with
			// noMore true. It empties the shared list only when the list has rows, then requests
			// page 1 and resets the pull-down view. The rented case does the same with state "1".
			case R.id.unrent:
				unrentLayout.setBackgroundResource(R.drawable.order_state_pressed);
				rentedLayout.setBackgroundResource(R.drawable.order_state_normal);
				orderState = "0";
				orderAdapter.setStatus(orderState);
				page=1;
				noMore=true;
				if(orders.size()>0){
					orders.clear();
					orderAdapter.notifyDataSetChanged();
				}
				loadOrders(page++);
				pullDownView.reset();
				break;
			case R.id.rented:
				unrentLayout.setBackgroundResource(R.drawable.order_state_normal);
				rentedLayout.setBackgroundResource(R.drawable.order_state_pressed);
				orderState = "1";
				orderAdapter.setStatus(orderState);
				page=1;
				noMore=true;
				if(orders.size()>0){
					orders.clear();
					orderAdapter.notifyDataSetChanged();
				}
				loadOrders(page++);
				pullDownView.reset();
				break;
			default:
				break;
		}
	}

	/**
	 * 点击订单跳转到订单详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The order number is read back from the tapped row's orderNO text, not from orders, and
		// is passed as the "NO" extra.
		TextView textView = (TextView) view.findViewById(R.id.orderNO);
		Intent intent = new Intent(this, OrderDetailed.class);
		intent.putExtra("NO", textView.getText().toString());
		startActivity(intent);
	}

	/** 自定义广播获取消息 */
	public class MsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String type = intent.getStringExtra("type");
			if (type != null && type.equals("NewData"))// 取到最新的数据
			{
				// 重新从服务器加载数据
				page = 1;
				// This requests page 1 and leaves page at 2, so the next load-more continues from
				// page 2.
				reloadOrders(page++);
			}
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Page loading is handed to a PageLoader, which receives this activity and runs on a new
		// background thread.
		new Thread(new PageLoader(this)).start();

	}

}
