/*
 * Confirms a rental order and sends it to the server. initViews fills in the signer name and phone
 * from the "UserInfo" preferences and reads the order data from the launching intent. The submit
 * button is enabled only when all eight required extras are present. The invoice switch toggles
 * invoiceType between "1", with the invoice fields hidden, and "2", with them shown. On submit,
 * onClick checks the contact fields and then the order data for empty values, sets invoiceHead
 * from invoiceType, and submitOrder sends request "18" with a SubmitCallback.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.MaxLengthTextWatcher;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

/**
 * 订单详情
 *
 */
public class OrderDetail extends Activity implements View.OnClickListener{
	// 返回组建
	private ImageView backImage;
	// 标题文本组建
	private TextView titleText;
	// 提交按钮
	private Button submitButton;
	// Switch切换按钮
	private ImageView needInvoiceSwitch;
	// 发票信息布局
	private LinearLayout invoiceLayout;
	// 签约人编辑框
	private EditText nameEdit;
	// 签约人电话编辑框
	private EditText telEdit;
	// 备注编辑框
	private EditText remarkEdit;
	// 发票抬头编辑框
	private EditText invoiceEdit;
	//租金
	private TextView rentPriceText;
	//保险
	private TextView insurancePriceText;
	//总计
	private TextView totalPriceText;
	//手续费
	private TextView procedurePriceText;
	//需支付
	private TextView needPayText;

	//租期
	private String rentTime = "";
	// 是否需要发票
	private boolean invoiceNeeded = false;
	//备注界面,已输入字数
	private TextView lengthText;
	//加载
	RotateLoadingDialog loadingDialog;
	// 用户id
	private String customerId = "";
	// 用户姓名
	private String customerName = "";
	// 用户电话
	private String telPhone = "";
	private CustomProgressDialog progressDialog = null;
	// 总价
	private String totalPrice;
	// 选择车辆列表
	private String carIds;
	// 取车时间
	private String getTime;
	// 还车时间
	private String sendTime;
	// 取车地址
	private String getAddr;
	// 还车地址
	private String sendAddr;
	// 店家id
	private String shopId;
	// 取还车方式
	private String getSendMode;
	// 取还车地点
	private String getSendPlace;
	// 发票类型
	private String invoiceType = "1";
	// 发票抬头
	private String invoiceHead = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, because features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_detail);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
	}
	/**
	 * 绑定控件
	 */
	private void initViews(){
		loadingDialog = new RotateLoadingDialog(this);
		invoiceLayout = (LinearLayout) findViewById(R.id.invoice_layout);

		progressDialog = CustomProgressDialog.create(this);

		// 个人信息
		SharedPreferences sp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		customerId = sp.getString("customerId", "");
		customerName = sp.getString("customerName", "");
		telPhone = sp.getString("telPhone", "");

		lengthText = (TextView) findViewById(R.id.now_length);
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		submitButton = (Button) findViewById(R.id.total_prices_btn);
		needInvoiceSwitch = (ImageView) findViewById(R.id.wiperSwitch_isNeed);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		telEdit = (EditText) findViewById(R.id.tel_edit);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		invoiceEdit = (EditText) findViewById(R.id.invoice_edt);
		rentPriceText=(TextView) findViewById(R.id.rent_price);
		insurancePriceText=(TextView) findViewById(R.id.insurance_price);
		totalPriceText=(TextView) findViewById(R.id.total_prices);
		procedurePriceText=(TextView) findViewById(R.id.procedure_price);
		needPayText =(TextView) findViewById(R.id.need_pay_price);

		//填充签约人
		nameEdit.setText(customerName);
		//填充电话
		telEdit.setText(telPhone);
		//禁用提交按钮
		submitButton.setEnabled(false);
		titleText.setText("订单详情");
		//限制输入的最大字数
		remarkEdit.addTextChangedListener(new MaxLengthTextWatcher(50,remarkEdit,lengthText));
		backImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		needInvoiceSwitch.setOnClickListener(this);

		Intent intent = this.getIntent();
		// All eight extras must be non-null for the order fields to be filled; "rentTime" and
		// "invoiceHead" are optional.
		if (intent != null
				&& intent.getStringExtra("price") != null
				&& intent.getStringExtra("carIds") != null
				&& intent.getStringExtra("SendTime") != null
				&& intent.getStringExtra("GetTime") != null
				&& intent.getStringExtra("SendAddr") != null
				&& intent.getStringExtra("GetAddr") != null
				&& intent.getStringExtra("shopId") != null
				&& intent.getStringExtra("GetSend") != null) {
			// Without this extra, rentTime keeps its empty default and is still sent on submit.
			if(intent.getStringExtra("rentTime")!=null){
				rentTime= intent.getStringExtra("rentTime");
			}

			// The "price" extra needs at least four comma-separated parts, which feed the rent,
			// insurance, procedure and total views in that order. For example, "300,50,10,360"
			// shows 300 元, 50 元, 10 元 and 360 元 and sets totalPrice to "360". With fewer parts,
			// price[3] throws.
			String[] price = intent.getStringExtra("price").split(",");
			totalPrice = price[3];
			shopId = intent.getStringExtra("shopId");
			carIds = intent.getStringExtra("carIds");
			getTime = intent.getStringExtra("GetTime");
			sendTime = intent.getStringExtra("SendTime");
			sendAddr = intent.getStringExtra("SendAddr");
			getAddr = intent.getStringExtra("GetAddr");
			// "GetSend" is split into a mode and a place, so "A,B" gives mode A and place B. It
			// needs non-empty text after the comma, because String.split drops trailing empty
			// parts and index 1 would then throw.
			getSendMode = intent.getStringExtra("GetSend").split(",")[0];
			getSendPlace = intent.getStringExtra("GetSend").split(",")[1];

			rentPriceText.setText(price[0] +" 元");
			insurancePriceText.setText(price[1]+" 元");
			procedurePriceText.setText(price[2]+" 元");
			totalPriceText.setText(price[3]+" 元");
			needPayText.setText("订单总额: "+ price[3]);
			invoiceEdit.setText(intent.getStringExtra("invoiceHead"));

			submitButton.setEnabled(true);
		}else{
			// With these values blank, the second check in onClick fails, and the submit button
			// stays disabled anyway.
			totalPrice = "";
			shopId = "";
			carIds = "";
			getTime = "";
			sendTime = "";
			sendAddr = "";
			getAddr = "";
			getSendMode = "";
			getSendPlace = "";
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				this.finish();
				break;
			//获取发票信息
			case R.id.wiperSwitch_isNeed:
				// invoiceNeeded decides which way the next tap toggles the switch; the invoice
				// section is visible exactly while invoiceType is "2".
				if (!invoiceNeeded) {
					invoiceNeeded = true;
					needInvoiceSwitch
							.setBackgroundResource(R.drawable.switch_pressed);
					invoiceLayout.setVisibility(View.VISIBLE);
					invoiceType = "2";
				} else {
					needInvoiceSwitch
							.setBackgroundResource(R.drawable.switch_normal);
					invoiceNeeded = false;
					invoiceLayout.setVisibility(View.GONE);
					invoiceType = "1";
				}
				break;
			//提交按钮
			case R.id.total_prices_btn:
				// 检查信息是否完整
				if (nameEdit.getText().toString().equals("")
						|| telEdit.getText().toString().equals("")
						|| customerId.equals("")) {
					// This toast appears when the name, the phone or the stored customer id is
					// empty; the order data is checked only after these pass.
					Toast.makeText(this, "信息不全，请输入完整的信息",
							Toast.LENGTH_SHORT).show();
				} else if (carIds.equals("")
						|| totalPrice.equals("")
						|| sendTime.equals("")
						|| getTime.equals("")
						|| sendAddr.equals("")
						|| getAddr.equals("")
						|| shopId.equals("")) {
					// This toast appears when any order value from the intent is empty;
					// getSendMode and getSendPlace are not part of this check.
					Toast.makeText(
							this,
							"信息获取失败，请重试或查看订单是否正确",
							Toast.LENGTH_SHORT).show();
				} else {
					// The header text is read only for type "2"; for type "1", any text left in
					// the field is ignored and an empty header is sent.
					if (invoiceType.equals("1")) {
						invoiceHead = "";
					} else if (invoiceType.equals("2")) {
						invoiceHead = invoiceEdit.getText().toString();
					}
					submitOrder();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 提交订单
	 *
	 */
	private void submitOrder(){
		// The guard avoids a second show call when the spinner is already open.
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
		// Sixteen values follow the callback by position, with the place before the mode and
		// rentTime last. The name, phone and remark are read from their fields at this moment,
		// after validation.
		ApiClient.getInstance().request("18", new SubmitCallback(OrderDetail.this), customerId, carIds, shopId, totalPrice, sendTime, getTime,
                sendAddr, getAddr, getSendPlace, getSendMode, nameEdit.getText().toString(), telEdit
                .getText().toString(), remarkEdit.getText().toString(), invoiceType,
				invoiceHead, rentTime);
	}
}
