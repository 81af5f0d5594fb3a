/*
 * Starts a load-more when the footer of a PullDownView is clicked, showing a loading label and
 * spinner first.
 */
package com.example.rentcar.utils;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	final PullDownView pullDownView;

	FooterClickListener(PullDownView pullDownView) {
		this.pullDownView = pullDownView;
	}

	public void onClick(View v) {
		// The isLoading flag blocks repeated clicks until a handler message clears it again.
		if (pullDownView.isLoading == false) {
			pullDownView.isLoading = true;
			pullDownView.footerText.setText("加载中...");
			pullDownView.footerProgress.setVisibility(View.VISIBLE);
			pullDownView.loadMoreListener.onLoadMore();
		}
	}

}
