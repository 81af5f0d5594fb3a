/*
 * Finishes ShoppingCart when it handles a message with what 123 and ignores all other messages. It
 * runs on the Looper of the thread that created it.
 */
package com.example.rentcar.ui;

import android.os.Handler;
import android.os.Message;

class ShoppingCartHandler extends Handler {
    final ShoppingCart activity;
    
    ShoppingCartHandler(ShoppingCart shoppingcart) {
        super();
        activity = shoppingcart;
    }

    @Override
    public void handleMessage(Message message) {
    	switch(message.what){
    		case 123:
    			activity.finish();
    			break;
    		default:
    			break;
    		}
        super.handleMessage(message);
    }
}
