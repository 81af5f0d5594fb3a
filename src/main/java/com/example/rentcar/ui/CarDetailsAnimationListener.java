package com.example.rentcar.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

/**
 * Keeps the target view visible only while the animation runs. At the end it hides the view and
 * shows the toast.
 */
class CarDetailsAnimationListener
    implements Animation.AnimationListener {
    final CarDetails activity;
    
    CarDetailsAnimationListener(CarDetails cardetails, View view) {
        activity = cardetails;
        targetView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Toast.makeText(activity, "\u6DFB\u52A0\u6210\u529F", Toast.LENGTH_SHORT).show();
        targetView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
    }

    private final View targetView;
}
