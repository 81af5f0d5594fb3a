/*
 * Lists merchant promotions in a PullDownView under a title bar with a back button. onCreate hides
 * the window title and registers the activity with SysApplication. It then builds the title bar
 * and the list. The PullDownView's inner ListView gets a PulldownAdapter over businessList, with
 * the header hidden and the footer shown. The activity is the pull-down listener, but onRefresh
 * and onLoadMore have empty bodies, so a pull starts no loading here.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.adapter.PulldownAdapter;
import com.example.rentcar.utils.PullDownView;
import com.example.rentcar.utils.SysApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BussinessActivity extends Activity implements View.OnClickListener,PullDownView.OnPullDownListener {
	private ImageView backImage;
	private TextView titleText;
	private ListView listView = null;
	private PulldownAdapter adapter;
	private PullDownView pullDownView;
	/**
	 * Rows for the adapter, one map of string fields per row; it starts empty.
	 */
	private List<Map<String, String>> businessList = new ArrayList<Map<String, String>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, because window features cannot be added once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.business_activity);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initTitleBar();
		initListView();
	}
	
	private void initTitleBar(){
		backImage=(ImageView)findViewById(R.id.back_img);
		titleText=(TextView)findViewById(R.id.title_name);
		titleText.setText("商家活动");
		backImage.setOnClickListener(this);
	}
	
	/**
	 * 初始化PullDownView
	 */
	private void initListView() {
		pullDownView = (PullDownView) findViewById(R.id.activity_listview);
		pullDownView.setOnPullDownListener(this);
		// The ListView belongs to the PullDownView, so the divider and adapter go on that inner
		// list and not on the wrapper.
		listView = pullDownView.getListView();
		listView.setDividerHeight(5);
		adapter = new PulldownAdapter(this,businessList);
		listView.setAdapter(adapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.hideHeader();
		pullDownView.showFooter();
		pullDownView.notifyDidLoad();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onRefresh() {
		
	}
	
}
