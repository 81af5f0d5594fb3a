/*
 * Positive-button handler for the not-logged-in prompt. It starts the Login activity using the
 * context of the CarListAdapter behind its AddToCartListener.
 */
package com.example.rentcar.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.intopage.Login;

class LoginClickListener implements DialogInterface.OnClickListener {
	final AddToCartListener outer;

	public LoginClickListener(AddToCartListener al) {
	  outer = al;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 outer.outer.context.startActivity(new Intent(outer.outer.context, Login.class));
	}
}
