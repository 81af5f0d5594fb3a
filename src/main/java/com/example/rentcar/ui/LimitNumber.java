/*
 * Shows the tail-number driving restriction for a weekday, starting with today and letting the
 * user tap any of seven weekday icons. onCreate reads today's Calendar day once into dayOfWeek,
 * and initViews uses it to pick the restriction image and highlight today's icon. A touch goes
 * through onTouch to highlightWeek, which clears the other six icons, and on to updateLimitText.
 * updateLimitText sets the label and image and shows the back-to-today row instead of the date row
 * when the chosen day is not today. Two day numberings meet here: Calendar's Sunday=1 to
 * Saturday=7 and a Monday=1 to Sunday=7 scheme.
 */
package com.example.rentcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.utils.SysApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 *  限行界面
 */
public class LimitNumber extends Activity implements OnClickListener,OnTouchListener{
	
	private RelativeLayout dateDetailLayout;				//日期详细(今日限号)的布局
	private RelativeLayout backNowLayout;					//回到今日限号的布局
	private ImageView week1Img, week2Img, week3Img, week4Img,week5Img, week6Img, week7Img;			//限号界面右边星期按钮
	private TextView dateDetail = null;					//日期  如 2015-8-1  星期五
	private TextView weekDetail = null;					//星期几的限号 如 星期六限行尾号
	private TextView tailNoti = null;					//贵阳限行提示说明
	private ImageView tailNumImg = null;				//根据当前日期获取对应的限号图
	private String notiText = "贵阳市限行尾号 : 限行日当日于贵阳市一环内（含一环）7:00 到 18:00 禁行 ";
	private Calendar calendar = null;						//日历
	/**
	 * Uses Calendar numbering, 1 for Sunday through 7 for Saturday. It is set in onCreate and read
	 * by getTailNumDrawable and updateLimitText to decide which day counts as today.
	 */
	int dayOfWeek = 0;									//获取当前星期几
	
	private ImageView backImg = null;					//返回按钮
	private TextView titleName = null;					//标题部分
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	//去除标题栏
		setContentView(R.layout.tail_limit_main);
		SysApplication.getInstance().addActivity(LimitNumber.this);	//将此activity添加到集合里
		//获取当前时间
		calendar = Calendar.getInstance();
		//获取当前星期几
	    dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
	    //初始化各个参数
		initViews();
	}
	
	/** 初始化各个参数 */
	private void initViews(){
		
		
		//标题栏部分
		titleName = (TextView)this.findViewById(R.id.title_name);
		backImg = (ImageView)this.findViewById(R.id.back_img);
		
		//界面主体部分
		tailNoti = (TextView)this.findViewById(R.id.tail_noti);
		// weekDetail first gets the default locale's short weekday name from getWeekText, but
		// updateLimitText later writes fixed Chinese labels. Under a non-Chinese locale the first
		// label and later ones differ in language.
		weekDetail = (TextView)this.findViewById(R.id.tail_week_detail);
		dateDetail = (TextView)this.findViewById(R.id.date_detail);
		dateDetailLayout = (RelativeLayout)this.findViewById(R.id.date_detail_layout);
		backNowLayout = (RelativeLayout)this.findViewById(R.id.tail_back_now);
		tailNumImg = (ImageView)this.findViewById(R.id.tail_num_img);
		backImg.setOnClickListener(this);
		
		
		//限号界面标题栏显示  今日限号
		titleName.setText("今日限号");
		
		//限号文字提示
		tailNoti.setText(notiText);
		
		//设置限号图片
		tailNumImg.setBackgroundResource(getTailNumDrawable());
		
		//获取日期  如 2015-8-1   星期五
		dateDetail.setText(getDateText());
		
		//获取星期几对应的限行尾号
		weekDetail.setText(getWeekText()+"限行尾号");
		
		//星期按钮
		week1Img = (ImageView)this.findViewById(R.id.tail_week_1);
		week2Img = (ImageView)this.findViewById(R.id.tail_week_2);
		week3Img = (ImageView)this.findViewById(R.id.tail_week_3);
		week4Img = (ImageView)this.findViewById(R.id.tail_week_4);
		week5Img = (ImageView)this.findViewById(R.id.tail_week_5);
		week6Img = (ImageView)this.findViewById(R.id.tail_week_6);
		// All seven icons must be looked up before resetWeekIcons runs below, since it sets a
		// background on each of them.
		week7Img = (ImageView)this.findViewById(R.id.tail_week_7);
		
		//设置对应星期几的高亮显示
		resetWeekIcons();
		
		//设置触摸监听
		week1Img.setOnTouchListener(this);
		week2Img.setOnTouchListener(this);
		week3Img.setOnTouchListener(this);
		week4Img.setOnTouchListener(this);
		week5Img.setOnTouchListener(this);
		week6Img.setOnTouchListener(this);
		week7Img.setOnTouchListener(this);
		
		//设置监听点击事件
		backNowLayout.setOnClickListener(new LimitNumberClickListener(this));
	}
	
	/** 改变界面限制号的显示， to 传递Calendar中的星期几过来  1-7*/
	final void setLimitByDay(int to){
		// Resetting first restores today's highlight, so the icon for the requested day is not
		// highlighted by this method.
		resetWeekIcons();
		// Converts Calendar numbering to the Monday-based numbering used by updateLimitText: 1
		// (Sunday) becomes 7, 7 (Saturday) becomes 6, and 2..6 become 1..5. For example, to=4
		// (Wednesday) calls updateLimitText(3). Values outside 1..7 change neither the text nor
		// the image.
		if (to == 1 || to == 7) {
			if(to == 1){										//星期天  设置周日
				updateLimitText(7);
			}else{												//星期六  设置周六
				updateLimitText(6);
			}
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_67);
		}
		if(to == 2){
			updateLimitText(1);
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_1);
		}
		if(to == 3){
			updateLimitText(2);
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_2);
		}
		if(to == 4){
			updateLimitText(3);
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_3);
		}
		if(to == 5){
			updateLimitText(4);
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_4);
		}
		if(to == 6){
			updateLimitText(5);
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_5);
		}
	}
	
	/** 获取当前日期  如 2015-8-1 星期五 */
	@SuppressLint("SimpleDateFormat")
	private String getDateText(){
		// Formats the current time, not the Calendar captured in onCreate, as year-month-day
		// followed by two spaces and the default locale's short weekday name.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  E");
		Date dt = new Date();
		String dts = simpleDateFormat.format(dt);
		return dts;
	}
	
	/** 获取当前星期几 **/
	@SuppressLint("SimpleDateFormat")
	private String getWeekText(){
		// Returns only the default locale's short weekday name for the current time;
		// resetWeekIcons compares this string against fixed Chinese names.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E");
		Date dt = new Date();
		String dts = simpleDateFormat.format(dt);
		return dts;
	}
	
	/** 设置对应星期几的高亮显示 */
	private void resetWeekIcons(){
		// Each icon is first set to its plain image, and then at most one is switched to its
		// highlighted image. If today's name matches none of the seven strings, as with an English
		// locale that yields Mon, all seven stay plain.
		String today = getWeekText();
		week1Img.setBackgroundResource(R.drawable.tail_week_mon);
		week2Img.setBackgroundResource(R.drawable.tail_week_tue);
		week3Img.setBackgroundResource(R.drawable.tail_week_wed);
		week4Img.setBackgroundResource(R.drawable.tail_week_thu);
		week5Img.setBackgroundResource(R.drawable.tail_week_fri);
		week6Img.setBackgroundResource(R.drawable.tail_week_sat);
		week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		if (today.equals("周一")) 
			week1Img.setBackgroundResource(R.drawable.tail_week_1_click);
		else if (today.equals("周二")) 
			week2Img.setBackgroundResource(R.drawable.tail_week_2_click);
		else if (today.equals("周三")) 
			week3Img.setBackgroundResource(R.drawable.tail_week_3_click);
		else if (today.equals("周四")) 
			week4Img.setBackgroundResource(R.drawable.tail_week_4_click);
		else if (today.equals("周五")) 
			week5Img.setBackgroundResource(R.drawable.tail_week_5_click);
		else if (today.equals("周六")) 
			week6Img.setBackgroundResource(R.drawable.tail_week_6_click);
		else if (today.equals("周日")) 
			week7Img.setBackgroundResource(R.drawable.tail_week_7_click);
	}
	
	/** 根据当前日期 获取对应的限号图 */
	private int getTailNumDrawable(){
		// The weekend image is the preset because cases 1 (Sunday) and 7 (Saturday) break without
		// changing it. Calendar days 2..6 map to images 1..5, so Monday (2) gives
		// tailnum_activity_1.
		int todayLimitNum = R.drawable.tailnum_activity_67;				//先预设周末的限号图(因为周日和周六的限号是一样的)
		switch (dayOfWeek) {
		case 2:
			todayLimitNum = R.drawable.tailnum_activity_1;
			break;
		case 3:
			todayLimitNum = R.drawable.tailnum_activity_2;
			break;
		case 4:
			todayLimitNum = R.drawable.tailnum_activity_3;
			break;
		case 5:
			todayLimitNum = R.drawable.tailnum_activity_4;
			break;
		case 6:
			todayLimitNum = R.drawable.tailnum_activity_5;
			break;
			
		case 1:
		case 7:
			break;
		// Reached only for a value outside Calendar's 1..7 range.
		default:
			todayLimitNum = R.drawable.tailnum_activity_1;
			break;
		}
		return todayLimitNum;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Highlights the touched icon before highlightWeek resets the other six, so one icon ends
		// up highlighted. This runs for every touch event delivered to the listener, not only for
		// a completed tap.
		switch (v.getId()) {
		case R.id.tail_week_1:
			week1Img.setBackgroundResource(R.drawable.tail_week_1_click);			//改变星期一的高亮显示
			highlightWeek(1);
			break;

		case R.id.tail_week_2:
			week2Img.setBackgroundResource(R.drawable.tail_week_2_click);			//改变星期二的高亮显示
			highlightWeek(2);

			break;
			
		case R.id.tail_week_3:
			week3Img.setBackgroundResource(R.drawable.tail_week_3_click);			//改变星期三的高亮显示
			highlightWeek(3);

			break;
		case R.id.tail_week_4:
			week4Img.setBackgroundResource(R.drawable.tail_week_4_click);			//改变星期四的高亮显示
			highlightWeek(4);

			break;
		case R.id.tail_week_5:
			week5Img.setBackgroundResource(R.drawable.tail_week_5_click);			//改变星期五的高亮显示
			highlightWeek(5);

			break;
		case R.id.tail_week_6:
			week6Img.setBackgroundResource(R.drawable.tail_week_6_click);			//改变星期六的高亮显示
			highlightWeek(6);

			break;
		case R.id.tail_week_7:
			week7Img.setBackgroundResource(R.drawable.tail_week_7_click);			//改变星期日的高亮显示
			highlightWeek(7);

			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still runs
		// after this listener.
		return false;
	}
	
	/** 设置当前点击的高亮显示*/
	private void highlightWeek(int week){
		// week uses Monday-based numbering that matches week1Img to week7Img. Each branch passes
		// week straight to updateLimitText and resets the other six icons to plain, keeping the
		// caller's highlight on the chosen one. Values outside 1..7 do nothing.
		if (week == 1) {
			updateLimitText(1);														//设置限号对应的图

			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		}
		if (week == 2) {
			updateLimitText(2);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		}
		if (week == 3) {
			updateLimitText(3);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		}
		if (week == 4) {
			updateLimitText(4);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
			
		}
		if (week == 5) {
			updateLimitText(5);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		}
		if (week == 6) {
			updateLimitText(6);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week7Img.setBackgroundResource(R.drawable.tail_week_sun);
		}
		if (week == 7) {
			updateLimitText(7);

			week1Img.setBackgroundResource(R.drawable.tail_week_mon);
			week2Img.setBackgroundResource(R.drawable.tail_week_tue);
			week3Img.setBackgroundResource(R.drawable.tail_week_wed);
			week4Img.setBackgroundResource(R.drawable.tail_week_thu);
			week5Img.setBackgroundResource(R.drawable.tail_week_fri);
			week6Img.setBackgroundResource(R.drawable.tail_week_sat);
		}
	}
	
	/** 更新限号提示及Icon */
	private void updateLimitText(int to){
		// Each branch compares against dayOfWeek in Calendar numbering, which runs one ahead for
		// weekdays: Monday is to=1 but dayOfWeek=2. Choosing today shows the date row and hides
		// the back-to-today row, and any other day does the reverse. For example, on a Wednesday
		// (dayOfWeek 4), choosing to=2 hides the date row and shows backNowLayout.
		if (to == 1) {
			weekDetail.setText("周一限行尾号");
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_1);
			if (dayOfWeek != 2) {
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}else{
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}
		}
		if (to == 2) {
			weekDetail.setText("周二限行尾号");
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_2);
			if (dayOfWeek != 3) {
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}else{
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}
		}
		if (to == 3) {
			weekDetail.setText("周三限行尾号");
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_3);
			if (dayOfWeek != 4) {
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}else{
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}
			
		}
		if (to == 4) {
			weekDetail.setText("周四限行尾号");
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_4);
			if (dayOfWeek != 5) {
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}else{
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}
		}
		if (to == 5) {
			weekDetail.setText("周五限行尾号");
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_5);
			if (dayOfWeek != 6) {
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}else{
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}
		}
		// Saturday and Sunday share one image, so either weekend choice counts as today when
		// dayOfWeek is 1 (Sunday) or 7 (Saturday). On a Sunday, for example, choosing Saturday
		// keeps the date row shown.
		if (to == 6 || to == 7) {
			tailNumImg.setBackgroundResource(R.drawable.tailnum_activity_67);
			if (to == 6) {
				weekDetail.setText("周六限行尾号");
			}else{
				weekDetail.setText("周日限行尾号");
			}
			if (dayOfWeek == 1 || dayOfWeek == 7) {
				dateDetailLayout.setVisibility(View.VISIBLE);
				backNowLayout.setVisibility(View.GONE);
			}else{
				dateDetailLayout.setVisibility(View.GONE);
				backNowLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// backNowLayout is given its own LimitNumberClickListener, so only the back image reaches
		// this switch.
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;

		default:
			break;
		}
	}
}
