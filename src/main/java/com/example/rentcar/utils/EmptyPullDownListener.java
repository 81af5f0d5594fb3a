/*
 * Pull-down listener whose refresh and load-more callbacks return without doing anything.
 */
package com.example.rentcar.utils;

class EmptyPullDownListener implements PullDownView.OnPullDownListener {

	final PullDownView pullDownView;

	EmptyPullDownListener(PullDownView pullDownView) {
		this.pullDownView = pullDownView;
	}

	public void onRefresh() {
	}

	public void onLoadMore() {
	}

}
