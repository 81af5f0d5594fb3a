/*
 * Handles the cart reply for ShoppingCart. A success context is parsed twice with
 * parseCarsAndCustomer to get a cars string and a customer string. cars becomes activity.list and
 * customer becomes activity.addrMap, from which invoiceHead is taken when the map is non-null. The
 * cart is shown, and the confirm-order button enabled, only when list is non-null. A null list and
 * a parse exception both show the same retry toast, a failure status toasts the server msg, and
 * the loading dialog is dismissed last.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class ShoppingCartCallback implements ApiClient.ResponseCallback {
    final ShoppingCart activity;
    
    ShoppingCartCallback(ShoppingCart shoppingcart) {
        activity = shoppingcart;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            String cars = JsonResponseParser.parseCarsAndCustomer(map.get("context")).get("cars");
                            String customer = JsonResponseParser.parseCarsAndCustomer(map.get("context")).get("customer");
                            activity.list = JsonResponseParser.parseCarListWithShop(cars);
                            activity.addrMap = JsonResponseParser.parseCustomerProfile(customer);
                            // A null addrMap leaves invoiceHead at its previous value. It does not
                            // stop the cart from being shown.
                            if (activity.addrMap != null)
                                activity.invoiceHead = activity.addrMap.get("invoiceHead");
                            if (activity.list != null)
                            {
                                // The send and get address fields are both set to the same
                                // shopAddr before the list is shown.
                                activity.sendAddr.setText(activity.shopAddr);
                                activity.getAddr.setText(activity.shopAddr);
                                activity.showCartList(activity.list);
                                // Enabling the button last keeps ordering unavailable until a cart
                                // list has actually been shown.
                                activity.sureOrderButton.setEnabled(true);
                            } else
                            {
                                Toast.makeText(activity, "\u4FE1\u606F\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "\u4FE1\u606F\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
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
