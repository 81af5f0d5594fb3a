/*
 * Negative button of the not-logged-in dialog built by ShoppingCartClickListener. It only
 * dismisses the dialog and uses nothing from its owner.
 */
package com.example.rentcar.adapter;

import android.content.DialogInterface;

class LoginCancelListener
    implements DialogInterface.OnClickListener
{
    final ShoppingCartClickListener owner;

    LoginCancelListener(ShoppingCartClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
