/*
 * Shows one car's details, an auto-scrolling image carousel, the car's shop and a row of
 * recommended cars, and lets a logged-in user add the car to a garage order. onCreate takes carId
 * from the intent and binds the views. It then sends three ApiClient requests with codes "4", "6"
 * and "5", each with a callback built on this activity. The package-visible show methods take the
 * parsed results and fill the screen. Adding to the garage goes from addToGarage to
 * submitGarageState (request "2"). checkPersonalInfo, given the user's profile map, either asks
 * for missing addresses or submits the order with request "12". One loadingDialog is shared, and
 * each request shows it only if it is not already showing.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.AutoScrollViewPager;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.ImagePagerAdapter;
import com.example.rentcar.utils.ListUtils;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarDetails extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private TextView diaplacementText;
	private TextView isNaviText;
	private TextView gearBoxText;
	private TextView seatText;
	private TextView nameText;
	private TextView priceText;
	private TextView titleText;
	private TextView descriptionText;
	private TextView shopAddressText;
	private TextView shopNameText;
	private ImageView shopImage;
	private ImageView backImage;
	private ImageView garageImage;
	private TextView viewPagerIndex;
	private ImageView addToGarageImage;
	private FrameLayout shopDetailLayout;
	private LinearLayout recommendLayout;
	private AutoScrollViewPager viewPager;
	/**
	 * Order amounts passed unchanged to request "12" in submitOrder, in the order carRent,
	 * otherPrice1, otherPrice2, totalPrice.
	 */
	String carRent,otherPrice1;
	String otherPrice2,totalPrice;
	private List<Integer> pageList;//自动轮播时需要用到的列表
	private ViewGroup overlayLayout;
	RotateLoadingDialog loadingDialog ;
	/**
	 * Static, so the value outlives this instance. onCreate replaces it only when the intent
	 * carries a non-null, non-empty carId; otherwise the last stored id is used for every request.
	 */
	private static String carId = "";
	/**
	 * shopId and score stay "" and 0 until showCarDetail reads them from the shop map; onClick
	 * passes both to shopDetail.
	 */
	private String shopId = "";
	private float score;
	private String userId = "";
	private String rentDays = "1";//租赁天数，默认为1
	private CustomProgressDialog progressDialog = null;//定义一个进度条
	/**
	 * Prefix for every relative image path from the server: car images, recommend pictures and the
	 * shop image are all appended to it.
	 */
	private String imageBaseUrl = "http://"+ApiClient.host+":"+ApiClient.port+"/RentCarManager/";
	ImageView defaultTopImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_detail);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		Intent intent = this.getIntent();
		if(intent.getStringExtra("carId") != null && !intent.getStringExtra("carId").equals("")) carId = intent.getStringExtra("carId");
		
		// initViews must run first, because it creates loadingDialog, which each load method calls
		// isShowing on, and it binds the views the results are written into.
		initViews();
		loadCarDetail();
		loadImages();
		loadRecommend();
	}
	//初始化控件
	private void initViews(){
		loadingDialog = new RotateLoadingDialog(this);
		// userId is "" when no customerId is stored.
		SharedPreferences shared = getSharedPreferences("UserInfo", MODE_PRIVATE);
		userId = shared.getString("customerId", "");//获取用户的id
		progressDialog = CustomProgressDialog.create(this);
		titleText=(TextView)findViewById(R.id.title_name);
		priceText=(TextView)findViewById(R.id.detail_price);
		nameText=(TextView)findViewById(R.id.carName);
		seatText=(TextView)findViewById(R.id.carSeat);
		diaplacementText=(TextView)findViewById(R.id.carDisplacement);
		gearBoxText=(TextView)findViewById(R.id.carGearbox);
		isNaviText=(TextView)findViewById(R.id.isNavigation);
		descriptionText=(TextView)findViewById(R.id.carDescription);
		shopNameText=(TextView)findViewById(R.id.shop_name);
		shopAddressText=(TextView)findViewById(R.id.shop_addr);
		shopImage=(ImageView)findViewById(R.id.shop_img);
		defaultTopImage = (ImageView) findViewById(R.id.default_top_Img);
		viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
		viewPagerIndex = (TextView) findViewById(R.id.view_pager_index);
		addToGarageImage = (ImageView) findViewById(R.id.addToGarage);
		// ratingBar is a TextView; showRating puts the star image on it as its left compound
		// drawable.
		ratingBar=(TextView)findViewById(R.id.ratingBar);
		backImage=(ImageView)findViewById(R.id.back_img);
		garageImage=(ImageView)findViewById(R.id.garage_img);
		// Made visible on this screen; clicking it opens MyGarage.
		garageImage.setVisibility(View.VISIBLE);
		shopDetailLayout=(FrameLayout)findViewById(R.id.goShopDetail);
		mainLayout=(LinearLayout)findViewById(R.id.mainLinearLayout);
		recommendLayout=(LinearLayout)findViewById(R.id.Recommend_layout);
//点击事件
		garageImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		shopDetailLayout.setOnClickListener(this);
		addToGarageImage.setOnClickListener(this);
	}
	//发请求加载车辆的图片
	private void loadImages(){
		// The isShowing guard stops the three requests in onCreate from showing the same dialog
		// again; this one sends code "6" with carId.
		if(!loadingDialog.isShowing()) loadingDialog.show();
		ApiClient.getInstance().request("6", new CarDetailsCallback(this), carId);		
	}
	
	void showImages(Map<String, String> imageUrlMap){
		// imageUrl is indexed by image position, so slots for empty or "null" entries stay null,
		// and pageList records which positions hold a usable URL. Example: {img1:"a.jpg", img2:"",
		// img3:"c.jpg"} gives pageList [0, 2].
		String imageUrl[] = new String[imageUrlMap.size()];
		pageList = new ArrayList<Integer>();
		for( int i=0 ; i<imageUrlMap.size() ; i++ ){
			//若该图片地址不为空,且不等于“null”，则进行轮播图初始化
			if( !imageUrlMap.get("img"+(i+1)).equals("") && !imageUrlMap.get("img"+(i+1)).equals("null") ){
				imageUrl[i] = imageBaseUrl +imageUrlMap.get("img"+(i+1));
				pageList.add(i);
			}
		}
		//一张图片都没有时显示默认图片
		if( ListUtils.sizeOf(pageList) == 0 ){
			defaultTopImage.setVisibility(View.VISIBLE);
			return;
		}
		// 只把有照片的位置交给轮播
		String pageUrl[] = new String[ListUtils.sizeOf(pageList)];
		// Packs the usable URLs into pageUrl in order; with pageList [0, 2] this gives
		// [base+"a.jpg", base+"c.jpg"].
		for( int i=0 ; i<pageUrl.length ; i++ ) pageUrl[i] = imageUrl[pageList.get(i)];
		// The adapter loops without end, so pages are addressed by large indices that are reduced
		// modulo the image count.
		viewPager.setAdapter(new ImagePagerAdapter(this, pageUrl).setInfiniteLoop(true));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(pageUrl));
		// 设置选项卡间隔时间
		viewPager.setInterval(2000);
		viewPager.startAutoScroll();
		// Starts near the middle of the int range, on a multiple of the image count, so the first
		// image shows and the user can swipe far either way. With 2 images, 1073741823 -
		// 1073741823 % 2 = 1073741822, which is page 0.
		viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % ListUtils.sizeOf(pageList));
	}
	
/**
 * 开始加载推荐车辆的列表
 */
	private void loadRecommend(){
		if(!loadingDialog.isShowing()) loadingDialog.show();
		// Same guard as loadImages; request code "5" with carId.
		ApiClient.getInstance().request("5", new RecommendListCallback(this), carId);
	}
	
	//显示照片和名称
	void showRecommend(List<Map<String, String>> recommendList){
			// Reveals the section and appends one inflated card per entry to mainLayout. Existing
			// children are not removed, so a second call adds the cards again.
			recommendLayout.setVisibility(View.VISIBLE);
//给每一辆推荐的车创建如同推荐的控件			
			for(int i=0;i<recommendList.size();i++){
				recommendItemView = LayoutInflater.from(this).inflate(R.layout.cardetails_recommend, null);
				// The card's lookLayout_id text holds the recommended car's id, and this same
				// TextView is handed to the card's CarDetailsLaunchListener.
				TextView lookLayoutId=(TextView)recommendItemView.findViewById(R.id.lookLayout_id);
				TextView recommendName=(TextView)recommendItemView.findViewById(R.id.recommend_name);
				TextView recommendDetails=(TextView)recommendItemView.findViewById(R.id.recommend_detalis);
				TextView recommendPrice=(TextView)recommendItemView.findViewById(R.id.recommend_price);
				ImageView recommendImage=(ImageView)recommendItemView.findViewById(R.id.recommend_img);
				lookLayoutId.setText(recommendList.get(i).get("id")+"");
				recommendName.setText(recommendList.get(i).get("carBrandName")+" "+recommendList.get(i).get("carName"));
				recommendPrice.setText(recommendList.get(i).get("carRent"));
				// With an empty carDisplacement the "L" part is left out. Example: displacement
				// "1.6" and seats "5" give "<gearbox> 1.6L 5座"; with no displacement the text is
				// "<gearbox> 5座".
				if(!recommendList.get(i).get("carDisplacement").equals("")){
					recommendDetails.setText(recommendList.get(i).get("carGearboxName")+" "+recommendList.get(i).get("carDisplacement")+"L "+recommendList.get(i).get("carSeat")+"座");
				}else{
					recommendDetails.setText(recommendList.get(i).get("carGearboxName")+" "+recommendList.get(i).get("carSeat")+"座");
				}
				ImageLoader.display(recommendImage, imageBaseUrl+recommendList.get(i).get("carPic"), R.drawable.example_car);
				recommendItemView.setOnClickListener(new CarDetailsLaunchListener(CarDetails.this, lookLayoutId));
				// Each card is half the display width wide, with 8-pixel margins on every side.
				LayoutParams layoutParames = new LayoutParams((getWindowManager().getDefaultDisplay().getWidth()/2), LayoutParams.WRAP_CONTENT);
				layoutParames.setMargins(8, 8, 8, 8);
				recommendItemView.setLayoutParams(layoutParames);
				mainLayout.addView(recommendItemView);
			}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.garage_img://点击车库后
			startActivity(new Intent(CarDetails.this, MyGarage.class));
			break;
		case R.id.addToGarage://点击添加车辆
			addToGarage();
			break;
		// Opens shopDetail with the shop id and the average score read in showCarDetail.
		case R.id.goShopDetail:
			Intent intent = new Intent(CarDetails.this, shopDetail.class);
			intent.putExtra("shopId", shopId);
			intent.putExtra("score", score);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	

	private void loadCarDetail(){
		if(!loadingDialog.isShowing()) loadingDialog.show();
		// Request code "4" with carId, behind the same dialog guard.
		ApiClient.getInstance().request("4", new CarDetailsResponseCallback(this), carId);
	}
	
	/**
	 * Either map may be null, and each section is filled only when its map is present.
	 */
	void showCarDetail(Map<String, String> carDetail,Map<String, String> shopDetail){
		if( carDetail!= null ){
			titleText.setText(carDetail.get("carName"));
			priceText.setText("￥ " +carDetail.get("carRent")+" /天");
			nameText.setText(carDetail.get("carName"));
			seatText.setText("共 "+carDetail.get("carSeat")+" 座");
			diaplacementText.setText(carDetail.get("carDisplacement")+"L");
			// remark is trimmed and rendered as HTML, so markup sent by the server shows as
			// formatted text.
			descriptionText.setText(Html.fromHtml(carDetail.get("remark").trim()));
			gearBoxText.setText(carDetail.get("carGearboxName"));
			// Only the string "1" counts as having navigation; any other value shows the
			// no-navigation text.
			if( carDetail.get("isNavigation").equals("1") ){
				isNaviText.setText("有导航仪");
			}
			else {
				isNaviText.setText("无导航仪");
			}
		}
		if( shopDetail != null ){
			shopNameText.setText(shopDetail.get("shopName"));
			// County and street address are joined with no separator.
			shopAddressText.setText(shopDetail.get("s_county")+shopDetail.get("shopAddress"));
			ImageLoader.display(shopImage, imageBaseUrl+shopDetail.get("shopImage"),R.drawable.shop_default);
			// A "null" or empty avgcomment leaves the stars and this.score unchanged. Otherwise
			// "3.2", for example, parses to 3.2f, shows star35 and is kept for the shop screen.
			if(!shopDetail.get("avgcomment").equals("null") && !shopDetail.get("avgcomment").equals("")){
				float score = Float.parseFloat(shopDetail.get("avgcomment"));
				//根据后台返回的评分显示评分的图标
				showRating(score);
				this.score = score;
			}
			shopId = shopDetail.get("shop_id");
		}
		
	}
	/*
	 * 点击添加到车库的点击事件
	 */
	private String account;
	private String customerId;
	String customerName;
	String telPhone;
	/**
	 * Reloads account, customerId, customerName and telPhone from the UserInfo preferences on each
	 * click. The user counts as logged in when state is set and is not "outOnline"; otherwise a
	 * dialog offers login through LoginRedirectListener, or cancel.
	 */
	private void addToGarage(){
		SharedPreferences shared = getSharedPreferences("UserInfo", MODE_PRIVATE);
		account=shared.getString("account", "");
		customerId=shared.getString("customerId", "");
		customerName = shared.getString("customerName", "");
		telPhone = shared.getString("telPhone", "");
		if(!shared.getString("state", "").equals("") && !shared.getString("state", "").equals("outOnline")){//如果已经登陆了
			submitGarageState();
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			// setCanceledOnTouchOutside is applied to the dialog that show() returns, so tapping
			// outside it does not dismiss it.
			builder.setTitle("提示").setMessage("您当前并未登录").setPositiveButton("登录", new LoginRedirectListener(CarDetails.this)).
			setNegativeButton("取消", new DialogDismissListener(CarDetails.this)).show().setCanceledOnTouchOutside(false);
		}
	}
	
	/**
	 * Request code "2" sends the account and customerId read in addToGarage, so it must run after
	 * them.
	 */
	private void submitGarageState(){
		if( !loadingDialog.isShowing() )loadingDialog.show();
		ApiClient.getInstance().request("2", new CarInfoCallback(this), account,customerId);
	}
	/**
	 * 去检查用户的个人信息是否完整，调用这个方法的时候，需要传入一个保存着用户的个人信息的map
	 */
	final void checkPersonalInfo(Map<String, String> map){
		// Both getCarAddress and backCarAddress must be non-empty. If either is empty, the user is
		// sent to complete the profile through UpdateInfoClickListener and no order is submitted.
		if(map.get("getCarAddress").equals("") || map.get("backCarAddress").equals("")){
			AlertDialog.Builder builder =new AlertDialog.Builder(CarDetails.this);
			builder.setTitle("提示").setMessage("您当前的个人信息不完整，请补全个人信息再进行操作").
			setPositiveButton("确定", new UpdateInfoClickListener(CarDetails.this)).setNegativeButton("取消", null).show();
		}else{
			submitOrder();
		}
	}	

	//提交信息
	private void submitOrder(){
		if( !loadingDialog.isShowing() )loadingDialog.show();//显示进度条
		// userId here is the customerId read once in initViews, not the value read again in
		// addToGarage; rentDays stays "1" unless it is changed.
		ApiClient.getInstance().request("12", new AddSuccessCallback(this), carId, userId, carRent, otherPrice1, otherPrice2, totalPrice, rentDays);//传入车辆ID，用户ID，租金，其他费用1，其他费用2，总价，租赁天数
	}
	
	//实现接口OnItemClickListener
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	
	/**
	 * 自定义的页面轮播修改监听事件
	 *
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		/**
		 * The packed URL array from showImages; only its length is used, to turn the adapter's
		 * large page index into a 1-based position.
		 */
		private String[] imageUrls;
		
		//构造函数，把图片地址数组当做参数传进来
		public MyOnPageChangeListener(String[] imageUrls){
			this.imageUrls = imageUrls;
		}
		
		/**
		 * 显示当前页码和总页数
		 */
		@Override
		public void onPageSelected(int index) {
			// Example: with 2 images, index 1073741823 gives 1073741823 % 2 + 1 = 2, shown as
			// "2/2".
			viewPagerIndex.setText((index % imageUrls.length + 1)+"/"+imageUrls.length);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Auto-scroll stops while the screen is hidden and starts again in onResume.
		viewPager.stopAutoScroll();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		viewPager.startAutoScroll();
	}
	
	/**
	 * 根据后台返回的评分显示评星图标
	 * @param score
	 */
	private TextView ratingBar;
	public void showRating(float score){
		Drawable rating = null;
		// Picks the half-star drawable whose range holds the score, with the upper bound
		// inclusive. 3.2 and 3.5 both fall in (3.0, 3.5] and get star35; any score ≤ 0 gets
		// star00, and any score above 4.5 gets star50.
		if( score <= 0){
			rating = getResources().getDrawable(R.drawable.star00);
		}
		else if( score > 0 && score <= 0.5){
			rating = getResources().getDrawable(R.drawable.star05);
		}
		else if( score > 0.5 && score <= 1.0){
			rating = getResources().getDrawable(R.drawable.star10);
		}
		else if( score > 1.0 && score <= 1.5){
			rating = getResources().getDrawable(R.drawable.star15);
		}
		else if( score > 1.5 && score <= 2.0){
			rating = getResources().getDrawable(R.drawable.star20);
		}
		else if( score > 2.0 && score <= 2.5){
			rating = getResources().getDrawable(R.drawable.star25);
		}
		else if( score > 2.5 && score <= 3.0){
			rating = getResources().getDrawable(R.drawable.star30);
		}
		else if( score > 3.0 && score <= 3.5){
			rating = getResources().getDrawable(R.drawable.star35);
		}
		else if( score > 3.5 && score <= 4.0){
			rating = getResources().getDrawable(R.drawable.star40);
		}
		else if( score > 4.0 && score <= 4.5){
			rating = getResources().getDrawable(R.drawable.star45);
		}
		else if( score > 4.5 ){
			rating = getResources().getDrawable(R.drawable.star50);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first; without this the star would have empty bounds.
		rating.setBounds(0, 0, rating.getMinimumWidth(), rating.getMinimumHeight());
		ratingBar.setCompoundDrawables(rating,null,null,null);
	}
	
	
	private LinearLayout mainLayout;//所有推荐车辆的父级布局
	private View recommendItemView;//每一辆推荐的车的父级布局
	
    /**
     * 在根布局中创建一个与之相同大小的布局
     */
	private ViewGroup createOverlayLayout() {
        // Adds a full-size transparent LinearLayout straight to the window's decor view, so a view
        // placed in it can move over the whole screen; each call adds a new one.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

        LinearLayout overlayLayout = new LinearLayout(this);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(layoutParams);
        overlayLayout.setId(Integer.MAX_VALUE);
        overlayLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(overlayLayout);
        return overlayLayout;
    }

    /**
     * 将临时的视图添加到布局中并设置坐标，准备开始执行动画，开始的坐标是imageView在当前window中的坐标
     * 
     * @param vg
     * @param view
     * @param location
     * @return
     */
    private View layoutFlyView(ViewGroup vg, View view, int[] location) {
        // Places the view inside the overlay using margins equal to the given window coordinates.
        int x = location[0];
        int y = location[1];
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }
    
    /**
     * 添加到车库的飞入动画
     * 
     * @param view 运动的控件
     * @param start 运动起始坐标
     */
    private void flyToGarage(View view, int[] start) {
    	overlayLayout = null;
    	// A new overlay is created for each animation and stored in overlayLayout.
    	overlayLayout = createOverlayLayout();
    	overlayLayout.addView(view);
    	
    	//view运动起来的坐标都是相对于他父视图的坐标
    	start[0] += addToGarageImage.getWidth()/2;//起点移到addToGarageImage的水平中间位置
    	View loadingImageView = layoutFlyView(overlayLayout, view, start);
    	
        //设置终点位置
        int[] end = new int[2];
        garageImage.getLocationInWindow(end);
        
        // Horizontal travel ends 60 pixels left of the display's right edge, not at end[0]. On a
        // 1080-pixel display with start x 200, xDistance = 1020 - 200 = 820.
        int xDistance = (getWindowManager().getDefaultDisplay().getWidth()-60) + (0 - start[0]);
        // Only the y of the garage image's window position is used as the target.
        int yDistance = end[1] - start[1];
        
        // 计算位移
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                xDistance, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, yDistance);
        // X moves at a constant rate while Y speeds up, so the view follows a curve and not a
        // straight line.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        // AnimationSet(false) lets each child keep its own interpolator. The 800 ms duration set
        // on the set applies to both children, and fillAfter false returns the view to its start
        // when done.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        loadingImageView.startAnimation(set);
        set.setAnimationListener(new CarDetailsAnimationListener(CarDetails.this,view));
    }
	
}
