/*
 * Closes the delete popup held by the adapter of its DeleteClickListener, without deleting
 * anything.
 */
package com.example.rentcar.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DeleteClickListener outer;

	public CancelClickListener(DeleteClickListener dl) {
		 outer = dl;
	}

	@Override
	public void onClick(View v) {
		outer.adapter.deletePopup.dismiss();
	}
}
