/*
 * Handles a tap on a cart row's delete icon: it fills the adapter's shared confirm popup with that
 * car's name, wires its two buttons for that row, and shows the popup centred.
 */
package com.example.rentcar.adapter;

import android.view.Gravity;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;

    DeleteClickListener(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The tag holds the row position as a String, as set in ShoppingCartAdapter.getView.
        int position = Integer.parseInt((String) v.getTag());
        adapter.messageText.setText("确定将 " + adapter.cartItems.get(position).get("carName").toString() + " 从车库中删除吗？");
        adapter.sureButton.setOnClickListener(new DeleteConfirmListener(this, position));
        adapter.cancelButton.setOnClickListener(new CancelClickListener(this));
        adapter.deletePopup.showAtLocation(adapter.cartView, Gravity.CENTER, 0, 0);
        adapter.deletePopup.update();
    }
}
