/*
 * Copies the time picker's values into either the send or the get date fields of ShoppingCart. The
 * action string passed at construction chooses which set. The listener then rechecks the picked
 * time and recomputes the rent days. Any action other than send or get does nothing.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;

class ShoppingCartDateListener implements DialogInterface.OnClickListener {
    final ShoppingCart activity;
    
    ShoppingCartDateListener(ShoppingCart shoppingcart, String action) {
        activity = shoppingcart;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(action.equals("send"))
        {
            activity.sendHsTime.setText(activity.timePicker.getValue("HM"));
            activity.sendYear.setText(activity.timePicker.getValue("Y"));
            activity.sendMonth.setText(activity.timePicker.getValue("M"));
            activity.sendDay.setText(activity.timePicker.getValue("D"));
            // The rent time is checked only after the fields hold the new values.
            // Rent days first, so that a refused pick-up time still clears them.
            activity.calculateRentDays();
            activity.checkRentTime(activity.timePicker.getValue("Y"), activity.timePicker.getValue("M"), activity.timePicker.getValue("D"), activity.timePicker.getValue("HM"));
        } else
        if(action.equals("get"))
        {
            activity.getHsTime.setText(activity.timePicker.getValue("HM"));
            activity.getYear.setText(activity.timePicker.getValue("Y"));
            activity.getMonth.setText(activity.timePicker.getValue("M"));
            activity.getDay.setText(activity.timePicker.getValue("D"));
            // For get, the time check runs before the rent days are recomputed, the reverse of the
            // send branch.
            activity.checkRentTime(activity.timePicker.getValue("Y"), activity.timePicker.getValue("M"), activity.timePicker.getValue("D"), activity.timePicker.getValue("HM"));
            activity.calculateRentDays();
        }
    }

    /**
     * Fixed at construction. It is compared with equals, so it must not be null.
     */
    private final String action;
}
