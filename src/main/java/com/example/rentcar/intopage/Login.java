/*
 * Screen that signs in or registers a customer by phone number and password. Two tabs switch which
 * action button is visible. The visible button checks the input, shows the rotating loading dialog
 * and sends the request through ApiClient with a LoginCallback or RegisterCallback. Those
 * callbacks handle the reply, dismiss the dialog through the shared loadingDialog field, and open
 * the main screen on success.
 */
package com.example.rentcar.intopage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.rentcar.R;
import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.CustomProgressDialog;
import com.example.rentcar.utils.RotateLoadingDialog;
import com.example.rentcar.utils.SysApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Login extends Activity implements View.OnClickListener {
	private Button loginButton,registerButton;
	private ImageView backImage;
	private TextView titleText,registerTab,loginTab;
	private EditText passwordEdit,nameEdit,phoneEdit;
	/**
	 * Package-private because the callbacks dismiss it when a reply arrives.
	 */
	RotateLoadingDialog loadingDialog;
	private CustomProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);

		initViews();
	
	}

	private void initViews(){
		loadingDialog = new RotateLoadingDialog(Login.this);
		loginButton = (Button) findViewById(R.id.Login);
		registerButton = (Button) findViewById(R.id.registerAndLogin);
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_name);
		passwordEdit = (EditText)findViewById(R.id.password_edit);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		registerTab=(TextView) findViewById(R.id.register_text);
		loginTab=(TextView) findViewById(R.id.existing_text);

		progressDialog = CustomProgressDialog.create(this);
		
		titleText.setText("登录");
		
		backImage.setVisibility(View.GONE);
		loginTab.setOnClickListener(this);
		registerTab.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The register tab shows only the register button and highlights itself; the
		// existing-account tab below does the reverse.
		case R.id.register_text:
			loginButton.setVisibility(View.INVISIBLE);
			registerButton.setVisibility(View.VISIBLE);
			registerTab.setBackgroundResource(R.drawable.login_way_bg);
			loginTab.setBackgroundResource(R.drawable.login_way_normal);
			break;
		case R.id.existing_text:
			registerTab.setBackgroundResource(R.drawable.login_way_normal);
			loginTab.setBackgroundResource(R.drawable.login_way_bg);
			loginButton.setVisibility(View.VISIBLE);
			registerButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.Login:
			// Sign-in needs both fields to be non-empty; the phone format is not checked on this
			// path.
			if ( passwordEdit.getText().toString().equals("") || phoneEdit.getText().toString().equals("") ){
				Toast.makeText(Login.this, "请输入用户名或密码", Toast.LENGTH_SHORT).show();
			}else{
				login();
			}
			break;
		case R.id.registerAndLogin:
			// Registration needs a valid phone number, and the password is sent as typed. This
			// case falls through into default, which only breaks.
			String phone = phoneEdit.getText().toString().trim();
			boolean isPhone = isPhoneValid(phone);
			if (isPhone){
				register();
			}else{
				Toast.makeText(Login.this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}

	}

	private boolean isPhoneValid(String phone) {
		// Accepts exactly 11 digits starting with 13x, 145 to 147, 15x other than 154, or 18x. For
		// example, 15812345678 matches, but 15412345678 and 1381234567 do not.
		String str = "^((13[0-9])|(15[^4,\\D])|(14[5-7])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	private void login() {
		String tel = phoneEdit.getText().toString();
		final String password = passwordEdit.getText().toString();
		// The dialog is shown only when hidden, so the same dialog is not shown twice; the
		// callback dismisses it.
		if(!loadingDialog.isShowing()){
		loadingDialog.show();
	}
		// The reply arrives in LoginCallback, which acts on this activity.
		ApiClient.getInstance().request("1", new LoginCallback(Login.this), tel, password);

	}
	private void register(){
		String tel = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
			ApiClient.getInstance().request("3", new RegisterCallback(Login.this), tel, password, tel);

	}
}
