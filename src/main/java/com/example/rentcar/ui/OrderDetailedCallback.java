/*
 * Handles the order-detail reply for OrderDetailed. On success the context is parsed three times
 * with parseOrdersBundle to pull ordersDetail, orders and comments. These become
 * activity.orderList, activity.orderMap and activity.comment. fillOrderDetail runs only when both
 * the list and the map are non-null. A failure status toasts the server's msg, transport errors
 * toast by error code, and the loading dialog is dismissed at the end.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class OrderDetailedCallback implements ApiClient.ResponseCallback {
    final OrderDetailed activity;
    
    OrderDetailedCallback(OrderDetailed orderdetailed) {
        activity = orderdetailed;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            String ordersDetail = JsonResponseParser.parseOrdersBundle(map.get("context")).get("ordersDetail");
                            String orders = JsonResponseParser.parseOrdersBundle(map.get("context")).get("orders");
                            String comments = JsonResponseParser.parseOrdersBundle(map.get("context")).get("comments");
                            // The three activity fields are assigned before the null check. A
                            // partial parse therefore still replaces their previous values, even
                            // when nothing is filled in.
                            activity.comment = comments;
                            activity.orderList = JsonResponseParser.parseCarPriceList(ordersDetail);
                            activity.orderMap = JsonResponseParser.parseOrderDetail(orders);
                            if (activity.orderList != null && activity.orderMap != null)
                                activity.fillOrderDetail(activity.orderMap, activity.orderList);
                            else
                                Toast.makeText(activity, "\u4FE1\u606F\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // A parse exception is only logged. Unlike a null result, it shows no
                            // toast.
                            e.printStackTrace();
                        }
                    } else if (map.get("status").equals("failure")) {
                        Toast.makeText(activity, map.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!isOk) {
            if (info.equals("serverTimeOut"))
                Toast.makeText(activity, "\u94FE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            else if (info.equals("netError"))
                Toast.makeText(activity, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u672A\u77E5\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        }
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
