/*
 * Shows the fixed rental-terms text on a screen with no title bar and a back image that closes the
 * activity. onCreate inflates the layout, registers the activity with the SysApplication instance
 * and then calls initViews. initViews looks up the views, fills in the title and body text, and
 * wires the back image to onClick.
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

/*
 * 租车须知
 */
public class KnowActivity extends Activity implements OnClickListener{
	private TextView titleName;
	private TextView aboutText;
	private ImageView backImg;
	
	/** 租车须知的内容 */
	private String restrictionText = "\r\n" +
			"•所需证件：\r\n" +
			"\r\n"+
			"\t\t客户租车，请你提供本人身份证、户口薄、驾驶证原件并提供一种或两件证件即可（房产证、工作证、" +
			"单位证明、营业 执照、税务登记证等原件），以备租车公司核定，签订合同交齐押金与租金后，您就可以" +
			"顺利开走所租用的车辆。\r\n" +
			"\r\n"+
			"\r\n" +
			"•租车时间计算方法：\r\n" +
			"\r\n"+
			"\t\t租赁期：分时租、日租、月租、年租。自车辆离场时起至车辆还回时止，每60分钟为一个时租，" +
			"超过30分钟按一个小时计算；每24小时为一个日租（白天4小时按半个日租计算，6小时按一个日租计算）；每30天为一个月租；每十二个月为一个年租。\r\n" +
			"\r\n"+
			"\r\n" +
			"•办理相关手续\r\n" +
			"\r\n"+
			"\t\t1.顾客提供的相关证件，经公司工作人员验证合格，留下复印件，顾客向公司缴纳规定数额的保证金." +
			"\r\n"+
			"\r\n"+
			"\t\t2.于公司签订（汽车租赁合同）在签订合同前顾客应认真阅读合同的相关的条款，如有疑问由公司工" +
			"作人员负责解释。\r\n" +
			"\r\n"+
			"\r\n" +
			"•车辆交接：\r\n" +
			"\r\n"+
			"\t\t1.租车时间起算前，公司应将车辆相关手续，证件交与顾客，并合同顾客检查车辆的外观，" +
			"性能，及随车工具，并签定合同.\r\n" +
			"\r\n"+
			"\t\t2.顾客交还车辆时，车辆的相关证件一并交还公司，并办理交接手续。\r\n" +
			"\r\n"+
			"\t\t3.租车结账时暂收部分电子曝光违章押金，如未违章如数归还。\r\n" +
			"\r\n"+
			"\t\t4.顾客应保证交还车辆相关手续的完整无缺，如有缺损应由顾客负责补办齐手续后再行交还车辆，" +
			"其中办理补办手续的" +
			"\r\n"+
			"费用及所耽误的租赁费用由租赁方承担。\r\n" +
			"\r\n"+
			"\r\n" +
			"•其他：\r\n" +
			"\r\n"+
			"\t\t如以上条列与租车公司租车须知不符，请以租车公司条列为准。\r\n"
			;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title window feature has to be requested before setContentView adds content,
		// because Android rejects the request once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.know);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		initViews();
	}
	
	/** 初始化界面参数 */
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.back_img);
		titleName = (TextView)findViewById(R.id.title_name);
		aboutText = (TextView)findViewById(R.id.about_text);
		
		titleName.setText("租车须知");
		// The literal uses CRLF pairs for paragraph spacing and tab pairs for indentation, so the
		// TextView shows the breaks and indents as written.
		aboutText.setText(restrictionText);
		
		backImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back image is given this listener here, so views set up in this class never
		// reach the default branch.
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;

		default:
			break;
		}
	}

}
