/*
 * Lists the cars of one order, each row showing the car's image, name, rent and a one-line spec
 * summary. The data comes from the two-argument constructor or later from setData, which swaps in
 * a new list and refreshes the list. With no list set, getCount reports zero rows. Rows are reused
 * through a ViewHolder, and images are loaded from the server base URL plus each carPic path.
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
import com.example.rentcar.net.ApiClient;
import com.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

public class OrderDetailAdapter extends BaseAdapter
{
    private Context context = null;
    private List<Map<String, String>> items = null;
    private String baseUrl = "http://" + ApiClient.host + ":" + ApiClient.port + "/RentCarManager/";

    private LayoutInflater inflater;

    public OrderDetailAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public OrderDetailAdapter(Context context, List<Map<String, String>> list)
    {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * A null list is ignored and the current data stays. The list is stored by reference, so later
     * changes to it by the caller show up here.
     */
    public void setData(List<Map<String, String>> list)
    {
        if (list != null)
        {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the held list in place, which is also the caller's list. It does not call
     * notifyDataSetChanged.
     */
    public void clear()
    {
        if (this.items != null)
            this.items.clear();
    }

    @Override
    public int getCount()
    {
        int result = 0;
        if (this.items != null)
        {
            result = this.items.size();
        }
        return result;
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        OrderDetailAdapter.ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.orderdetail_list_item, null);

            holder = new OrderDetailAdapter.ViewHolder();
            holder.carImageView = ((ImageView)convertView.findViewById(R.id.OD_carImage));
            holder.carNameText = ((TextView)convertView.findViewById(R.id.OD_car_name));
            holder.carDetailText = ((TextView)convertView.findViewById(R.id.OD_car_detail));
            holder.carPriceText = ((TextView)convertView.findViewById(R.id.OD_car_price));

            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderDetailAdapter.ViewHolder)convertView.getTag();
        }
        ImageLoader.display(holder.carImageView, this.baseUrl + this.items.get(position).get("carPic"), R.drawable.example_car);
        holder.carNameText.setText(this.items.get(position).get("carName"));

        holder.carPriceText.setText(this.items.get(position).get("carRent"));
        // The gearbox name is always appended with a space. Displacement, volumes and seat are
        // appended with their units only when non-empty, for example "Manual 1.6L 3厢 5座".
        StringBuffer detailText = new StringBuffer();

        detailText.append(this.items.get(position).get("carGearboxName") + " ");

        // carDisplacement, volumes and carSeat must all be present in the map, because equals is
        // called on each value.
        if (!this.items.get(position).get("carDisplacement").equals(""))
        {
            detailText.append(this.items.get(position).get("carDisplacement") + "L ");
        }

        if (!this.items.get(position).get("volumes").equals(""))
        {
            detailText.append(this.items.get(position).get("volumes") + "厢 ");
        }

        if (!this.items.get(position).get("carSeat").equals(""))
        {
            detailText.append(this.items.get(position).get("carSeat") + "座");
        }
        holder.carDetailText.setText(detailText);

        return convertView;
    }

    public class ViewHolder
    {
        public ImageView carImageView;
        public TextView carNameText;
        public TextView carDetailText;
        public TextView carPriceText;

        public ViewHolder()
        {
        }
    }
}
