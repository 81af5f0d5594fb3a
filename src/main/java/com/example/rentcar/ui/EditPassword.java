/*
 * Password change screen. initViews reads the account from the UserInfo preferences and wires the
 * back image and the submit button. Tapping submit runs validateInput, which trims the three
 * fields and checks, in order, that none is empty, that the new password differs from the old one
 * and that the confirmation matches the new one. Only when all three checks pass does
 * submitPasswordChange show the loading dialog and send the account, old and new passwords through
 * ApiClient, with a PasswordChangeCallback that holds this activity. Unlike the other screens
 * here, it does not register with SysApplication.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;

/**
 * 更改密码
 */

public class EditPassword extends Activity implements OnClickListener {
    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    private Button submitButton;
    private ImageView backImage;
    private TextView titleView;
    RotateLoadingDialog loadingDialog;
    private CustomProgressDialog progressDialog = null;
    /**
     * Set in initViews to the stored account, or to an empty string when none is saved.
     */
    private String account = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_password);
        initViews();
    }

    private void initViews() {
        loadingDialog = new RotateLoadingDialog(this);
        progressDialog = CustomProgressDialog.create(this);
        backImage = (ImageView) findViewById(R.id.back_img);
        titleView = (TextView) findViewById(R.id.title_name);
        oldPasswordInput = (EditText) findViewById(R.id.old_password);
        confirmPasswordInput = (EditText) findViewById(R.id.sure_password);
        newPasswordInput = (EditText) findViewById(R.id.new_password);
        submitButton = (Button) findViewById(R.id.Submit_pw);
        account = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("account", "");
        titleView.setText("修改密码");
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.Submit_pw:
                validateInput();
                break;
        }
    }

    /**
     * 验证输入信息
     */
    private void validateInput() {
        String oldPwd = oldPasswordInput.getText().toString().trim();
        String newPwd = newPasswordInput.getText().toString().trim();
        String sureNewPwd = confirmPasswordInput.getText().toString().trim();
        // The checks run in this order and stop at the first failure, so an empty field is
        // reported before any equality problem.
        if (oldPwd.equals("") || newPwd.equals("") || sureNewPwd.equals("")) {
            Toast.makeText(this, "新旧密码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (oldPwd.equals(newPwd)) {
            Toast.makeText(this, "新旧密码不能相同，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(sureNewPwd)) {
            Toast.makeText(this, "两次输入的新密码不相同，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            submitPasswordChange();
        }
    }

    /**
     * 提交密码修改请求
     */
    private void submitPasswordChange() {
        // Reads the fields again without trimming, so spaces that validation ignored are included
        // in the values sent.
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // After the request code, the arguments are the account, the old password and the new
        // password, in that order.
        ApiClient.getInstance().request("8", new PasswordChangeCallback(this), account, oldPassword, newPassword);
    }
}
