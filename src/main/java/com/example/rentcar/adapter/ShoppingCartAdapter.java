/*
 * Shows the customer's cart as a list of cars and drives deleting one of them. Each row loads the
 * car picture from the server base URL plus its carPic path, next to its id, rent, name and a spec
 * line. All rows share one confirm PopupWindow built in the constructor. DeleteClickListener fills
 * and shows that popup, and deleteCar then shows a progress dialog and sends a removal request
 * that RemoveCartCallback handles.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.RotateLoadingDialog;

import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends BaseAdapter{

	Context context;
	/**
	 * One holder field shared by all getView calls; each call reassigns it before use.
	 */
	private ViewHolder holder;
	
	List<Map<String, String>> cartItems;
	/**
	 * Car ids copied once at construction; later changes to cartItems don't update it.
	 */
	private String[] carIds;
	Intent deleteIntent=new Intent("deleteSuccess");
	RotateLoadingDialog progressDialog;
	/**
	 * Inflated here only to serve as the popup's anchor view in DeleteClickListener.
	 */
	View cartView;
	/**
	 * Built once when the adapter is created, so later changes to ApiClient.host or port
	 * don't reach it.
	 */
	private String baseUrl = "http://"+ApiClient.host+":"+ApiClient.port+"/RentCarManager/";
	private String customerId="";
	PopupWindow deletePopup;
	TextView messageText;
	ImageView sureButton, cancelButton;
	private View dialogView;
	public ShoppingCartAdapter(Context context,List<Map<String, String>> cartItems) {
		this.cartItems = cartItems;
		this.context = context;
		progressDialog=new RotateLoadingDialog(context);
	    SharedPreferences prefs = context.getSharedPreferences(  
	            "UserInfo", Context.MODE_PRIVATE);  
	    // Empty string when nothing was saved under UserInfo; deleteCar sends it as is.
	    customerId = prefs.getString("customerId", "");
	    
	    carIds = new String[cartItems.size()];
	    for(int i=0;i<cartItems.size();i++){
	    	carIds[i] = cartItems.get(i).get("id");
	    }
	    cartView = LayoutInflater.from(context ).inflate(R.layout.shopping_cart,  null);

		dialogView = LayoutInflater.from(context).inflate(R.layout.custom_delete_dialog,null);
		deletePopup = new PopupWindow(dialogView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		deletePopup.setOutsideTouchable(true);
		deletePopup.setFocusable(true);
		// A non-null background is needed for outside touches to dismiss the popup on older
		// Android releases.
		deletePopup.setBackgroundDrawable(new BitmapDrawable());

		sureButton = (ImageView)dialogView.findViewById(R.id.dialog_sure);
	    cancelButton = (ImageView)dialogView.findViewById(R.id.dialog_cancel);
		messageText= (TextView)dialogView.findViewById(R.id.dialog_message);
	}
	
	@Override
	public int getCount() {
		return cartItems != null ? cartItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return cartItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from( context
					).inflate(R.layout.sureoder_list_item, null);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteCar_img);
			holder.carImage = (ImageView) convertView.findViewById(R.id.car_img);
			holder.carName = (TextView) convertView.findViewById(R.id.car_name);
			holder.price = (TextView) convertView.findViewById(R.id.price_day);
			holder.carId = (TextView) convertView.findViewById(R.id.car_id);
			holder.gearBoxText = (TextView) convertView.findViewById(R.id.automatic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.display(holder.carImage, baseUrl+cartItems.get(position).get("carPic"),R.drawable.example_car);
		holder.carId.setText(cartItems.get(position).get("id"));
		holder.price.setText(cartItems.get(position).get("carRent"));
		holder.carName.setText(cartItems.get(position).get("carName"));
		//排量为空时不显示排量
		if(!cartItems.get(position).get("carDisplacement").equals("")) {
			// Example: gearbox "Auto", displacement "1.6", volumes "3", seats "5" gives "Auto 1.6L
			// 3厢  5座 ".
			holder.gearBoxText.setText(cartItems.get(position).get("carGearboxName") + " "
					+ cartItems.get(position).get("carDisplacement") + "L "
					+ cartItems.get(position).get("volumes") + "厢 "
					+ " " + cartItems.get(position).get("carSeat") + "座 ");
		}else{
			// With no displacement the gearbox name is joined straight to the volume count, e.g.
			// "Auto3厢 5座 ".
			holder.gearBoxText.setText(cartItems.get(position).get("carGearboxName")
					+ cartItems.get(position).get("volumes") + "厢 "
							+ cartItems.get(position).get("carSeat") + "座 ");
		}
        // The position is stored as a String because DeleteClickListener casts the tag to String
        // before parsing. A new listener is set on every bind, so a recycled icon always carries
        // its current row.
        holder.deleteButton.setTag(position + "");
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this));

		return convertView;
	}
	
	final void deleteCar(final int position){
		// Shows the spinner only when it isn't already visible.
		if(!progressDialog.isShowing())
			progressDialog.show();
		// The customer id and the car's id go to ApiClient with request code "15", and the
		// callback receives this adapter and the row position.
		ApiClient.getInstance().request("15", new RemoveCartCallback(this, position),customerId, cartItems.get(position).get("id").toString());
	}
	
	public class ViewHolder {
		public ImageView carImage;
		public ImageView deleteButton;
		public TextView carName;
		public TextView carId;
		public TextView price;
		public TextView gearBoxText;
	}
}
