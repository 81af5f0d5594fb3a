/*
 * Closes the dialog whose button was pressed and does nothing else with the cart screen it holds.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;

class ShoppingCartDismissListener implements DialogInterface.OnClickListener {
    final ShoppingCart activity;
    
    ShoppingCartDismissListener(ShoppingCart shoppingcart) {
        activity = shoppingcart;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
