/*
 * Handles the profile-update reply. Any non-empty parsed reply, whatever its status, toasts its
 * msg and finishes UpdatePersonalInfo, so a server-side failure closes the screen too. An empty
 * map or a parse exception leaves the screen open. Transport errors toast either the code string
 * itself or a generic message, and the loading dialog is dismissed last.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class UpdatePersonalInfoCallback implements ApiClient.ResponseCallback {
    final UpdatePersonalInfo activity;
    
    UpdatePersonalInfoCallback(UpdatePersonalInfo updatepersonalinfo) {
        activity = updatepersonalinfo;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try
            {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty())
                {
                    Toast.makeText(activity, map.get("msg"), Toast.LENGTH_SHORT).show();
                    // finish runs before the dialog is dismissed below. The dismissal still
                    // happens because onResponse continues after finish returns.
                    activity.finish();
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        } else if (!isOk) {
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
