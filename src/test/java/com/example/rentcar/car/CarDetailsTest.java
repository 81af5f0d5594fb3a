/*
 * Drives the car details screen in Robolectric, reached either through a tapped home-list row or
 * directly with a carId extra. It checks the car and shop fields, the star drawable picked for a
 * score, the photo pager, the recommendation cards, and adding to the garage for a full profile, a
 * logged-out user and an incomplete profile. The static helpers are shared with ShopDetailTest:
 * they write UserInfo preferences, build activities, poll with waitFor until asynchronous loads
 * fill the views, and read back texts or star resource ids. Each garage case is run from both the
 * details button and the home row's add button.
 */
package com.example.rentcar.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.ui.CarDetails;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.ui.UpdatePersonalInfo;
import com.example.rentcar.utils.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class CarDetailsTest extends AppTestBase {

	/** Logs in as the login answer would: id 1 = full profile, 2 = empty addresses; null logs out. */
	static void loginAs(String id) {
		// Null writes empty strings instead of removing keys, so values left by an earlier test
		// are overwritten; commit is synchronous, so an activity built right after reads them. Any
		// id other than "1" gets the second account and name.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
				.putString("state", id == null ? "" : "online").putString("customerId", id == null ? "" : id)
				.putString("account", id == null ? "" : id.equals("1") ? "13800000000" : "13900000000")
				.putString("customerName", id == null ? "" : id.equals("1") ? "张三" : "李四").commit();
	}

	static ListView homeList() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.listview);
		// Ten rows is the first page; the null check keeps the poll from throwing while the
		// adapter is still unset.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		return list;
	}

	/** The home row that shows the car, as the list binds it. */
	static View row(ListView list, String carId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter bind a fresh row for this position, so the
			// car_id text is exactly what that position shows; if no row matches, the
			// AssertionError names the car.
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.car_id)).getText().toString().equals(carId)) {
				return row;
			}
		}
		throw new AssertionError("no row for car " + carId);
	}

	/** A home-list row tap opens the car's details. */
	static CarDetails openFromHome(String carId) throws Exception {
		ListView list = homeList();
		list.performItemClick(row(list, carId), 0, 0);
		// The list was inflated by the home activity, so its context is cast back to that activity
		// to find the screen it started.
		final CarDetails details = next((android.app.Activity) list.getContext(), CarDetails.class);
		// Details arrive asynchronously; a non-empty shop name is taken as the sign that they have
		// been bound.
		waitFor(() -> text(details, R.id.shop_name).length() > 0);
		return details;
	}

	static CarDetails open(String carId) throws Exception {
		// Building with the carId extra skips the home list, so tests of this screen alone do not
		// wait for a page of cars.
		final CarDetails details = Robolectric.buildActivity(CarDetails.class,
				new Intent(RuntimeEnvironment.getApplication(), CarDetails.class).putExtra("carId", carId)).setup().get();
		waitFor(() -> text(details, R.id.shop_name).length() > 0);
		return details;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int stars(TextView view) {
		// Index 0 of the compound drawables is the left one; its shadow records the resource it
		// was created from, so a star bucket is compared as an R.drawable id.
		return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void homeRowOpensDetailsWithCarAndShop() throws Exception {
		CarDetails d = openFromHome("1");
		assertEquals("捷达", text(d, R.id.carName));
		assertEquals("￥ 98 /天", text(d, R.id.detail_price));
		assertEquals("共 5 座", text(d, R.id.carSeat));
		assertEquals("1.6L", text(d, R.id.carDisplacement));
		assertEquals("手动挡", text(d, R.id.carGearbox));
		assertEquals("无导航仪", text(d, R.id.isNavigation));
		assertEquals("大众 捷达，5座，1.6L排量，无导航仪。", text(d, R.id.carDescription).trim());
		assertEquals("贵阳南明门店", text(d, R.id.shop_name));
		assertEquals("南明区中华南路88号", text(d, R.id.shop_addr));
		assertEquals(R.drawable.star45, stars((TextView) d.findViewById(R.id.ratingBar)));
	}

	@Test
	public void ratingBucketsHaveInclusiveUpperBounds() throws Exception {
		CarDetails d = open("1");
		TextView bar = (TextView) d.findViewById(R.id.ratingBar);
		// Each score maps to the bucket whose upper bound it reaches: 0 gives star00, 0.5 gives
		// star05, 3.0 stays at star30, 3.2 rises to star35 and 4.6 to star50.
		float[] scores = { 0f, 0.5f, 3.0f, 3.2f, 4.6f };
		int[] expected = { R.drawable.star00, R.drawable.star05, R.drawable.star30, R.drawable.star35, R.drawable.star50 };
		for (int i = 0; i < scores.length; i++) {
			d.showRating(scores[i]);
			assertEquals("score " + scores[i], expected[i], stars(bar));
		}
	}

	@Test
	public void photosScrollEveryTwoSecondsWithIndexLabel() throws Exception {
		CarDetails d = open("1");
		final AutoScrollViewPager pager = (AutoScrollViewPager) d.findViewById(R.id.view_pager);
		waitFor(() -> pager.getAdapter() != null);
		assertEquals("1/3", text(d, R.id.view_pager_index)); // three of four slots hold photos
		// Advancing the main looper by two seconds runs one auto-scroll step, moving the label
		// from 1/3 to 2/3.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertEquals("2/3", text(d, R.id.view_pager_index));
		assertEquals(View.GONE, d.findViewById(R.id.default_top_Img).getVisibility());
	}

	@Test
	public void carWithoutPhotosShowsDefaultImage() throws Exception {
		final CarDetails d = open("19");
		// With no photos the pager never gets an adapter and the default image is shown;
		// visibility is polled because the load is asynchronous.
		waitFor(() -> d.findViewById(R.id.default_top_Img).getVisibility() == View.VISIBLE);
		assertNull(((AutoScrollViewPager) d.findViewById(R.id.view_pager)).getAdapter());
	}

	@Test
	public void recommendedCardOpensThatCar() throws Exception {
		CarDetails d = open("1");
		final LinearLayout cards = (LinearLayout) d.findViewById(R.id.mainLinearLayout);
		waitFor(() -> cards.getChildCount() == 4);
		assertEquals(View.VISIBLE, d.findViewById(R.id.Recommend_layout).getVisibility());
		View card = cards.getChildAt(0);
		assertEquals("大众 朗逸", ((TextView) card.findViewById(R.id.recommend_name)).getText().toString());
		card.performClick();
		CarDetails other = next(d, CarDetails.class);
		waitFor(() -> text(other, R.id.carName).length() > 0);
		assertEquals("朗逸", text(other, R.id.carName));
	}

	@Test
	public void addFromDetailsAndFromHomeRowKeepsCarOnceInGarage() throws Exception {
		loginAs("1");
		CarDetails d = open("1");
		d.findViewById(R.id.addToGarage).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// A second add of the same car is refused with a different toast.
		d.findViewById(R.id.addToGarage).performClick();
		waitFor(() -> "该车辆已在车库中".equals(ShadowToast.getTextOfLatestToast()));

		// a row whose extra price is empty adds with that price as 0
		View row = row(homeList(), "8");
		((TextView) row.findViewById(R.id.otherPrice1)).setText("");
		row.findViewById(R.id.add_cart).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// Car 1 was already added from the details screen above, so the duplicate check holds
		// across both entry points.
		row(homeList(), "1").findViewById(R.id.add_cart).performClick();
		waitFor(() -> "该车辆已在车库中".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void addWhileLoggedOutOffersLogin() throws Exception {
		loginAs(null);
		CarDetails d = open("1");
		d.findViewById(R.id.addToGarage).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您当前并未登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are delivered through a handler, so the main looper is idled before
		// the started Login activity can be read.
		shadowOf(getMainLooper()).idle();
		next(d, Login.class);

		ListView list = homeList();
		row(list, "1").findViewById(R.id.add_cart).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您当前并未登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		next((android.app.Activity) list.getContext(), Login.class);
	}

	@Test
	public void addWithIncompleteProfileOffersProfileEdit() throws Exception {
		loginAs("2");
		CarDetails d = open("1");
		d.findViewById(R.id.addToGarage).performClick();
		// Unlike the logged-out case, this dialog comes after an asynchronous step, so it is
		// polled for.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您当前的个人信息不完整，请补全个人信息再进行操作", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The profile editor receives the customer name that loginAs stored for id 2.
		assertEquals("李四", next(d, UpdatePersonalInfo.class).getIntent().getStringExtra("customerName"));

		// Clearing the recorded dialogs makes the poll below wait for the home row's own dialog,
		// not pass on the one already shown.
		ShadowAlertDialog.reset();
		ListView list = homeList();
		row(list, "1").findViewById(R.id.add_cart).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		next((android.app.Activity) list.getContext(), UpdatePersonalInfo.class);
	}
}
