/*
 * Dialog button listener whose click only closes the dialog that was clicked, keeping the Order
 * activity it was built for.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
    final Order order;
    
    DismissClickListener(Order order)
    {
        this.order = order;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
