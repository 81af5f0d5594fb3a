/*
 * Contact screen that shows a fixed layout. onCreate loads it, registers with the shared
 * SysApplication instance and runs initViews to set the title and make the back image call
 * onClick, which then finishes the activity.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.utils.SysApplication;

/**
 * 联系我们
 */

public class ContactUs extends Activity implements OnClickListener {
    private ImageView backImage;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact_us);
        super.onCreate(savedInstanceState);
        SysApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.back_img);
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("联系我们");
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
