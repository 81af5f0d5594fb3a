/*
 * Caps an EditText at maxLength characters while showing the current length in counterView. When
 * the text grows too long, it is cut to its first maxLength characters and the cursor is restored,
 * clamped to the new end.
 */
package com.example.rentcar.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MaxLengthTextWatcher implements TextWatcher {
	private int maxLength = 0;
	private EditText editText = null;
	private TextView counterView = null;

	public MaxLengthTextWatcher(int maxLength, EditText editText,TextView counterView) {
		this.maxLength = maxLength;
		this.editText = editText;
		this.counterView = counterView;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = editText.getText();
		int len = editable.length();
		counterView.setText(String.valueOf(len));
		if (len > maxLength) {
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			// 截取新字符串
			String newStr = str.substring(0, maxLength);
			// setText fires onTextChanged again, but the shorter text passes the check. Example:
			// maxLength 10 and a paste reaching 14 shows 14, cuts to 10, shows 10, and moves the
			// cursor from 14 to 10.
			editText.setText(newStr);
			editable = editText.getText();

			// 新字符串的长度
			int newLen = editable.length();
			// 旧光标位置超过字符串长度
			if (selEndIndex > newLen) {
				selEndIndex = editable.length();
			}
			// 设置新光标所在的位置
			Selection.setSelection(editable, selEndIndex);

		}
	}

}
