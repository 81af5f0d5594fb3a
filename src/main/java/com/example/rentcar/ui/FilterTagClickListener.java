/*
 * Appends the text of a clicked tag to the comment input, joined by commas.
 */
package com.example.rentcar.ui;

import android.view.View;
import android.widget.TextView;

/**
 * 标签点击响应事件
 */
class FilterTagClickListener implements View.OnClickListener{
	final Comment comment;
	private final TextView[] views;
	
	FilterTagClickListener(Comment comment, TextView[] views) {
		this.comment = comment;
		this.views = views;
	}
	
	@Override
	public void onClick(View v) {
		TextView temp = new TextView(comment);
		// Each tag view's tag must be an Integer index into views. For example, the input " good "
		// and the tag "quiet" give "good,quiet". An empty or blank input gives just "quiet".
		int position = (Integer)v.getTag();
		StringBuffer buffer = new StringBuffer();
		if(!comment.commentInput.getText().toString().trim().equals("")){
			buffer.append(comment.commentInput.getText().toString().trim());
		}else{
			buffer.append("");
		}
		if(!buffer.toString().equals("")){
			buffer.append(","+ views[position].getText().toString().trim());
		}else{
			buffer.append(views[position].getText().toString().trim());
		}
		comment.commentInput.setText(buffer);

	}
	
}
