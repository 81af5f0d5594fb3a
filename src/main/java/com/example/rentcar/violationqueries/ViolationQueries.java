/*
 * Violation lookup screen. The query button checks the plate field, shows the loading dialog and
 * sends the plate, frame and engine numbers through ApiClient with a ViolationQueriesCallback.
 * That callback later fills the list through showRecords and dismisses loadingDialog, which is why
 * both can be reached from within the package.
 */
package com.example.rentcar.violationqueries;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

import java.util.List;
import java.util.Map;

/**
 * 违章查询：输入车牌号、车架号和发动机号，查询违章记录
 */
public class ViolationQueries extends Activity implements OnClickListener {
	private ImageView backImage;
	private TextView titleView;
	private EditText plateInput, frameInput, engineInput;
	private Button queryButton;
	private ListView resultList;
	private TextView resultNull;
	/**
	 * Package-visible so the callback can dismiss it after any answer.
	 */
	RotateLoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before setContentView, because a window feature
		// request must come before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.csy_activity_main);
		// Registering here lets SysApplication.exitApp finish this screen along with the others.
		SysApplication.getInstance().addActivity(this);
		initViews();
	}

	/** 初始化控件 */
	private void initViews() {
		loadingDialog = new RotateLoadingDialog(this);
		backImage = (ImageView) findViewById(R.id.back_img);
		titleView = (TextView) findViewById(R.id.title_name);
		plateInput = (EditText) findViewById(R.id.chepai_number);
		frameInput = (EditText) findViewById(R.id.chejia_number);
		engineInput = (EditText) findViewById(R.id.engine_number);
		queryButton = (Button) findViewById(R.id.btn_query);
		resultList = (ListView) findViewById(R.id.result_list);
		resultNull = (TextView) findViewById(R.id.result_null);
		titleView.setText("违章查询");
		backImage.setOnClickListener(this);
		queryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.btn_query:
			queryViolations();
			break;
		default:
			break;
		}
	}

	/** 车牌号不能为空，发送车牌号、车架号、发动机号 */
	private void queryViolations() {
		String plate = plateInput.getText().toString().trim();
		// Only the plate is required. The frame and engine numbers may be sent empty, and all
		// three are trimmed.
		if (plate.equals("")) {
			Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
			return;
		}
		// This guard keeps a second tap during a running query from showing the dialog again.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		ApiClient.getInstance().request("23", new ViolationQueriesCallback(this), plate,
				frameInput.getText().toString().trim(), engineInput.getText().toString().trim());
	}

	/** 显示违章记录，没有记录时显示“暂无违章记录” */
	final void showRecords(List<Map<String, String>> records) {
		// These keys must match the ones ViolationQueriesCallback puts in each map, and they pair
		// in order with the row's text views.
		resultList.setAdapter(new SimpleAdapter(this, records, R.layout.csy_listitem_result,
				new String[] { "time", "addr", "info", "money" },
				new int[] { R.id.wz_time, R.id.wz_addr, R.id.wz_info, R.id.wz_money }));
		// With no records the list is hidden and the empty notice is shown; otherwise the reverse.
		resultList.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
		resultNull.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
