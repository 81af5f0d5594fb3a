/*
 * Dialog button that opens UpdatePersonalInfo with the CarListAdapter's customerName and telPhone.
 * It sends empty strings for invoiceHead, backCarCouny, backCarAddress, getCarCouny and
 * getCarAddress.
 */
package com.example.rentcar.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.ui.UpdatePersonalInfo;

class UpdateInfoClickListener implements DialogInterface.OnClickListener
{
    final CarListAdapter owner;

    UpdateInfoClickListener(CarListAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        Intent intent = new Intent(this.owner.context, UpdatePersonalInfo.class);

        intent.putExtra("customerName", this.owner.customerName);
        intent.putExtra("telPhone", this.owner.telPhone);
        // These keys are put even when empty, so getStringExtra on the receiving side returns ""
        // rather than null for each of them.
        intent.putExtra("invoiceHead", "");
        intent.putExtra("backCarCouny", "");
        intent.putExtra("backCarAddress", "");
        intent.putExtra("getCarCouny", "");
        intent.putExtra("getCarAddress", "");
        this.owner.context.startActivity(intent);
    }
}
