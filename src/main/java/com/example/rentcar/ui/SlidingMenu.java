/*
 * Presents a side menu inside a horizontal scroll view whose only child is a LinearLayout holding
 * the menu first and the content second. onMeasure sizes both panes, onLayout scrolls so the menu
 * starts hidden, and onTouchEvent snaps a released drag to fully open or fully closed.
 * onScrollChanged scales and fades both panes by scroll position. menuOpen is the shared state
 * that openMenu, closeMenu, toggleMenu and the touch handler keep in step with the scroll target.
 */
package com.example.rentcar.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.rentcar.R;
import com.example.rentcar.utils.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;

public class SlidingMenu extends HorizontalScrollView {
	private ViewGroup menuView;
	private ViewGroup contentView;
	private int screenWidth;
	/**
	 * Menu width in pixels, screenWidth minus rightPadding; it is also the scroll x at which the
	 * menu is fully hidden, while 0 shows it fully.
	 */
	private int menuOffset;
	private int halfMenuOffset;
	private boolean menuOpen;
	
	private int rightPadding;

	/**
	 * 设置是否计算过自身宽度，这之后都不需要重新计算并且设置
	 */
	private boolean laidOut;

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		screenWidth = ScreenUtils.getScreenWidth(context);		 

		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.SlidingMenu, defStyleAttr, 0);
		// getIndexCount counts only attributes that are set in the layout, so the 50dp default is
		// set first and stays when rightPadding is absent.
		rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f,
				getResources().getDisplayMetrics());// 默认为50DP
		int n = array.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = array.getIndex(i);
			switch (attr) {
			case R.styleable.SlidingMenu_rightPadding:
				rightPadding = array.getDimensionPixelSize(attr, rightPadding);
				break;

			}
		}
		array.recycle();
	}

	public SlidingMenu(Context context) {
		this(context, null, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 只取一次
		if (!laidOut) {
			LinearLayout container = (LinearLayout) getChildAt(0);
			menuView = (ViewGroup) container.getChildAt(0);
			contentView = (ViewGroup) container.getChildAt(1);

			// Example: a 1080 px screen with 150 px right padding gives a 930 px menu and a 465 px
			// half.
			menuOffset = screenWidth - rightPadding;
			halfMenuOffset = menuOffset / 2;
			menuView.getLayoutParams().width = menuOffset;
			contentView.getLayoutParams().width = screenWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only a layout that changes bounds resets the scroll to hide the menu and marks the
		// widths as fixed, so later measures skip the recalculation.
		if (changed) {
			this.scrollTo(menuOffset, 0);
			laidOut = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			int scrollX = getScrollX();
			if (menuOpen) {
				// An open menu closes once dragged more than 20 px; a smaller drag springs back
				// open.
				if (scrollX > 20) {
					this.smoothScrollTo(menuOffset, 0);
					menuOpen = false;
				} else {
					this.smoothScrollTo(0, 0);
				}
			} else {
				// While the menu is closed, it opens only once dragged past half its width.
				if (scrollX < halfMenuOffset) {
					this.smoothScrollTo(0, 0);
					menuOpen = true;
				} else {
					this.smoothScrollTo(menuOffset, 0);
				}

			}
			return true;

		}
		return super.onTouchEvent(ev);
	}
	public boolean isMenuOpen() {
		return menuOpen;
	}

	public void openMenu() {
		if (menuOpen)
			return;
		this.smoothScrollTo(0, 0);
		menuOpen = true;
	}

	public void closeMenu() {
		if (!menuOpen)
			return;
		this.smoothScrollTo(menuOffset, 0);
		menuOpen = false;
	}

	public void toggleMenu() {
		if (menuOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// scale runs from 0 with the menu open to 1 with it closed; at 0 the menu is unscaled and
		// opaque with the content at 0.8, and at 1 the content reaches full size.
		float scale = l * 1.0f / menuOffset;
		float mScale = 1 - 0.3f * scale;
		float cScale = 0.8f + 0.2f * scale;

		// 菜单：缩放 0.7~1；透明度 0.6~1；平移 0~0.7*offset
		ViewHelper.setScaleX(menuView, mScale);
		ViewHelper.setScaleY(menuView, mScale);
		ViewHelper.setAlpha(menuView, 0.6f + 0.4f * (1 - scale));
		ViewHelper.setTranslationX(menuView, scale * menuOffset * 0.7f);

		// 内容：缩放 0.8~1，以左边中点为中心
		ViewHelper.setPivotX(contentView, 0f);
		ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);
		ViewHelper.setScaleX(contentView, cScale);
		ViewHelper.setScaleY(contentView, cScale);
	}

}
