/*
 * Runs the rental app's home screen: a paged car list, a sliding side menu, popups to filter by
 * shop, model, brand, gearbox or car type, a rent-order toggle, and a location lookup. The search
 * state lives in fields: city, shop address, brand, model, gearbox, car type, rent type and page
 * number. loadCars sends all of them with ApiClient request "9". Picking a shop or filter value,
 * toggling rent order or tapping the reset-all tab sets pageNo back to 1 and calls loadCars;
 * scrolling to the last row asks for the next page. onCreate wires the views, loads the first
 * page, fetches the filter lists through request "21", starts location updates and runs an update
 * check. Every popup is built fresh on opening and stored in the single popupWindow field, so only
 * the newest one can be dismissed through it.
 */
package com.example.rentcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.adapter.CarListAdapter;
import com.example.rentcar.adapter.RegionAdapter;
import com.example.rentcar.adapter.SearchDataAdapter;
import com.example.rentcar.cityselect.CityInfo;
import com.example.rentcar.cityselect.CityPicker;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.utils.AssetReader;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;
import com.example.rentcar.utils.UpdateChecker;
import com.example.rentcar.violationqueries.ViolationQueries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click, scroll and item-click listener for its own views, so onClick, onScroll,
 * onScrollStateChanged and onItemClick below all handle this screen's views.
 */
public class MainActivity extends Activity implements OnClickListener,
		OnScrollListener, OnItemClickListener {

	/**
	 * onActivityResult only acts on a result that carries this code together with RESULT_OK.
	 */
	private static final int REQUEST_CITY_SELECT = 1;
	// 定位
	LocationClient locationClient = null;

	private Button modelsButton;

	private Button rentButton;

	private Button shopButton;

	private ImageView headImage;

	private ImageView garageImage;

	private ImageView backImage;

	private ImageView rentImage;

	private TextView titleText;

	private TextView illegalQueryText;

	private TextView orderText;

	private TextView settingText;

	private LinearLayout headLayout;

	private FrameLayout frameLayout;

	private RelativeLayout allButton;

	private RelativeLayout commonLayout;

	private RelativeLayout knowLayout;

	private RelativeLayout limitNumberLayout;

	private RelativeLayout personalInfoLayout;

	private SlidingMenu slidingMenu;

	private TextView customerNameText;

	private PopupWindow popupWindow;

	private SimpleAdapter popupAdapter;

	private RegionAdapter areaAdapter;

	RotateLoadingDialog loadingDialog;

	/**
	 * The code shows this overlay whenever it opens the side menu and hides it whenever it closes
	 * the menu, so a tap on the overlay can close the menu.
	 */
	private View overlayView;

	private ListView popupListView;

	private ListView popupSubListView;

	private ListView modelListView;

	/**
	 * Time of the last back press that showed the exit toast; dispatchKeyEvent measures the next
	 * press against it using a 1500 ms window.
	 */
	private long lastBackPressTime = 0;

	private static final int DEFAULT_MODE = 0;

	/**
	 * Interval passed to LocationClientOption.setScanSpan in initLocation.
	 */
	private static final int SCAN_SPAN = 50000;

	ListView listView = null;

	CarListAdapter mainAdapter = null;

	private SearchDataAdapter filterAdapter = null;

	private List<CityInfo> cities = new ArrayList<CityInfo>();

	/**
	 * Still null when onCreate passes it to setupListAdapter.
	 */
	List<Map<String, String>> resultList = null;

	/**
	 * Created empty in initViews, then cleared before each shop, model, rent-order or city change.
	 */
	List<Map<String, String>> carList = null;

	private CustomProgressDialog progressDialog = null;

	private String customerId;

	// 上下文搜索条件参数
	private static String cityId = "1";

	/**
	 * cityName, cityId and shopAddress are static, so their values outlive this activity instance
	 * and carry into the next one in the same process.
	 */
	private static String cityName = "";

	// 用来请求列表数据
	private static String shopAddress = "";

	/**
	 * carTypeList, brandList and gearBoxList start null; the model popup opens only once all three
	 * are non-null, and otherwise a retry toast is shown.
	 */
	List<Map<String, String>> carTypeList = null;

	List<Map<String, String>> brandList = null;

	List<Map<String, String>> gearBoxList = null;

	// 品牌ID
	private String brandId;

	// 变速箱ID
	private String gearBoxId = "";

	/**
	 * Sent with every list request, and only FilterClickListener writes it, always to an empty
	 * string.
	 */
	private String modelId;

	// 请求的页码
	private int pageNo = 1;

	// 是否还可以加载当前页的车型数据
	boolean isLoading = false;

	// 给服务器的参数（省，城市，店铺）
	private String province = "贵州省";

	// 默认时涨价
	// 2是降价
	private String rentType = "1";

	/**
	 * The order here matches the ids "1" to "9" that CityItemClickListener assigns, and the shop
	 * popup lists the names in this order.
	 */
	private String[] cityNames = { "贵阳市", "六盘水市", "遵义市", "安顺市", "铜仁市", "黔西南州", "毕节市",
			"黔东南州", "黔南州" };

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new MainHandler(this);

	/**
	 * Index of the last row on screen; onScroll updates it and onScrollStateChanged compares it
	 * with the adapter's last index.
	 */
	private int lastVisibleItem = 0;

	/**
	 * Filled from the CitySelect result; when it is non-empty, showCityPopup lists it in place of
	 * cities.
	 */
	private List<String> selectedCityNames = new ArrayList<String>();

	/**
	 * locateCity fills these from area.json: provinces holds the top level, cityMap is keyed by
	 * province id, and countyMap is keyed by city id.
	 */
	private List<CityInfo> provinces = new ArrayList<CityInfo>();
	private HashMap<String, List<CityInfo>> cityMap = new HashMap<String, List<CityInfo>>();
	private HashMap<String, List<CityInfo>> countyMap = new HashMap<String, List<CityInfo>>();

	private String provinceCode;
	private String countyCode;
	ProgressBar progressBar = null;
	/**
	 * Counts rent-order taps; its parity decides which rentType the next tap sets.
	 */
	private int count = 0;
	private String carTypeId="";

	/**
	 * The order matters: initViews creates loadingDialog and listView and reads customerId before
	 * setupListAdapter and loadCars use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// 应用加入集合，运行中关闭所有
		SysApplication.getInstance().addActivity(this);
		initViews();
		setupListAdapter(resultList);
		loadCars(pageNo);
		loadHomeData();
		initLocation();
		UpdateChecker updateChecker = new UpdateChecker(this, true);
		updateChecker.startCheck();
	}

	/**
	 * 初始化组件
	 **/
	private void initViews() {

		loadingDialog = new RotateLoadingDialog(this);
		carList = new ArrayList<Map<String, String>>();
		
		// customerId, the name and the login state all come from "UserInfo", which login writes.
		SharedPreferences userPrefs = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		// Empty when no one has logged in; the list request still sends it.
		customerId = userPrefs.getString("customerId", "");
		progressDialog = CustomProgressDialog.create(this);
		listView = (ListView) findViewById(R.id.listview);
		slidingMenu = (SlidingMenu) findViewById(R.id.id_menu);
		backImage = (ImageView) findViewById(R.id.back_img);
		headImage = (ImageView) findViewById(R.id.head_image);
		garageImage = (ImageView) findViewById(R.id.garage_img);
		headLayout = (LinearLayout) findViewById(R.id.head_img_layout);
		overlayView = findViewById(R.id.layout_layout);
		titleText = (TextView) findViewById(R.id.title_name);
		illegalQueryText = (TextView) findViewById(R.id.illegal_query);
		orderText = (TextView) findViewById(R.id.order);
		settingText = (TextView) findViewById(R.id.setting);
		customerNameText = (TextView) findViewById(R.id.customer_name);
		commonLayout = (RelativeLayout) findViewById(R.id.common_layout);
		knowLayout = (RelativeLayout) findViewById(R.id.know_layout);
		limitNumberLayout = (RelativeLayout) findViewById(R.id.limit_number_layout);
		personalInfoLayout = (RelativeLayout) findViewById(R.id.personal_info_layout);
		frameLayout = (FrameLayout) findViewById(R.id.framrlayout);
		modelsButton = (Button) findViewById(R.id.choose_models);
		rentButton = (Button) findViewById(R.id.choose_rent);
		locationButton = (Button) findViewById(R.id.location);
		shopButton = (Button) findViewById(R.id.choose_shop);
		rentImage = (ImageView) findViewById(R.id.rent_img);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		garageImage.setVisibility(View.VISIBLE);
		titleText.setText("首页");
		SharedPreferences sharedPrefers = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		customerNameText.setText(sharedPrefers
				.getString("customerName", ""));
		overlayView.setOnClickListener(this);
		backImage.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		garageImage.setOnClickListener(this);
		illegalQueryText.setOnClickListener(this);
		orderText.setOnClickListener(this);
		settingText.setOnClickListener(this);
		commonLayout.setOnClickListener(this);
		knowLayout.setOnClickListener(this);
		limitNumberLayout.setOnClickListener(this);
		personalInfoLayout.setOnClickListener(this);
		frameLayout.setOnClickListener(this);
		modelsButton.setOnClickListener(this);
		rentButton.setOnClickListener(this);
		shopButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);
	}

	/**
	 * Builds a new CarListAdapter around the given list and makes this activity the list's
	 * item-click and scroll listener, which is what drives paging.
	 */
	private void setupListAdapter(List<Map<String, String>> resultList) {
		mainAdapter = new CarListAdapter(this, resultList);
		listView.setAdapter(mainAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
	}

	/**
	 * 切换侧滑菜单
	 **/
	public void toggleMenu(View view) {
		slidingMenu.toggleMenu();
	}

	/**
	 * 点击事件
	 **/
	@Override
	public void onClick(View v) {
		// Only the two login-gated cases use these preferences, and they check the "state" key for
		// an empty value.
		SharedPreferences sharedPreferences = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		switch (v.getId()) {
		// A tap on the main frame only closes an open menu; it does nothing when the menu is
		// closed.
		case R.id.framrlayout:
			if (slidingMenu.isMenuOpen()) {
				slidingMenu.closeMenu();
				overlayView.setVisibility(View.GONE);
			}
			break;
		case R.id.back_img:
			if (slidingMenu.isMenuOpen()) {
				slidingMenu.closeMenu();
				overlayView.setVisibility(View.GONE);
			} else {
				slidingMenu.openMenu();
				overlayView.setVisibility(View.VISIBLE);
			}
			break;
		// The chosen city comes back through onActivityResult under REQUEST_CITY_SELECT.
		case R.id.location:
			startActivityForResult(new Intent(this,CitySelect.class), REQUEST_CITY_SELECT);
			break;
		case R.id.garage_img:
			startActivity(new Intent(this,MyGarage.class));
			break;
		// The new list is not requested here; it is requested only after an area is picked in the
		// shop popup.
		case R.id.choose_shop:
			if (carList != null) {
				carList.clear();
			}
			isLoading = false;
			showShopPopup();
			break;

		case R.id.choose_models:
			if (carList != null) {
				carList.clear();
			}
			isLoading = false;
			if (carTypeList != null && brandList != null && gearBoxList != null) {
				showModelPopup();
			} else {
				Toast.makeText(this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.choose_rent:
			// 默认是涨价
			if (carList != null) {
				carList.clear();
			}
			// On the first tap count is 0, so rentType becomes "2" with the reduce icon and count
			// becomes 1; the next tap sees 1 and switches back to "1". Hiding listView and
			// resetting pageNo restarts the list from page 1.
			if (count % 2 == 0) {
				rentType = "2";
				rentImage.setBackgroundResource(R.drawable.reduce);
			} else {
				rentType = "1";
				rentImage.setBackgroundResource(R.drawable.raising);
			}
			listView.setVisibility(View.GONE);
			isLoading = false;
			pageNo = 1;
			loadCars(pageNo);
			count += 1;
			break;
		case R.id.layout_layout:
			slidingMenu.closeMenu();
			overlayView.setVisibility(View.GONE);
			break;
		case R.id.head_img_layout:
			// 判断是否已经登录
			// 已登录状态，个人资料界面
			String state = sharedPreferences.getString("state", "");
			// An empty "state" is treated as logged out, so the user goes to Login instead of the
			// personal page.
			if (state.equals(""))
				startActivity(new Intent(this, Login.class));
			else
				startActivity(new Intent(this, PersonalHomepage.class));
			break;
		case R.id.illegal_query:
			// 没有判断登录
			startActivity(new Intent(this, ViolationQueries.class));
			break;
		case R.id.order:
			// 没有判断登录
			startActivity(new Intent(this, Order.class));
			break;
		case R.id.setting:
			startActivity(new Intent(this, Setting.class));
			break;
		case R.id.limit_number_layout:
			startActivity(new Intent(this, LimitNumber.class));
			break;
		case R.id.personal_info_layout:
			String state1 = sharedPreferences.getString("state", "");
			if (state1.equals("")) {
				startActivity(new Intent(this, Login.class));
			} else {
				startActivity(new Intent(this, PersonalInfo.class));
			}
			break;
		case R.id.common_layout:
			startActivity(new Intent(this, CommonActivity.class));
			break;
		case R.id.know_layout:
			startActivity(new Intent(this, KnowActivity.class));
			break;
		}
	}

	@Override
	protected void onResume() {
		// Clears the shown customer name when the stored state is empty on return to this screen;
		// a non-empty state leaves the text as it was set in initViews.
		super.onResume();
		SharedPreferences sharedPreferences = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		if (sharedPreferences.getString("state", "").equals("")) {
			customerNameText.setText("");
		}
	}

	/** 首页请求数据 **/
	private void loadHomeData() {
		// Request "21" passes no search parameters, unlike the list request "9".
		ApiClient.getInstance().request(
				"21",
				new CarTypeFilterCallback(this));
	}

	/** 定位地址的弹窗 **/
	private void showCityPopup() {
		// Anchored under modelsButton and listing names from selectedCityNames when it has any,
		// otherwise the counties that locateCity stored in cities.
		View shopView = LayoutInflater.from(this).inflate(
				R.layout.shop_pop, null);
		popupListView = (ListView) shopView
				.findViewById(R.id.listview_shop_pop);
		List<Map<String, String>> cityNamses = new ArrayList<Map<String, String>>();

		if (selectedCityNames.size() > 0) {
			for (int i = 0; i < selectedCityNames.size(); i++) {
				Map<String, String> data = new HashMap<String, String>();
				data.put("city_name", selectedCityNames.get(i));
				cityNamses.add(data);
			}
		} else {
			for (int i = 0; i < cities.size(); i++) {
				Map<String, String> data = new HashMap<String, String>();
				data.put("city_name", cities.get(i).getCityName());
				cityNamses.add(data);
			}
		}

		popupAdapter = new SimpleAdapter(this, cityNamses,
				R.layout.listview_pop_item, new String[] { "city_name" },
				new int[] { R.id.text_pop });
		popupListView.setAdapter(popupAdapter);
		// The true flag makes the popup focusable; with setOutsideTouchable and a background
		// drawable set, a tap outside it dismisses it.
		popupWindow = new PopupWindow(shopView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(modelsButton);
		// 更新popupWindow的信息
		popupWindow.update();
		// Rows here use the "addr" path, so the picked name becomes the shop address filter.
		popupListView.setOnItemClickListener(new PickerItemClickListener(
				"addr"));
	}

	/** 门店弹窗 **/
	private void showShopPopup() {
		// Two lists: the fixed cityNames on one side, and a RegionAdapter for the current cityId
		// on the other, which CityItemClickListener rebuilds when a city is tapped.
		View shopView = LayoutInflater.from(this).inflate(
				R.layout.main_shop_addr_pop, null);
		popupListView = (ListView) shopView
				.findViewById(R.id.location_listView);
		popupSubListView = (ListView) shopView
				.findViewById(R.id.location_listView_2);
		List<Map<String, String>> city_names = new ArrayList<Map<String, String>>();
		for (int i = 0; i < cityNames.length; i++) {
			Map<String, String> data = new HashMap<String, String>();
			data.put("city_name", cityNames[i]);
			city_names.add(data);
		}
		popupAdapter = new SimpleAdapter(this, city_names,
				R.layout.listview_pop_item, new String[] { "city_name" },
				new int[] { R.id.text_pop });
		popupListView.setAdapter(popupAdapter);

		areaAdapter = new RegionAdapter(this, cityId);
		popupSubListView.setAdapter(areaAdapter);
		popupWindow = new PopupWindow(shopView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(modelsButton);
		// 更新popupWindow的信息
		popupWindow.update();
		popupListView.setOnItemClickListener(new CityItemClickListener());
		popupSubListView.setOnItemClickListener(new PickerItemClickListener(
				"addr"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isLoading = false;
		// Stops location updates only if the client was started, then drops the reference.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
		// Dismisses a dialog still showing from a load so it is not left attached to a destroyed
		// window.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void showModelPopup() {
		// Opens on whichever filterKey the last tab tap left (carType at first), and a row pick
		// goes to the "type" path of PickerItemClickListener.
		View modelsView = LayoutInflater.from(this)
				.inflate(R.layout.models_pop, null);
		modelListView = (ListView) modelsView.findViewById(R.id.listview_pop);
		allButton = (RelativeLayout) modelsView
				.findViewById(R.id.all_but);
		filterAdapter = new SearchDataAdapter(this, filterKey, carTypeList,
				brandList, gearBoxList);
		modelListView.setAdapter(filterAdapter);

		popupWindow = new PopupWindow(modelsView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(modelsButton, 0, 2);
		// 更新popupWindow的信息
		popupWindow.update();
		RelativeLayout model_but = (RelativeLayout) modelsView
				.findViewById(R.id.model_but);
		RelativeLayout brand_but = (RelativeLayout) modelsView
				.findViewById(R.id.brand_but);
		RelativeLayout transmission_but = (RelativeLayout) modelsView
				.findViewById(R.id.transmission_but);
		// Tab codes: "A" resets every filter, "T" shows car types, "B" brands and "G" gearboxes.
		allButton.setOnClickListener(new FilterClickListener("A"));
		model_but.setOnClickListener(new FilterClickListener("T"));
		brand_but.setOnClickListener(new FilterClickListener("B"));
		transmission_but.setOnClickListener(new FilterClickListener("G"));
		modelListView.setOnItemClickListener(new PickerItemClickListener(
				"type"));
	}

	private void loadCars(int page_no) {
		// Shows the dialog only when it is not already up, so back-to-back loads do not call show
		// twice.
		if (loadingDialog.isShowing()) {
		} else {
			loadingDialog.show();
		}
		// The page sent is the field pageNo, not page_no. The arguments after the callback go in
		// this order: page, customer id, province, city name, shop address, brand, model, gearbox,
		// rent type, car type.
		ApiClient
				.getInstance()
				.request("9",
						new CarsListCallback(this), pageNo + "",
						customerId, province, cityName, shopAddress,
						brandId, modelId, gearBoxId, rentType,
						carTypeId);
	}

	// 空白区域，点击之后，pop消失
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes an open popup before the normal touch
		// handling runs.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		return super.onTouchEvent(event);
	}

	// 两次点击退出
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Example: a first press at 10000 ms shows the toast and stores 10000; a second press at
		// 11200 is only 1200 ms later, so exitApp runs, while one at 12000 would show the toast
		// again. Only the first down event counts, and returning true keeps the default back
		// action from finishing the activity.
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			if (System.currentTimeMillis() - lastBackPressTime > 1500) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				SysApplication.getInstance().exitApp();
			}
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	/** 车辆ListView的点击事件和跳转 **/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// car_id is a TextView in the row holding the id that goes to CarDetails; while the menu
		// is open, a row tap only closes the menu.
		TextView carId = (TextView) view.findViewById(R.id.car_id);
		if (slidingMenu.isMenuOpen()) {
			slidingMenu.closeMenu();
			overlayView.setVisibility(View.GONE);
		} else {
			Intent intent = new Intent(this, CarDetails.class);
			intent.putExtra("carId", carId.getText().toString());
			startActivity(intent);
		}
	}

	// 滑动停止时调用，滑动时不调用；滑到最后一项时加载下一页
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: with 11 rows and lastVisibleItem 10, the list loads more once scrolling
		// settles. pageNo++ passes 1 but leaves the field at 2, and loadCars reads the field, so
		// page 2 is requested.
		if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE)
				&& (lastVisibleItem == mainAdapter.getCount() - 1)
				&& !isLoading) {
			loadCars(pageNo++);
		}
	}

	// 记录最后一个可见项的位置
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible row 5 with 6 rows on screen gives 5 + 6 - 1 = 10.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

	}

	/* 初始化定位时调用 */
	private void initLocation() {
		// Asks for address results, GPS on, bd09ll coordinates and network priority, registers a
		// MapLocationListener built with this activity, starts the client and then asks for a fix.
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setPriority(LocationClientOption.NetWorkFirst);// 设置网络优先
		option.setProdName("LocationDemo"); // 设置产品线名称
		option.setScanSpan(SCAN_SPAN);
		locationClient.setLocOption(option);
		MapLocationListener mapLocationListener = new MapLocationListener(this);
		locationClient.registerLocationListener(mapLocationListener);
		locationClient.start();
		locationClient.requestLocation();
	}

	// 同过这里，接收返回到界面值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reads the "city" extra as the button text and the "cityData" list, which replaces
		// selectedCityNames; the city popup then opens on those names.
		if (REQUEST_CITY_SELECT == requestCode && RESULT_OK == resultCode) {
			Log.i("lynx", data.getStringExtra("city"));
			locationButton.setText(data.getStringExtra("city"));
			if (selectedCityNames.size() > 0) {
				selectedCityNames.clear();
			}
			selectedCityNames.addAll(data.getStringArrayListExtra("cityData"));
			Log.i("lynx", "" + selectedCityNames);
			// 与选择门店一样，换地址前清空已加载的车辆
			carList.clear();
			showCityPopup();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Assigned in initViews; onActivityResult replaces its text with the chosen city.
	 */
	Button locationButton;

	/**
	 * 
	 * @param province
	 *            省
	 * @param city
	 *            市
	 */
	final void locateCity(String province,String city) {
		// Parses area.json into the three level tables on every call. Unless both names are empty,
		// it finds the province id whose name equals province, then the city id under it whose
		// name equals city, and stores that city's counties in cities. The loops never stop early,
		// so when several entries match, the last one wins.
		CityPicker.AreaParser parser = new CityPicker.AreaParser();
		String json = AssetReader.readAsset(this, "area.json");
		provinces = parser.parseList(json, "area0");
		cityMap = parser.parseMap(json, "area1");
		countyMap = parser.parseMap(json, "area2");
		// Both names empty gets a toast and leaves cities as it was.
		if(province.equals("")&&city.equals("")){
			Toast.makeText(this, "定位城市失败，获取不到数据", Toast.LENGTH_SHORT).show();
		}else{
			for (int i = 0; i < provinces.size(); i++) {
				provinces.get(i).getCityName();
				if (province.equals(provinces.get(i).getCityName())) {
					provinceCode = provinces.get(i).getCityId();
				}
			}
			for (int i = 0; i < cityMap.get(provinceCode).size(); i++) {
				cityMap.get(provinceCode).get(i).getCityName();
				if (city.equals(cityMap.get(provinceCode)
						.get(i).getCityName())) {
					countyCode = cityMap.get(provinceCode).get(i).getCityId();
				}
			}
			cities = countyMap.get(countyCode);
			Log.i("lynx", "couny_map+++++"
					+ countyMap.get(countyCode));
		}
	}

	// 牌、车型、变速箱筛选接口
	private String filterKey = "carType";

	// 一次性一个弹窗，来筛选品牌，车型，变速箱，所以通过predicate来区分
	class FilterClickListener implements OnClickListener {
		/**
		 * "A" resets all filters; "T", "B" and "G" only switch the popup list to car types, brands
		 * or gearboxes.
		 */
		String predicate = "A";

		public FilterClickListener(String predicate) {
			this.predicate = predicate;
		}

		@Override
		public void onClick(View v) {
			// Every tab tap clears all four id filters, so changing tabs drops a pick made on
			// another tab.
			isLoading = false;
			brandId = "";
			modelId = "";
			gearBoxId = "";
			carTypeId ="";
			// "A" also clears the location filters, which leaves province empty instead of its
			// starting value, and then reloads page 1.
			if (predicate.equals("A")) {
					cityName = "";
					shopAddress = "";
					province = "";
					modelsButton.setText("筛选车型");
					shopButton.setText("选择门店");
					pageNo = 1;
					loadCars(pageNo);
					popupWindow.dismiss();
			} else {
				// The other tabs reload nothing; they only swap the adapter so the next row pick
				// sets the matching id.
				if (predicate.equals("T")) {
					filterKey = "carType";
					filterAdapter = new SearchDataAdapter(MainActivity.this,
							filterKey, carTypeList, brandList, gearBoxList);
				} else if (predicate.equals("G")) {
					filterKey = "carGearBox";
					filterAdapter = new SearchDataAdapter(MainActivity.this,
							filterKey, carTypeList, brandList, gearBoxList);
				} else if (predicate.equals("B")) {
					filterKey = "brand";
					filterAdapter = new SearchDataAdapter(MainActivity.this,
							filterKey, carTypeList, brandList, gearBoxList);
				}
				modelListView.setAdapter(filterAdapter);
			}
		}
	}

	// 这里在本类给他加了两个pickerType
	class PickerItemClickListener implements OnItemClickListener {
		// 用来判定调用类型
		String pickerType = "";

		public PickerItemClickListener(String pickerType) {
			this.pickerType = pickerType;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Hides the car list before the new load starts.
			listView.setVisibility(View.GONE);
			// Both the city popup and the shop area list use "addr", and either way the tapped
			// text becomes shopAddress.
			if (pickerType.equals("addr")) {
				TextView addressTextView = (TextView) view
						.findViewById(R.id.text_pop);
				String addressText = addressTextView.getText().toString()
						.trim();
				shopButton.setText(addressText);
				shopAddress = addressText;
				isLoading = false;
				pageNo = 1;
				loadCars(pageNo);
				popupWindow.dismiss();
			} else {
				TextView nameTextView = (TextView) view
						.findViewById(R.id.list_text);
				String nameText = nameTextView.getText().toString()
						.trim();
				modelsButton.setText(nameText);
				TextView idTextView = (TextView) view
						.findViewById(R.id.list_text_id);
				// Only the id that matches the current filterKey is set; the other ids keep what
				// they had.
				if (filterKey.equals("carType")) {
					carTypeId = idTextView.getText()
							.toString();
				} else if (filterKey.equals("brand")) {
					brandId = idTextView.getText()
							.toString();
				} else if (filterKey.equals("carGearBox")) {
					gearBoxId = idTextView.getText()
							.toString();
				}
				isLoading = false;
				pageNo = 1;
				loadCars(pageNo);
				popupWindow.dismiss();
			}
		}
	}

	@SuppressLint("ResourceAsColor")
	class CityItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			String city_name_str;
			TextView city_text_view = (TextView) view
					.findViewById(R.id.text_pop);
			city_name_str = city_text_view.getText().toString().trim();
			// A name not listed here leaves cityName and cityId unchanged. Example: tapping the
			// fourth name sets cityId to "4".
			if (city_name_str.equals("贵阳市")) {
				cityName = "贵阳市";
				MainActivity.cityId = "1";
			} else if (city_name_str.equals("六盘水市")) {
				cityName = "六盘水市";
				MainActivity.cityId = "2";
			} else if (city_name_str.equals("遵义市")) {
				cityName = "遵义市";
				MainActivity.cityId = "3";
			} else if (city_name_str.equals("安顺市")) {
				cityName = "安顺市";
				MainActivity.cityId = "4";
			} else if (city_name_str.equals("铜仁市")) {
				cityName = "铜仁市";
				MainActivity.cityId = "5";
			} else if (city_name_str.equals("黔西南州")) {
				cityName = "黔西南州";
				MainActivity.cityId = "6";
			} else if (city_name_str.equals("毕节市")) {
				cityName = "毕节市";
				MainActivity.cityId = "7";
			} else if (city_name_str.equals("黔东南州")) {
				cityName = "黔东南州";
				MainActivity.cityId = "8";
			} else if (city_name_str.equals("黔南州")) {
				cityName = "黔南州";
				MainActivity.cityId = "9";
			}
			// Rebuilds the area list for the chosen cityId; no car request is made until an area
			// is picked.
			areaAdapter = new RegionAdapter(MainActivity.this,
					MainActivity.cityId);
			popupSubListView.setAdapter(areaAdapter);
		}
	}
}
