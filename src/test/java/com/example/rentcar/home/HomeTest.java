/*
 * Tests the home screen as launched through the splash activity: paging when a fling ends on the
 * last row, the price sort, the shop and model filters, the toast when the filter lists failed to
 * load, the side menu, and the double back-press exit. start() resets MainActivity's static
 * filters and the first-run flag, lets the splash's delay pass, and returns the MainActivity it
 * started; launch() also waits for the first ten rows. A reload hides the list until new data
 * arrives, which reload() uses as its signal.
 */
package com.example.rentcar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.intopage.FirstEnter;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.ui.CarDetails;
import com.example.rentcar.ui.CommonActivity;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.ui.PersonalInfo;
import com.example.rentcar.ui.SlidingMenu;
import com.example.rentcar.ui.Setting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTestBase {

	private MainActivity home;
	private ListView list;

	/** Launches the app as the launcher does (guide already seen) and waits for the first page. */
	static MainActivity start() throws Exception {
		// MainActivity keeps the shop filter in statics that outlive a test
		for (String[] f : new String[][] { { "cityName", "" }, { "shopAddress", "" }, { "cityId", "1" } }) {
			// The names are emptied while cityId goes back to "1".
			Field field = MainActivity.class.getDeclaredField(f[0]);
			field.setAccessible(true);
			field.set(null, f[1]);
		}
		// With isFirstIn false the splash goes straight on to MainActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
		FirstEnter splash = Robolectric.buildActivity(FirstEnter.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Advancing two seconds lets the splash's delayed start run.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		return next(splash, MainActivity.class);
	}

	private void launch() throws Exception {
		home = start();
		list = (ListView) home.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 10);
	}

	private String row(int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Clicks a view and waits until the reloaded list is shown again. */
	private void reload(View v) throws Exception {
		v.performClick();
		// Asserting GONE right after the click proves a reload began; the poll then waits for it
		// to end.
		assertEquals(View.GONE, list.getVisibility());
		waitFor(() -> list.getVisibility() == View.VISIBLE);
	}

	private static void tap(ListView popupList, int position) {
		ListAdapter adapter = popupList.getAdapter();
		popupList.performItemClick(adapter.getView(position, null, popupList), position, position);
	}

	private static View popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	/** A fling that comes to rest on the last row. */
	private void flingToEnd() {
		// The velocity is far beyond what the list needs; thirty idles of 100 ms advance three
		// seconds, so the fling settles and the idle scroll state is reported.
		list.fling(100000);
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void scrollingToTheLastRowLoadsPagesUntilTheServerHasNoMore() throws Exception {
		// a finger scrolls the list: its window is in touch mode
		new Instrumentation().setInTouchMode(true);
		launch();
		flingToEnd();
		// Pages go 10, then 20, then 25 with a short last page; the next end shows the no-more
		// toast.
		waitFor(() -> list.getAdapter().getCount() == 20);
		flingToEnd();
		waitFor(() -> list.getAdapter().getCount() == 25);
		flingToEnd();
		waitFor(() -> "暂无更多车辆".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		flingToEnd();
		// After the toast reset a further fling must ask for nothing: the sleep gives any
		// background load time before the looper is idled, and neither a toast nor a new row
		// appears.
		Thread.sleep(500);
		shadowOf(home.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(25, list.getAdapter().getCount());
	}

	@Test
	public void priceSortAlternatesFallingAndRisingAndARowOpensItsCar() throws Exception {
		launch();
		assertEquals("88", row(0, R.id.price_day));
		View rentImage = home.findViewById(R.id.rent_img);
		reload(home.findViewById(R.id.choose_rent));
		// Sorting by price starts falling, with 488 first and the reduce arrow; the next click
		// sorts rising, with 88 first and the raising arrow.
		assertEquals("488", row(0, R.id.price_day));
		assertEquals(R.drawable.reduce, shadowOf(rentImage.getBackground()).getCreatedFromResId());
		reload(home.findViewById(R.id.choose_rent));
		assertEquals("88", row(0, R.id.price_day));
		assertEquals(R.drawable.raising, shadowOf(rentImage.getBackground()).getCreatedFromResId());

		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(CarDetails.class.getName(), intent.getComponent().getClassName());
		// After the rising sort the first row is car 19, which the row tap passes as carId.
		assertEquals("19", intent.getStringExtra("carId"));
	}

	@Test
	public void shopFilterNarrowsToTheShopsOfTheChosenCounty() throws Exception {
		launch();
		home.findViewById(R.id.choose_shop).performClick();
		View pop = popup();
		ListView cities = (ListView) pop.findViewById(R.id.location_listView);
		ListView regions = (ListView) pop.findViewById(R.id.location_listView_2);
		assertEquals(9, cities.getAdapter().getCount());
		// The third city lists fourteen districts; picking the first shows its name on the button
		// and four cars, all from one shop.
		tap(cities, 2);
		assertEquals(14, regions.getAdapter().getCount());
		tap(regions, 0);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("红花岗区", ((Button) home.findViewById(R.id.choose_shop)).getText().toString());
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals("遵义红花岗门店", row(i, R.id.address));
		}
	}

	@Test
	public void modelFilterNarrowsByTheRowIdAndAllClearsEveryFilter() throws Exception {
		launch();
		Button models = (Button) home.findViewById(R.id.choose_models);
		models.performClick();
		View pop = popup();
		ListView rows = (ListView) pop.findViewById(R.id.listview_pop);
		assertEquals(4, rows.getAdapter().getCount());
		// The popup starts with four rows; the transmission tab shows two and the brand tab five,
		// whose fourth row filters to four cars and names the button.
		pop.findViewById(R.id.transmission_but).performClick();
		assertEquals(2, rows.getAdapter().getCount());
		pop.findViewById(R.id.brand_but).performClick();
		assertEquals(5, rows.getAdapter().getCount());
		tap(rows, 3);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("别克", models.getText().toString());
		assertEquals(4, list.getAdapter().getCount());

		models.performClick();
		// The all button clears every filter: ten rows return and the button label is restored.
		popup().findViewById(R.id.all_but).performClick();
		waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("筛选车型", models.getText().toString());
	}

	@Test
	public void modelsButtonToastsWhenTheListsNeverArrived() throws Exception {
		// With the server stopped no request succeeds, so the model lists never arrive and the
		// button shows a failure toast instead of a popup.
		server.stop();
		home = start();
		// the update check's own toast may come before or after it
		waitFor(() -> ShadowToast.showedToast("网络错误"));
		home.findViewById(R.id.choose_models).performClick();
		assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sideMenuOpensAndClosesAndItsEntriesOpenTheirScreens() throws Exception {
		launch();
		SlidingMenu menu = (SlidingMenu) home.findViewById(R.id.id_menu);
		View overlay = home.findViewById(R.id.layout_layout);
		// back_img opens the menu and shows the overlay; either the overlay or the content frame
		// closes it.
		home.findViewById(R.id.back_img).performClick();
		assertTrue(menu.isMenuOpen());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		overlay.performClick();
		assertFalse(menu.isMenuOpen());
		assertEquals(View.GONE, overlay.getVisibility());
		home.findViewById(R.id.back_img).performClick();
		home.findViewById(R.id.framrlayout).performClick();
		assertFalse(menu.isMenuOpen());

		home.findViewById(R.id.personal_info_layout).performClick();
		// Personal info opens Login while logged out, and PersonalInfo once state is online.
		assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.getSharedPreferences("UserInfo", 0).edit().putString("state", "online").commit();
		home.findViewById(R.id.personal_info_layout).performClick();
		assertEquals(PersonalInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.setting).performClick();
		assertEquals(Setting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void secondBackPressWithinOneAndAHalfSecondsFinishesEveryActivity() throws Exception {
		launch();
		home.findViewById(R.id.common_layout).performClick();
		CommonActivity common = next(home, CommonActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		// Waiting 1.6 s, past the 1.5 s window, makes the second press count as a first one again
		// with a fresh toast. The third press, within the window, finishes home and the
		// CommonActivity opened before it.
		Thread.sleep(1600);
		home.dispatchKeyEvent(back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
		assertTrue(common.isFinishing());
	}
}
