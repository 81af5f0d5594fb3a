/*
 * Turns JSON text from server responses into flat string maps, with one static parser per response
 * shape. Each object parser builds a JSONObject, copies a fixed set of keys into a new HashMap,
 * and returns null instead of parsing when handed null text. Each list parser builds a JSONArray
 * and makes one such map per element. In most parsers the field values go through nullToEmpty, so
 * the text "null" and empty text both come out as "". Fields that carry nested lists or objects
 * are copied raw as text for a later parse. A key absent from the JSON makes getString throw,
 * which ends the whole parse with no partial result.
 */
package com.example.rentcar.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields: every call builds and returns a new map or list, so results are never shared
 * between calls.
 */
public class JsonResponseParser {
	
	/**
	 * Normalises a value read with getString: the four-letter text "null" and the empty string
	 * both become "", and anything else comes back unchanged. Example: "null" gives "", "" gives
	 * "", "0" gives "0".
	 */
	private static String nullToEmpty(String src)throws Exception{
		String result = src;
		if(src.equals("null")){
			result = "";
		}else if(src.isEmpty()){
			result = "";
		}else if(src == null){
			result = "";
		}	
		return result;
	}

	
	/**
	 * Reads the common envelope fields context, status and msg. They are copied without
	 * nullToEmpty, so a value of "null" stays "null" here rather than becoming "". Null input
	 * returns null; non-object text or a missing key throws.
	 */
	public static Map<String, String> parseResponseStatus(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		result.put("context", json.getString("context"));
		result.put("status", json.getString("status"));
		result.put("msg", json.getString("msg"));
		return result;
	}
	
	/**
	 * Collects the order's contact, invoice and pickup/return address fields, each normalised. All
	 * five keys must be present, or getString throws before any map is returned.
	 */
	public static Map<String, String> parseOrderAddressInfo(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		
		result.put("customerName", nullToEmpty(json.getString("customerName")));
		result.put("backCarAddress", nullToEmpty(json.getString("backCarAddress")));
		result.put("telPhone", nullToEmpty(json.getString("telPhone")));
		result.put("invoiceHead", nullToEmpty(json.getString("invoiceHead")));
		result.put("getCarAddress", nullToEmpty(json.getString("getCarAddress")));
		
		return result;
	}

	/**
	 * Customer account fields, each normalised with nullToEmpty; a missing key among the four
	 * aborts the parse with an exception.
	 */
	public static Map<String, String> parseCustomerAccount(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		
		result.put("customerName", nullToEmpty(json.getString("customerName")));
		result.put("customerId", nullToEmpty(json.getString("customerId")));
		result.put("telPhone", nullToEmpty(json.getString("telPhone")));
		result.put("account", nullToEmpty(json.getString("account")));
		return result;
	}
	
	/**
	 * Both values are kept as raw, unnormalised text. If cars holds a JSON array, that text can be
	 * passed on to a list parser such as parseCarList.
	 */
	public static Map<String, String> parseRentalShopCars(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		result.put("rentalCarShop", json.getString("rentalCarShop"));
		result.put("cars", json.getString("cars"));
		
		return result;
	}
	
	/**
	 * Full detail of one car: sixteen keys, each normalised. Beyond the fields of parseCarList it
	 * also carries carBrand, otherPrice1, otherPrice2, volumes and remark.
	 */
	public static Map<String, String> parseCarDetail(String jsonData)throws Exception{
		if(null == jsonData){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		result.put("id",nullToEmpty(json.getString("id")));
		result.put("plateNumber",nullToEmpty(json.getString("plateNumber")));
		result.put("carName",nullToEmpty(json.getString("carName")));
		result.put("carPic",nullToEmpty(json.getString("carPic")));
		result.put("carBrand",nullToEmpty(json.getString("carBrand")));
		result.put("carBrandName",nullToEmpty(json.getString("carBrandName")));
		result.put("carDisplacement",nullToEmpty(json.getString("carDisplacement")));
		result.put("isNavigation",nullToEmpty(json.getString("isNavigation")));
		result.put("carRent",nullToEmpty(json.getString("carRent")));
		result.put("carSeat",nullToEmpty(json.getString("carSeat")));
		result.put("carGearbox",nullToEmpty(json.getString("carGearbox")));
		result.put("otherPrice1",nullToEmpty(json.getString("otherPrice1")));
		result.put("otherPrice2",nullToEmpty(json.getString("otherPrice2")));
		result.put("volumes",nullToEmpty(json.getString("volumes")));
		result.put("carGearboxName",nullToEmpty(json.getString("carGearboxName")));
		result.put("remark",nullToEmpty(json.getString("remark")));
		return result;
	}
	
	/**
	 * Shop detail with location, contact and rating fields; most values are normalised, and the
	 * JSON id is written under two map keys.
	 */
	public static Map<String, String> parseShopDetail(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		// id is stored raw here and normalised again under shop_id at the end, so the two entries
		// can differ: with "id":"null" in the input, id maps to "null" and shop_id maps to "".
		result.put("id", json.getString("id"));
		result.put("avgcomment", nullToEmpty(json.getString("avgcomment")));
		result.put("shopName", nullToEmpty(json.getString("shopName")));
		result.put("shopImage", nullToEmpty(json.getString("shopImage")));
		result.put("s_city", nullToEmpty(json.getString("s_city")));
		result.put("s_county", nullToEmpty(json.getString("s_county")));
		result.put("shopAddress", nullToEmpty(json.getString("shopAddress")));
		result.put("shopTel", nullToEmpty(json.getString("shopTel")));
		result.put("shop_id", nullToEmpty(json.getString("id")));
		
		return result;
	}
	
	/**
	 * Keeps recommendCarList as unparsed text for a later parse.
	 */
	public static Map<String, String> parseRecommendCars(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("recommendCarList", json.getString("recommendCarList"));
		return result;
	}
	
	/**
	 * Parses a JSON array of car objects into one map per element, keeping array order; an empty
	 * array gives an empty list. jsonData must be the text of a JSON array whose elements are all
	 * objects, since getJSONObject throws on any other element.
	 */
	public static List<Map<String, String>> parseCarList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			// A fresh map per element, so no two rows share entries.
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id",nullToEmpty(json.getString("id")));
			result.put("plateNumber",nullToEmpty(json.getString("plateNumber")));
			result.put("carName", nullToEmpty(json.getString("carName")));
			result.put("carPic", nullToEmpty(json.getString("carPic")));
			result.put("carBrandName", nullToEmpty(json.getString("carBrandName")));
			result.put("carGearbox", nullToEmpty(json.getString("carGearbox")));
			result.put("carRent", nullToEmpty(json.getString("carRent")));
			result.put("carSeat", nullToEmpty(json.getString("carSeat")));
			result.put("isNavigation", nullToEmpty(json.getString("isNavigation")));
			result.put("carDisplacement", nullToEmpty(json.getString("carDisplacement")));
			result.put("carGearboxName", nullToEmpty(json.getString("carGearboxName")));
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * Single raw field carImg, with no normalisation.
	 */
	public static Map<String, String> parseCarImage(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("carImg", json.getString("carImg"));
		return result;
	}
	
	/**
	 * Four image slots, img1 to img4. All four keys must exist, and a slot sent as "null" or ""
	 * comes back as "".
	 */
	public static Map<String, String> parseCarImages(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		
		result.put("img1", nullToEmpty(json.getString("img1")));
		result.put("img2", nullToEmpty(json.getString("img2")));
		result.put("img3", nullToEmpty(json.getString("img3")));
		result.put("img4", nullToEmpty(json.getString("img4")));
		
		return result;
	}
	
	/**
	 * Keeps rentalCarShop as raw text, the same field parseRentalShopCars reads alongside cars.
	 */
	public static Map<String, String> parseRentalShop(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("rentalCarShop", json.getString("rentalCarShop"));
		return result;
	}
	
	/**
	 * Shop information in which the JSON key id is stored under shopId, so this map has a shopId
	 * entry and no id entry.
	 */
	public static Map<String, String> parseShopInfo(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("shopId", nullToEmpty(json.getString("id")));
		result.put("shopName", nullToEmpty(json.getString("shopName")));
		result.put("s_province", nullToEmpty(json.getString("s_province")));
		result.put("s_city", nullToEmpty(json.getString("s_city")));
		result.put("s_county", nullToEmpty(json.getString("s_county")));
		result.put("shopTel", nullToEmpty(json.getString("shopTel")));
		result.put("shopAddress", nullToEmpty(json.getString("shopAddress")));
		result.put("shopPhone", nullToEmpty(json.getString("shopPhone")));
		result.put("shopImage", nullToEmpty(json.getString("shopImage")));
		result.put("profile", nullToEmpty(json.getString("profile")));
		
		return result;
	}
	
	/**
	 * Keeps carsList as raw text; a value of "null" is not normalised here.
	 */
	public static Map<String, String> parseCarsList(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("carsList", json.getString("carsList"));
		return result;
	}
	
	/**
	 * Car rows that also carry shopName, volumes and both extra prices: fifteen keys per element,
	 * each normalised.
	 */
	public static List<Map<String, String>> parseCarSummaryList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id", nullToEmpty(json.getString("id")));
			result.put("plateNumber", nullToEmpty(json.getString("plateNumber")));
			result.put("carName", nullToEmpty(json.getString("carName")));
			result.put("carPic", nullToEmpty(json.getString("carPic")));
			result.put("carBrandName", nullToEmpty(json.getString("carBrandName")));
			result.put("carGearbox", nullToEmpty(json.getString("carGearbox")));
			result.put("carRent", nullToEmpty(json.getString("carRent")));
			result.put("carSeat", nullToEmpty(json.getString("carSeat")));
			result.put("isNavigation", nullToEmpty(json.getString("isNavigation")));
			result.put("carDisplacement", nullToEmpty(json.getString("carDisplacement")));
			result.put("volumes", nullToEmpty(json.getString("volumes")));
			result.put("shopName", nullToEmpty(json.getString("shopName")));
			result.put("otherPrice1", nullToEmpty(json.getString("otherPrice1")));
			result.put("otherPrice2", nullToEmpty(json.getString("otherPrice2")));
			result.put("carGearboxName", nullToEmpty(json.getString("carGearboxName")));

			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * avgComment, commentsList and commentsSum are kept raw. If commentsList holds a JSON array,
	 * it can be passed on to parseCommentList.
	 */
	public static Map<String, String> parseCommentSummary(String jsonData) throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("avgComment", json.getString("avgComment"));
		result.put("commentsList", json.getString("commentsList"));
		result.put("commentsSum", json.getString("commentsSum"));
		return result;
	}
	
	/**
	 * One map per comment object, with eight normalised keys including grade and createTime;
	 * element order follows the array.
	 */
	public static List<Map<String, String>> parseCommentList(String jsonData) throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id", nullToEmpty(json.getString("id")));
			result.put("shopId", nullToEmpty(json.getString("shopId")));
			result.put("customerId", nullToEmpty(json.getString("customerId")));
			result.put("createTime", nullToEmpty(json.getString("createTime")));
			result.put("comment", nullToEmpty(json.getString("comment")));
			result.put("shopName", nullToEmpty(json.getString("shopName")));
			result.put("customerName", nullToEmpty(json.getString("customerName")));
			result.put("grade", nullToEmpty(json.getString("grade")));
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * Keeps garageCars as unparsed text.
	 */
	public static Map<String, String> parseGarageCars(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("garageCars", json.getString("garageCars"));
		return result;
	}
	
	/**
	 * Shop rows. carsList goes through nullToEmpty here, unlike in parseCarsList, so a "null"
	 * value becomes "" instead of staying "null".
	 */
	public static List<Map<String, String>> parseShopList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id", nullToEmpty(json.getString("id")));
			result.put("s_city", nullToEmpty(json.getString("s_city")));
			result.put("s_county", nullToEmpty(json.getString("s_county")));
			result.put("shopAddress", nullToEmpty(json.getString("shopAddress")));
			result.put("shopImage", nullToEmpty(json.getString("shopImage")));
			result.put("shopName", nullToEmpty(json.getString("shopName")));
			result.put("carsList", nullToEmpty(json.getString("carsList")));
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * The JSON key is carsId but the map key is carId. Example: {"carsId":"7","img":"a.jpg"}
	 * becomes {carId=7, img=a.jpg}.
	 */
	public static List<Map<String, String>> parseCarImageList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("carId", nullToEmpty(json.getString("carsId")));
			result.put("img", nullToEmpty(json.getString("img")));
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * cars and customer are both copied raw, leaving any nested structure for a later parse.
	 */
	public static Map<String, String> parseCarsAndCustomer(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("cars", json.getString("cars"));
		result.put("customer", json.getString("customer"));
		
		return result;
	}
	
	/**
	 * Car rows linked to a shop through shopId: fourteen normalised keys, with no plateNumber,
	 * unlike parseCarList.
	 */
	public static List<Map<String, String>> parseCarListWithShop(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id", nullToEmpty(json.getString("id")));
			result.put("carName", nullToEmpty(json.getString("carName")));
			result.put("carPic", nullToEmpty(json.getString("carPic")));
			result.put("carBrandName", nullToEmpty(json.getString("carBrandName")));
			result.put("carDisplacement", nullToEmpty(json.getString("carDisplacement")));
			result.put("carGearbox", nullToEmpty(json.getString("carGearbox")));
			result.put("volumes", nullToEmpty(json.getString("volumes")));
			result.put("isNavigation", nullToEmpty(json.getString("isNavigation")));
			result.put("otherPrice1", nullToEmpty(json.getString("otherPrice1")));
			result.put("otherPrice2", nullToEmpty(json.getString("otherPrice2")));
			result.put("carRent", nullToEmpty(json.getString("carRent")));
			result.put("carSeat", nullToEmpty(json.getString("carSeat")));
			result.put("shopId", nullToEmpty(json.getString("shopId")));
			result.put("carGearboxName", nullToEmpty(json.getString("carGearboxName")));
			resultList.add(result);
		}
		return resultList;
	}
	
	

	/**
	 * Customer profile with seven distinct keys, named as in the JSON (cName, cTelphone and so
	 * on), each normalised.
	 */
	public static Map<String, String> parseCustomerProfile(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		JSONObject json = new JSONObject(jsonData);
		Map<String, String> result = new HashMap<String, String>();
		
		result.put("id", nullToEmpty(json.getString("id")));
		result.put("cName", nullToEmpty(json.getString("cName")));
		result.put("cTelphone", nullToEmpty(json.getString("cTelphone")));
		result.put("account", nullToEmpty(json.getString("account")));
	
		result.put("invoiceHead", nullToEmpty(json.getString("invoiceHead")));
		result.put("getCarAddress", nullToEmpty(json.getString("getCarAddress")));
		result.put("backCarAddress", nullToEmpty(json.getString("backCarAddress")));
		result.put("cTelphone", nullToEmpty(json.getString("cTelphone")));
		

		return result;
	}
	
	/**
	 * Keeps cars as raw text.
	 */
	public static Map<String, String> parseCars(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("cars", json.getString("cars"));
		return result;
	}
	
	/**
	 * One map per order with eight normalised keys, among them status and commentStatus, kept as
	 * text with no conversion.
	 */
	public static List<Map<String, String>> parseOrderList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			
			result.put("orderNo", nullToEmpty(json.getString("orderNo")));
			result.put("shopName", nullToEmpty(json.getString("shopName")));
			result.put("totalMoney", nullToEmpty(json.getString("totalMoney")));
			result.put("status", nullToEmpty(json.getString("status")));
			result.put("rentTime", nullToEmpty(json.getString("rentTime")));
			result.put("bookTime", nullToEmpty(json.getString("bookTime")));
			result.put("carCount", nullToEmpty(json.getString("carCount")));
			result.put("commentStatus", nullToEmpty(json.getString("commentStatus")));
			
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * Extracts the carList and orderMsg fields.
	 */
	public static Map<String, String> parseCarListAndOrderMessage(String jsonData)throws Exception{
		// Null input returns null. Both fields are copied raw, so any nested list or object stays
		// as text.
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("carList", json.getString("carList"));
		result.put("orderMsg", json.getString("orderMsg"));
		return result;
	}
	
	/**
	 * paramA to paramD are copied under the same names. All eight values are normalised, and each
	 * key must exist.
	 */
	public static Map<String, String> parseUserInfo(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("id", nullToEmpty(json.getString("id")));
		result.put("realName", nullToEmpty(json.getString("realName")));
		result.put("tel", nullToEmpty(json.getString("tel")));
		result.put("paramA", nullToEmpty(json.getString("paramA")));
		result.put("paramB", nullToEmpty(json.getString("paramB")));
		result.put("paramC", nullToEmpty(json.getString("paramC")));
		result.put("paramD", nullToEmpty(json.getString("paramD")));
		result.put("orderNo", nullToEmpty(json.getString("orderNo")));
		return result;
	}
	
	
	/**
	 * orders, comments and ordersDetail are copied raw, as three separate texts for later parsing.
	 */
	public static Map<String, String> parseOrdersBundle(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("orders", json.getString("orders"));
		result.put("comments", json.getString("comments"));
		result.put("ordersDetail", json.getString("ordersDetail"));
		return result;
	}
	
	/**
	 * Order detail with sixteen keys, each normalised and each required in the JSON. It adds
	 * contact, invoice, remark, grade and shop fields to those of parseOrderList.
	 */
	public static Map<String, String> parseOrderDetail(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("realName", nullToEmpty(json.getString("realName")));
		result.put("tel", nullToEmpty(json.getString("tel")));
		result.put("paramA", nullToEmpty(json.getString("paramA")));
		result.put("paramB", nullToEmpty(json.getString("paramB")));
		result.put("paramC", nullToEmpty(json.getString("paramC")));
		result.put("paramD", nullToEmpty(json.getString("paramD")));
		result.put("orderNo", nullToEmpty(json.getString("orderNo")));
		result.put("bookTime", nullToEmpty(json.getString("bookTime")));
		result.put("totalMoney", nullToEmpty(json.getString("totalMoney")));
		result.put("remark", nullToEmpty(json.getString("remark")));
		result.put("grade", nullToEmpty(json.getString("grade")));
		result.put("invoiceName", nullToEmpty(json.getString("invoiceName")));
		result.put("shopId", nullToEmpty(json.getString("shopId")));
		result.put("status", nullToEmpty(json.getString("status")));
		result.put("rentTime", nullToEmpty(json.getString("rentTime")));
		result.put("commentStatus", nullToEmpty(json.getString("commentStatus")));
		return result;
	}
	
	
	/**
	 * Price rows keyed by carId, with basisPrice next to the extra prices and carRent; twelve
	 * normalised keys per element.
	 */
	public static List<Map<String, String>> parseCarPriceList(String jsonData)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			
			result.put("carId", nullToEmpty(json.getString("carId")));
			result.put("carName", nullToEmpty(json.getString("carName")));
			result.put("carPic", nullToEmpty(json.getString("carPic")));
			result.put("basisPrice", nullToEmpty(json.getString("basisPrice")));
			result.put("otherPrice1", nullToEmpty(json.getString("otherPrice1")));
			result.put("otherPrice2", nullToEmpty(json.getString("otherPrice2")));
			result.put("carSeat", nullToEmpty(json.getString("carSeat")));
			result.put("carGearbox", nullToEmpty(json.getString("carGearbox")));
			result.put("volumes", nullToEmpty(json.getString("volumes")));
			result.put("carDisplacement", nullToEmpty(json.getString("carDisplacement")));
			result.put("carRent", nullToEmpty(json.getString("carRent")));
			result.put("carGearboxName", nullToEmpty(json.getString("carGearboxName")));
			resultList.add(result);
		}
		return resultList;
	}
	
	/**
	 * Reads the three filter groups raw. The key carGearBox has a capital B, unlike carGearbox in
	 * the car rows.
	 */
	public static Map<String, String> parseCarFilter(String jsonData)throws Exception{
		if(jsonData ==  null){
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		JSONObject json = new JSONObject(jsonData);
		result.put("carType", json.getString("carType"));
		result.put("brand", json.getString("brand"));
		result.put("carGearBox", json.getString("carGearBox"));
		
		return result;
	}
	
	/**
	 * Maps the group name param to the field read from each element: "carType" and "carGearBox"
	 * read a field of the same name, "brand" reads carBrand, and any other value falls back to
	 * carType. Example: param "brand" with [{"id":"3","carBrand":"x"}] gives [{id=3, carBrand=x}].
	 */
	public static List<Map<String, String>> parseCarFilterList(String jsonData, String param)throws Exception{
		List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
		JSONArray jsonArray = new JSONArray(jsonData);
		String pName = "carType";
		if(param.equals("carType")){
			pName = "carType";
		}else if(param.equals("brand")){
			pName = "carBrand";
		}else if(param.equals("carGearBox")){
			pName = "carGearBox";
		}
		// Each row keeps only id plus the chosen field, stored under the field's name (pName)
		// rather than under param.
		for(int i = 0; i < jsonArray.length(); i ++){
			Map<String, String> result = new HashMap<String, String>();
			JSONObject json = jsonArray.getJSONObject(i);
			result.put("id", nullToEmpty(json.getString("id")));
			result.put(pName, nullToEmpty(json.getString(pName)));
			resultList.add(result);
		}
		return resultList;
	}

 
}
