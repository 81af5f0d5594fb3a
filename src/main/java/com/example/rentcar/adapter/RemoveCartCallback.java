/*
 * Handles the reply to a cart-removal request for one row of ShoppingCartAdapter. On "success" it
 * toasts the server message, removes the captured row from cartItems, joins the remaining ids into
 * a new ShoppingCart's setCarIds and refreshes the list. Once the list is empty, it broadcasts
 * deleteIntent with type "isOver". Failures toast a message, and the progress dialog is dismissed
 * at the end.
 */
package com.example.rentcar.adapter;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.ui.ShoppingCart;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

class RemoveCartCallback implements ApiClient.ResponseCallback {
  private final int position;
  final ShoppingCartAdapter outer;

	public RemoveCartCallback(ShoppingCartAdapter sa, int pos) {
		 outer = sa;
		position = pos;
	}

	@Override
	public void onResponse(boolean isSuccess, String result) {
		if(isSuccess){
			try {
				Map<String, String> resultMap = JsonResponseParser.parseResponseStatus(result);
				if (!resultMap.isEmpty()) { 
					if(resultMap.get("status").equals("success")){
						 Toast.makeText(outer.context, resultMap.get("msg"),
									Toast.LENGTH_SHORT).show();
						// The position must still match the tapped row when the reply arrives;
						// removing it shifts every later row down by one.
						outer.cartItems.remove(position);
						// Each id is followed by a comma, so ids 3 and 7 give "3,7," and an empty
						// cart gives "".
						StringBuffer buffer = new StringBuffer();
						for(int i = 0; i < outer.cartItems.size(); i++){
							buffer.append(outer.cartItems.get(i).get("id").toString()+",");
						}
						ShoppingCart cart = new ShoppingCart();
						cart.setCarIds(buffer.toString());
						outer.notifyDataSetChanged();
						if(outer.cartItems.size() == 0){
					    	outer.deleteIntent.putExtra("type", "isOver");
					        outer.context.sendBroadcast(outer.deleteIntent);
					    }
						 
					}else if(resultMap.get("status").equals("failure")){
						 Toast.makeText(outer.context, resultMap.get("msg"),
									Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				 e.printStackTrace();
			}
		}else{
			 if (!isSuccess){
				if(result.equals("serverTimeOut")){
					Toast.makeText(outer.context, "链接超时",
							Toast.LENGTH_SHORT).show();
				}else if(result.equals("netError")){
					Toast.makeText(outer.context, "网络错误",
							Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(outer.context, "未知错误",
						 	Toast.LENGTH_SHORT).show();
				}
	      }
		}
		if (outer.progressDialog.isShowing()) {
			outer.progressDialog.dismiss();
		}
	}
}
