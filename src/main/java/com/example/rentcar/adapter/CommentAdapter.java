/*
 * Binds a list of comment maps to score_item rows, reusing inflated rows through a ViewHolder
 * stored as the view tag. Each row shows the commenter's name, time and text. The grade string
 * goes to showRating, which sets a star image as the left compound drawable of a plain TextView. A
 * missing grade key shows a text placeholder instead, and a grade of "null" or "" shows zero
 * stars.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.rentcar.R;

import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseAdapter
{
    private Context context = null;
    private List<Map<String, String>> items;
    private LayoutInflater inflater;

    public CommentAdapter(Context context, List<Map<String, String>> list)
    {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount()
    {
        // A null list gives zero rows instead of throwing.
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
        // Returns the boxed position, not the comment map.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommentAdapter.ViewHolder holder = null;
        if (convertView == null)
        {
            // It is inflated with a null parent, so score_item's root layout params are not
            // resolved against the list.
            convertView = this.inflater.inflate(R.layout.score_item, null);

            holder = new CommentAdapter.ViewHolder();
            holder.nameText = ((TextView)convertView.findViewById(R.id.comments_name));
            holder.ratingBar = ((TextView)convertView.findViewById(R.id.comments_ratingBar));
            holder.timeText = ((TextView)convertView.findViewById(R.id.comments_time));
            holder.contentText = ((TextView)convertView.findViewById(R.id.comments_content));

            // The holder is kept on the view, so a recycled convertView skips the findViewById
            // lookups in the else branch.
            convertView.setTag(holder);
        }
        else
        {
            holder = (CommentAdapter.ViewHolder)convertView.getTag();
        }
        holder.nameText.setText(this.items.get(position).get("customerName"));
        holder.timeText.setText(this.items.get(position).get("createTime"));
        holder.contentText.setText(this.items.get(position).get("comment"));

        // There are three cases. If the key is absent, only the placeholder text is set. If the
        // value is "null" or "", zero stars are shown. Anything else is parsed as a float, so
        // "3.7" becomes 3.7, which maps to star40.
        if (this.items.get(position).get("grade") != null)
        {
            if ((this.items.get(position).get("grade").equals("null")) || (this.items.get(position).get("grade").equals("")))
            {
                showRating(0.0F, holder.ratingBar);
            }
            else
            {
                float rating = Float.parseFloat(this.items.get(position).get("grade"));

                showRating(rating, holder.ratingBar);
            }
        }
        else
            holder.ratingBar.setText("尚无评分");

        return convertView;
    }

    // Shows the star image matching the rating, in half-star steps
    public void showRating(float rating, TextView textView)
    {
        Drawable drawable = null;

        // Each branch covers a range whose upper bound is inclusive, so exact half steps land on
        // the lower image: 2.5 gives star25 and 2.6 gives star30. A rating of zero or below gives
        // star00, and anything above 4.5 gives star50. The float rating is widened to double for
        // the comparisons against the D literals.
        if (rating <= 0.0F)
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star00);
        }
        else if ((rating > 0.0F) && (rating <= 0.5D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star05);
        }
        else if ((rating > 0.5D) && (rating <= 1.0D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star10);
        }
        else if ((rating > 1.0D) && (rating <= 1.5D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star15);
        }
        else if ((rating > 1.5D) && (rating <= 2.0D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star20);
        }
        else if ((rating > 2.0D) && (rating <= 2.5D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star25);
        }
        else if ((rating > 2.5D) && (rating <= 3.0D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star30);
        }
        else if ((rating > 3.0D) && (rating <= 3.5D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star35);
        }
        else if ((rating > 3.5D) && (rating <= 4.0D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star40);
        }
        else if ((rating > 4.0D) && (rating <= 4.5D))
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star45);
        }
        else if (rating > 4.5D)
        {
            drawable = this.context.getResources().getDrawable(R.drawable.star50);
        }

        // setCompoundDrawables draws a drawable at the bounds it already has, so the drawable's
        // minimum size is set here first, or the star would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Row cache for the four TextViews. ratingBar is a TextView that carries the stars as a
     * drawable, not a RatingBar widget.
     */
    public class ViewHolder
    {
        public TextView nameText;
        public TextView contentText;
        public TextView ratingBar;
        public TextView timeText;

        public ViewHolder()
        {
        }
    }
}
