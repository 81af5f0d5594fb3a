package com.example.rentcar.utils;

class EmptyPullDownListener implements PullDownView.OnPullDownListener {

	final PullDownView pullDownView;

	EmptyPullDownListener(PullDownView pdView) {
		pullDownView = pdView;
	}

	public void onRefresh() {
	}

	public void onLoadMore() {
	}

}
