/*
 * Fills the car details screen from the server reply. The context payload is split into a car part
 * and a shop part, and both are shown. The car's rent and two extra prices are stored on the
 * activity and summed into its total price. Server failures and transport errors become toasts,
 * and the loading dialog is closed at the end.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 车辆详情数据回调
 */
class CarDetailsResponseCallback implements ApiClient.ResponseCallback {

	final CarDetails details;

	CarDetailsResponseCallback(CarDetails carDetails) {
		details = carDetails;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful) {
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
                
				if(!responseStatus.isEmpty()) {
					if(responseStatus.get("status").equals("success")) 
					{//成功
						try {
							// The context is parsed by parseRentalShopCars twice, once for the
							// cars entry and once for the rentalCarShop entry. Any parse error
							// falls to the inner catch and shows the retry toast.
							Map<String, String> carDetail = JsonResponseParser.parseCarDetail(JsonResponseParser.parseRentalShopCars(responseStatus.get("context")).get("cars"));
							Map<String, String> shopDetail = JsonResponseParser.parseShopDetail(JsonResponseParser.parseRentalShopCars(responseStatus.get("context")).get("rentalCarShop"));
							details.showCarDetail(carDetail, shopDetail);
							
							
							// The three price strings are stored before they are parsed, so they
							// keep the server values even if a later parse fails.
							details.carRent = carDetail.get("carRent");
							details.otherPrice1 = carDetail.get("otherPrice1");
							details.otherPrice2 = carDetail.get("otherPrice2");
							float carRent = Float.parseFloat(details.carRent);
							float otherPrice1 = Float.parseFloat(details.otherPrice1);
							float otherPrice2 = Float.parseFloat(details.otherPrice2);
							// The float sum is turned back into text. For example, "100", "20" and
							// "30" give "150.0". A missing or non-numeric field throws and leaves
							// totalPrice unchanged.
							details.totalPrice = carRent+otherPrice1+otherPrice2+"";
							
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(details, "获取信息失败,请重试", Toast.LENGTH_SHORT).show();
						}
					} 
					else if(responseStatus.get("status").equals("failure")) 
					{//失败
						Toast.makeText(details, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if(!isSucessful) {
			if(returnInfo.equals("serverTimeOut")) {
				Toast.makeText(details, "链接超时", Toast.LENGTH_SHORT).show();
			} 
			else if(returnInfo.equals("netError")) {
				Toast.makeText(details, "网络错误", Toast.LENGTH_SHORT).show();
			} 
			else {
				Toast.makeText(details, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		// Checked before dismissing because the dialog may already be closed; this runs after
		// every branch.
		if(details.loadingDialog.isShowing()) {
			details.loadingDialog.dismiss();
		}
		
		
	}
}
