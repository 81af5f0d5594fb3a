package com.example.rentcar.ui;

import android.app.Activity;

import com.example.rentcar.utils.RotateLoadingDialog;

import java.util.List;
import java.util.Map;

public class OrderDetailed extends Activity {

	RotateLoadingDialog loadingDialog;
	String comment;
	List<Map<String, String>> orderList;
	Map<String, String> orderMap;

	void fillOrderDetail(Map<String, String> order, List<Map<String, String>> cars) {
	}
}
