/*
 * Supplies the rows of a pulldown list, each inflated from activity_pulldown_item and recycled
 * through PulldownViewHolder tags. Every row shows the same two fixed strings. The items list is
 * read only by getItem, and carImage is looked up but not set.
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

import java.util.List;
import java.util.Map;

public class PulldownAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater;
	private List<Map<String, String>> items = null;

	public PulldownAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		this.items = items;
		// Built once here and reused for every row.
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// Fixed at 3 whatever the list size, so getItem(index) needs a list of at least three
		// entries.
		return 3;
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		PulldownViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_pulldown_item, null);
			holder = new PulldownViewHolder();
			holder.carImage = (ImageView) view.findViewById(R.id.carImage);
			holder.carName = (TextView) view.findViewById(R.id.carName);
			holder.carPrice = (TextView) view.findViewById(R.id.price);
			view.setTag(holder);
		} else {
			holder = (PulldownViewHolder) view.getTag();
		}
		holder.carName.setText("兰博基尼");
		holder.carPrice.setText("法拉利");
		return view;
	}

	public class PulldownViewHolder {
		public ImageView carImage;
		public TextView carName;
		public TextView carPrice;
	}
}
