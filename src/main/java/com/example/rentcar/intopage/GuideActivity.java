/*
 * Shows three inflated guide layouts in a ViewPager with a row of dot indicators beneath. Page
 * changes arrive through onPageSelected, which moves the marker: the dot of the current page is
 * disabled and every other dot is enabled, with currentPage recording which dot is disabled.
 * initPages must run before initDots, since the dot count comes from pageViews.
 */
package com.example.rentcar.intopage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.rentcar.R;
import com.example.rentcar.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// 滑动引导页，需要用到支持包中的ViewPager
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
	// 包含引导页面的集合
	private List<View> pageViews;
	private ImageView[] dots;
	// 记录当前选中的page index
	private int currentPage;
	private ViewPager viewPager;
	//ViewPager中提供View集合的适配器
	private ViewPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		// 初始化页面
		initPages();
		// 初始化底部小点
		initDots();
	}

	// 初始化ViewPager中包含的页面
	private void initPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.what_new_one, null));
		pageViews.add(inflater.inflate(R.layout.what_new_two, null));
		pageViews.add(inflater.inflate(R.layout.what_new_three, null));

		//初始化适配器
		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		//打开View容器
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		//设置切换布局切换监听事件
		viewPager.setOnPageChangeListener(this);
	}

	//初始化底部小点
	private void initDots() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

		// The layout must hold at least one ImageView child in ll per page; a missing or
		// differently typed child fails here.
		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			dots[i] = (ImageView) ll.getChildAt(i);
			dots[i].setEnabled(true);
		}

		currentPage = 0;
		dots[currentPage].setEnabled(false);
	}

	// 设置当前的引导页
	private void setCurrentDot(int position) {
		// Out-of-range positions and reselecting the current page do nothing. Example: moving from
		// page 0 to page 2 disables dot 2, enables dot 0 again and sets currentPage to 2.
		if (position <0 || position > pageViews.size() - 1 || currentPage == position) {
			return;
		}

		dots[position].setEnabled(false);
		dots[currentPage].setEnabled(true);

		currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		setCurrentDot(pos);
	}
	
}
