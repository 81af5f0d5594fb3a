package com.example.rentcar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullDownView extends LinearLayout {

	boolean isLoading;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	OnPullDownListener refreshListener;
	OnPullDownListener loadMoreListener;
	private ListView listView;

	public interface OnPullDownListener {
		void onRefresh();

		void onLoadMore();
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		addView(listView);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		refreshListener = listener;
		loadMoreListener = listener;
	}

	public ListView getListView() {
		return listView;
	}

	public void setRefreshing(boolean refreshing, int mode) {
	}

	public void hideHeader() {
	}

	public void hideFooter() {
	}

	public void showFooter() {
	}

	public void enableLoadMore() {
	}

	public void enableAutoFetchMore(boolean enable, int index) {
	}

	public void reset() {
	}

	public void startLoad() {
	}

	public void finishLoad() {
	}

	public void notifyDidLoad() {
	}
}
