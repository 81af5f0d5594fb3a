package com.example.rentcar.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog confirmation that opens OrderDetail. The cart screen is not finished and stays beneath
 * it.
 */
class ShoppingCartOrderListener implements DialogInterface.OnClickListener {
    final ShoppingCart activity;
    
    ShoppingCartOrderListener(ShoppingCart shoppingcart) {
        activity = shoppingcart;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
		Intent it = new Intent(activity, OrderDetail.class);
		activity.startActivity(it);
    }
}
