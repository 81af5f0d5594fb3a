/*
 * Handles the server reply to an order submitted from OrderDetail. On a success status, it shows a
 * toast, opens Disposeed with the raw reply, and finishes OrderDetail so it leaves the back stack.
 * On a failure status, it toasts the server's msg. Transport errors show one of three toasts,
 * chosen by the error code.
 */
package com.example.rentcar.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class SubmitCallback implements ApiClient.ResponseCallback
{
    final OrderDetail orderDetail;
    
    SubmitCallback(OrderDetail orderDetail)
    {
        this.orderDetail = orderDetail;
    }
    
    @Override
    public void onResponse(boolean onSuccess, String response)
    {
        if (onSuccess)
        {
            try
            {
                Map<String, String> orderStatus = JsonResponseParser.parseResponseStatus(response);
                // An empty status map leaves the user on OrderDetail with no toast; only the
                // loading dialog is closed below.
                if (!orderStatus.isEmpty())
                {
                    if (orderStatus.get("status").equals("success"))
                    {
                        Toast.makeText(orderDetail, "\u8BA2\u5355\u63D0\u4EA4\u6210\u529F", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(orderDetail, Disposeed.class);
                        // The whole unparsed reply string is passed on, not the parsed map.
                        intent.putExtra("msg", response);
                        orderDetail.startActivity(intent);
                        orderDetail.finish();
                    } else
                    if (orderStatus.get("status").equals("failure"))
                    {
                        Toast.makeText(orderDetail, orderStatus.get("msg"), Toast.LENGTH_SHORT).show();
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
            // On failure, response carries an error code instead of JSON; any code other than the
            // two checked gets the third toast.
            if (response.equals("serverTimeOut"))
            {
                Toast.makeText(orderDetail, "\u94FE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            } else
            if (response.equals("netError"))
            {
                Toast.makeText(orderDetail, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(orderDetail, "\u672A\u77E5\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            }
        }
        // This runs after every branch, including a caught parse exception, so the loading dialog
        // never stays up; the isShowing check avoids dismissing a dialog that is already closed.
        if (orderDetail.loadingDialog.isShowing())
        {
            orderDetail.loadingDialog.dismiss();
        }
    }
}
