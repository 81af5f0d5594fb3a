/*
 * Static screen showing rental guidelines. onCreate loads the layout, registers the activity with
 * the shared SysApplication instance and calls initViews, which sets the title and puts the fixed
 * notice text into the about view; tapping the back image finishes the activity.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;
import com.example.rentcar.utils.SysApplication;

/**
 * 租车常识
 */

public class CommonActivity extends Activity implements OnClickListener {
    private TextView titleView, aboutText;
    private ImageView backImage;
    /**
     * Fixed text built from concatenated literals. The CRLF pairs and tab pairs put blank lines
     * between the numbered items and indent each item inside the TextView.
     */
    private String noticeText = "\r\n•顾客注意事项： \r\n" + "\r\n\t\t1.应遵守国家有关的法律，法规，安全行车。\r\n" + "\r\n\t\t2.不得将车转租，转借，典当，抵押，不得将车交与无证人员驾驶\r\n " + "\r\n\t\t3.租赁车辆使用期间发生的交通事故，应及时地向当地公安交警部门，保险部门报案联系，并在2小时内通知公司协助解决。\r\n " + "\r\n\t\t4.如需续租车辆，需办理续租手续或电话取得公司调度同意。\r\n" + "\r\n\t\t5.租车押金，根据不同车型收取押金，具体金额请与租车公司进行协商，租车时间单位按24小时计算。\r\n" + "\r\n\t\t6.租车公里数以租车公司具体情况为准。 \r\n" + "\r\n\t\t7.租车超时或超公里按不同车型不同标准加收一定的租金\r\n" + "\r\n\r\n•其他：\r\n" + "\r\n\t\t其余事项恕未写入，具体情况以租车公司事项为准。\r\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common);
        super.onCreate(savedInstanceState);
        SysApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.back_img);
        titleView = (TextView) findViewById(R.id.title_name);
        aboutText = (TextView) findViewById(R.id.about_text);
        titleView.setText("租车常识");
        aboutText.setText(noticeText);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
