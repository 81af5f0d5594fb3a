/*
 * Draws a vertical list of texts as a wheel, where each item stores its offset from the view's
 * centre line. A drag writes the distance since touch-down into moveY, and release commits it to
 * y. Then either a fling task runs for a quick swipe or settle centres the nearest item. Worker
 * tasks trigger redraws through the handler, and the owner is notified through onSelectListener.
 */
package com.example.rentcar.cityselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮：拖动移动各项，松手后停到离中线最近的一项并回调选中；快速滑动时惯性滚动
 */
public class ScrollerNumberPicker extends View {

	List<PickerItem> itemList = new ArrayList<PickerItem>();
	// 滚动线程通过它刷新界面
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The message's what value is ignored; any message just schedules a redraw on the
			// handler's thread.
			invalidate();
		}
	};
	SelectionListener onSelectListener;
	/**
	 * Row height in pixels; at density 2 it is 60, and text is 30 px.
	 */
	int unitHeight;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int downY;
	private long downTime;

	public interface SelectionListener {
		void onItemSelected(int id, String text);

		void onItemScrolling(int id, String text);
	}

	/** y为该项中心相对滚轮中线的偏移，moveY为拖动中尚未确定的偏移 */
	class PickerItem {
		int id;
		String itemText;
		int y;
		int moveY;

		void move(int distance) {
			y += distance;
		}

		boolean isSelected() {
			// With unitHeight 60 an item is selected when its y is in [-30, 30), so at most one
			// item matches once rows are 60 apart.
			return y >= -unitHeight / 2 && y < unitHeight / 2;
		}
	}

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		unitHeight = (int) (30 * density);
		paint.setTextSize(15 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<String> data) {
		List<PickerItem> items = new ArrayList<PickerItem>();
		for (int i = 0; i < data.size(); i++) {
			PickerItem item = new PickerItem();
			item.id = i;
			item.itemText = data.get(i);
			// Item 0 starts on the centre line and each later item one row lower; with unitHeight
			// 60, item 3 is at y = 180.
			item.y = i * unitHeight;
			items.add(item);
		}
		itemList = items;
		handler.sendEmptyMessage(1);
	}

	public void setDefault(int index) {
		for (PickerItem item : itemList) {
			// Puts item index on the centre line; with index 2, item 0 moves to -120 and item 2 to
			// 0.
			item.y = (item.id - index) * unitHeight;
			item.moveY = 0;
		}
		handler.sendEmptyMessage(1);
	}

	public int getListSize() {
		return itemList.size();
	}

	public String getSelectedText() {
		for (PickerItem item : itemList) {
			if (item.isSelected()) {
				return item.itemText;
			}
		}
		// Returns an empty string when the list is empty or no item is inside the centre band.
		return "";
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			downTime = event.getEventTime();
			break;
		case MotionEvent.ACTION_MOVE:
			// Passes the total distance since touch-down, not the step since the last move,
			// because moveItems overwrites moveY rather than adding to it.
			moveItems(y - downY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			finishMove(y - downY);
			// 快速滑动时惯性滚动，否则直接停到最近的一项
			if (event.getEventTime() - downTime < 200 && Math.abs(y - downY) > unitHeight) {
				new Thread(new ScrollToPositionTask(this, y - downY)).start();
			} else {
				settle();
			}
			break;
		}
		return true;
	}

	void moveItems(int distance) {
		for (PickerItem item : itemList) {
			// Every item gets the same moveY, so rows keep their spacing while dragging and y is
			// untouched until release.
			item.moveY = distance;
		}
		handler.sendEmptyMessage(1);
	}

	void finishMove(int distance) {
		for (PickerItem item : itemList) {
			// Commits the drag into y and zeroes moveY, so onDraw shows the same position before
			// and after release.
			item.y += distance;
			item.moveY = 0;
		}
		handler.sendEmptyMessage(1);
	}

	/** 移到离中线最近的一项（越界时即首项或末项），移完回调选中 */
	void settle() {
		if (itemList.isEmpty()) {
			return;
		}
		// Starts from the first item and replaces only on a strictly smaller distance, so on a tie
		// the earlier item wins; if every item is above the line, the last item is nearest.
		int nearest = itemList.get(0).y;
		for (PickerItem item : itemList) {
			if (Math.abs(item.y) < Math.abs(nearest)) {
				nearest = item.y;
			}
		}
		// Moves by -nearest so that item lands exactly on y = 0; nearest = 40 means a move of -40.
		new Thread(new ScrollFlingTask(this, -nearest)).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int center = getHeight() / 2;
		paint.setColor(0xffcccccc);
		canvas.drawLine(0, center - unitHeight / 2, getWidth(), center - unitHeight / 2, paint);
		canvas.drawLine(0, center + unitHeight / 2, getWidth(), center + unitHeight / 2, paint);
		for (PickerItem item : itemList) {
			// Screen y is centre plus committed offset plus live drag offset; rows more than one
			// row outside the view are skipped.
			int y = center + item.y + item.moveY;
			if (y > -unitHeight && y < getHeight() + unitHeight) {
				// Only the row within half a row of the centre gets the dark colour, matching the
				// band between the two lines.
				paint.setColor(Math.abs(y - center) < unitHeight / 2 ? 0xff333333 : 0xff999999);
				canvas.drawText(item.itemText, getWidth() / 2, y + paint.getTextSize() / 3, paint);
			}
		}
	}
}
