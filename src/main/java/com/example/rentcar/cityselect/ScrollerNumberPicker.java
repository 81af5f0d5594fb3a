package com.example.rentcar.cityselect;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScrollerNumberPicker extends View {

	List<PickerItem> itemList = new ArrayList<PickerItem>();
	Handler handler = new Handler();
	SelectionListener onSelectListener;
	int unitHeight;

	public interface SelectionListener {
		void onItemSelected(int id, String text);

		void onItemScrolling(int id, String text);
	}

	class PickerItem {
		int id;
		String itemText;

		void move(int distance) {
		}

		boolean isSelected() {
			return false;
		}
	}

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<String> data) {
	}

	public void setDefault(int index) {
	}

	public int getListSize() {
		return itemList.size();
	}

	public String getSelectedText() {
		return "";
	}

	void moveItems(int distance) {
	}

	void finishMove(int distance) {
	}

	void settle() {
	}
}
