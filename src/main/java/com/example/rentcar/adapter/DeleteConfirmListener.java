/*
 * Confirm button of the delete popup: it asks the adapter to delete the car at the position
 * captured at construction, then closes the popup.
 */
package com.example.rentcar.adapter;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener{
  private final int position;
  final DeleteClickListener outer;
  
	public DeleteConfirmListener(DeleteClickListener dl, int pos) {
		 outer = dl;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		outer.adapter.deleteCar(position);
		outer.adapter.deletePopup.dismiss(); // 关闭窗口
	}
}
