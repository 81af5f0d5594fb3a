package com.example.rentcar.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.rentcar.intopage.Login;

/**
 * Logout confirmation from the personal homepage. It blanks the stored session keys and returns to
 * Login.
 */
class PersonalHomepageLogoutListener implements DialogInterface.OnClickListener {
    final PersonalHomepage activity;

    PersonalHomepageLogoutListener(PersonalHomepage personalhomepage) {
        activity = personalhomepage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The keys are overwritten with empty strings, not removed. commit writes synchronously
        // before Login starts.
        SharedPreferences.Editor editor = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        editor.putString("state", "");
        editor.putString("customerName", "");
        editor.putString("customerId", "");
        editor.putString("telPhone", "");
        editor.putString("account", "");
        editor.commit();
        Intent intent = new Intent(activity, Login.class);
        // Activities above an existing Login in the task are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
