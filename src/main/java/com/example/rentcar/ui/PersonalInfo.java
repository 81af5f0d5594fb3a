package com.example.rentcar.ui;

import android.app.Activity;

import com.example.rentcar.utils.RotateLoadingDialog;

import java.util.Map;

public class PersonalInfo extends Activity {

	RotateLoadingDialog loadingDialog;

	void fillPersonalInfo(Map<String, String> info) {
	}
}
