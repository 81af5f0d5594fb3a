/*
 * Switches shopDetail between its car list and its comment list when a message with what 1000
 * arrives. The bundle's type string names the target list. Showing either list resets
 * lastVisibleItem to 0 and sets currentType.
 */
package com.example.rentcar.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShopDetailHandler extends Handler {
    final shopDetail activity;
    
    ShopDetailHandler(shopDetail activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
    	switch(message.what)
		{
        case 1000: 
        	if(message.getData().getString("type").equals("car"))
        	{
        		activity.allScoreLayout.setVisibility(View.GONE);
        		activity.lastVisibleItem = 0;
        		shopDetail.currentType = "car";
        		activity.showList("car", activity.carList);
        	}
        	else if(message.getData().getString("type").equals("score"))
        	{
				// Comments are fetched with loadComments(1) when scoreList is null or empty.
				// Otherwise the cached list is shown without a request.
				if (activity.scoreList == null) {
					activity.loadComments(1);
				} else {
					if (activity.scoreList.size() != 0) {
						activity.allScoreLayout.setVisibility(View.VISIBLE);
						activity.lastVisibleItem = 0;
						shopDetail.currentType = "score";
						activity.showList("score", activity.scoreList);
					} else {
						activity.loadComments(1);
					}
				}
        	}
			break;
		default:
			break;
		}
        super.handleMessage(message);
    }
}
