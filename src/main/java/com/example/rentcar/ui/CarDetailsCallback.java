/*
 * Handles the car-images reply for CarDetails. A success reply's context is parsed down to a
 * carImg value, then to an image map that is passed to showImages. Whenever no images come out,
 * defaultTopImage is made visible instead: on a null map, a parse exception, a failure status or a
 * transport error. Every path that returns normally ends by dismissing the loading dialog if it is
 * showing.
 */
package com.example.rentcar.ui;

import android.view.View;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class CarDetailsCallback implements ApiClient.ResponseCallback {
    final CarDetails activity;
    
    CarDetailsCallback(CarDetails cardetails) {
        activity = cardetails;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    // A reply without a status key makes map.get return null. The exception this
                    // causes is caught by the outer catch, which only logs it, so the default
                    // image is left as it was.
                    if (map.get("status").equals("success")) {
                        try {
                            String carImg = JsonResponseParser.parseCarImage(map.get("context")).get("carImg");
                            Map<String, String> images = JsonResponseParser.parseCarImages(carImg);
                            if (images != null)
                                activity.showImages(images);
                            else
                                activity.defaultTopImage.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.defaultTopImage.setVisibility(View.VISIBLE);
                        }
                    } else if (map.get("status").equals("failure")) {
                        activity.defaultTopImage.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, map.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!isOk) {
            activity.defaultTopImage.setVisibility(View.VISIBLE);
            // Here info carries an error code, not a reply body. Only two codes get their own
            // toast text.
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
