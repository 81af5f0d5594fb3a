/*
 * Binds rental car rows from maps of string fields and drives the order flow started by a row's
 * cart button. AddToCartListener copies the tapped row into the shared price fields and calls
 * submitOrder. PriceQueryCallback handles that reply and calls validateAddress, which either
 * prompts for missing profile data or calls submitRent, whose reply goes to AddResultCallback.
 * Account and customer values are read from "UserInfo" preferences once, in the constructor.
 */
package com.example.rentcar.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;

import java.util.List;
import java.util.Map;

public class CarListAdapter extends BaseAdapter{
	
    private CustomProgressDialog helper = null; 
    /**
     * Package-visible so AddToCartListener can write the tapped row's values here; submitRent
     * later sends them. customerName and telPhone come from preferences.
     */
    String carId,carRent,totalPrice,otherPrice1,otherPrice2,customerName,telPhone;
    private String pickupType="1";
	SharedPreferences prefs = null;
	Context context;
	private List<Map<String, String>> items = null;
	private String baseUrl="http://"+ApiClient.host+":"+ApiClient.port+"/RentCarManager/";
	RotateLoadingDialog loadingDialog;
	private String account,customerId,userId;
	
	public CarListAdapter(Context con,List<Map<String, String>> data) {
		this.items=data;
		this.context=con;
		loadingDialog = new RotateLoadingDialog(con);
		prefs = con.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		account=prefs.getString("account", "");
		customerId = prefs.getString("customerId", "");
		customerName = prefs.getString("customerName", "");
		telPhone = prefs.getString("telPhone", "");
		// userId and customerId both read the "customerId" key. A login after this adapter is
		// built is not seen until a new adapter is created.
		userId= prefs.getString("customerId", "");	
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) { 
		return position;
	}

	@Override
	public long getItemId(int position) { 
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarListViewHolder holder = null;
		if (convertView == null) {
			holder = new CarListViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item, null);
			holder.carImage = (ImageView) convertView.findViewById(R.id.car_img);
			holder.carName = (TextView) convertView.findViewById(R.id.car_name);
			holder.carId = (TextView)convertView.findViewById(R.id.car_id);
			holder.otherPrice1	= (TextView)convertView.findViewById(R.id.otherPrice1);
			holder.otherPrice2	= (TextView)convertView.findViewById(R.id.otherPrice2);
			holder.details = (TextView) convertView.findViewById(R.id.details);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.addCartButton = (ImageView)convertView.findViewById(R.id.add_cart);
			holder.priceDay=(TextView) convertView.findViewById(R.id.price_day);
			convertView.setTag(holder);
		} else {
			holder = (CarListViewHolder) convertView.getTag();
		}
		
		holder.carName.setText(items.get(position).get("carName"));
		holder.otherPrice1.setText(items.get(position).get("otherPrice1"));
		holder.otherPrice2.setText(items.get(position).get("otherPrice2"));
		holder.carId.setText(String.valueOf(items.get(position).get("id")));
		// Overwritten on each bind; AddToCartListener overwrites it again from the tapped row
		// before an order is sent.
		carRent=items.get(position).get("carRent");
		holder.priceDay.setText(items.get(position).get("carRent"));
		holder.address.setText(items.get(position).get("shopName"));
		// Gearbox G, displacement 1.6, volumes 3 and seats 5 give "G 1.6L 3厢 5座"; an empty
		// displacement drops the "1.6L " part.
		if(!items.get(position).get("carDisplacement").equals("")){
			holder.details.setText(items.get(position).get("carGearboxName")+" "+items.get(position).get("carDisplacement")+"L "+items.get(position).get("volumes")+"厢 "+items.get(position).get("carSeat")+"座");
		}else{
			holder.details.setText(items.get(position).get("carGearboxName")+" "+items.get(position).get("volumes")+"厢 "+items.get(position).get("carSeat")+"座");
		}
		ImageLoader.display(holder.carImage, baseUrl+items.get(position).get("carPic"),R.drawable.example_car);  //网络加载出图片
		// Attached on every bind, replacing the listener left on a recycled row, so a tap reads
		// the holder as it was last bound.
		holder.addCartButton.setOnClickListener(new AddToCartListener(this,holder));
		return convertView;
	}

	/**
	 * Sends request "2" with the account and customer id; PriceQueryCallback dismisses the loading
	 * dialog when the reply arrives.
	 */
	final void submitOrder(){ 
	    if(!loadingDialog.isShowing()){
		      loadingDialog.show();
		} 
		PriceQueryCallback callback = new PriceQueryCallback(this);
		ApiClient.getInstance().request( "2",  callback,account,customerId);
	}
	

	/**
	 * Takes the map from JsonResponseParser.parseOrderAddressInfo. An empty "getCarAddress" or
	 * "backCarAddress" stops the order and offers UpdateInfoClickListener instead.
	 */
	final void validateAddress(Map<String,String> addressMap){
		if (addressMap.get("getCarAddress").equals("")
				|| addressMap.get("backCarAddress").equals("")) {
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("您当前的个人信息不完整，请补全个人信息再进行操作")
					.setPositiveButton("确定",
							new UpdateInfoClickListener(this)).setNegativeButton("取消",
							null).show();
		}else{
			submitRent();
		}
	}
	
	/**
	 * Arguments go to request "12" in this order: car, user, rent, both extra prices, total,
	 * pickup type.
	 */
	private void submitRent(){  
    	 if(!loadingDialog.isShowing()){
 		     loadingDialog.show();
    	 } 
    	 AddResultCallback callback = new AddResultCallback(this);
    	 ApiClient.getInstance().request( "12",callback, carId, userId, carRent, otherPrice1, otherPrice2, totalPrice,pickupType);
     }
	 
	
	public class CarListViewHolder {
		public ImageView  carImage;
		public TextView carName,carId,details,address,priceDay,otherPrice1,otherPrice2;
		public ImageView addCartButton;
	}
	
}
