/*
 * Positive button of the not-logged-in dialog built by ShoppingCartClickListener. It starts the
 * Login screen from the GarageAdapter's context, reached through owner.owner.
 */
package com.example.rentcar.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.intopage.Login;

class LoginConfirmListener
    implements DialogInterface.OnClickListener
{
    final ShoppingCartClickListener owner;

    LoginConfirmListener(ShoppingCartClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.owner.owner.context.startActivity(new Intent(this.owner.owner.context, Login.class));
    }
}
