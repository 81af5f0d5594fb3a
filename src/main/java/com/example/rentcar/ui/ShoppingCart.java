/*
 * Drives the order screen for cars already in the cart. initViews reads the cart ids and shop
 * address from the launching intent and fills both time displays with the current time. When both
 * extras are usable, loadCartData asks ApiClient for the cart contents. The user picks pick-up and
 * return times through showTimePicker, and may switch either address from the shop to the personal
 * one in addrMap; calculateRentDays and checkRentTime turn the chosen times into the period shown
 * in rentTime. submitOrder checks the login state in the "UserInfo" preferences, totals the prices
 * from list and passes everything to OrderDetail as intent extras.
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
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.adapter.ShoppingCartAdapter;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;
import com.example.rentcar.utils.timeselect.TimePickerHelper;
import com.example.rentcar.utils.timeselect.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 购物车界面
 */
@SuppressLint("SimpleDateFormat")
public class ShoppingCart extends Activity implements View.OnClickListener
{
	private TextView getAddrSpinner;
	private TextView sendAddrSpinner;

	private static final int REQUEST_CODE_ORDER_OVER = 123; // 下单完成
	private ImageView backImg;
	private TextView titleName;
	private ListView carOrderInfoList;
	private ShoppingCartAdapter carOrderAdapter;
	/**
	 * Static, so the value is shared by every instance of this screen; setCarIds and initViews
	 * both overwrite it, the latter with whatever the launching intent carries.
	 */
	private static String carIds = ""; // 购物车中车辆信息id
	private TimePickerHelper timePickerHelper;
	TimePickerView timePicker;
	private Calendar calendar;
	TextView getYear;

	TextView getMonth;
	TextView getDay;
	TextView getHsTime;
	TextView sendYear;
	TextView sendMonth;
	TextView sendDay;
	TextView sendHsTime;
	TextView sendAddr;
	TextView getAddr;
	private LinearLayout sendTimeLayout;
	private LinearLayout getTimeLayout;
	Button sureOrderButton;

	RotateLoadingDialog loadingDialog;
	private ImageView getSwitch, sendSwitch;
	/**
	 * Track whether each address switch currently shows the personal address; the toggle methods
	 * set them to true only after a personal address was actually applied.
	 */
	private boolean getSwitchOn = false, sendSwitchOn = false;
	private CustomProgressDialog progressDialog = null;
	private String customerId = "";
	String shopAddr = "";
	String invoiceHead = ""; // 发票抬头
	private MsgReceiver msgReceiver = null;

	List<Map<String, String>> list = null;  // 购物车列表数据
	/**
	 * Read by the toggle methods under the keys "getCarAddress" and "backCarAddress"; a value
	 * containing a comma is split into a label before the first comma and an address after it.
	 */
	Map<String, String> addrMap = null; // 客户个人取还车地址信息
	private TextView rentTime;
	/**
	 * Whole days between send and get times, set only by calculateRentDays when the difference is
	 * not negative; submitOrder multiplies the summed daily rents by it.
	 */
	private long rentDays;
	/**
	 * "1" stands for the shop address and "2" for the personal one; submitOrder sends both as
	 * "getMode,sendMode" in the GetSend extra.
	 */
	private String getMode = "1";
	private String sendMode = "1";

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShoppingCartHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The no-title feature has to be requested before setContentView adds the content,
		// otherwise Android rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_cart);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(ShoppingCart.this);
		initViews();
		// The receiver registered here is unregistered in onDestroy, keeping registration and
		// removal paired over the activity's life.
		msgReceiver = new MsgReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("deleteSuccess");
		this.registerReceiver(msgReceiver, filter);
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	/**
	 * Replaces the shared static ids; initViews overwrites them again from the intent when the
	 * screen is created.
	 */
	public void setCarIds(String carIds)
	{
		ShoppingCart.carIds = carIds;
	}

	private void initViews()
	{
		loadingDialog = new RotateLoadingDialog(this);
		calendar = Calendar.getInstance();
		progressDialog = CustomProgressDialog.create(this);
		// An empty string is used when no customer id has been saved, and it is passed unchanged
		// to the cart request.
		customerId = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString(
				"customerId", "");
		getSwitch = (ImageView) findViewById(R.id.wiperSwitch1);
		sendSwitch = (ImageView) findViewById(R.id.wiperSwitch2);
		backImg = (ImageView) findViewById(R.id.back_img);
		titleName = (TextView) findViewById(R.id.title_name);
		sendAddr = (TextView) findViewById(R.id.send_addr);
		getAddr = (TextView) findViewById(R.id.get_addr);
		sendTimeLayout = (LinearLayout) findViewById(R.id.send_time_layout);
		getTimeLayout = (LinearLayout) findViewById(R.id.get_time_layout);

		getHsTime = (TextView) findViewById(R.id.get_HS_time);
		sendHsTime = (TextView) findViewById(R.id.send_HS_time);

		sendYear = (TextView) findViewById(R.id.send_Y);
		sendMonth = (TextView) findViewById(R.id.send_M);
		sendDay = (TextView) findViewById(R.id.send_D);

		getYear = (TextView) findViewById(R.id.get_Y);
		getMonth = (TextView) findViewById(R.id.get_M);
		getDay = (TextView) findViewById(R.id.get_D);

		sendAddrSpinner = (TextView) findViewById(R.id.send_addr_spinner);
		getAddrSpinner = (TextView) findViewById(R.id.get_addr_spinner);
		sureOrderButton = (Button) findViewById(R.id.sure_oder_but);
		rentTime = (TextView) findViewById(R.id.rent_time);
		titleName.setText("下单");
		// 时间赋值
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Send and get displays start at the same moment, so the initial rent period is zero days;
		// minutes are not zero-padded, e.g. 9:05 shows as "9:5".
		sendYear.setText(String.valueOf(year));
		sendMonth.setText(String.valueOf(month + 1));
		sendDay.setText(String.valueOf(day));
		sendHsTime.setText(hourOfDay + ":" + minute);

		getYear.setText(String.valueOf(year));
		getMonth.setText(String.valueOf(month + 1));
		getDay.setText(String.valueOf(day));
		getHsTime.setText(hourOfDay + ":" + minute);

		backImg.setOnClickListener(this);
		getSwitch.setOnClickListener(this);
		sendSwitch.setOnClickListener(this);
		sendTimeLayout.setOnClickListener(this);
		getTimeLayout.setOnClickListener(this);
		sureOrderButton.setOnClickListener(this);
		// The order button starts disabled, and nothing in this class enables it.
		sureOrderButton.setEnabled(false);
		Intent intent = getIntent();
		if (intent == null)
		{
			Toast.makeText(ShoppingCart.this, "获取信息失败,请重试", Toast.LENGTH_SHORT).show();
		} else
		{
			carIds = intent.getStringExtra("carsId");
			shopAddr = intent.getStringExtra("shopAddr");
			// When either extra is missing entirely nothing happens, neither a toast nor a
			// request; the literal text "null" is treated the same as an empty value.
			if (carIds != null && shopAddr != null)
			{
				if (carIds.equals("") || carIds.equals("null")
						|| shopAddr.equals("") || shopAddr.equals("null"))
				{
					Toast.makeText(ShoppingCart.this, "获取信息失败,请重试",
							Toast.LENGTH_SHORT).show();
				} else
				{
					loadCartData();
				}
			}

		}
	}

	/**
	 * 向服务器加请求，获取购物车数据
	 */
	private void loadCartData()
	{
		// The loading dialog is shown only if not already visible, so repeated calls do not stack
		// it; the reply goes to ShoppingCartCallback together with customerId and carIds.
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
		ApiClient.getInstance().request("14", new ShoppingCartCallback(ShoppingCart.this), customerId,
				carIds);

	 
	}

	/**
	 * 显示购物车列表数据
	 */
	void showCartList(List<Map<String, String>> list)
	{
		// Each call builds a new adapter over the given list and attaches it to the list view.
		carOrderAdapter = new ShoppingCartAdapter(ShoppingCart.this, list);
		carOrderInfoList = (ListView) findViewById(R.id.carOrderInfo);
		carOrderInfoList.setAdapter(carOrderAdapter);

	}

	public void onClick(View view)
	{
		// wiperSwitch1 toggles the get side and wiperSwitch2 the send side; the two time layouts
		// open the picker with the flag "get" or "send".
		switch (view.getId())
		{
		case R.id.back_img:
			ShoppingCart.this.finish();

			break;
		case R.id.wiperSwitch2:
			toggleSendAddress(); 

			break;
		case R.id.get_time_layout:
			showTimePicker("get");

			break;
		case R.id.wiperSwitch1:
			toggleGetAddress();

			break;

		case R.id.send_time_layout:
			showTimePicker("send");

			break;

		case R.id.sure_oder_but:
			// rentTime holds "0" when the chosen times are less than a full day apart and "" after
			// an invalid choice, so both block the order.
			if (rentTime.getText().equals("0") || rentTime.getText().equals("")){
				Toast.makeText(ShoppingCart.this, "请选择租车时间", Toast.LENGTH_SHORT).show();
			}else{
				submitOrder();
			}
			
			break;
		default:
			break;
		}

	}

	/**
	 * Flips the switch that sets sendMode, writing into getAddrSpinner and getAddr: switching off
	 * restores the shop label and shopAddr, switching on uses the "backCarAddress" entry of
	 * addrMap; with addrMap null or lacking that entry nothing changes.
	 */
	private void toggleSendAddress()
	{
		if (sendSwitchOn)
		{
			getAddrSpinner.setText("车行地址");
			getAddr.setText(shopAddr);
			sendMode = "1";
			sendSwitch.setBackgroundResource(R.drawable.switch_normal);
			sendSwitchOn = false;
		} else
		{
			if (!sendSwitchOn
					&& (addrMap != null && addrMap.get("backCarAddress") != null))
			{
				// Only a comma-separated value turns the switch on; a value without a comma is
				// shown under the shop label while the switch and sendMode stay unchanged.
				if (addrMap.get("backCarAddress").indexOf(",") != -1)
				{

					String[] addrParts = addrMap.get("backCarAddress")
							.trim().split(",");

					// split drops trailing empty strings, so a value such as a lone comma yields
					// an empty array and shows the prompt instead of failing on index 0.
					if (addrParts == null || addrParts.length == 0)
					{
						new AlertDialog.Builder(ShoppingCart.this)
								.setTitle("提示")
								.setMessage(
										"您当前尚未填写个人还车地址，若要使用个人地址请去个人信息完善地址信息!")
								.setPositiveButton("确定", null).show();
					} else
					{
						getAddrSpinner.setText(addrParts[0]);
						// "label,address" fills both views; any other part count clears the
						// address, e.g. "Home" followed by a comma yields one part.
						if (addrParts.length == 2)
						{
							getAddr.setText(addrParts[1]);
						} else
						{
							getAddr.setText("");
						}
						sendMode = "2";
						sendSwitch.setBackgroundResource(R.drawable.switch_pressed);
						sendSwitchOn = true;
					}

				} else
				{
					getAddrSpinner.setText("车行地址");
					getAddr.setText(addrMap.get("backCarAddress"));
				}

			} 
		}
	}

	/**
	 * Mirrors toggleSendAddress for getMode, writing into sendAddrSpinner and sendAddr from the
	 * "getCarAddress" entry.
	 */
	private void toggleGetAddress()
	{
		if (getSwitchOn)
		{
			sendAddrSpinner.setText("车行地址");
			sendAddr.setText(shopAddr);
			getMode = "1";
			getSwitchOn = false;
			getSwitch.setBackgroundResource(R.drawable.switch_normal);

		} else
		{
			if (!getSwitchOn
					&& (addrMap != null && addrMap.get("getCarAddress") != null))
			{

				if (addrMap.get("getCarAddress").indexOf(",") != -1)
				{

					String[] addrParts = addrMap.get("getCarAddress")
							.trim().split(",");
					if (addrParts == null || addrParts.length == 0)
					{
						new AlertDialog.Builder(ShoppingCart.this)
								.setTitle("提示")
								.setMessage(
										"您当前尚未填写个人取车地址，若要使用个人地址请去个人信息完善地址信息!")
								.setPositiveButton("确定", null).show();
					} else
					{
						sendAddrSpinner.setText(addrParts[0]);
						if (addrParts.length == 2)
						{
							sendAddr.setText(addrParts[1]);
						} else
						{
							sendAddr.setText("");
						}
						getMode = "2";
						getSwitchOn = true;
						getSwitch
								.setBackgroundResource(R.drawable.switch_pressed);

					}

				} else
				{

					sendAddrSpinner.setText("车行地址");
					sendAddr.setText(addrMap.get("getCarAddress"));
				}

			}

		}
	}

	/**
	 * 计算租车天数 计算时间，计算时间差即为租期时间
	 */
	final void calculateRentDays()
	{
		// The hour displays already hold "H:M", so appending ":00" supplies the seconds field the
		// pattern below expects.
		String sYear = sendYear.getText().toString();
		String sDay = sendDay.getText().toString();
		String sMonth = sendMonth.getText().toString();

		String sHour = sendHsTime.getText().toString();
		String sTime = sHour + ":00";

		String gYear = getYear.getText().toString();
		String gDay = getDay.getText().toString();
		String gMonth = getMonth.getText().toString();
		String gHour = getHsTime.getText().toString();
		String gTime = gHour + ":00";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			Date s = sdf.parse(sYear + "-" + sMonth + "-" + sDay + " " + sTime);
			Date g = sdf.parse(gYear + "-" + gMonth + "-" + gDay + " " + gTime);
			// Integer division truncates, e.g. a get time 2 days and 5 hours after the send time
			// gives 2, and any gap under 24 hours gives 0.
			long days = (g.getTime() - s.getTime())
					/ (1000 * 60 * 60 * 24);
			String time = Long.toString(days);
			if (days < 0)
			{
				Toast.makeText(this, "请选择正确的时间", Toast.LENGTH_SHORT).show();
				this.rentTime.setText("");
			} else
			{
				rentDays = days;
				StringBuffer sb = new StringBuffer();
				// 如果租车天数不为0
				if (!time.equals("0"))
				{
					sb.append(time + "天" + " ");
				}

				// A zero-day period is written as "0", which onClick treats as no period chosen;
				// otherwise the text is the day count followed by 天 and a space.
				if (sb.length() == 0)
				{
					sb.append("0");
				}

				this.rentTime.setText(sb);
			}
		} catch (ParseException e)
		{
			// A parse failure is only printed, leaving rentTime and rentDays as they were.
			e.printStackTrace();
		}

	}
	
	/**
	 * 下订单，校验登录，带过去资料
	 */
	private void submitOrder()
	{
		// An empty state or "outLine" counts as logged out and opens a dialog whose login button
		// is handled by ShoppingCartOrderListener; no order is built in that case.
		SharedPreferences sp = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		String state = sp.getString("state", "");
		if (state.equals("") || state.equals("outLine"))
		{
			new AlertDialog.Builder(ShoppingCart.this).setTitle("提示")
					.setMessage("您当前未登录，请先登录再下单")
					.setNegativeButton("取消", null)
					.setPositiveButton("登录", new ShoppingCartOrderListener(this))
					.show().setCanceledOnTouchOutside(false);
		} else
		{
			float countSum = 0;
			float xPrice = 0;
			float bxPrice = 0;
			// Only carRent scales with the rent period; the two extra prices are summed once per
			// car. Example: rents 100 and 150 over 3 days give 750, otherPrice1 of 20 and 30 give
			// 50, otherPrice2 of 10 and 10 give 20, so the price extra is "750.0,50.0,20.0,820.0".
			// With list null all four are 0.0.
			if (list != null)
			{
				float sumPrice = 0;
				for (int i = 0; i < list.size(); i++)
				{
					sumPrice += Float.parseFloat(list.get(i).get("carRent"));
					xPrice += Float.parseFloat(list.get(i).get("otherPrice1"));
					bxPrice += Float.parseFloat(list.get(i).get("otherPrice2"));

				}

				countSum = (sumPrice) * (Float.parseFloat(Long
						.toString(rentDays)));

			}

			String rent = Float.toString(countSum);
			String insurance = Float.toString(xPrice);
			String bx = Float.toString(bxPrice);
			String total = Float.toString(countSum + xPrice + bxPrice);

			String sendMonthText = sendMonth.getText().toString();
			String sendDayText = sendDay.getText().toString();

			// Single-digit month and day are padded to two digits, e.g. month "3" becomes "03";
			// the time part follows two spaces exactly as displayed.
			if (sendMonth.getText().toString().length() == 1)
			{
				sendMonthText = "0" + sendMonth.getText().toString();
			}
			if (sendDay.getText().toString().length() == 1)
			{
				sendDayText = "0" + sendDay.getText().toString();
			}

			String sendTime = sendYear.getText().toString() + "-" + sendMonthText
					+ "-" + sendDayText + "  "
					+ sendHsTime.getText().toString();
			String getMonthText = getMonth.getText().toString();
			String getDayText = getDay.getText().toString();
			if (getMonth.getText().toString().length() == 1)
			{
				getMonthText = "0" + getMonth.getText().toString();
			}
			if (getDay.getText().toString().length() == 1)
			{
				getDayText = "0" + getDay.getText().toString();
			}
			String getTime = getYear.getText().toString() + "-" + getMonthText + "-"
					+ getDayText + "  "
					+ getHsTime.getText().toString();
			// Each address sent on is the label text directly followed by the address text, with
			// no separator.
			String SendAddr = sendAddrSpinner.getText().toString()
					+ sendAddr.getText().toString();
			String GetAddr = getAddrSpinner.getText().toString()
					+ getAddr.getText().toString();
			Intent intent = new Intent();
			intent.setClass(ShoppingCart.this, OrderDetail.class);
			intent.putExtra("price", rent + "," + insurance + "," + bx + ","
					+ total);
			intent.putExtra("carIds", carIds);
			intent.putExtra("SendTime", sendTime);
			intent.putExtra("GetTime", getTime);
			intent.putExtra("SendAddr", SendAddr);
			intent.putExtra("invoiceHead", invoiceHead);
			intent.putExtra("GetAddr", GetAddr);
			// shopId is taken from the first cart entry only.
			intent.putExtra("shopId", list.get(0).get("shopId"));

			intent.putExtra("GetSend", getMode + "," + sendMode);
			intent.putExtra("rentTime", rentTime.getText().toString());
			// This screen finishes right after starting OrderDetail, so going back from there does
			// not return here.
			startActivity(intent);
			ShoppingCart.this.finish();
		}

	}

	/**
	 * 显示时间选择器
	 */
	private void showTimePicker(final String flag)
	{
		// A fresh helper, view and picker are built on every call, each seeded with the calendar
		// captured in initViews rather than the last chosen time; the flag goes to
		// ShoppingCartDateListener on the confirm button.
		timePickerHelper = new TimePickerHelper(ShoppingCart.this);
		View timepickerview = LayoutInflater.from(ShoppingCart.this).inflate(
				R.layout.timepicker, null);
		timePicker = new TimePickerView(timepickerview, true);
		timePicker.screenHeight = timePickerHelper.getHeight();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		timePicker.initDateTimePicker(timepickerview, year, month, day, hourOfDay,
				minute);
		new AlertDialog.Builder(ShoppingCart.this)
				.setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定", new ShoppingCartDateListener(this, flag))
				.setNegativeButton("取消", new ShoppingCartDismissListener(this)).show();

	}
	
	/**
	 * 验证取车时间和还车时间，不能早于当前时间
	 */
	final void checkRentTime(String year,String month,String day,String hour){
		// 时间赋值
		int nowYear = calendar.get(Calendar.YEAR);
		// Compared against the calendar captured in initViews, not the current clock; Calendar.MONTH
		// is zero-based, the picked month is one-based.
		int nowMonth = calendar.get(Calendar.MONTH) + 1;
		int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
		int nowMinute = calendar.get(Calendar.MINUTE);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			Date nowTime = sdf.parse(nowYear + "-" + nowMonth + "-" + nowDay + " " + nowHour + ":" + nowMinute + ":00"); 
			Date getOrSendTime = sdf.parse(year + "-" + month + "-" + day + " " + hour + ":00"); 
			
			// The difference is truncated to whole days, so only a choice at least a full day
			// before the captured time is negative; one 5 hours earlier gives 0 and passes. A
			// rejection clears rentTime, which then blocks the order in onClick.
			long time = (getOrSendTime.getTime() - nowTime.getTime())
					/ (1000 * 60 * 60 * 24);
			if(time < 0){
				Toast.makeText(this, "请选择正确的时间", Toast.LENGTH_SHORT).show();
				rentTime.setText("");
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			
		}
		
		
		
	}

	/**
	 * 广播接收者
	 */
	public class MsgReceiver extends BroadcastReceiver
	{
		/**
		 * Acts only when the "type" extra is "isOver", by posting REQUEST_CODE_ORDER_OVER to the
		 * handler; the receiver is registered in onCreate for the "deleteSuccess" action.
		 */
		public void onReceive(Context context, Intent intent)
		{
			String type = intent.getStringExtra("type");
			if (type != null)
			{
				if (type.equals("isOver"))
				{

					Message message = handler.obtainMessage(REQUEST_CODE_ORDER_OVER);
					handler.sendMessage(message);
					 
				} 
			}
		}
	}

}
