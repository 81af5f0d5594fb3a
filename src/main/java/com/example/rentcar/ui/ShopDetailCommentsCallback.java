/*
 * Handles one page of comments for shopDetail. On success the score layout is shown and the
 * context is parsed with parseCommentSummary into commentsList, avgComment and commentsSum. The
 * parsed comments are appended to scoreList, the average is stored in scoreText, and the
 * accumulated list is shown under the score type. Tags from commentsSum are rendered only while
 * carLoading is false. Failures and transport errors are toasted, and the loading dialog is
 * dismissed last.
 */
package com.example.rentcar.ui;

import android.view.View;
import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import java.util.List;
import java.util.Map;

/** 
 * 获取评论列表的回调
 */
class ShopDetailCommentsCallback implements ApiClient.ResponseCallback {
    final shopDetail activity;
    
    ShopDetailCommentsCallback(shopDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isOk, String info) {
        if (isOk) {
            try {
                Map<String, String> map = JsonResponseParser.parseResponseStatus(info);
                if (!map.isEmpty()) {
                    if (map.get("status").equals("success")) {
                        try {
                            // The layout is made visible before any parsing, so it stays visible
                            // even if a later step throws.
                            activity.allScoreLayout.setVisibility(View.VISIBLE);
                            String commentsList = JsonResponseParser.parseCommentSummary(map.get("context")).get("commentsList");
                            List<Map<String, String>> list = JsonResponseParser.parseCommentList(commentsList);
                            activity.scoreList.addAll(list);
                            activity.scoreText = JsonResponseParser.parseCommentSummary(map.get("context")).get("avgComment");
                            String commentsSum = JsonResponseParser.parseCommentSummary(map.get("context")).get("commentsSum");
                            shopDetail.currentType = "score";
                            activity.showList(shopDetail.currentType, activity.scoreList);
                            // carLoading is set to true right after this check, so tags are
                            // rendered on the first successful reply only. Later pages skip
                            // renderTags unless carLoading is set back to false.
                            if (!activity.carLoading)
                            {
                                activity.renderTags(commentsSum);
                            }
                            activity.carLoading = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (map.get("status").equals("failure")) {
                        // A msg containing 暂无 sets scoreFinished before the toast is shown.
                        if (map.get("msg").indexOf("暂无") != -1)
                            activity.scoreFinished = true;
                        Toast.makeText(activity, map.get("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!isOk) {
            if (info.equals("serverTimeOut"))
                Toast.makeText(activity, "\u94FE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            else if (info.equals("netError"))
                Toast.makeText(activity, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u672A\u77E5\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        }
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
