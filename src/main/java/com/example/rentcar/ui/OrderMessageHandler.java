/*
 * Applies order pages delivered as handler messages to the Order activity's list and adapter. Code
 * 0 appends a page and code 10 replaces the whole list. Both cases judge whether another page may
 * follow by comparing the page size with 16, then finish the pull-down load. Any other code is
 * ignored.
 */
package com.example.rentcar.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class OrderMessageHandler extends Handler
{
    final Order order;
    
    OrderMessageHandler(Order order)
    {
        super();
        this.order = order;
    }
    
    @Override
    public void handleMessage(Message message)
    {
        List list;
        switch (message.what)
        {
        case 0:
            // A null obj leaves the list alone but still finishes the load, so the footer stops
            // spinning.
            if (message.obj != null)
            {
                list = (List)message.obj;
                // A page of 16 or more clears noMore, and PageLoader requests the next page only
                // while noMore is false.
                if (list != null && list.size() >= 16)
                {
                	order.noMore = false;
                }
                if (list != null && !list.isEmpty())
                {
                	order.orders.addAll(list);
                	order.orderAdapter.notifyDataSetChanged();
                }
            }
            order.pullDownView.finishLoad();
            break;
        // A refresh replaces the list instead of appending to it. A null or empty result clears
        // the shown orders, and a page under 16 rows sets noMore; for example, 9 rows leave noMore
        // true, so PageLoader hides the footer instead of requesting page 2.
        case 10:
            list = (List)message.obj;
            // 重新加载第一页：满页时还可加载下一页
            order.noMore = list == null || list.size() < 16;
            if (list != null && !list.isEmpty())
            {
                if (order.orders != null)
                {
                	order.orders.clear();
                }
                order.orders.addAll(list);
                order.orderAdapter.notifyDataSetChanged();
            } else
            {
                order.orders.clear();
                order.orderAdapter.notifyDataSetChanged();
            }
            order.pullDownView.finishLoad();
            break;
        default:
            break;
        }
    }
}
