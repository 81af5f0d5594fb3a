package com.example.rentcar.cityselect;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPicker extends LinearLayout {

	Context context;
	ScrollerNumberPicker provincePicker;
	ScrollerNumberPicker cityPicker;
	ScrollerNumberPicker districtPicker;
	int provinceIndex = -1;
	int cityIndex = -1;
	int districtIndex = -1;
	String selectedCode = "";
	List<String> cityList = new ArrayList<String>();
	HashMap<String, List<CityInfo>> cityData = new HashMap<String, List<CityInfo>>();
	HashMap<String, List<CityInfo>> districtData = new HashMap<String, List<CityInfo>>();
	CityCodeUtil cityCodeUtil = new CityCodeUtil();
	Handler handler = new Handler();

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public String getSelectedCity() {
		return "";
	}

	static class CityCodeUtil {
		private List<String> provinceCodes = new ArrayList<String>();
		private List<String> cityCodes = new ArrayList<String>();
		private List<String> districtCodes = new ArrayList<String>();

		List<String> getProvinceCodes() {
			return provinceCodes;
		}

		List<String> getCityCodes() {
			return cityCodes;
		}

		List<String> getDistrictCodes() {
			return districtCodes;
		}

		List<String> getCities(HashMap<String, List<CityInfo>> data, String provinceCode) {
			return new ArrayList<String>();
		}

		List<String> getDistricts(HashMap<String, List<CityInfo>> data, String cityCode) {
			return new ArrayList<String>();
		}
	}

	public static class AreaParser {
		public List<CityInfo> parseList(String json, String key) {
			return new ArrayList<CityInfo>();
		}

		public HashMap<String, List<CityInfo>> parseMap(String json, String key) {
			return new HashMap<String, List<CityInfo>>();
		}
	}
}
