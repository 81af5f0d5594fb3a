/*
 * Server replacement (stubs/server): stands in for the app's missing backend. The in-memory state behind
 * RentCarServer, seeded from seed.json, and the rules of request codes 1..23 (../shared/PROTOCOL.md,
 * the README's wire format). Every answer is computed from the request and this state.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps seed records in LinkedHashMaps keyed by id, orderNo or plate, so listings follow seed
 * order, and numbers new customers, orders and reviews from the largest seeded id plus one. handle
 * pads the parameters to sixteen trimmed strings, an absent one becoming empty, and dispatches on
 * the code to methods that wrap results with status success or failure. Writes change later
 * answers: registering gives an empty garage, submitting an order drops its cars from the garage,
 * and a review marks the order commented and counts in the shop's average grade. Lists page by ten
 * cars, ten reviews or sixteen orders.
 */
class RentCarStore {

	private static final int CAR_PAGE = 10;
	private static final int REVIEW_PAGE = 10;
	private static final int ORDER_PAGE = 16;

	private final JSONArray carTypes, brands, gearBoxes;
	private final Map<String, JSONObject> shops = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> cars = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> customers = new LinkedHashMap<String, JSONObject>();
	/** customerId -> car ids in the order they were added */
	private final Map<String, List<String>> garage = new LinkedHashMap<String, List<String>>();
	/** orderNo -> order */
	private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
	private final List<JSONObject> reviews = new ArrayList<JSONObject>();
	/** plate -> {plate, frameNo, engineNo, records} */
	private final Map<String, JSONObject> vehicles = new LinkedHashMap<String, JSONObject>();
	private int nextCustomerId, nextOrderId, nextReviewId;

	RentCarStore(JSONObject seed) throws Exception {
		carTypes = seed.getJSONArray("carTypes");
		brands = seed.getJSONArray("brands");
		gearBoxes = seed.getJSONArray("gearBoxes");
		index(seed.getJSONArray("shops"), shops, "id");
		index(seed.getJSONArray("cars"), cars, "id");
		index(seed.getJSONArray("customers"), customers, "id");
		index(seed.getJSONArray("orders"), orders, "orderNo");
		index(seed.getJSONArray("vehicles"), vehicles, "plate");
		JSONArray r = seed.getJSONArray("reviews");
		for (int i = 0; i < r.length(); i++) {
			reviews.add(r.getJSONObject(i));
		}
		JSONObject g = seed.getJSONObject("garage");
		for (String id : customers.keySet()) {
			List<String> ids = new ArrayList<String>();
			JSONArray a = g.optJSONArray(id);
			for (int i = 0; a != null && i < a.length(); i++) {
				ids.add(a.getString(i));
			}
			garage.put(id, ids);
		}
		nextCustomerId = maxId(customers.values()) + 1;
		nextOrderId = maxId(orders.values()) + 1;
		nextReviewId = maxId(reviews) + 1;
	}

	private static void index(JSONArray a, Map<String, JSONObject> map, String key) throws Exception {
		for (int i = 0; i < a.length(); i++) {
			map.put(a.getJSONObject(i).getString(key), a.getJSONObject(i));
		}
	}

	private static int maxId(Iterable<JSONObject> items) {
		int max = 0;
		for (JSONObject o : items) {
			max = Math.max(max, Integer.parseInt(o.optString("id", "0")));
		}
		return max;
	}

	/** Answers one request: the wrapped {status, msg, context} for every code but 21. */
	synchronized JSONObject handle(String code, List<String> params) throws Exception {
		String[] p = new String[16];
		for (int i = 0; i < p.length; i++) {
			p[i] = i < params.size() && params.get(i) != null ? params.get(i).trim() : "";
		}
		switch (code) {
			case "1": return login(p[0], p[1]);
			case "2": return profile(p[0], p[1]);
			case "3": return register(p[0], p[1], p[2]);
			case "4": return carAndShop(p[0]);
			case "5": return recommended(p[0]);
			case "6": return photos(p[0]);
			case "7": return shop(p[0]);
			case "8": return changePassword(p[0], p[1], p[2]);
			case "9": return carPage(p);
			case "10": return shopCars(p[0], p[1]);
			case "11": return shopReviews(p[0], p[1]);
			case "12": return addToGarage(p[0], p[1]);
			case "13": return garageOf(p[0]);
			case "14": return orderForm(p[0], p[1]);
			case "15": return removeFromGarage(p[0], p[1]);
			case "16": return updateProfile(p);
			case "17": return orderPage(p[0], p[1], p[2], p[3]);
			case "18": return submitOrder(p);
			case "19": return orderDetail(p[0]);
			case "20": return review(p[0], p[1], p[2], p[3], p[4]);
			case "21": return new JSONObject().put("carType", carTypes).put("brand", brands).put("carGearBox", gearBoxes);
			case "22": return deleteOrder(p[0]);
			case "23": return violations(p[0], p[1], p[2]);
			default: return fail("未知的请求");
		}
	}

	// ---- answers ----

	private static JSONObject ok(String msg, Object context) throws Exception {
		return new JSONObject().put("status", "success").put("msg", msg).put("context", context);
	}

	private static JSONObject fail(String msg) throws Exception {
		return new JSONObject().put("status", "failure").put("msg", msg).put("context", "");
	}

	// ---- account: 1, 2, 3, 8, 16 ----

	private JSONObject byAccount(String account) {
		for (JSONObject c : customers.values()) {
			if (c.optString("account").equals(account)) {
				return c;
			}
		}
		return null;
	}

	private static JSONObject accountOf(JSONObject c) throws Exception {
		return new JSONObject().put("customerName", c.getString("customerName")).put("customerId", c.getString("id"))
				.put("telPhone", c.getString("telPhone")).put("account", c.getString("account"));
	}

	private JSONObject login(String tel, String password) throws Exception {
		JSONObject c = byAccount(tel);
		if (tel.isEmpty() || c == null) {
			return fail("该手机号尚未注册");
		}
		if (!c.getString("password").equals(password)) {
			return fail("密码错误");
		}
		return ok("登录成功", accountOf(c));
	}

	private JSONObject register(String tel, String password, String telPhone) throws Exception {
		if (tel.isEmpty() || password.isEmpty()) {
			return fail("手机号和密码不能为空");
		}
		if (byAccount(tel) != null) {
			return fail("该手机号已注册");
		}
		String id = String.valueOf(nextCustomerId++);
		// 新用户的姓名先用手机号，地址留空（个人信息不完整）
		JSONObject c = new JSONObject().put("id", id).put("account", tel).put("password", password)
				.put("customerName", tel).put("telPhone", telPhone.isEmpty() ? tel : telPhone)
				.put("invoiceHead", "").put("getCarAddress", "").put("backCarAddress", "");
		customers.put(id, c);
		garage.put(id, new ArrayList<String>());
		return ok("注册成功", accountOf(c));
	}

	/** The customer of that id, if account is empty or matches. */
	private JSONObject customer(String account, String customerId) {
		JSONObject c = customers.get(customerId);
		return c != null && (account.isEmpty() || c.optString("account").equals(account)) ? c : null;
	}

	private JSONObject profile(String account, String customerId) throws Exception {
		JSONObject c = customer(account, customerId);
		if (c == null) {
			return fail("用户信息不存在");
		}
		return ok("", new JSONObject().put("customerName", c.getString("customerName"))
				.put("backCarAddress", c.getString("backCarAddress")).put("telPhone", c.getString("telPhone"))
				.put("invoiceHead", c.getString("invoiceHead")).put("getCarAddress", c.getString("getCarAddress")));
	}

	private JSONObject changePassword(String account, String oldPassword, String newPassword) throws Exception {
		JSONObject c = byAccount(account);
		if (account.isEmpty() || c == null) {
			return fail("用户不存在");
		}
		if (!c.getString("password").equals(oldPassword)) {
			return fail("原密码错误");
		}
		if (newPassword.isEmpty()) {
			return fail("新密码不能为空");
		}
		c.put("password", newPassword);
		return ok("密码修改成功", "");
	}

	/** customerId, name, tel, "backCounty,backAddress", "getCounty,getAddress", invoiceHead */
	private JSONObject updateProfile(String[] p) throws Exception {
		JSONObject c = customers.get(p[0]);
		if (c == null) {
			return fail("用户不存在");
		}
		if (p[1].isEmpty() || p[2].isEmpty()) {
			return fail("姓名和电话不能为空");
		}
		c.put("customerName", p[1]).put("telPhone", p[2]).put("backCarAddress", address(p[3]))
				.put("getCarAddress", address(p[4])).put("invoiceHead", p[5]);
		return ok("修改成功", "");
	}

	/** "county,address" as sent; a bare "," (both parts empty) is stored as no address. */
	private static String address(String value) {
		return value.replace(",", "").trim().isEmpty() ? "" : value;
	}

	// ---- cars and shops: 4, 5, 6, 7, 9, 10, 11, 21 ----

	private static String nameOf(JSONArray list, String id, String key) {
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			if (o.optString("id").equals(id)) {
				return o.optString(key);
			}
		}
		return "";
	}

	/** A car with every key any car parser reads (codes 4, 5, 9, 10, 14, 18). */
	private JSONObject carJson(JSONObject car) throws Exception {
		JSONObject o = new JSONObject();
		for (String key : new String[] { "id", "plateNumber", "carName", "carPic", "carBrand", "carType", "carGearbox",
				"carDisplacement", "isNavigation", "carRent", "carSeat", "otherPrice1", "otherPrice2", "volumes", "remark",
				"shopId" }) {
			o.put(key, car.getString(key));
		}
		return o.put("carBrandName", nameOf(brands, car.getString("carBrand"), "carBrand"))
				.put("carTypeName", nameOf(carTypes, car.getString("carType"), "carType"))
				.put("carGearboxName", nameOf(gearBoxes, car.getString("carGearbox"), "carGearBox"))
				.put("shopName", shops.get(car.getString("shopId")).getString("shopName"));
	}

	private List<JSONObject> reviewsOf(String shopId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : reviews) {
			if (r.optString("shopId").equals(shopId)) {
				list.add(r);
			}
		}
		return list;
	}

	/** Mean grade of the shop's reviews, one decimal ("0" with none). */
	private String average(String shopId) {
		List<JSONObject> list = reviewsOf(shopId);
		if (list.isEmpty()) {
			return "0";
		}
		double sum = 0;
		for (JSONObject r : list) {
			sum += Double.parseDouble(r.optString("grade"));
		}
		return String.format(Locale.US, "%.1f", sum / list.size());
	}

	/** A shop with the keys of codes 4 and 7 (avgcomment is its reviews' mean). */
	private JSONObject shopJson(JSONObject shop) throws Exception {
		JSONObject o = new JSONObject();
		for (String key : new String[] { "id", "shopName", "s_province", "s_city", "s_county", "shopAddress", "shopTel",
				"shopPhone", "shopImage", "profile" }) {
			o.put(key, shop.getString(key));
		}
		return o.put("avgcomment", average(shop.getString("id")));
	}

	private JSONObject carAndShop(String carId) throws Exception {
		JSONObject car = cars.get(carId);
		if (car == null) {
			return fail("车辆不存在");
		}
		return ok("", new JSONObject().put("cars", carJson(car))
				.put("rentalCarShop", shopJson(shops.get(car.getString("shopId")))));
	}

	/** Up to four other cars, those of the same shop first. */
	private JSONObject recommended(String carId) throws Exception {
		JSONObject car = cars.get(carId);
		if (car == null) {
			return fail("车辆不存在");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : cars.values()) {
			if (!c.getString("id").equals(carId) && c.getString("shopId").equals(car.getString("shopId"))) {
				list.add(c);
			}
		}
		for (JSONObject c : cars.values()) {
			if (!c.getString("shopId").equals(car.getString("shopId"))) {
				list.add(c);
			}
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < list.size() && i < 4; i++) {
			out.put(carJson(list.get(i)));
		}
		return ok("", new JSONObject().put("recommendCarList", out));
	}

	private JSONObject photos(String carId) throws Exception {
		JSONObject car = cars.get(carId);
		if (car == null) {
			return fail("车辆不存在");
		}
		JSONArray photos = car.getJSONArray("photos");
		JSONObject img = new JSONObject();
		for (int i = 0; i < 4; i++) {
			img.put("img" + (i + 1), i < photos.length() ? photos.getString(i) : "");
		}
		return ok("", new JSONObject().put("carImg", img));
	}

	private JSONObject shop(String shopId) throws Exception {
		JSONObject shop = shops.get(shopId);
		if (shop == null) {
			return fail("门店不存在");
		}
		return ok("", new JSONObject().put("rentalCarShop", shopJson(shop)));
	}

	private static int page(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** pageNo, customerId, province, cityName, shopAddress (county), brandId, modelId, gearBoxId, rentType, carTypeId */
	private JSONObject carPage(String[] p) throws Exception {
		int page = page(p[0]);
		if (page < 1) {
			return fail("页码错误");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : cars.values()) {
			JSONObject shop = shops.get(c.getString("shopId"));
			if (matches(p[2], shop, "s_province") && matches(p[3], shop, "s_city") && matches(p[4], shop, "s_county")
					&& matches(p[5], c, "carBrand") && matches(p[7], c, "carGearbox") && matches(p[9], c, "carType")) {
				list.add(c);
			}
		}
		if (p[8].equals("1") || p[8].equals("2")) {
			Comparator<JSONObject> byRent = Comparator.comparingDouble(c -> Double.parseDouble(c.optString("carRent")));
			list.sort(p[8].equals("1") ? byRent : byRent.reversed());
		}
		return carPage(list, page, "暂无符合条件的车辆");
	}

	/** One page of CAR_PAGE cars as {carsList}; an empty page fails with firstEmpty on page 1. */
	private JSONObject carPage(List<JSONObject> list, int page, String firstEmpty) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * CAR_PAGE; i < list.size() && i < page * CAR_PAGE; i++) {
			rows.put(carJson(list.get(i)));
		}
		if (rows.length() == 0) {
			return fail(page == 1 ? firstEmpty : "暂无更多车辆");
		}
		return ok("", new JSONObject().put("carsList", rows));
	}

	/** An empty filter matches everything. */
	private static boolean matches(String filter, JSONObject o, String key) {
		return filter.isEmpty() || filter.equals(o.optString(key));
	}

	private JSONObject shopCars(String shopId, String pageText) throws Exception {
		int page = page(pageText);
		if (shops.get(shopId) == null || page < 1) {
			return fail("门店不存在");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : cars.values()) {
			if (c.getString("shopId").equals(shopId)) {
				list.add(c);
			}
		}
		return carPage(list, page, "该门店暂无车辆");
	}

	/** Newest first, pages of REVIEW_PAGE, with the shop's average and quick tags. */
	private JSONObject shopReviews(String pageText, String shopId) throws Exception {
		JSONObject shop = shops.get(shopId);
		int page = page(pageText);
		if (shop == null || page < 1) {
			return fail("门店不存在");
		}
		List<JSONObject> list = reviewsOf(shopId);
		list.sort(Comparator.comparing((JSONObject r) -> r.optString("createTime"))
				.thenComparingInt(r -> Integer.parseInt(r.optString("id"))).reversed());
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * REVIEW_PAGE; i < list.size() && i < page * REVIEW_PAGE; i++) {
			JSONObject r = list.get(i);
			JSONObject c = customers.get(r.getString("customerId"));
			rows.put(new JSONObject().put("id", r.getString("id")).put("shopId", shopId)
					.put("customerId", r.getString("customerId")).put("createTime", r.getString("createTime"))
					.put("comment", r.getString("comment")).put("shopName", shop.getString("shopName"))
					.put("customerName", c == null ? "" : c.getString("customerName")).put("grade", r.getString("grade")));
		}
		if (rows.length() == 0) {
			return fail(page == 1 ? "暂无评价" : "暂无更多评价");
		}
		return ok("", new JSONObject().put("avgComment", average(shopId)).put("commentsList", rows)
				.put("commentsSum", shop.getJSONArray("tags")));
	}

	// ---- garage: 12, 13, 14, 15 ----

	/** carId, customerId, then prices and a mode the garage does not keep: the car's own prices count. */
	private JSONObject addToGarage(String carId, String customerId) throws Exception {
		if (customers.get(customerId) == null) {
			return fail("请先登录");
		}
		if (cars.get(carId) == null) {
			return fail("车辆不存在");
		}
		if (garage.get(customerId).contains(carId)) {
			return fail("该车辆已在车库中");
		}
		garage.get(customerId).add(carId);
		return ok("添加成功", "");
	}

	/** One row per shop, in the order its first car was added. */
	private JSONObject garageOf(String customerId) throws Exception {
		if (customers.get(customerId) == null) {
			return fail("用户不存在");
		}
		Map<String, JSONArray> byShop = new LinkedHashMap<String, JSONArray>();
		for (String carId : garage.get(customerId)) {
			JSONObject car = cars.get(carId);
			String shopId = car.getString("shopId");
			if (!byShop.containsKey(shopId)) {
				byShop.put(shopId, new JSONArray());
			}
			byShop.get(shopId).put(new JSONObject().put("carsId", carId).put("img", car.getString("carPic")));
		}
		JSONArray rows = new JSONArray();
		for (Map.Entry<String, JSONArray> e : byShop.entrySet()) {
			JSONObject shop = shops.get(e.getKey());
			rows.put(new JSONObject().put("id", e.getKey()).put("s_city", shop.getString("s_city"))
					.put("s_county", shop.getString("s_county")).put("shopAddress", shop.getString("shopAddress"))
					.put("shopImage", shop.getString("shopImage")).put("shopName", shop.getString("shopName"))
					.put("carsList", e.getValue()));
		}
		return ok("", new JSONObject().put("garageCars", rows));
	}

	/** The ids of "3,7," (a trailing comma, blanks skipped); null when one is unknown. */
	private List<String> carIds(String text) {
		List<String> ids = new ArrayList<String>();
		for (String id : text.split(",")) {
			if (!id.trim().isEmpty()) {
				if (cars.get(id.trim()) == null) {
					return null;
				}
				ids.add(id.trim());
			}
		}
		return ids;
	}

	private JSONObject orderForm(String customerId, String carIdsText) throws Exception {
		JSONObject c = customers.get(customerId);
		if (c == null) {
			return fail("用户不存在");
		}
		List<String> ids = carIds(carIdsText);
		if (ids == null || ids.isEmpty()) {
			return fail(ids == null ? "车辆不存在" : "请选择车辆");
		}
		JSONArray rows = new JSONArray();
		for (String id : ids) {
			rows.put(carJson(cars.get(id)));
		}
		return ok("", new JSONObject().put("cars", rows).put("customer", new JSONObject().put("id", c.getString("id"))
				.put("cName", c.getString("customerName")).put("cTelphone", c.getString("telPhone"))
				.put("account", c.getString("account")).put("invoiceHead", c.getString("invoiceHead"))
				.put("getCarAddress", c.getString("getCarAddress")).put("backCarAddress", c.getString("backCarAddress"))));
	}

	private JSONObject removeFromGarage(String customerId, String carId) throws Exception {
		if (customers.get(customerId) == null) {
			return fail("用户不存在");
		}
		if (!garage.get(customerId).remove(carId)) {
			return fail("车库中没有该车辆");
		}
		return ok("删除成功", "");
	}

	// ---- orders: 17, 18, 19, 20, 22 ----

	/** Leading whole days of a rentTime text such as "3天 "; 0 when none. */
	private static int days(String rentTime) {
		Matcher m = Pattern.compile("^\\s*(\\d+)").matcher(rentTime);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	/** Status "0" (booked, not yet picked up) is "to come" (orderState "0"); any other status is history. */
	private JSONObject orderPage(String account, String customerId, String orderState, String pageText) throws Exception {
		if (customer(account, customerId) == null) {
			return fail("用户不存在");
		}
		int page = page(pageText);
		if (!(orderState.equals("0") || orderState.equals("1")) || page < 1) {
			return fail("参数错误");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject o : orders.values()) {
			if (o.getString("customerId").equals(customerId) && o.getString("status").equals("0") == orderState.equals("0")) {
				list.add(o);
			}
		}
		list.sort(Comparator.comparingInt((JSONObject o) -> Integer.parseInt(o.optString("id"))).reversed());
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * ORDER_PAGE; i < list.size() && i < page * ORDER_PAGE; i++) {
			JSONObject o = list.get(i);
			rows.put(new JSONObject().put("orderNo", o.getString("orderNo"))
					.put("shopName", shops.get(o.getString("shopId")).getString("shopName"))
					.put("totalMoney", o.getString("totalMoney")).put("status", o.getString("status"))
					.put("rentTime", o.getString("rentTime")).put("bookTime", o.getString("bookTime"))
					.put("carCount", String.valueOf(o.getJSONArray("carIds").length()))
					.put("commentStatus", o.getString("commentStatus")));
		}
		if (rows.length() == 0 && page > 1) {
			return fail("暂无更多订单");
		}
		return ok("", new JSONObject().put("cars", rows));
	}

	/**
	 * customerId, carIds, shopId, totalPrice, sendTime (pick-up), getTime (return), sendAddr (pick-up),
	 * getAddr (return), two address modes, name, tel, remark, invoiceType ("1" none / "2"), invoiceHead, rentTime
	 */
	private JSONObject submitOrder(String[] p) throws Exception {
		JSONObject c = customers.get(p[0]);
		if (c == null) {
			return fail("请先登录");
		}
		List<String> ids = carIds(p[1]);
		if (ids == null || ids.isEmpty()) {
			return fail(ids == null ? "车辆不存在" : "请选择车辆");
		}
		String shopId = cars.get(ids.get(0)).getString("shopId");
		for (String id : ids) {
			if (!cars.get(id).getString("shopId").equals(shopId) || !(p[2].isEmpty() || p[2].equals(shopId))) {
				return fail("订单中的车辆须属于同一门店");
			}
		}
		if (p[10].isEmpty() || p[11].isEmpty()) {
			return fail("请填写签约人和电话");
		}
		if (p[4].isEmpty() || p[5].isEmpty() || p[6].isEmpty() || p[7].isEmpty()) {
			return fail("请填写取还车时间和地址");
		}
		try {
			Double.parseDouble(p[3]);
		} catch (NumberFormatException e) {
			return fail("订单金额有误");
		}
		String id = String.valueOf(nextOrderId++);
		Date now = new Date();
		JSONObject o = new JSONObject().put("id", id)
				.put("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + String.format(Locale.US, "%04d", Integer.parseInt(id)))
				.put("customerId", p[0]).put("shopId", shopId).put("carIds", new JSONArray(ids)).put("totalMoney", p[3])
				.put("sendTime", p[4]).put("getTime", p[5]).put("sendAddr", p[6]).put("getAddr", p[7])
				.put("sendMode", p[8]).put("getMode", p[9]).put("realName", p[10]).put("tel", p[11]).put("remark", p[12])
				.put("invoiceType", p[13]).put("invoiceHead", p[13].equals("2") ? p[14] : "").put("rentTime", p[15])
				.put("bookTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + ".0")
				.put("status", "0").put("commentStatus", "0").put("grade", "0");
		orders.put(o.getString("orderNo"), o);
		garage.get(p[0]).removeAll(ids);
		JSONArray carList = new JSONArray();
		for (String carId : ids) {
			carList.put(carJson(cars.get(carId)));
		}
		return ok("订单提交成功", new JSONObject().put("carList", carList).put("orderMsg", new JSONObject().put("id", id)
				.put("realName", p[10]).put("tel", p[11]).put("paramA", p[6]).put("paramB", p[7]).put("paramC", p[4])
				.put("paramD", p[5]).put("orderNo", o.getString("orderNo"))));
	}

	private JSONObject orderDetail(String orderNo) throws Exception {
		JSONObject o = orders.get(orderNo);
		if (o == null) {
			return fail("订单不存在");
		}
		JSONObject shop = shops.get(o.getString("shopId"));
		JSONObject detail = new JSONObject().put("realName", o.getString("realName")).put("tel", o.getString("tel"))
				.put("paramA", o.getString("sendAddr")).put("paramB", o.getString("getAddr"))
				.put("paramC", o.getString("sendTime")).put("paramD", o.getString("getTime"))
				.put("orderNo", orderNo).put("bookTime", o.getString("bookTime")).put("totalMoney", o.getString("totalMoney"))
				.put("remark", o.getString("remark")).put("grade", o.getString("grade"))
				.put("invoiceName", o.getString("invoiceHead")).put("shopId", o.getString("shopId"))
				.put("shopName", shop.getString("shopName")).put("status", o.getString("status"))
				.put("rentTime", o.getString("rentTime")).put("commentStatus", o.getString("commentStatus"));
		int days = days(o.getString("rentTime"));
		JSONArray rows = new JSONArray();
		JSONArray ids = o.getJSONArray("carIds");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject car = carJson(cars.get(ids.getString(i)));
			// basisPrice: the car's rent over the order's days
			rows.put(car.put("carId", car.getString("id"))
					.put("basisPrice", number(new BigDecimal(car.getString("carRent")).multiply(BigDecimal.valueOf(days)))));
		}
		return ok("", new JSONObject().put("orders", detail).put("comments", shop.getJSONArray("tags")).put("ordersDetail", rows));
	}

	private static String number(BigDecimal value) {
		return value.stripTrailingZeros().toPlainString();
	}

	private JSONObject review(String orderNo, String customerId, String shopId, String text, String rating) throws Exception {
		JSONObject o = orders.get(orderNo);
		if (o == null) {
			return fail("订单不存在");
		}
		if (!o.getString("customerId").equals(customerId)) {
			return fail("只能评价自己的订单");
		}
		if (!shopId.isEmpty() && !shopId.equals(o.getString("shopId"))) {
			return fail("门店与订单不符");
		}
		if (o.getString("commentStatus").equals("1")) {
			return fail("该订单已评价");
		}
		if (text.isEmpty()) {
			return fail("请输入评价内容");
		}
		BigDecimal grade;
		try {
			grade = new BigDecimal(rating);
		} catch (NumberFormatException e) {
			grade = BigDecimal.ZERO;
		}
		if (grade.signum() <= 0 || grade.compareTo(BigDecimal.valueOf(5)) > 0) {
			return fail("请为商家服务打分");
		}
		reviews.add(new JSONObject().put("id", String.valueOf(nextReviewId++)).put("shopId", o.getString("shopId"))
				.put("customerId", customerId).put("orderNo", orderNo)
				.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
				.put("comment", text).put("grade", number(grade)));
		o.put("commentStatus", "1").put("grade", number(grade));
		return ok("评价成功", "");
	}

	private JSONObject deleteOrder(String orderNo) throws Exception {
		if (orders.remove(orderNo) == null) {
			return fail("订单不存在");
		}
		return ok("删除成功", "");
	}

	// ---- violations: 23 ----

	/** plate, frameNo, engineNo: the typed numbers must be endings of the stored car's. */
	private JSONObject violations(String plate, String frameNo, String engineNo) throws Exception {
		if (plate.isEmpty()) {
			return fail("请输入车牌号");
		}
		JSONObject v = vehicles.get(plate.toUpperCase(Locale.US));
		if (v == null) {
			return ok("", new JSONObject().put("records", new JSONArray()));
		}
		if (frameNo.isEmpty() || !v.getString("frameNo").toUpperCase(Locale.US).endsWith(frameNo.toUpperCase(Locale.US))) {
			return fail("车架号与车牌不符");
		}
		if (engineNo.isEmpty() || !v.getString("engineNo").toUpperCase(Locale.US).endsWith(engineNo.toUpperCase(Locale.US))) {
			return fail("发动机号与车牌不符");
		}
		return ok("", new JSONObject().put("records", v.getJSONArray("records")));
	}
}
