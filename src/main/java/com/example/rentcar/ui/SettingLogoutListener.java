/*
 * Logs out from Setting: a click blanks the saved user fields, opens Login and finishes the
 * settings screen.
 */
package com.example.rentcar.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.rentcar.intopage.Login;

class SettingLogoutListener implements DialogInterface.OnClickListener {
    final Setting activity;
    
    SettingLogoutListener(Setting setting) {
        activity = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The five UserInfo keys are overwritten with empty strings rather than removed. commit
        // writes them synchronously, so Login starts only after the blank values are stored.
        SharedPreferences.Editor editor = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        editor.putString("state", "");
        editor.putString("customerName", "");
        editor.putString("customerId", "");
        editor.putString("telPhone", "");
        editor.putString("account", "");
        editor.commit();
        Intent intent = new Intent(activity, Login.class);
        // Clears the activities above Login in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
