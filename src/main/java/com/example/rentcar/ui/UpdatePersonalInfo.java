/*
 * Lets the user edit their profile. The fields are prefilled from the starting intent's extras.
 * Submit validates the name and phone, then sends an update request carrying the customer id from
 * the UserInfo preferences. The reply goes to UpdatePersonalInfoCallback, which reads
 * loadingDialog and finishes this activity. Back and cancel both just finish the screen.
 */
package com.example.rentcar.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class UpdatePersonalInfo extends Activity implements
        OnClickListener{

    private ImageView backImg;
    private TextView titleName;
    private EditText customerName;
    private EditText backCarAddress;
    private EditText telPhone;
    private EditText InvoiceHead;
    private EditText getCarAddress;
    private Button submit;
    private Button cancle;
    /**
     * Package-private so that UpdatePersonalInfoCallback can dismiss it when the reply arrives.
     */
    RotateLoadingDialog loadingDialog;
    private EditText backCarCouny;
    private EditText getCarCouny;
    private CustomProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.update_personal_info);
        super.onCreate(savedInstanceState);
        SysApplication.getInstance().addActivity(this);
        initViews();
        fillInputs();
    }

    private void initViews(){
        loadingDialog=new RotateLoadingDialog(UpdatePersonalInfo.this);
        backImg=(ImageView)findViewById(R.id.back_img);
        titleName=(TextView)findViewById(R.id.title_name);
        customerName=(EditText)findViewById(R.id.customer_name);
        telPhone=(EditText)findViewById(R.id.tel_phone);
        InvoiceHead=(EditText)findViewById(R.id.invoice_head);
        getCarAddress=(EditText)findViewById(R.id.get_car_address);
        backCarAddress=(EditText)findViewById(R.id.back_car_address);
        submit=(Button)findViewById(R.id.submit);
        cancle=(Button)findViewById(R.id.cancle);
         backCarCouny=(EditText)findViewById(R.id.back_car_couny);
         getCarCouny=(EditText)findViewById(R.id.get_car_couny);
        progressDialog = CustomProgressDialog.create(this);
        titleName.setText("个人信息");
        backImg.setOnClickListener(this);
        submit.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }
    /**
     * Each field reads the intent extra of the same name, except the invoice field, which reads
     * invoiceHead. County and address arrive here as separate extras but are sent joined.
     */
    protected void fillInputs() {
        Intent intent = getIntent();
        customerName
                .setText(intent.getStringExtra("customerName"));
        telPhone.setText(intent.getStringExtra("telPhone"));
        InvoiceHead.setText(intent.getStringExtra("invoiceHead"));
        getCarAddress
                .setText(intent.getStringExtra("getCarAddress"));
        backCarAddress
                .setText(intent.getStringExtra("backCarAddress"));

        backCarCouny
                .setText(intent.getStringExtra("backCarCouny"));
        getCarCouny
                .setText(intent.getStringExtra("getCarCouny"));
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.submit:
                // The checks run in order and stop at the first failure, each with its own toast:
                // a trimmed name of at least two characters, then no special characters in the
                // name, then a valid phone. For example, a one-character name is refused before
                // the phone is looked at.
                if (customerName.getText().toString().trim().length() < 2)
                {
                    Toast.makeText(UpdatePersonalInfo.this, "姓名不得少于两个字符！", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (hasSpecialChars(customerName.getText().toString().trim()))
                    {
                        Toast.makeText(UpdatePersonalInfo.this, "姓名不允许输入特殊符号！", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (!isValidPhone(telPhone.getText().toString().trim()))
                        {
                            Toast.makeText(UpdatePersonalInfo.this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();

                        }
                        else
                        {
                            submitUpdate();
                        }

                    }
                }

                break;
            case R.id.cancle:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Matches 11-digit numbers only: a prefix of 13x, 15x except 154, 145 to 147, or 18x, followed
     * by eight digits. So 13812345678 passes, while 15412345678 and 1381234567 fail.
     */
    private boolean isValidPhone(String phone)
    {
        String regExp = "^((13[0-9])|(15[^4,\\D])|(14[5-7])|(18[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();

    }

    /**
     * Shows the loading dialog and sends request 16; the callback dismisses the dialog. customerId
     * falls back to an empty string when none is stored.
     */
    private void submitUpdate()
    {
        SharedPreferences settings = getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
        String customerId = settings.getString("customerId", "");
        if(!loadingDialog.isShowing())
            loadingDialog.show();
        // County and address are joined with a comma. County A and address B are sent as A,B, and
        // two empty fields as a lone comma.
        ApiClient.getInstance().request("16",new UpdatePersonalInfoCallback(this),customerId,
                customerName.getText().toString().trim(),
                telPhone.getText().toString().trim(),
                backCarCouny.getText().toString().trim()+","+backCarAddress.getText().toString().trim(),
                getCarCouny.getText().toString().trim()+","+getCarAddress.getText().toString().trim(),
                InvoiceHead.getText().toString().trim());
    }

    /**
     * The character class holds ASCII punctuation and full-width punctuation. Letters, digits,
     * spaces, hyphen and underscore are not in it, so Tom 2 or Li-Na passes while Tom! does not.
     */
    public static boolean hasSpecialChars(String input) {

        boolean flag = false;
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(input);
        // true when any character of the input is one of the special characters
        flag = matcher.find();

        return flag;
    }

}
