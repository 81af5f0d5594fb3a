/*
 * Handles a tap on a car row's cart button. A user who is not logged in gets a dialog offering
 * login or cancel, and touching outside the dialog does not close it. For a logged-in user, the
 * tapped row's values are copied into the adapter's shared fields and summed into a total price,
 * then submitOrder starts the order chain.
 */
package com.example.rentcar.adapter;

import android.app.AlertDialog;
import android.view.View;

class AddToCartListener implements View.OnClickListener {
	private final CarListAdapter.CarListViewHolder holder;
	final CarListAdapter outer;

	public AddToCartListener(CarListAdapter cl, CarListAdapter.CarListViewHolder h) {
		outer = cl;
		holder = h;
	}

	@Override
	public void onClick(View view) {
		 
		// Login state is read from the adapter's "UserInfo" preferences, and an empty value or
		// "outOnline" both count as logged out.
		if (outer.prefs.getString("state", "").equals("")||outer.prefs.getString("state", "").equals("outOnline")) {
			new AlertDialog.Builder(outer.context).setTitle("提示")
					.setMessage("您当前并未登录")
					.setPositiveButton("登录", new LoginClickListener(this))
					.setNegativeButton("取消", new CancelDialogListener(this))
					.show().setCanceledOnTouchOutside(false);
		} else {
			outer.carId=holder.carId.getText().toString();
			// 使用被点击行的日租金
			outer.carRent=holder.priceDay.getText().toString();
			outer.otherPrice1=holder.otherPrice1.getText().toString();
			outer.otherPrice2=holder.otherPrice2.getText().toString();
			// The rent must parse as a float; an empty extra price (the car has none) counts as 0.
			float carRent=Float.parseFloat(outer.carRent);
			float othPrice1=outer.otherPrice1.equals("")?0:Float.parseFloat(outer.otherPrice1);
			float othPrice2=outer.otherPrice2.equals("")?0:Float.parseFloat(outer.otherPrice2);
			// e.g. 200 + 30 + 20 gives "250.0", since the sum is a float.
			outer.totalPrice=String.valueOf(carRent+othPrice1+othPrice2);
			outer.submitOrder();
		}
	}

}
