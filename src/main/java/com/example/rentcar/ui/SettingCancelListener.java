/*
 * A click listener whose onClick is empty, so pressing its button has no effect beyond the
 * dialog's own handling.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener {
    
    SettingCancelListener(Setting setting) {
        this.activity = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
    
    final Setting activity;    
}
