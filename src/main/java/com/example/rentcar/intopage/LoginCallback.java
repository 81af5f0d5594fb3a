/*
 * Handles the sign-in reply from ApiClient for a Login screen. A successful call is parsed into a
 * status map. On status success its context is parsed into customer fields, which are saved to the
 * UserInfo preferences before the main screen opens and the login screen finishes. Any other
 * status shows the server's msg, transport failures show a short code, and the loading dialog is
 * dismissed at the end.
 */
package com.example.rentcar.intopage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class LoginCallback implements ApiClient.ResponseCallback {
    final Login login;

    LoginCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        Map<String, String> responseInfo = null;
        Map<String, String> customerInfo = null;
        if (isOk) {
            try {
                // A parse failure leaves responseInfo null, so the reply is dropped apart from
                // closing the dialog.
                responseInfo = JsonResponseParser.parseResponseStatus(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != responseInfo) {
                if (responseInfo.get("status").equals("success")) {
                    try {
                        customerInfo = JsonResponseParser.parseCustomerAccount(responseInfo.get("context"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (null != customerInfo) {
                        // An empty account map is treated like no account: nothing is saved and
                        // the screen stays open.
                        if (customerInfo.size() > 0) {
                            Toast.makeText(login, responseInfo.get("msg"), Toast.LENGTH_SHORT).show();
                            // 连接成功，表示客户已登录成功, 将客户信息记入共享参数
                            SharedPreferences sp = login.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("state", "online");
                            editor.putString("customerName", customerInfo.get("customerName"));
                            editor.putString("customerId", customerInfo.get("customerId"));
                            editor.putString("telPhone", customerInfo.get("telPhone"));
                            editor.putString("account", customerInfo.get("account"));
                            // 不保存密码，并清除以前保存的明文密码
                            editor.remove("passwd");
                            // commit writes synchronously, so the values are stored before
                            // MainActivity starts.
                            editor.commit();

                            Intent intent = new Intent(login, MainActivity.class);
                            login.startActivity(intent);
                            login.finish();
                        }
                    }
                } else {
                    Toast.makeText(login, responseInfo.get("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        } else if (!isOk) {
            // When isOk is false, info carries the kind of failure.
            if (info.equals("serverTimeOut")) {
                Toast.makeText(login, "serverTimeOut", Toast.LENGTH_SHORT).show();
            } else if (info.equals("netError")) {
                Toast.makeText(login, "netError", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(login, "未知错误", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every path that reaches the end, including parse failures.
        if (login.loadingDialog.isShowing()) {
            login.loadingDialog.dismiss();
        }
    }
}
