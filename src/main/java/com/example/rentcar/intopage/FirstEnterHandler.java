/*
 * Dispatches FirstEnter's delayed messages. MSG_ENTER_MAIN opens the main screen, MSG_ENTER_GUIDE
 * opens the guide, and any other code is ignored before the message passes to the base Handler.
 */
package com.example.rentcar.intopage;

import android.os.Handler;
import android.os.Message;

class FirstEnterHandler extends Handler {
  final FirstEnter activity;
  FirstEnterHandler(FirstEnter activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case FirstEnter.MSG_ENTER_MAIN:
        activity.enterMain();
        break;
      case FirstEnter.MSG_ENTER_GUIDE:
        activity.enterGuide();
        break;
    }
    super.handleMessage(msg);
  }
}
