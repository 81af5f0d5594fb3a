/*
 * Handles the shop-info reply for shopDetail. On success the context is parsed to a rentalCarShop
 * string, then to a shop map that is passed to showShopDetail. A failure status only writes the
 * server's msg to the log, so the user sees nothing. Transport errors are toasted by code, and the
 * loading dialog is dismissed at the end.
 */
package com.example.rentcar.ui;

import android.util.Log;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/** 
 * 获取店铺信息的回调
 */
class ShopDetailRentalCallback implements ApiClient.ResponseCallback {
    final shopDetail activity;
    
    ShopDetailRentalCallback(shopDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                // A reply that parses to an empty map is ignored: no shop info, no log and no
                // toast.
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            String rentalCarShop = JsonResponseParser.parseRentalShop(map.get("context")).get("rentalCarShop");
                            Map<String, String> shopInfo = JsonResponseParser.parseShopInfo(rentalCarShop);
                            // showShopDetail receives the parsed map as it is. Any exception from
                            // parsing or showing is caught here and only logged.
                            activity.showShopDetail(shopInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (map.get("status").equals("failure")) {
                        Log.i("lynx", map.get("msg"));
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!isOk) {
            // Transport errors, unlike server failures, do show a toast.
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
