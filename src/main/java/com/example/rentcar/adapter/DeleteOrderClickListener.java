package com.example.rentcar.adapter;

import android.view.Gravity;
import android.view.View;

/**
 * Per-row delete button. It points the shared popup's buttons at this row, then shows the popup
 * centred.
 */
class DeleteOrderClickListener
    implements View.OnClickListener
{
    final OrderAdapter owner;
    private final OrderAdapter.ViewHolder holder;

    DeleteOrderClickListener(OrderAdapter owner, OrderAdapter.ViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.messageText.setText("确定删除该订单吗？");

        this.owner.sureButton.setOnClickListener(new ConfirmDeleteListener(this, this.holder));

        this.owner.cancelButton.setOnClickListener(new CancelDeleteListener(this));

        this.owner.popup.showAtLocation(this.owner.cartView, Gravity.CENTER, 0, 0);

        this.owner.popup.update();
    }
}
