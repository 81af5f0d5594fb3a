/*
 * Start button on the last guide page: it records that the first launch is done, then opens the
 * main screen.
 */
package com.example.rentcar.adapter;

import android.view.View;

class StartClickListener implements View.OnClickListener {
  final ViewPagerAdapter adapter;

	public StartClickListener(ViewPagerAdapter va) {
		 adapter = va;
	}

	@Override
	public void onClick(View v) { 
		adapter.markFirstLaunch();
		adapter.enterMain();
	}
}
