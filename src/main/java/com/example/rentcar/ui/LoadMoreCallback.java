/*
 * Handles the server reply to a request for a further page of orders. On a success status, the
 * reply is parsed through JsonResponseParser into a list of order maps and posted as message 0 to
 * the Order activity's handler. On a failure status, the server's msg is shown as a toast and
 * noMore is set. A transport failure shows one of three toasts, chosen by the error code. The
 * method always ends with finishLoad, whatever the outcome.
 */
package com.example.rentcar.ui;

import android.os.Message;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.List;
import java.util.Map;

class LoadMoreCallback implements ApiClient.ResponseCallback
{
    final Order order;
    
    LoadMoreCallback(Order order)
    {
        this.order = order;
    }
    
    @Override
    public void onResponse(boolean onSuccess, String response)
    {
        if (onSuccess)
        {
            try
            {
                Map<String, String> status = JsonResponseParser.parseResponseStatus(response);
                // An empty status map skips both the list update and the toasts, so only the
                // finishLoad at the end takes effect.
                if (!status.isEmpty())
                {
                    if (status.get("status").equals("success"))
                    {
                        try
                        {
                            // The payload is nested: the context string is parsed into a map, and
                            // that map's cars entry is parsed again into the order list.
                            Map<String, String> orderMap = JsonResponseParser.parseCars(status.get("context"));
                            List<Map<String, String>> orders = JsonResponseParser.parseOrderList(orderMap.get("cars"));
                            
                            // Code 0 is the append case in OrderMessageHandler; sendToTarget
                            // delivers the list to order.handler, which updates the adapter.
                            Message msg = order.handler.obtainMessage(0);
                            msg.obj = orders;
                            msg.sendToTarget();
                        }
                        catch (Exception e)
                        {
                            // A parse error is only logged, so no message is sent and the shown
                            // list stays as it was.
                            e.printStackTrace();
                        }
                    } else
                    if (status.get("status").equals("failure"))
                    {
                    	// Setting noMore on failure stops PageLoader from requesting further
                    	// pages.
                    	order.noMore = true;
                        Toast.makeText(order, status.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        if (!onSuccess)
        {
            // On failure, response holds an error code rather than JSON.
            if (response.equals("serverTimeOut"))
            {
                Toast.makeText(order, "\u94FE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            } else
            if (response.equals("netError"))
            {
                Toast.makeText(order, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(order, "\u672A\u77E5\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            }
        }
        // 无论成败都结束加载，底部不再一直转圈
        order.pullDownView.finishLoad();
    }
}
