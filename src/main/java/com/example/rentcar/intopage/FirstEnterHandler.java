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
      case 1000:
        activity.enterMain();
        break;
      case 1001:
        activity.enterGuide();
        break;
    }
    super.handleMessage(msg);
  }
}
