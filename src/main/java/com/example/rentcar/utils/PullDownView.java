/*
 * A vertical layout of header, ListView and a footer that loads more when tapped or when the list
 * is scrolled to its end. Footer changes and finish signals are sent as messages to
 * PullDownHandler, so startLoad, finishLoad and the footer methods can be called from worker
 * threads. A single listener receives both refresh and load-more events; until one is set, an
 * EmptyPullDownListener stands in.
 */
package com.example.rentcar.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.rentcar.R;

/**
 * 列表控件：头部、列表和底部“更多...”，列表滑到底部或点击底部时加载更多
 */
public class PullDownView extends LinearLayout implements AbsListView.OnScrollListener {

	boolean isLoading;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	OnPullDownListener refreshListener = new EmptyPullDownListener(this);
	/**
	 * Both fields always refer to the same listener, since setOnPullDownListener sets them
	 * together.
	 */
	OnPullDownListener loadMoreListener = refreshListener;
	private View headerView;
	private ListView listView;
	// 滑到底部时是否自动加载
	private boolean autoFetchMore;
	private FooterClickListener footerClickListener = new FooterClickListener(this);
	// 界面的改动都交给它在主线程执行
	private Handler handler = new PullDownHandler(this);

	public interface OnPullDownListener {
		void onRefresh();

		void onLoadMore();
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = LayoutInflater.from(context).inflate(R.layout.pull_down_head, this, false);
		addView(headerView);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		// A height of 0 with weight 1 gives the list all the space the header and footer leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = LayoutInflater.from(context).inflate(R.layout.pulldown_footer, this, false);
		footerText = (TextView) footerView.findViewById(R.id.pulldown_footer_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pulldown_footer_loading);
		footerView.setOnClickListener(footerClickListener);
		addView(footerView);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		refreshListener = listener;
		loadMoreListener = listener;
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * 开始刷新时通知监听者
	 */
	public void setRefreshing(boolean refreshing, int mode) {
		// The mode argument is ignored, and false sends nothing.
		if (refreshing) {
			handler.sendEmptyMessage(3);
		}
	}

	public void hideHeader() {
		headerView.setVisibility(View.GONE);
	}

	public void hideFooter() {
		handler.sendEmptyMessage(88);
	}

	public void showFooter() {
		handler.sendEmptyMessage(89);
	}

	public void enableLoadMore() {
		autoFetchMore = true;
	}

	public void enableAutoFetchMore(boolean enable, int index) {
		// The index argument is ignored; only the flag is stored.
		autoFetchMore = enable;
	}

	/**
	 * 重新开始：不在加载中，收起底部
	 */
	public void reset() {
		// Clears the loading flag directly and hides the footer through the handler.
		isLoading = false;
		hideFooter();
	}

	/**
	 * 可在子线程调用：显示底部的加载状态
	 */
	public void startLoad() {
		showFooter();
	}

	/**
	 * 可在子线程调用：加载结束
	 */
	public void finishLoad() {
		handler.sendEmptyMessage(5);
	}

	public void notifyDidLoad() {
		finishLoad();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 滑到列表底部时自动加载更多
		if (autoFetchMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Reuses the footer's click path, so scrolling to the end behaves like tapping the
			// footer; with first 10, visible 5 and total 15, 15 >= 15 triggers it.
			footerClickListener.onClick(footerView);
		}
	}
}
