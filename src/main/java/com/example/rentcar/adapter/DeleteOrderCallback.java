/*
 * Handles the server's reply to a deletion started by OrderAdapter.deleteOrder and reports it with
 * toasts in the adapter's context. On a "success" status it shows the server's msg and also sends
 * the adapter's "Update" broadcast with type "NewData", so a receiver for that action can reload
 * the orders. A failed request maps "serverTimeOut" and "netError" to their own toasts, and any
 * other value to an unknown-error toast.
 */
package com.example.rentcar.adapter;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class DeleteOrderCallback implements ApiClient.ResponseCallback
{
    final OrderAdapter owner;

    DeleteOrderCallback(OrderAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean resultState, String resultData)
    {
        if (resultState)
            try
            {
                Map<String, String> msgMap = JsonResponseParser.parseResponseStatus(resultData);
                if (!msgMap.isEmpty())
                {
                    if (msgMap.get("status").equals("success"))
                    {
                        Toast.makeText(this.owner.context, msgMap.get("msg"), Toast.LENGTH_SHORT).show();

                        // Tell the order list to reload
                        this.owner.updateIntent.putExtra("type", "NewData");
                        // The extra goes on the adapter's one shared Intent, so every send carries
                        // action "Update" with the same type value.
                        this.owner.context.sendBroadcast(this.owner.updateIntent);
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
                Toast.makeText(this.owner.context, "链接超时", Toast.LENGTH_SHORT).show();
            else
                if (resultData.equals("netError"))
                    Toast.makeText(this.owner.context, "网络错误", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this.owner.context, "未知错误", Toast.LENGTH_SHORT).show();
    }
}
