/*
 * Tests choosing a location on the home screen: the CitySelect activity with province, city and
 * district wheels, its result handed back to MainActivity, the popup of the chosen city's
 * districts, and a district tap that filters the cars. It also checks a city read from the
 * rentcar.location.city property at startup, and the area.json parser behind the wheels. The
 * static filters and that property are reset before and after each test because they outlive the
 * activity.
 */
package com.example.rentcar.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.cityselect.CityInfo;
import com.example.rentcar.cityselect.CityPicker;
import com.example.rentcar.cityselect.ScrollerNumberPicker;
import com.example.rentcar.ui.CitySelect;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.utils.AssetReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityTest extends AppTestBase {

	private MainActivity home;

	/** MainActivity keeps its filters in statics; each test starts and ends unfiltered. */
	@Before
	@After
	public void clearFilters() throws Exception {
		for (String name : new String[] { "cityName", "shopAddress" }) {
			// The fields are private statics, so they are set through reflection; resetting after
			// the test as well keeps other classes that build MainActivity unfiltered.
			java.lang.reflect.Field field = MainActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, "");
		}
		System.clearProperty("rentcar.location.city");
	}

	private ListView startHome() throws Exception {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView cars = (ListView) home.findViewById(R.id.listview);
		waitFor(() -> cars.getAdapter().getCount() == 10);
		return cars;
	}

	/** Opens the picker from the location button, lets the user act on it, confirms and hands the result back. */
	private ListView pickAndConfirm(Picking picking) throws Exception {
		home.findViewById(R.id.location).performClick();
		CitySelect select = next(home, CitySelect.class);
		picking.on(select);
		select.findViewById(R.id.sure).performClick();
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// Robolectric does not pass results between activities by itself, so the result is handed
		// to home by hand; the picker's own start intent lets the shadow match the request code.
		shadowOf(home).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Receiving the result opens a popup whose list holds the chosen city's districts.
		return (ListView) popup.getContentView().findViewById(R.id.listview_shop_pop);
	}

	interface Picking {
		/**
		 * Declared to throw Exception so a picking step may call waitFor.
		 */
		void on(Activity select) throws Exception;
	}

	/** A finger drag of dy pixels over the wheel, lasting ms. */
	private static void drag(View wheel, int dy, long ms) {
		long t = SystemClock.uptimeMillis();
		// Down, then a move halfway at half the time, then up at the full offset. With the same
		// dy, a short ms makes a fast flick that the wheel carries on with, while a long ms makes
		// a slow drag.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + ms / 2, MotionEvent.ACTION_MOVE, 20, 100 + dy / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 20, 100 + dy, 0));
	}

	private static void waitForWheels(ScrollerNumberPicker city, String cityText, ScrollerNumberPicker district,
			String districtText) throws Exception {
		// Both wheels are polled together because the district wheel refills after a city change.
		waitFor(() -> city.getSelectedText().equals(cityText) && district.getSelectedText().equals(districtText));
	}

	private static String row(ListView list, int position) {
		// Popup rows are maps, with the shown name under city_name.
		return ((Map<?, ?>) list.getAdapter().getItem(position)).get("city_name").toString();
	}

	@Test
	public void wheelsPickProvinceCityAndDistrictAndThePopupNameFiltersTheCars() throws Exception {
		ListView cars = startHome();
		ListView names = pickAndConfirm(select -> {
			ScrollerNumberPicker province = (ScrollerNumberPicker) select.findViewById(R.id.province);
			ScrollerNumberPicker city = (ScrollerNumberPicker) select.findViewById(R.id.city);
			ScrollerNumberPicker district = (ScrollerNumberPicker) select.findViewById(R.id.couny);
			// One unit is 30 dp in pixels, which the drags below treat as one wheel row: -unit
			// advances one row and +unit goes back one.
			int unit = (int) (30 * select.getResources().getDisplayMetrics().density);
			assertEquals("贵州省", province.getSelectedText());
			// a quick flick up runs past the end and stops on the last province; its cities refill
			drag(province, -2 * unit, 50);
			waitForWheels(city, "绵阳市", district, "游仙区");
			assertEquals("四川省", province.getSelectedText());
			// A slow drag of two rows down runs no fling and lands two provinces back; the city
			// and district wheels refill.
			drag(province, 2 * unit, 600);
			waitForWheels(city, "六盘水市", district, "盘县");
			drag(city, -unit, 600);
			waitForWheels(city, "遵义市", district, "汇川区");
			drag(district, unit, 600);
			waitForWheels(city, "遵义市", district, "红花岗区");
		});
		assertEquals("遵义市", ((Button) home.findViewById(R.id.location)).getText().toString());
		// The popup lists the fourteen districts of the picked city, with the district chosen on
		// the wheel first.
		assertEquals(14, names.getAdapter().getCount());
		assertEquals("红花岗区", row(names, 0));

		names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
		// Tapping a district reloads the cars, and the list is shown again with the four matching
		// ones.
		waitFor(() -> cars.getVisibility() == View.VISIBLE && cars.getAdapter().getCount() == 4);
		assertEquals("红花岗区", ((Button) home.findViewById(R.id.choose_shop)).getText().toString());
	}

	@Test
	public void locationFixSetsTheCityAndThePopupListsItsCounties() throws Exception {
		// MainActivity takes the located city from this property: the button shows it and the
		// progress bar is hidden.
		System.setProperty("rentcar.location.city", "遵义市");
		startHome();
		Button location = (Button) home.findViewById(R.id.location);
		assertEquals(View.VISIBLE, location.getVisibility());
		assertEquals("遵义市", location.getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());

		// confirming without turning a wheel picks the wheels' default city and lists its counties
		ListView names = pickAndConfirm(select -> { });
		// The picker's default city replaces the located one on the button.
		assertEquals("贵阳市", location.getText().toString());
		assertEquals(10, names.getAdapter().getCount());
		assertEquals("南明区", row(names, 0));
	}

	@Test
	public void areaParserReadsProvincesCitiesAndCounties() {
		String json = AssetReader.readAsset(RuntimeEnvironment.getApplication(), "area.json");
		CityPicker.AreaParser parser = new CityPicker.AreaParser();
		// Key area0 holds the province list, area1 maps a province id to its cities and area2 maps
		// a city id to its counties; an unknown key such as area9 yields empty results rather than
		// null.
		List<CityInfo> provinces = parser.parseList(json, "area0");
		assertEquals("贵州省", provinces.get(0).getCityName());
		assertTrue(provinces.size() > 1);
		HashMap<String, List<CityInfo>> cities = parser.parseMap(json, "area1");
		List<CityInfo> guizhou = cities.get(provinces.get(0).getCityId());
		assertEquals(9, guizhou.size());
		assertEquals("黔南州", guizhou.get(8).getCityName());
		HashMap<String, List<CityInfo>> counties = parser.parseMap(json, "area2");
		assertEquals("南明区", counties.get(guizhou.get(0).getCityId()).get(0).getCityName());
		assertEquals(10, counties.get(guizhou.get(0).getCityId()).size());
		assertTrue(parser.parseList(json, "area9").isEmpty());
		assertTrue(parser.parseMap(json, "area9").isEmpty());
	}
}
