/*
 * Activity that shows a rental shop's details, with one list below them that switches between the
 * shop's cars and its user comments. onCreate reads the shopId and score extras, builds the views,
 * then requests the shop with request code 7. showShopDetail, given the shop map, fills the header
 * and requests the first car page with code 10. The two tab buttons post a MSG_WHAT message
 * carrying a type to ShopDetailHandler. Stopping a scroll on the last row requests the next car or
 * comment page. carPage and scorePage count pages separately, and the carFinished and
 * scoreFinished flags stop further scroll loads.
 */
package com.example.rentcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.loader.ImageLoader;
import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.adapter.CarListAdapter;
import com.example.rentcar.adapter.CommentAdapter;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *@discription 车行详情
 */
public class shopDetail extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/**
	 * Message code for the list-type switches that onClick sends to the handler.
	 */
	private static final int MSG_WHAT = 1000;
	/**
	 * Prefix for the relative image paths the server returns; showShopDetail appends shopImage to
	 * it.
	 */
	private String baseUrl = "http://" + ApiClient.host + ":" + ApiClient.port
			+ "/RentCarManager/";
	/* 标题Bar */
	private ImageView backImg, garageImg;// 返回，车库图标ImageView
	private TextView titleText;// 标题"车行详情"
	/* 标题Bar */

	/* 车行信息 */
	private ImageView shopImg, callPhoneImg;// 车行图片ImageView,打电话图标ImageView
	private TextView shopNameText, shopAddrText, shopPhoneText,
			shopDescText;// 车行名称,车行地址,车行电话,车行描述TextView
	private CarListAdapter carAdapter = null;// 车辆列表adapter
	private CommentAdapter scoreAdapter = null;// 评论分数adapter
	/**
	 * Stays empty unless the intent supplies shopId; each load method then shows a toast instead
	 * of sending a request.
	 */
	private String shopId = "";
	/**
	 * Page numbers start at 1 and are incremented before each scroll load, so the first scroll
	 * load asks for page 2.
	 */
	private int carPage = 1;
	private int scorePage = 1;
	/**
	 * Index of the last row on screen, written by onScroll and compared with the adapter's last
	 * index in onScrollStateChanged.
	 */
	int lastVisibleItem;
	boolean carLoading = false;
	/**
	 * Once true, scrolling to the end no longer requests car pages.
	 */
	boolean carFinished = false;
	boolean scoreFinished = false;
	RotateLoadingDialog loadingDialog;
	private CustomProgressDialog progressDialog = null;
	/* 车行信息 */

	/* 车行车辆&分数 */
	private ListView shopListView;// 车行显示车辆列表ListView
	private Button shopCarBtn, shopScoreBtn;// 显示车辆Btn，显示分数Btn
	private TextView ratingText, allScoreText;// 车行综合评价分数TextView,用户评分TextView
	LinearLayout allScoreLayout;
	/* 车行车辆&分数 */

	List<Map<String, String>> carList = null;// 车辆列表
	List<Map<String, String>> scoreList = null;// 评论列表
	/**
	 * Static, so one value is shared by all instances; it selects which adapter the scroll and
	 * item-click handlers act on.
	 */
	static String currentType = "car";
	/**
	 * Taken from the score extra, 0 when the extra is missing, and drawn as stars in
	 * showShopDetail.
	 */
	private float shopScore;
	/**
	 * Overall comment score as text; an empty string draws zero stars in showList.
	 */
	String scoreText = "";

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShopDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopdetail);

		Intent intent = getIntent();
		// The score extra is read only when shopId is present; without shopId, shopScore stays 0
		// and every load shows its error toast.
		if (intent.getStringExtra("shopId") != null) {
			shopId = intent.getStringExtra("shopId");
			shopScore = intent.getFloatExtra("score", 0);
		}
		// initViews must run first because it creates loadingDialog, which loadShopDetail shows.
		initViews();
		loadShopDetail();
	}

	/* 展示车行details */
	void showShopDetail(Map<String, String> shopMap) {
		// A null map changes nothing and starts no car load.
		if (shopMap != null) {
			shopNameText.setText(shopMap.get("shopName"));
			// Province, city, county and street address are joined with no separator.
			shopAddrText.setText(shopMap.get("s_province")
					+ shopMap.get("s_city") + shopMap.get("s_county")
					+ shopMap.get("shopAddress"));
			// shopPhone takes priority over shopTel; if both are empty, the phone text keeps
			// whatever it already shows.
			if (!shopMap.get("shopPhone").equals("")) {
				shopPhoneText.setText(shopMap.get("shopPhone"));
			} else if (!shopMap.get("shopTel").equals("")) {
				shopPhoneText.setText(shopMap.get("shopTel"));
			}
			shopDescText.setText(Html.fromHtml(shopMap.get("profile").trim()));
			ImageLoader.display(shopImg, baseUrl + shopMap.get("shopImage"),
					R.drawable.head_img);
			showStars(shopScore,ratingText);
			// The car list is requested only after the shop header is filled, starting from
			// carPage.
			loadCars(carPage);
		}
	}

	/* 展示TAGs */
	@SuppressLint("ResourceAsColor")
	void renderTags(String tags) {
		// Parses a bracketed, quoted list by hand: it strips one leading [ and one trailing ],
		// splits on commas, then removes the surrounding quotes; for example, ["clean","fast"]
		// gives clean and fast.
		String satisfaction = "";
		if (tags.startsWith("[")) {
			satisfaction = tags.substring(1, tags.length());
		}
		if (satisfaction.endsWith("]")) {
			satisfaction = satisfaction.substring(0, satisfaction.length() - 1);
		}
		String[] parts = satisfaction.split(",");
		String[] stringArray = new String[parts.length];
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].startsWith("\"") && parts[i].endsWith("\"")) {
				String tag = parts[i].substring(1, parts[i].length());
				stringArray[i] = tag.substring(0, tag.length() - 1);
			} else {
				stringArray[i] = parts[i];
			}
		}
		if (stringArray.length > 0) {
			TextView tv[] = new TextView[stringArray.length];
			LinearLayout ll_1 = (LinearLayout) findViewById(R.id.Textlayout_1);
			LinearLayout ll_2 = (LinearLayout) findViewById(R.id.Textlayout_2);
			LinearLayout ll_3 = (LinearLayout) findViewById(R.id.Textlayout_3);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// One LayoutParams object is shared by every tag view, giving each tag 10 of margin on
			// both sides.
			layoutParams.rightMargin = 10;
			layoutParams.leftMargin = 10;
			for (int i = 0; i < stringArray.length; i++) {
				tv[i] = new TextView(this);
				tv[i].setBackgroundResource(R.drawable.quick_comments_bg);
				tv[i].setPadding(8, 5, 8, 5);
				// Tags fill three rows: indexes 0 to 2 go in the first layout, 3 to 5 in the
				// second, and 6 onward in the third, so 8 tags give rows of 3, 3 and 2.
				if (i > 2 && i <= 5) {
					tv[i].setText("  " + stringArray[i] + "  ");
					ll_2.addView(tv[i], layoutParams);
				} else if (i <= 2) {
					tv[i].setText("  " + stringArray[i] + "  ");
					ll_1.addView(tv[i], layoutParams);
				} else if (i > 5) {
					tv[i].setText("  " + stringArray[i] + "  ");
					ll_3.addView(tv[i], layoutParams);
				}
			}
		}
	}

	private void loadCars(int page) {
		if (shopId.equals("")) {
			Toast.makeText(shopDetail.this, "车辆列表获取失败,请重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The shared loading dialog is shown only if it is not already up, so overlapping
			// requests reuse it.
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			// Request code 10 sends shopId before the page number, the reverse of the comment
			// request; ShopDetailCarsCallback receives the reply.
			ApiClient.getInstance().request("10", new ShopDetailCarsCallback(this), shopId,
					page + "");
		}
	}

	void loadComments(int page) {
		if (shopId.equals("")) {
			Toast.makeText(shopDetail.this, "评论列表获取失败,请稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			// Request code 11 sends the page before shopId; ShopDetailCommentsCallback receives
			// the reply.
			ApiClient.getInstance().request("11", new ShopDetailCommentsCallback(this),
					page + "", shopId);
		}
	}

	private void loadShopDetail() {
		if (shopId.equals("")) {
			Toast.makeText(shopDetail.this, "车行信息获取失败,请重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			// Request code 7 fetches the shop itself, and ShopDetailRentalCallback receives the
			// reply.
			ApiClient.getInstance().request("7", new ShopDetailRentalCallback(this), shopId);
		}
	}

	/**
	 * Each call builds a new adapter over the given list and sets it on the one shared ListView,
	 * so the view shows exactly that list.
	 */
	void showList(String type, List<Map<String, String>> list) {
		if (type.equals("car")) {
			carAdapter = new CarListAdapter(this, list);
			shopListView.setAdapter(carAdapter);
		} else if (type.equals("score")) {
			allScoreText.setText(scoreText);
			// A non-empty scoreText must parse as a float; for example, "4.2" draws star45.
			if (!scoreText.equals("")) {
				showStars(Float.parseFloat(scoreText), allScoreText);
			} else {
				showStars(0, allScoreText);
			}
			scoreAdapter = new CommentAdapter(this, list);
			shopListView.setAdapter(scoreAdapter);
		}
	}
	
	/* 展示score星星 */
	public void showStars(float score, TextView txt) {
		Drawable drawable = null;
		if (score <= 0) {
			drawable = getResources().getDrawable(R.drawable.star00);
		} else if (score > 0 && score <= 0.5) {
			drawable = getResources().getDrawable(R.drawable.star05);
		} else if (score > 0.5 && score <= 1.0) {
			drawable = getResources().getDrawable(R.drawable.star10);
		} else if (score > 1.0 && score <= 1.5) {
			drawable = getResources().getDrawable(R.drawable.star15);
		} else if (score > 1.5 && score <= 2.0) {
			drawable = getResources().getDrawable(R.drawable.star20);
		} else if (score > 2.0 && score <= 2.5) {
			drawable = getResources().getDrawable(R.drawable.star25);
		} else if (score > 2.5 && score <= 3.0) {
			drawable = getResources().getDrawable(R.drawable.star30);
		} else if (score > 3.0 && score <= 3.5) {
			drawable = getResources().getDrawable(R.drawable.star35);
		} else if (score > 3.5 && score <= 4.0) {
			drawable = getResources().getDrawable(R.drawable.star40);
		} else if (score > 4.0 && score <= 4.5) {
			drawable = getResources().getDrawable(R.drawable.star45);
		} else if (score > 4.5) {
			drawable = getResources().getDrawable(R.drawable.star50);
		}
		// setCompoundDrawables draws nothing unless bounds are set, so the drawable's own minimum
		// size is applied before it is placed left of the text.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		txt.setCompoundDrawables(drawable, null, null, null);
	}

	private void initViews() {
		/* 显示加载状态 */
		loadingDialog = new RotateLoadingDialog(this);
		progressDialog = CustomProgressDialog.create(this);
		/* 显示加载状态 */

		allScoreLayout = (LinearLayout) findViewById(R.id.all_score_layout);

		/* 车行车辆&分数 */
		shopCarBtn = (Button) findViewById(R.id.shopCar_but);
		shopScoreBtn = (Button) findViewById(R.id.shopScore_but);
		ratingText = (TextView) findViewById(R.id.ratingBar);
		/* 车行车辆&分数 */

		/* 标题Bar */
		backImg = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		garageImg = (ImageView) findViewById(R.id.garage_img);
		garageImg.setVisibility(View.VISIBLE);
		/* 标题Bar */

		/* 车行信息 */
		callPhoneImg = (ImageView) findViewById(R.id.callPhone);
		shopImg = (ImageView) findViewById(R.id.shop_img);
		shopAddrText = (TextView) findViewById(R.id.shop_addr_detail);
		shopNameText = (TextView) findViewById(R.id.shop_name);
		shopPhoneText = (TextView) findViewById(R.id.shop_phone);
		shopDescText = (TextView) findViewById(R.id.shop_Description);
		allScoreText = (TextView) findViewById(R.id.all_score);
		/* 车行信息 */

		/* ListLayout可以为车辆或评论 */
		shopListView = (ListView) findViewById(R.id.shopDetail_listview);
		carList = new ArrayList<Map<String, String>>();
		scoreList = new ArrayList<Map<String, String>>();

		titleText.setText("车行详情");
		// The activity itself handles row clicks, scrolling and every button; onClick tells the
		// buttons apart by view id.
		shopListView.setOnItemClickListener(this);
		shopListView.setOnScrollListener(this);
		garageImg.setOnClickListener(this);
		backImg.setOnClickListener(this);
		shopCarBtn.setOnClickListener(this);
		shopScoreBtn.setOnClickListener(this);
		callPhoneImg.setOnClickListener(this);
	}

	public void onClick(View view) {
		// A message is obtained on every click, but it is sent only for the two list-type buttons.
		Message msg = handler.obtainMessage(MSG_WHAT);
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.callPhone:
			if (!shopPhoneText.getText().toString().equals("")) {
				// ACTION_CALL places the call directly instead of opening the dialer, and it needs
				// the CALL_PHONE permission.
				startActivity(new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + shopPhoneText.getText().toString())));
			}
			break;
		case R.id.garage_img:
			startActivity(new Intent(this, MyGarage.class));
			break;
		case R.id.shopCar_but:
			shopCarBtn.setBackgroundResource(R.drawable.shop_type_pressed);
			shopScoreBtn.setBackgroundResource(R.drawable.shop_type_normal);
			bundle.putString("type", "car");
			msg.setData(bundle);
			handler.sendMessage(msg);
			break;
		case R.id.shopScore_but:
			shopScoreBtn.setBackgroundResource(R.drawable.shop_type_pressed);
			shopCarBtn.setBackgroundResource(R.drawable.shop_type_normal);
			bundle.putString("type", "score");
			msg.setData(bundle);
			handler.sendMessage(msg);
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row is searched for a car_id view, but only car mode uses it, to open CarDetails.
		TextView carId = (TextView) view.findViewById(R.id.car_id);
		if (currentType.equals("car")) {
			Intent intent = new Intent(this, CarDetails.class);
			intent.putExtra("carId", carId.getText().toString());
			startActivity(intent);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A new page loads only when scrolling stops with the adapter's last row visible; for
		// example, with 20 cars and lastVisibleItem at 19, page carPage plus 1 is requested.
		if (currentType.equals("car") && carAdapter != null) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& lastVisibleItem == carAdapter.getCount() - 1
					&& !carFinished) {
				loadCars(++carPage);
			}
		} else if (currentType.equals("score") && scoreAdapter != null) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& lastVisibleItem == scoreAdapter.getCount() - 1
					&& !scoreFinished) {
				loadComments(++scorePage);
			}
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first row 12 with 8 rows visible gives 19.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}
}
