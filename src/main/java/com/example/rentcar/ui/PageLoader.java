package com.example.rentcar.ui;

/**
 * Setting noMore before the request keeps repeated runs from sending duplicate loads.
 */
class PageLoader implements Runnable
{
    final Order order;
    
    PageLoader(Order order)
    {
        this.order = order;
    }
    
    @Override
    public void run()
    {
        order.pullDownView.startLoad();
        if (!order.noMore)
        {
        	order.noMore = true;
        	// The current page is sent, then page is incremented.
        	order.loadOrders(order.page++);
        }
        else
        {
        	// 没有更多订单：收起底部
        	order.pullDownView.hideFooter();
        }
    }
}
