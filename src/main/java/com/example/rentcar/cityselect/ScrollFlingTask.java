/*
 * Scrolls every item of a ScrollerNumberPicker by the size of direction, one unit at a time,
 * posting message 1 to the picker's handler and pausing 2 ms after each step. It then reports the
 * item now selected to the picker's listener. Example: direction -3 gives sign -1, two loop moves
 * of -1 and a final move of -1, a total of -3.
 */
package com.example.rentcar.cityselect;

import android.os.Message;

class ScrollFlingTask implements Runnable {
    final ScrollerNumberPicker picker;
    private final int direction;

    ScrollFlingTask(ScrollerNumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int realDir = direction > 0 ? direction : -direction;
        final int sign = direction > 0 ? 1 : -1;

        // move one step at a time, leaving the last step to the move below
        while (realDir > 1) {
            realDir--;
            for (ScrollerNumberPicker.PickerItem item : picker.itemList) {
                item.move(sign);
            }
            Message message = new Message();
            message.what = 1;
            picker.handler.sendMessage(message);
            try {
                Thread.sleep(2L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After the loop realDir is 1, or 0 when direction was 0, so this last step finishes the
        // distance.
        for (ScrollerNumberPicker.PickerItem item : picker.itemList) {
            item.move(realDir * sign);
        }

        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
        try {
            Thread.sleep(2L);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Only the first selected item is reported, and nothing is reported when the listener is
        // null.
        for (ScrollerNumberPicker.PickerItem item : picker.itemList) {
            if (item.isSelected()) {
                if (picker.onSelectListener != null) {
                    picker.onSelectListener.onItemSelected(item.id, item.itemText);
                }
                break;
            }
        }
    }
}
