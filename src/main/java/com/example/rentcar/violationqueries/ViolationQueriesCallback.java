/*
 * Turns the answer to a violation query into rows for ViolationQueries. On success it parses the
 * status map, builds one map per record and hands the maps to showRecords. On failure it shows a
 * toast chosen by the error string. In every case the loading dialog is dismissed at the end.
 */
package com.example.rentcar.violationqueries;

import android.widget.Toast;

import com.example.rentcar.net.ApiClient;
import com.example.rentcar.utils.JsonResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章查询数据回调
 */
class ViolationQueriesCallback implements ApiClient.ResponseCallback {

	final ViolationQueries queries;

	ViolationQueriesCallback(ViolationQueries violationQueries) {
		queries = violationQueries;
	}

	@Override
	public void onResponse(boolean isSucessful, String returnInfo) {
		if (isSucessful) {
			try {
				Map<String, String> responseStatus = JsonResponseParser.parseResponseStatus(returnInfo);
				if (responseStatus.get("status").equals("success")) {
					// context holds a JSON text of its own, and its records array carries the
					// rows.
					JSONArray array = new JSONObject(responseStatus.get("context")).getJSONArray("records");
					List<Map<String, String>> records = new ArrayList<Map<String, String>>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject record = array.getJSONObject(i);
						Map<String, String> map = new HashMap<String, String>();
						map.put("time", record.getString("time"));
						map.put("addr", record.getString("addr"));
						map.put("info", record.getString("info"));
						// Wraps the fine amount in text, so a money value of 200 shows as 罚款200元.
						map.put("money", "罚款" + record.getString("money") + "元");
						records.add(map);
					}
					queries.showRecords(records);
				} else {
					Toast.makeText(queries, responseStatus.get("msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// Malformed JSON, a missing field or a missing status all end here, and the
				// previous list stays in place; the dialog is still dismissed below.
				e.printStackTrace();
			}
		} else if (returnInfo.equals("serverTimeOut")) {
			Toast.makeText(queries, "链接超时", Toast.LENGTH_SHORT).show();
		} else if (returnInfo.equals("netError")) {
			Toast.makeText(queries, "网络错误", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(queries, "未知错误", Toast.LENGTH_SHORT).show();
		}
		if (queries.loadingDialog.isShowing()) {
			queries.loadingDialog.dismiss();
		}
	}
}
