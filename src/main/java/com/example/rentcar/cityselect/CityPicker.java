/*
 * Builds a three-wheel province, city and district picker from the area.json asset. The
 * constructor reads the asset text once. AreaParser turns its area0 array into the province names
 * and its area1 and area2 objects into maps keyed by parent id. CityCodeUtil then fills the lower
 * wheels and keeps lists of ids that line up by position with the names on each wheel. Listener
 * objects are attached to every wheel and to the sure button, and getSelectedCity reads whichever
 * city text sits on the centre line.
 */
package com.example.rentcar.cityselect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.rentcar.R;
import com.example.rentcar.utils.AssetReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 省、市、区县三级选择，数据来自assets/area.json
 */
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
	/**
	 * Maps a province id to its cities; districtData below maps a city id to its districts, both
	 * built by AreaParser.parseMap.
	 */
	HashMap<String, List<CityInfo>> cityData;
	HashMap<String, List<CityInfo>> districtData;
	/**
	 * Holds the id lists that match the current wheel items by index, so position i on a wheel has
	 * its id at index i.
	 */
	CityCodeUtil cityCodeUtil = new CityCodeUtil();
	// 滚轮选定后，记下当前城市的区县，确定时返回
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Assigns a new list instead of clearing the old one, so a reference taken earlier
			// keeps its contents; texts are copied in the district wheel's order.
			cityList = new ArrayList<String>();
			for (ScrollerNumberPicker.PickerItem item : districtPicker.itemList) {
				cityList.add(item.itemText);
			}
		}
	};

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.yt_city_picker, this);
		provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);
		districtPicker = (ScrollerNumberPicker) findViewById(R.id.couny);
		AreaParser parser = new AreaParser();
		String json = AssetReader.readAsset(context, "area.json");
		List<String> provinceNames = new ArrayList<String>();
		// provinceCodes starts empty and only this loop adds to it, so its order matches the
		// province wheel built from provinceNames.
		for (CityInfo province : parser.parseList(json, "area0")) {
			cityCodeUtil.getProvinceCodes().add(province.getCityId());
			provinceNames.add(province.getCityName());
		}
		cityData = parser.parseMap(json, "area1");
		districtData = parser.parseMap(json, "area2");
		// 默认第一个省的第一个城市
		provincePicker.setData(provinceNames);
		// Needs at least one province and an area1 entry for the first province's id; an empty
		// province list makes get(0) throw, and a missing key hands null to names(), which fails
		// on iteration.
		cityPicker.setData(cityCodeUtil.getCities(cityData, cityCodeUtil.getProvinceCodes().get(0)));
		// getCities on the previous line has just refilled cityCodes, so this must run after it
		// for get(0) to be the first city shown.
		cityList = cityCodeUtil.getDistricts(districtData, cityCodeUtil.getCityCodes().get(0));
		districtPicker.setData(cityList);
		provincePicker.onSelectListener = new ProvinceListener(this);
		cityPicker.onSelectListener = new CityListener(this);
		districtPicker.onSelectListener = new DistrictListener(this);
		findViewById(R.id.sure).setOnClickListener(new CityConfirmClickListener(this));
	}

	public String getSelectedCity() {
		return cityPicker.getSelectedText();
	}

	/** 记录当前滚轮上各项的编码，按位置对应 */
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
			return names(data.get(provinceCode), cityCodes);
		}

		List<String> getDistricts(HashMap<String, List<CityInfo>> data, String cityCode) {
			return names(data.get(cityCode), districtCodes);
		}

		/**
		 * Clears the caller's id list before refilling it, so the ids always match the latest
		 * names list; two cities give codes [id1, id2] and names [name1, name2].
		 */
		private List<String> names(List<CityInfo> infos, List<String> codes) {
			List<String> names = new ArrayList<String>();
			codes.clear();
			for (CityInfo info : infos) {
				codes.add(info.getCityId());
				names.add(info.getCityName());
			}
			return names;
		}
	}

	/** area0为省列表，area1按省id列出城市，area2按城市id列出区县；每项为{"id","name"} */
	public static class AreaParser {
		/**
		 * On a JSON error the exception is printed and the list is returned with whatever entries
		 * were added before the failure, possibly none.
		 */
		public List<CityInfo> parseList(String json, String key) {
			List<CityInfo> list = new ArrayList<CityInfo>();
			try {
				addAll(new JSONObject(json).getJSONArray(key), list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
		}

		/**
		 * Each key of the object becomes a parent id; on an error the map keeps the entries
		 * already parsed.
		 */
		public HashMap<String, List<CityInfo>> parseMap(String json, String key) {
			HashMap<String, List<CityInfo>> map = new HashMap<String, List<CityInfo>>();
			try {
				JSONObject object = new JSONObject(json).getJSONObject(key);
				Iterator<String> ids = object.keys();
				while (ids.hasNext()) {
					String id = ids.next();
					List<CityInfo> list = new ArrayList<CityInfo>();
					addAll(object.getJSONArray(id), list);
					map.put(id, list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return map;
		}

		/**
		 * Every element must be an object with string fields id and name; a missing field throws
		 * JSONException, which the callers catch.
		 */
		private void addAll(JSONArray array, List<CityInfo> list) throws JSONException {
			for (int i = 0; i < array.length(); i++) {
				CityInfo info = new CityInfo();
				info.setCityId(array.getJSONObject(i).getString("id"));
				info.setCityName(array.getJSONObject(i).getString("name"));
				list.add(info);
			}
		}
	}
}
