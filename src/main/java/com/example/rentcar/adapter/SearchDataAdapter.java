/*
 * Lists one of three option sets (car types, brands or gearboxes), chosen by the category string
 * fixed at construction. Each row shows the entry's name and its id. getCount and getView branch
 * on the same category and read the map key that matches it ("carType", "carBrand" or
 * "carGearBox"), plus "id".
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.rentcar.R;

import java.util.List;
import java.util.Map;

public class SearchDataAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> carTypes = null;
	private List<Map<String,String>> brands = null;
	private List<Map<String,String>> gearBoxes = null;
	private String category="";
	public SearchDataAdapter(Context context,String category,List<Map<String, String>> carTypes,List<Map<String, String>> brands,List<Map<String, String>> gearBoxes) {
		this.context = context;
		this.category = category;
		this.brands = brands;
		this.carTypes = carTypes;
		this.gearBoxes = gearBoxes;
	}

	@Override
	public int getCount() {
		int count = 0;
		// Any category other than "brand" or "carGearBox" counts carTypes, and a null list gives
		// zero rows instead of throwing.
		if(category.equals("brand")){
			if (brands != null)
				count = brands.size();
		}
		else if(category.equals("carGearBox")){
			if (gearBoxes != null)
				count = gearBoxes.size();
		}
		else {
			if (carTypes != null)
				count = carTypes.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the entry's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is attached only when a row is first inflated, and a recycled row gets it
		// back from its tag, so findViewById runs once per row view.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.searchdata_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.list_text);

                holder.idText = (TextView) convertView.findViewById(R.id.list_text_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			// Text is set on every call, for fresh and recycled rows alike, so a reused row shows
			// the current position's entry.
			if(category.equals("carType")){
				holder.title.setText(carTypes.get(position).get("carType"));
                holder.idText.setText(carTypes.get(position).get("id"));
			}
			else if(category.equals("brand")){
				holder.title.setText(brands.get(position).get("carBrand"));
                holder.idText.setText(brands.get(position).get("id"));
			}
            else if(category.equals("carGearBox")){
                holder.title.setText(gearBoxes.get(position).get("carGearBox"));
                holder.idText.setText(gearBoxes.get(position).get("id"));
            }

		return convertView;
	}

	public class ViewHolder {
		public TextView title;
		public TextView idText;
	}
}
