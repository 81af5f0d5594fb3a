/*
 * A ViewPager that advances one page every interval milliseconds using a self-reposting Runnable
 * on a Handler. startAutoScroll and stopAutoScroll add and remove that Runnable. Once started, the
 * loop keeps running until stopped, even while it skips pages.
 */
package com.example.rentcar.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的ViewPager：startAutoScroll之后每隔interval毫秒翻到下一页，stopAutoScroll停止
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 1500;//翻页间隔，毫秒
	/**
	 * Created with the constructing thread's looper, so page changes run on that thread, normally
	 * the UI thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			// 还没有adapter或只有一页时不翻页，只等下一次
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				// Wraps from the last page to the first; with 3 pages, page 2 goes to 0.
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
			}
			// Reposts even when it skipped the page turn, so the loop continues until
			// stopAutoScroll removes it; an interval changed by setInterval applies from the next
			// post.
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		// Removes any pending run first so repeated starts never run two loops at once.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(scrollTask);
	}
}
