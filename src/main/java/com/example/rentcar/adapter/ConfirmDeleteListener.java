/*
 * Confirm button of the shared delete popup, bound to one row. At click time it reads the order
 * number that row's holder currently shows, asks the OrderAdapter to delete that order, then
 * closes the popup.
 */
package com.example.rentcar.adapter;

import android.view.View;

class ConfirmDeleteListener
    implements View.OnClickListener
{
    final DeleteOrderClickListener owner;
    private final OrderAdapter.ViewHolder holder;

    ConfirmDeleteListener(DeleteOrderClickListener owner, OrderAdapter.ViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String orderNo = this.holder.orderNoText.getText().toString();

        this.owner.owner.deleteOrder(orderNo);

        this.owner.owner.popup.dismiss();
    }
}
