/*
 * Shows a fixed company-introduction text under a title bar whose back image closes the screen.
 * onCreate hides the window title and inflates the layout. initViews then fills the text and the
 * title and makes this activity the back image's click listener.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rentcar.R;

public class About extends Activity implements View.OnClickListener{
	private TextView titleText;
	private TextView aboutText;
	private ImageView backImage;
	/**
	 * Body text for about_text; each \r\n pair starts a new paragraph when it is displayed.
	 */
	private String aboutContent="\b\r示例科技集团成立于2013年，是目前全国信息网络中一个创新型公司，"+
			"业务遍及多个院校、企业、运营商、政府机构和银行等机构。\r\n示例科技集团作为一家专注于研发及推广 移动支付的公司，秉着新概念、新突破、"+
			"创新的精神，展望未来，“自我发展，自主创新”，拥有一支活泼团结有力的精英团队。开发的产品经过大量的市场验证，贴近生活，着眼于市场需求，"+
			"高瞻远瞩，辛勤耕耘，兢兢业业地为广大的公司和企业以及个人提供最优质的服务，以及最佳的产品体验。目前数字社区科技研发项目在各大试点通过提供广泛、全面和快捷的优质服务，使客户时时体验到无处不在的满意和可信赖的贴心服务感受，促进便携式生活。"+
	"\r\n示例科技集团强大的技术团队为各界客户提供日益全面、丰富的应用系统和系统集成服务。"+
	"\r\n具有一批年青、富有朝气并通过专业领域认证的业务骨干；"+
	"\r\n具有多年通信行业背景的产业链管理和信息系统专家；"+
	"\r\n具有管理大型企业经验的资深管理者；"+
	"\r\n多产品多领域服务经验。";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this call has to
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		initViews();
	}
	/*
	 * 初始化控件
	 */
	private void initViews(){
		aboutText=(TextView) findViewById(R.id.about_text);
		backImage=(ImageView)findViewById(R.id.back_img);
		titleText=(TextView)findViewById(R.id.title_name);
		aboutText.setText(aboutContent);
		titleText.setText("关于");
		backImage.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back image registers this listener, so any other id reaches the no-op default.
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		default:
			break;
		}
		
	}
}
