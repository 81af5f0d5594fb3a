/*
 * Applies PullDownView state changes on the handler's thread, choosing the change by the message's
 * what code.
 */
package com.example.rentcar.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PullDownHandler extends Handler {

	final PullDownView pullDownView;

	PullDownHandler(PullDownView pullDownView) {
		this.pullDownView = pullDownView;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		// Passes the refresh request on to the view's refresh listener.
		case 3: {
			pullDownView.refreshListener.onRefresh();
			break;
		}

		// Ends a load-more started by a footer click: it clears isLoading so the footer works
		// again, restores the idle label and hides the spinner.
		case 5: {
			pullDownView.isLoading = false;
			pullDownView.footerText.setText("更多...");
			pullDownView.footerProgress.setVisibility(View.GONE);
			break;
		}

		// Hides the whole footer, including its text and spinner.
		case 88: {
			pullDownView.footerView.setVisibility(View.GONE);
			pullDownView.footerText.setVisibility(View.GONE);
			pullDownView.footerProgress.setVisibility(View.GONE);
			break;

		}
		// Shows the footer again, with its text and spinner visible.
		case 89: {
			pullDownView.footerView.setVisibility(View.VISIBLE);
			pullDownView.footerText.setVisibility(View.VISIBLE);
			pullDownView.footerProgress.setVisibility(View.VISIBLE);
			break;

		}
		}
	}
}
