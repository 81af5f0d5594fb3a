/*
 * Lists orders for one status and lets rows of non-"0" statuses be deleted after a confirmation.
 * getView binds each order map to an order_pulldown_item row and attaches a
 * DeleteOrderClickListener. That listener points the single shared popup's buttons at the row;
 * ConfirmDeleteListener then calls deleteOrder, and DeleteOrderCallback toasts the result and
 * sends updateIntent to request a reload. status "0" hides the delete button and comment state,
 * and "1" fills the comment state from commentStatus.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;

import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter
{
    /**
     * popup, sureButton, cancelButton, messageText, cartView, updateIntent and context are read by
     * the listener and callback classes through their owner field.
     */
    PopupWindow popup;
    Context context = null;
    private List<Map<String, String>> items = null;
    private String status = "0";

    ImageView sureButton;

    ImageView cancelButton;
    TextView messageText;
    /**
     * One Intent is reused for every delete. DeleteOrderCallback sets its "type" extra before each
     * send.
     */
    Intent updateIntent = new Intent("Update");
    private LayoutInflater inflater;
    /**
     * It is used only as the parent view passed to popup.showAtLocation.
     */
    View cartView;
    private View dialogView;

    public OrderAdapter(Context context, List<Map<String, String>> list, String status)
    {
        this.status = status;
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);

        this.cartView = LayoutInflater.from(context).inflate(R.layout.shopping_cart, null);

        this.dialogView = LayoutInflater.from(context).inflate(R.layout.custom_delete_dialog, null);
        // A single confirm popup shared by all rows: full width, wrap-content height, focusable.
        this.popup = new PopupWindow(this.dialogView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Touches outside the popup close it. A background drawable is set as well, since
        // PopupWindow may not dismiss on an outside touch without one.
        this.popup.setOutsideTouchable(true);
        this.popup.setFocusable(true);
        this.popup.setBackgroundDrawable(new BitmapDrawable());

        // Every row's delete click uses these same three views and rebinds the two button
        // listeners each time.
        this.sureButton = ((ImageView)this.dialogView.findViewById(R.id.dialog_sure));
        this.cancelButton = ((ImageView)this.dialogView.findViewById(R.id.dialog_cancel));
        this.messageText = ((TextView)this.dialogView.findViewById(R.id.dialog_message));
    }

    /**
     * 切换订单状态后调用，行的删除按钮和评价状态随之变化
     */
    public void setStatus(String status)
    {
        // It only stores the value. Rows pick it up on their next getView, and this method does
        // not call notifyDataSetChanged.
        this.status = status;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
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
        OrderAdapter.ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.order_pulldown_item, null);

            holder = new OrderAdapter.ViewHolder();
            holder.carNameText = ((TextView)convertView.findViewById(R.id.carName));
            holder.totalNumText = ((TextView)convertView.findViewById(R.id.totalNum));
            holder.carRentText = ((TextView)convertView.findViewById(R.id.carRent));
            holder.rentDateText = ((TextView)convertView.findViewById(R.id.rentCarTime));
            holder.rentEndDateText = ((TextView)convertView.findViewById(R.id.rentCarTime_2));
            holder.commentStatusText = ((TextView)convertView.findViewById(R.id.commentStatus));
            holder.orderNoText = ((TextView)convertView.findViewById(R.id.orderNO));
            holder.rentTimeText = ((TextView)convertView.findViewById(R.id.rentTime));
            holder.deleteButton = ((TextView)convertView.findViewById(R.id.deleteOrder));

            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderAdapter.ViewHolder)convertView.getTag();
        }
        // Values are concatenated as received, so a missing carCount or totalMoney key prints
        // "null".
        holder.totalNumText.setText("共 " + this.items.get(position).get("carCount") + " 辆车");

        holder.orderNoText.setText(this.items.get(position).get("orderNo"));
        // bookTime is "date time"; the last two characters of the time part are cut off
        String[] time = this.items.get(position).get("bookTime").split(" ");
        holder.rentDateText.setText(time[0]);
        // For a time part of "10:30:00.0" this keeps "10:30:00". bookTime needs a space and a time
        // part of at least two characters, or this line throws.
        holder.rentEndDateText.setText(time[1].substring(0, time[1].length() - 2));
        holder.carNameText.setText(this.items.get(position).get("shopName"));
        holder.carRentText.setText(this.items.get(position).get("totalMoney") + " 元");

        if (this.status.equals("0"))
        {
            // The status "0" list shows neither delete nor comment state.
            holder.commentStatusText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        else
        {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.commentStatusText.setVisibility(View.VISIBLE);
        }
        // Only status "1" sets the text: a commentStatus of "0" reads as not yet commented, and
        // any other value as commented.
        if (this.status.equals("1"))
        {
            if (this.items.get(position).get("commentStatus").equals("0"))
                holder.commentStatusText.setText("未评价");
            else
                holder.commentStatusText.setText("已评价");
        }
        holder.rentTimeText.setText("租期 " + this.items.get(position).get("rentTime"));

        // A new listener is made on each bind so it holds this row's holder. ConfirmDeleteListener
        // later reads the order number from that holder.
        holder.deleteButton.setOnClickListener(new DeleteOrderClickListener(this, holder));

        return convertView;
    }

    final void deleteOrder(String orderNo)
    {
        // A null or empty order number gives a failure toast and sends no request.
        if ((orderNo == null) || (orderNo.equals("")))
        {
            Toast.makeText(this.context, "操作失败", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Sends request code "22" with the order number as its argument. The reply arrives in
            // DeleteOrderCallback, which uses this adapter's context and updateIntent.
            ApiClient.getInstance().request("22", new DeleteOrderCallback(this), orderNo);
        }
    }

    public class ViewHolder
    {
        public TextView orderNoText;
        public TextView totalNumText;
        public TextView carNameText;
        public TextView carRentText;
        public TextView rentDateText;
        public TextView rentEndDateText;
        public TextView commentStatusText;
        public TextView rentTimeText;
        public TextView deleteButton;

        public ViewHolder()
        {
        }
    }
}
