/*
 * Gesture listener for a SwipeController that does nothing: it never allows a swipe and returns
 * false for every down, tap, up and swipe-end event, so none of them count as handled.
 */
package com.example.rentcar.utils;

import android.view.MotionEvent;

class EmptyGestureListener implements SwipeController.OnGestureListener {

	final SwipeController controller;

	EmptyGestureListener(SwipeController controller) {
		this.controller = controller;
	}

	public boolean canSwipe(int index) {
		return false;
	}

	public boolean onSwipeEnd(int index) {
		return false;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onSingleTap(MotionEvent e, int flag) {
		return false;
	}

	public boolean onUp(MotionEvent e) {
		return false;
	}
}
