/*
 * Confirmation screen for an accepted order. initViews reads the msg extra and passes it through
 * JsonResponseParser to get a status map, splits that map's context entry into a car list and an
 * order message, and parses those into a list of car maps and an order map. showOrderInfo then
 * fills the address, time, phone and name views, keeps the order number and binds the cars to a
 * DisposedCarAdapter. The two buttons use that order number to open OrderDetailed or go back to
 * MainActivity, and either way this screen finishes.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.adapter.DisposedCarAdapter;
import com.example.rentcar.utils.JsonResponseParser;
import com.example.rentcar.utils.SysApplication;

import java.util.List;
import java.util.Map;

/**
 * 已处理
 */

public class Disposeed extends Activity implements OnClickListener {
    private ImageView backImage;
    private TextView titleView, getAddrView, backAddrView, backTimeView, getTimeView, phoneView, nameView;
    private ListView carsListView;
    private DisposedCarAdapter carsAdapter;
    private Button checkOrderButton, backHomeButton;
    private Map<String, String> orderInfo = null;
    private List<Map<String, String>> carsList = null;
    /**
     * Stays empty if parsing fails, in which case the check-order button passes an empty order
     * number.
     */
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.disposeed);
        super.onCreate(savedInstanceState);
        SysApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.back_img);
        titleView = (TextView) findViewById(R.id.title_name);
        checkOrderButton = (Button) findViewById(R.id.check_order);
        backHomeButton = (Button) findViewById(R.id.back_homepage);
        phoneView = (TextView) findViewById(R.id.Dis_phone);
        nameView = (TextView) findViewById(R.id.Dis_name);
        getAddrView = (TextView) findViewById(R.id.get_addr);
        backAddrView = (TextView) findViewById(R.id.back_addr);
        backTimeView = (TextView) findViewById(R.id.back_time);
        getTimeView = (TextView) findViewById(R.id.get_time);
        titleView.setText("订单已受理");
        backImage.setOnClickListener(this);
        checkOrderButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);
        Intent intent = getIntent();
        // A null intent shows nothing at all. A missing msg extra, or any exception during
        // parsing, shows the same retry toast and leaves every view unfilled.
        if (intent != null) {
            if (intent.getStringExtra("msg") != null) {
                try {
                    Map<String, String> allInfo = JsonResponseParser.parseResponseStatus(intent.getStringExtra("msg"));
                    // The context entry is parsed twice, once for each key, and both calls get the
                    // same input.
                    String carList = JsonResponseParser.parseCarListAndOrderMessage(allInfo.get("context")).get("carList");
                    String orderMsg = JsonResponseParser.parseCarListAndOrderMessage(allInfo.get("context")).get("orderMsg");
                    carsList = JsonResponseParser.parseCarListWithShop(carList);
                    orderInfo = JsonResponseParser.parseUserInfo(orderMsg);
                    showOrderInfo(carsList, orderInfo);
                } catch (Exception e) {
                    Toast.makeText(this, "信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "信息获取失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keys paramA and paramC fill the get_addr and get_time views, and paramB and paramD fill the
     * back_addr and back_time views. A key absent from the map passes null to setText, which shows
     * empty text.
     */
    private void showOrderInfo(List<Map<String, String>> carsList, Map<String, String> orderInfo) {
        getAddrView.setText(orderInfo.get("paramA"));
        getTimeView.setText(orderInfo.get("paramC"));
        backAddrView.setText(orderInfo.get("paramB"));
        backTimeView.setText(orderInfo.get("paramD"));
        phoneView.setText(orderInfo.get("tel"));
        nameView.setText(orderInfo.get("realName"));
        orderNo = orderInfo.get("orderNo");
        carsAdapter = new DisposedCarAdapter(carsList, this);
        // The list view is looked up here rather than in initViews, so it gets an adapter only
        // when parsing succeeded.
        carsListView = (ListView) findViewById(R.id.CarslistView);
        carsListView.setAdapter(carsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.check_order:
                Intent intent = new Intent(this, OrderDetailed.class);
                intent.putExtra("NO", orderNo);
                startActivity(intent);
                // Finishing after starting the next screen removes this confirmation from the back
                // stack, so pressing Back does not return to it.
                finish();
                break;
            case R.id.back_homepage:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
