/*
 * Supplies one ImageView page per image address, loaded through ImageLoader with a default
 * drawable. With infiniteLoop on, the page count is effectively unlimited and positions wrap onto
 * the address array.
 */
package com.example.rentcar.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;

/**
 * 轮播图的adapter：每个地址一页，地址为null的页显示默认图片；循环模式下页数不限，按地址个数取余
 */
public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private String[] urls;
	private boolean infiniteLoop = false;

	public ImagePagerAdapter(Context context, String[] urls) {
		this.context = context;
		this.urls = urls;
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
		return this;
	}

	@Override
	public int getCount() {
		// In loop mode the count is Integer.MAX_VALUE; with 3 addresses, position 7 shows urls[1].
		return infiniteLoop ? Integer.MAX_VALUE : urls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// An empty array in loop mode makes the modulo divide by zero; without the loop, the count
		// is 0 and this is never called.
		ImageLoader.display(imageView, urls[position % urls.length], R.drawable.example_car);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the view itself, so identity is the
		// check.
		return view == object;
	}
}
