/*
 * Shows shops as rows, each with the shop's name, address, image and a horizontal strip of its
 * cars. The constructor parses the shop JSON once into maps. For each row, getView binds one map,
 * parses that shop's carsList JSON into the holder's car list, and builds the strip as pairs: a
 * hidden id TextView followed by its car image. CarClickListener reads a car's id from the view
 * just before the tapped image, and ShoppingCartClickListener sends the holder's car ids to the
 * cart screen.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;
import com.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GarageAdapter extends BaseAdapter
{
    /**
     * The listeners in this package read this field directly to start activities.
     */
    Context context;
    private List<Map<String, String>> items = null;
    /**
     * Built once from ApiClient's host and port. Image paths from the JSON are appended to it.
     */
    private String baseUrl = "http://" + ApiClient.host + ":" + ApiClient.port + "/RentCarManager/";

    public GarageAdapter(Context context, String jsonData)
    {
        this.context = context;

        // An empty, "null" or "{}" body leaves items null, and so does a parse exception; getCount
        // reports that as zero rows.
        if ((!jsonData.equals("")) && (!jsonData.equals("null")) && (!jsonData.equals("{}")))
            try
            {
                this.items = JsonResponseParser.parseShopList(jsonData);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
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
        GarageAdapter.ViewHolder holder = null;
        if (convertView == null)
        {
            holder = new GarageAdapter.ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mygarage_item, null);

            // The cars list is created once per inflated row; each bind empties it and the strip
            // before filling them with this shop's cars.
            holder.cars = new ArrayList<>();

            holder.shopImage = ((ImageView)convertView.findViewById(R.id.mygarage_img));
            holder.nameText = ((TextView)convertView.findViewById(R.id.GarageName));
            holder.addressText = ((TextView)convertView.findViewById(R.id.GarageAddr));

            holder.orderButton = ((TextView)convertView.findViewById(R.id.MG_sure_oder));

            holder.idText = ((TextView)convertView.findViewById(R.id.MG_id));

            holder.carsLayout = ((LinearLayout)convertView.findViewById(R.id.HS_View));

            convertView.setTag(holder);
        }
        else
        {
            holder = (GarageAdapter.ViewHolder)convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the previous
        // shop.
        holder.idText.setText(this.items.get(position).get("id"));
        holder.nameText.setText(this.items.get(position).get("shopName"));
        // County and address are joined with no separator. This same text is what
        // ShoppingCartClickListener later sends as "shopAddr".
        holder.addressText.setText(this.items.get(position).get("s_county") + this.items.get(position).get("shopAddress"));
        ImageLoader.display(holder.shopImage, this.baseUrl + this.items.get(position).get("shopImage"), R.drawable.shop_default);
        holder.cars.clear();
        holder.carsLayout.removeAllViews();
        try
        {
            // A carsList of "null" or "" means no cars. A missing key throws and is caught below,
            // leaving the list empty.
            if ((!this.items.get(position).get("carsList").equals("null")) && (!this.items.get(position).get("carsList").equals("")))
            {
                holder.cars.addAll(JsonResponseParser.parseCarImageList(this.items.get(position).get("carsList")));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A new listener is made on each bind with this row's holder, so a click reads whichever
        // shop's cars the row holds at that moment.
        holder.orderButton.setOnClickListener(new ShoppingCartClickListener(this, holder));

        // cars is created together with the holder, so it is not null here. A carsList that failed
        // to parse just gives zero passes of the loop.
        if (holder.cars != null)
            for (int i = 0; i < holder.cars.size(); i++)
            {
                ImageView carImageView = createImageView();
                TextView carId = createCarTextView();

                carId.setText(holder.cars.get(i).get("carId"));

                ImageLoader.display(carImageView, this.baseUrl + holder.cars.get(i).get("img"), R.drawable.example_car);
                carImageView.setOnClickListener(new CarClickListener(this));

                // The id goes first and the image second. CarClickListener takes the child at the
                // image's index minus one, so swapping these two adds breaks the lookup.
                holder.carsLayout.addView(carId);
                holder.carsLayout.addView(carImageView);
            }
        return convertView;
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(this.context);
        // The size is a fixed 350 by 300 raw pixels, not density-scaled units.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(350, 300));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }

    // Hidden view that only carries the car id next to its image
    private TextView createCarTextView() {
        TextView carId = new TextView(this.context);
        // GONE, so it takes no space in the strip, while its text can still be read from the
        // view.
        carId.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        carId.setVisibility(View.GONE);
        return carId;
    }

    public class ViewHolder
    {
        public TextView nameText;
        public TextView addressText;
        private ImageView shopImage;
        public TextView orderButton;
        public TextView idText;
        /**
         * Each map in cars carries at least the carId and img keys read by getView.
         * ShoppingCartClickListener reads this list from the package.
         */
        private LinearLayout carsLayout;
        List<Map<String, String>> cars;

        public ViewHolder()
        {
        }
    }
}
