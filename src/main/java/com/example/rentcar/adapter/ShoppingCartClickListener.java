/*
 * Order button of a shop row. It checks the saved login state, then either asks the user to log in
 * or opens ShoppingCart with this shop's cars. The state comes from the "UserInfo" preferences,
 * and an empty or "outOnline" value counts as logged out. Otherwise every car id in the row's
 * holder is followed by a comma, so ids 3 and 7 give "3,7,". That string is sent as "carsId", with
 * the row's address text as "shopAddr".
 */
package com.example.rentcar.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.rentcar.ui.ShoppingCart;

class ShoppingCartClickListener
    implements View.OnClickListener
{
    final GarageAdapter owner;
    private final GarageAdapter.ViewHolder holder;

    ShoppingCartClickListener(GarageAdapter owner, GarageAdapter.ViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        SharedPreferences sp = this.owner.context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        // setCanceledOnTouchOutside(false) keeps a tap outside from closing the dialog, so the
        // user has to pick one of its buttons.
        if ((sp.getString("state", "").equals("")) || (sp.getString("state", "").equals("outOnline")))
        {
            new AlertDialog.Builder(this.owner.context)
                    .setTitle("提示")
                    .setMessage("您当前并未登录")
                    .setPositiveButton("登录", new LoginConfirmListener(this))
                    .setNegativeButton("取消", new LoginCancelListener(this))
                    .show()
                    .setCanceledOnTouchOutside(false);
        }
        else
        {
            StringBuffer carsBuffer = new StringBuffer();
            for (int i = 0; i < this.holder.cars.size(); i++) {
                carsBuffer.append(this.holder.cars.get(i).get("carId") + ",");
            }
            Intent intent = new Intent(this.owner.context, ShoppingCart.class);
            intent.putExtra("carsId", carsBuffer.toString());
            intent.putExtra("shopAddr", this.holder.addressText.getText());

            this.owner.context.startActivity(intent);
        }
    }
}
