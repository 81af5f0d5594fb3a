package com.example.rentcar.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the logout dialog. The click does nothing, and the dialog's own button handling
 * closes it.
 */
class SettingCancelListener implements DialogInterface.OnClickListener {
    
    SettingCancelListener(Setting setting1) {
        this.activity = setting1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
    
    final Setting activity;    
}
