/*
 * Handles the personal-info reply for PersonalInfo. On success the context is parsed with
 * parseOrderAddressInfo and passed straight to fillPersonalInfo, with no null check in between. A
 * failure status toasts the server's msg, and any exception from parsing or filling is only
 * logged. The loading dialog is dismissed last.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class PersonalInfoCallback implements ApiClient.ResponseCallback {
    final PersonalInfo activity;
    
    PersonalInfoCallback(PersonalInfo personalinfo) {
        activity = personalinfo;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            String context = map.get("context");
                            Map<String, String> personalInfo = JsonResponseParser.parseOrderAddressInfo(context);
                            activity.fillPersonalInfo(personalInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (map.get("status").equals("failure")) {
                        // Statuses other than success and failure fall through without any
                        // message.
                        Toast.makeText(activity, map.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!isOk) {
            // For the two known transport codes, the toast shows the code string itself. Any other
            // value gets the generic message.
            if (info.equals("serverTimeOut"))
                Toast.makeText(activity, "serverTimeOut", Toast.LENGTH_SHORT).show();
            else if (info.equals("netError"))
                Toast.makeText(activity, "netError", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u672A\u77E5\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        }
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
