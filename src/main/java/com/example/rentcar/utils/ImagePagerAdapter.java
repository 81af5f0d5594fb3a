package com.example.rentcar.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

public class ImagePagerAdapter extends PagerAdapter {

	public ImagePagerAdapter(Context context, String[] urls) {
	}

	public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
		return this;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
