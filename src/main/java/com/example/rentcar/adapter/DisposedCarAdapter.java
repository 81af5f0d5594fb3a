/*
 * Shows a list of car rows. Each row has a name, a gearbox-and-displacement line and a picture
 * that ImageLoader loads from the server path in "carPic", with head_img passed as the default
 * drawable. The rows are maps of string fields held by reference, and views are recycled through
 * DisposedViewHolder tags.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;
import com.example.rentcar.net.ApiClient;

import java.util.List;
import java.util.Map;

public class DisposedCarAdapter extends BaseAdapter{
	private Context context = null;
	private List<Map<String, String>> items = null;
	private String baseUrl="http://"+ApiClient.host+":"+ApiClient.port+"/RentCarManager/";

	public DisposedCarAdapter(List<Map<String, String>> data,  Context con) {
		this.context = con;
		items = data;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) { 
		return items.get(position);
	}

	@Override
	public long getItemId(int position) { 
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DisposedViewHolder holder = null;
		if (convertView == null) {
			holder = new DisposedViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.disposeed_list_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.dis_carName);
			holder.detail=(TextView) convertView.findViewById(R.id.dis_carDetail);
			holder.image=(ImageView)convertView.findViewById(R.id.dis_car_img);
			convertView.setTag(holder);
		} else {
			holder = (DisposedViewHolder) convertView.getTag();
		}
		
		holder.name.setText(items.get(position).get("carName"));
		// Gearbox G and displacement 1.6 give "G 1.6L "; an empty displacement leaves just "G".
		if(!items.get(position).get("carDisplacement").equals("")){
			holder.detail.setText(items.get(position).get("carGearboxName")+" "+items.get(position).get("carDisplacement")+"L ");
		}else{
			holder.detail.setText(items.get(position).get("carGearboxName"));
		}
		ImageLoader.display(holder.image, baseUrl+items.get(position).get("carPic"), R.drawable.head_img);
		return convertView;
	}
	
	public class DisposedViewHolder {
		public TextView name;
		public ImageView image;
		public TextView detail;
	}
}
