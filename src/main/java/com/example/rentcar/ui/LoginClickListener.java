/*
 * Dialog button listener that starts the Login activity from the Order activity it holds; unlike
 * DismissClickListener, it does not close the dialog.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.intopage.Login;

class LoginClickListener implements android.content.DialogInterface.OnClickListener
{
    final Order order;
    
    LoginClickListener(Order order)
    {
        this.order = order;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        order.startActivity(new Intent(order, Login.class));
    }
}
