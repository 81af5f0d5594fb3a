/*
 * Reports the server's reply to an add request made through ApiClient, using the context and
 * loading dialog of a CarListAdapter. When a reply body arrives, it is parsed into a status map
 * and shown as a toast: a fixed "added" text on "success", or the server's msg on "failure". When
 * the request fails, the error string picks the toast: timeout, network error, or unknown error
 * for anything else.
 */
package com.example.rentcar.adapter;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class AddResultCallback implements ApiClient.ResponseCallback
{
    final CarListAdapter owner;

    AddResultCallback(CarListAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean resultState, String resultData)
    {
        // A true resultState means a body arrived. Any exception while parsing it or reading
        // "status" is printed, and no toast is shown.
        if (resultState)
            try
            {
                Map<String, String> msgMap = JsonResponseParser.parseResponseStatus(resultData);
                if (!msgMap.isEmpty())
                {
                    if (msgMap.get("status").equals("success"))
                    {
                        Toast.makeText(this.owner.context, "添加成功", Toast.LENGTH_SHORT).show();
                    }
                    else if (msgMap.get("status").equals("failure"))
                    {
                        Toast.makeText(this.owner.context, msgMap.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        else if (!resultState)
            if (resultData.equals("serverTimeOut"))
            {
                Toast.makeText(this.owner.context, "链接超时", Toast.LENGTH_SHORT).show();
            }
            else
                if (resultData.equals("netError"))
                    Toast.makeText(this.owner.context, "网络错误", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this.owner.context, "未知错误", Toast.LENGTH_SHORT).show();
        // This runs after every branch, including a caught exception, so the loading dialog closes
        // however the request ended.
        if (this.owner.loadingDialog.isShowing())
            this.owner.loadingDialog.dismiss();
    }
}
