/*
 * Animates the picker's items in steps of 10 every 5 ms, up to five unit heights in the sign of
 * direction, then hands the last offset to finishMove and calls settle.
 */
package com.example.rentcar.cityselect;

class ScrollToPositionTask implements Runnable {
    final ScrollerNumberPicker picker;
    private final int direction;

    ScrollToPositionTask(ScrollerNumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int x;
        for(x=0; x<picker.unitHeight*5; x += 10) {
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            picker.moveItems((direction > 0 ? x : -x));
        }

        // x is one step past the last offset moved to
        picker.finishMove(direction > 0 ? x - 10 : -x + 10);
        picker.settle();
    }
}
