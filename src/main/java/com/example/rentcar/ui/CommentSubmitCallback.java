/*
 * Handles the reply to a comment submission. On success it shows a toast, broadcasts the screen's
 * commentsIntent with type isSuccess and finishes the screen. A server failure shows its msg,
 * transport errors show a toast, and the loading dialog is closed afterwards.
 */
package com.example.rentcar.ui;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.Map;

/**
 * 提交评论数据回调
 */
class CommentSubmitCallback implements ApiClient.ResponseCallback{

	final Comment comment;
	
	CommentSubmitCallback(Comment comment) {
		this.comment = comment;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful) {
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				if(!responseStatus.isEmpty())
				{	
					if(responseStatus.get("status").equals("success"))
					{//成功
						Toast.makeText(comment, "评论成功", Toast.LENGTH_SHORT).show();
						comment.commentsIntent.putExtra("type", "isSuccess");
						comment.sendBroadcast(comment.commentsIntent);
						comment.finish();
					}
					else if(responseStatus.get("status").equals("failure"))
					{//失败
						Toast.makeText(comment, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(!isSucessful) {
			if(returnInfo.equals("serverTimeOut")) {
				Toast.makeText(comment, "链接超时", Toast.LENGTH_SHORT).show();
			} 
			else if(returnInfo.equals("netError")) {
				Toast.makeText(comment, "网络错误", Toast.LENGTH_SHORT).show();
			} 
			else {
				Toast.makeText(comment, "未知错误", Toast.LENGTH_SHORT).show();
			}
		}
		// This still runs after finish() on the success path, so the dialog is closed even when
		// the screen is leaving.
		if(comment.loadingDialog.isShowing()) {
			comment.loadingDialog.dismiss();
		}
	
		
	}

}
