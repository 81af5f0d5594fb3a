/*
 * Feeds a list widget one image cell per URL in the given array. Each bind first sets the head_img
 * drawable as the cell's background and then asks ImageLoader to show that URL, with head_img also
 * passed to it. Cells are recycled through ImageHolder tags.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.rentcar.R;
import com.image.loader.ImageLoader;

public class CarImageAdapter extends BaseAdapter{

	  private Context context = null; 
	  /**
	   * Kept as a field, not a local, so it always refers to the cell most recently bound by
	   * getView.
	   */
	  private ImageHolder holder;
	  private String urls[] = null;

	  public CarImageAdapter(	String[] data, Context cont){
		  this.context = cont;
		  urls = data;
	  }
	  @Override
	  public int getCount() { 
	    return urls.length;
	  }

	  @Override
	  public Object getItem(int position) {  
	    return urls[position];
	  }

	  @Override
	  public long getItemId(int position) { 
	    return position;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {   
		if(convertView == null){
			holder = new ImageHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.car_img_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.car_detail_img);
			convertView.setTag(holder);
		}else {
			holder = (ImageHolder)convertView.getTag(); 
		} 
		// Reset on every bind, recycled cells included, before the new load starts.
		holder.image.setBackgroundResource(R.drawable.head_img);
	    ImageLoader.display(holder.image, urls[position], R.drawable.head_img);

	    return convertView;
	  }
	  
	  public class ImageHolder{
			public ImageView image;
		}
	 }
