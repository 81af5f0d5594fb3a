/*
 * On confirm, returns the picker's selected city and its city list to the calling activity as an
 * OK result, then closes that activity. picker.context must be an Activity, and cityList must be
 * an ArrayList, because both are cast.
 */
package com.example.rentcar.cityselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.rentcar.ui.MainActivity;

import java.util.ArrayList;

class CityConfirmClickListener implements View.OnClickListener {
    final CityPicker picker;

    CityConfirmClickListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ((Activity) picker.context);
        Intent intent = new Intent(picker.context, MainActivity.class);
        intent.putExtra("city", picker.getSelectedCity());
        intent.putStringArrayListExtra("cityData", (ArrayList<String>) picker.cityList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
