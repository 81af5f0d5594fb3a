/*
 * Cancel button of the shared delete popup. It only closes the popup held by the OrderAdapter
 * behind the row's DeleteOrderClickListener.
 */
package com.example.rentcar.adapter;

import android.view.View;

class CancelDeleteListener
    implements View.OnClickListener
{
    final DeleteOrderClickListener owner;

    CancelDeleteListener(DeleteOrderClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.owner.popup.dismiss();
    }
}
