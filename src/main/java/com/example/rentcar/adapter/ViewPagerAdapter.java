/*
 * Pages a fixed list of views in a ViewPager. The last page's start button gets a
 * StartClickListener, which calls markFirstLaunch and then enterMain. markFirstLaunch writes false
 * under "isFirstIn" in the "first_pref" preferences. enterMain starts MainActivity and finishes
 * the hosting activity, so back does not return to these pages.
 */
package com.example.rentcar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.rentcar.R;
import com.example.rentcar.ui.MainActivity;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter  {
	
	private List<View> pages = null;
	private Activity activity=null;
	private final static String FIRST_PREF_NAME="first_pref";
	
	public ViewPagerAdapter(List<View> pages, Activity a) {
		 super();
		 this.pages = pages;
		 this.activity = a;
	}

	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {	}

	@Override
	public int getCount() {
		 
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		 ((ViewPager) container).addView(pages.get(position), 0);
          //如果是最后一页，则在容器中找到启动按钮，
		//并为其设置单击监听
         if (position == pages.size() - 1) { 
             // The button is searched for in the whole container after the last page is added, so
             // that page's layout must contain iv_start_weibo or setOnClickListener throws.
             ImageView mStartWeiboImageButton = (ImageView) container.findViewById(R.id.iv_start_weibo);     
     		 mStartWeiboImageButton.setOnClickListener(new StartClickListener(this));
         }
         return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		 
		// instantiateItem returns each page view as its own key, so an identity comparison is
		// enough.
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		 
		
	}

	@Override
	public Parcelable saveState() {
		 
		return null;
	}

	@Override
	public void startUpdate(View container) {
		 
		
	}

	final void enterMain(){
		// 跳转至MainActivity
		SharedPreferences preferences = activity.getSharedPreferences("UserInfo",
				 android.content.Context.MODE_PRIVATE);
		String accedTag = preferences.getString("state", "");
		Intent mainIntent = new Intent().setClass(activity, MainActivity.class);
		activity.startActivity(mainIntent);
		activity.finish();
	}
	
	final void markFirstLaunch(){
		SharedPreferences firstPreferences = activity.getSharedPreferences(FIRST_PREF_NAME,
                android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editorFirst = firstPreferences.edit(); // 获取编辑器
        editorFirst.putBoolean("isFirstIn", false);   // 修改标志位为false
        editorFirst.commit();                         // 提交修改内容
	}
}
