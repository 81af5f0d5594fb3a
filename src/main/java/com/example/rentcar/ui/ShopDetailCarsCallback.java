/*
 * Handles one page of the car list for shopDetail. On success the context is parsed to a carsList
 * string, then to a list of car maps that is appended to activity.carList. Repeated calls
 * therefore accumulate rows, and the whole accumulated list is shown under the car type. A failure
 * whose msg contains 暂无 sets carFinished before the msg is toasted. Transport errors toast by
 * code, and the loading dialog is dismissed at the end.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.List;
import java.util.Map;

/** 
 * 获取车的列表的回调
 */
class ShopDetailCarsCallback implements ApiClient.ResponseCallback {
    final shopDetail activity;
    
    ShopDetailCarsCallback(shopDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            String carsList = JsonResponseParser.parseCarsList(map.get("context")).get("carsList");
                            List<Map<String, String>> list = JsonResponseParser.parseCarSummaryList(carsList);
                            activity.carList.addAll(list);
                            // currentType is static, so it is shared by every shopDetail instance.
                            // ShopDetailHandler sets it as well.
                            shopDetail.currentType = "car";
                            activity.showList(shopDetail.currentType, activity.carList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (map.get("status").equals("failure")) {
                        // indexOf returns -1 when the text is absent, so a msg with 暂无 anywhere in
                        // it marks the car list finished.
                        if (map.get("msg").indexOf("暂无") != -1)
                            activity.carFinished = true;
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
