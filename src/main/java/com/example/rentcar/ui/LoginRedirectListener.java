/*
 * Dialog button handler that opens the login screen from the car details screen.
 */
package com.example.rentcar.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.rentcar.intopage.Login;

/**
 * Title: LoginRedirectListener
 * Description: 登录响应监听器
 */
class LoginRedirectListener implements DialogInterface.OnClickListener {
    
    final CarDetails details;
    
    /**
     * 构造函数: LoginRedirectListener
     */
    LoginRedirectListener(CarDetails carDetails) {
        details = carDetails;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here, and the details screen is not finished, so it stays
        // beneath the login screen.
        Intent intent = new Intent(details, Login.class);
        details.startActivity(intent);
    }

}
