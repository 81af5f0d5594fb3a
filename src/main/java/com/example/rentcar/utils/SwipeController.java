/*
 * Holds only a callback interface that swipe gesture handling reports to, either by item index or
 * by motion event.
 */
package com.example.rentcar.utils;

import android.view.MotionEvent;

public class SwipeController {

	/** 滑动手势回调 */
	public interface OnGestureListener {
		boolean canSwipe(int index);

		boolean onSwipeEnd(int index);

		boolean onDown(MotionEvent e);

		boolean onSingleTap(MotionEvent e, int flag);

		boolean onUp(MotionEvent e);
	}
}
