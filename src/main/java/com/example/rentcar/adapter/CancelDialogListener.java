/*
 * Negative-button handler for the login prompt in AddToCartListener; it only dismisses the dialog,
 * so the cart action goes no further.
 */
package com.example.rentcar.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final AddToCartListener outer;

	public CancelDialogListener(AddToCartListener al) {
	 outer = al;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		 
	}
}
