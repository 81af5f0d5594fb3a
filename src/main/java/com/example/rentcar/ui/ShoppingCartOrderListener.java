package com.example.rentcar.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.intopage.Login;

/**
 * "登录" button of the not-logged-in dialog: opens Login. The cart screen is not finished and stays
 * beneath it.
 */
class ShoppingCartOrderListener implements DialogInterface.OnClickListener {
    final ShoppingCart activity;
    
    ShoppingCartOrderListener(ShoppingCart shoppingcart) {
        activity = shoppingcart;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
		Intent it = new Intent(activity, Login.class);
		activity.startActivity(it);
    }
}
