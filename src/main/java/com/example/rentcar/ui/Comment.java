/*
 * Screen where a customer rates a shop and writes a review for an order. onCreate loads the layout
 * and calls initViews, which reads the customer id from the UserInfo preferences and the comment,
 * shopId and orderNO extras from the launching intent, then builds clickable quick-comment tags
 * from the comment string. The rating bar writes every change into the rating field. onClick
 * checks that field and the text box before submitComment sends the order number, customer id,
 * shop id, text and rating through ApiClient, with a CommentSubmitCallback that holds this
 * activity.
 */
package com.example.rentcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.MaxLengthTextWatcher;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

/**
 * 我来评价
 */

public class Comment extends Activity implements OnClickListener, OnRatingBarChangeListener {
    private TextView titleView;
    private ImageView backImage;
    private TextView lengthView;
    private Button submitButton;
    private RatingBar ratingBar;
    EditText commentInput;
    private LinearLayout mainLayout, commentsLayout, commentsLayout2, commentsLayout3;
    /**
     * These default to empty strings, so the request in submitComment still gets non-null
     * arguments when the intent lacks any of the three extras.
     */
    private String comment = "", shopId = "", customerId = "", orderNo = "";
    /**
     * Zero means no star has been chosen yet, and onClick refuses to submit while it stays zero.
     */
    private float rating = 0;
    RotateLoadingDialog loadingDialog;
    private CustomProgressDialog progressDialog = null;
    Intent commentsIntent = new Intent("comments");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comment);
        super.onCreate(savedInstanceState);
        SysApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        loadingDialog = new RotateLoadingDialog(this);
        progressDialog = CustomProgressDialog.create(this);
        // Falls back to an empty string when no customerId has been saved in the UserInfo
        // preferences.
        customerId = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("customerId", "");
        commentInput = (EditText) findViewById(R.id.input_comment);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        mainLayout = (LinearLayout) findViewById(R.id.commentMainLayout);
        commentsLayout = (LinearLayout) findViewById(R.id.comments_layout);
        commentsLayout2 = (LinearLayout) findViewById(R.id.comments_layout2);
        commentsLayout3 = (LinearLayout) findViewById(R.id.comments_layout3);
        submitButton = (Button) findViewById(R.id.submitComments);
        backImage = (ImageView) findViewById(R.id.back_img);
        lengthView = (TextView) findViewById(R.id.now_length);
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("我来评价");
        // Caps the review at 50 characters and passes the counter view so the watcher can show the
        // current length.
        commentInput.addTextChangedListener(new MaxLengthTextWatcher(50, commentInput, lengthView));
        submitButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        /*
         * 获取标签信息
         */
        Intent intent = getIntent();
        // All three extras must be present. If any is missing, the fields keep their empty
        // defaults and no tags are built. The order number is read under the key orderNO, with a
        // capital O at the end.
        if (intent != null && intent.getStringExtra("comment") != null && intent.getStringExtra("shopId") != null && intent.getStringExtra("orderNO") != null) {
            comment = intent.getStringExtra("comment");
            shopId = intent.getStringExtra("shopId");
            orderNo = intent.getStringExtra("orderNO");
            showCommentTags(comment);
        }
        ratingBar.setOnRatingBarChangeListener(this);
    }

    /**
     * 显示快捷评论
     */
    @SuppressLint("ResourceAsColor")
    private void showCommentTags(String comment) {
        // An empty tag string builds nothing and leaves the tag area as the layout defines it.
        if (!comment.equals("")) {
            mainLayout.setVisibility(View.VISIBLE);
            String newC = comment;
            // Strips one leading bracket and one trailing bracket, each checked on its own; for
            // example ["Clean","Fast"] becomes "Clean","Fast".
            if (comment.startsWith("[")) {
                newC = comment.substring(1, comment.length());
            }
            if (newC.endsWith("]")) {
                newC = newC.substring(0, newC.length() - 1);
            }
            // Splits on every comma, so the example gives the two pieces "Clean" and "Fast".
            String[] st = newC.split(",");

            String[] result = new String[st.length];
            for (int i = 0; i < st.length; i++) {
                // Removes a surrounding pair of double quotes, turning "Clean" into Clean; a piece
                // not quoted at both ends is kept as it is.
                if (st[i].startsWith("\"") && st[i].endsWith("\"")) {
                    result[i] = st[i].substring(1, st[i].length());
                    result[i] = result[i].substring(0, result[i].length() - 1);
                } else {
                    result[i] = st[i];
                }
            }
            if (result.length > 0) {
                final TextView[] tv = new TextView[result.length];
                LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textParams.setMargins(15, 8, 15, 9);
                for (int i = 0; i < result.length; i++) {
                    final TextView textView = tv[i] = new TextView(this);
                    textView.setPadding(8, 10, 8, 10);
                    textView.setGravity(Gravity.CENTER);
                    // Places tags in rows of three. Indices 0 to 2 go to the first row, 3 to 5 to
                    // the second row with a different background, and every index from 6 on goes
                    // to the third row, so eight tags fill rows of 3, 3 and 2.
                    if (i > 2 && i <= 5) {
                        textView.setBackgroundResource(R.drawable.quickc_button_click);
                        textView.setText("  " + result[i] + "  ");
                        commentsLayout2.addView(textView, textParams);
                    } else if (i <= 2) {
                        textView.setBackgroundResource(R.drawable.quickc_but_click);
                        textView.setText("  " + result[i] + "  ");
                        commentsLayout.addView(textView, textParams);
                    } else if (i > 5) {
                        textView.setBackgroundResource(R.drawable.quickc_but_click);
                        textView.setText("  " + result[i] + "  ");
                        commentsLayout3.addView(textView, textParams);
                    }
                }
                // Runs only after every view exists, so each listener receives the complete array.
                // Each view's tag holds its index in that array.
                for (int i = 0; i < tv.length; i++) {
                    TextView textView = tv[i];
                    textView.setTag(i);
                    textView.setOnClickListener(new FilterTagClickListener(this, tv));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submitComments:
                // Checked first, so a missing rating is reported even when the text box is also
                // empty.
                if (rating == 0) {
                    Toast.makeText(this, "请为商家服务打分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a completely empty box is rejected; the text is not trimmed, so whitespace
                // alone passes.
                if (commentInput.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitComment();
                break;
        }
    }

    /**
     * 提交评价
     */
    private void submitComment() {
        // Avoids calling show on a dialog that is already visible, but the request below is still
        // sent again on each tap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // After the request code, the arguments are the order number, customer id, shop id, review
        // text and rating, in that order. The float becomes text by concatenation, so a rating of
        // 4 is sent as 4.0.
        ApiClient.getInstance()
                .request("20", new CommentSubmitCallback(this), orderNo, customerId, shopId, commentInput.getText().toString(), "" + rating);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stores every change, including ones not made by the user, so onClick always sees the
        // bar's latest value.
        this.rating = rating;
    }
}
