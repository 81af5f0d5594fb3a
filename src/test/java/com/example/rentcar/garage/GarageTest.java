/*
 * Walks the rental flow from the home screen through the garage, the order form (ShoppingCart),
 * its confirmation (OrderDetail) and the accepted page (Disposeed). Helpers store the login in
 * UserInfo, open the garage and wait for its two shop rows, and open the first shop's form with
 * both its cars bound. They also drive the time dialog by shifting its date wheels by whole days.
 * Further tests cover the address switches, the rent-day count, refusal of a past time, a form
 * that closes when emptied, receiver cleanup on destroy, and the login prompt for a logged-out
 * user.
 */
package com.example.rentcar.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.ui.CarDetails;
import com.example.rentcar.ui.Disposeed;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.ui.MyGarage;
import com.example.rentcar.ui.OrderDetail;
import com.example.rentcar.ui.OrderDetailed;
import com.example.rentcar.ui.ShoppingCart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Garage → order form → confirm → accepted page, as customer 1 against the server replacement. */
public class GarageTest extends AppTestBase {

	/** Stores customer 1 in UserInfo as LoginCallback does (state "" = logged out). */
	private static void logIn(String state) {
		// Mode 0 is MODE_PRIVATE and commit is synchronous; only state varies, so logIn("") keeps
		// the customer fields but reads as logged out.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).edit().putString("state", state)
				.putString("customerName", "张三").putString("customerId", "1").putString("telPhone", "13800000000")
				.putString("account", "13800000000").commit();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Home → garage_img → MyGarage with its shop rows laid out. */
	private static ListView openGarage() throws Exception {
		logIn("online");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.garage_img).performClick();
		MyGarage garage = next(home, MyGarage.class);
		ListView list = (ListView) garage.findViewById(R.id.myGarage_list);
		// Tests index rows with getChildAt, so the poll waits until both rows are laid out as
		// children, not only bound.
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
		return list;
	}

	/** The first shop's 去下单 → ShoppingCart with its cars loaded. */
	private static ShoppingCart openForm() throws Exception {
		ListView list = openGarage();
		list.getChildAt(0).findViewById(R.id.MG_sure_oder).performClick();
		ShoppingCart cart = next((Activity) list.getContext(), ShoppingCart.class);
		ListView cars = (ListView) cart.findViewById(R.id.carOrderInfo);
		// At least one row must be laid out for getChildAt(0), and both cars must be bound in the
		// adapter.
		waitFor(() -> cars.getChildCount() > 0 && cars.getAdapter().getCount() == 2);
		return cart;
	}

	/** Opens a time layout's picker, moves its wheels by days and to hour:00, confirms. */
	private static void pickTime(ShoppingCart cart, int layout, int days, int hour) {
		cart.findViewById(layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		NumberPicker y = dialog.findViewById(R.id.year), m = dialog.findViewById(R.id.month),
				d = dialog.findViewById(R.id.day);
		Calendar c = Calendar.getInstance();
		c.clear();
		// Calendar months are 0-based while the month wheel is 1-based, hence the -1 here and the
		// +1 below; clear() drops the current time fields so only the picked date remains.
		c.set(y.getValue(), m.getValue() - 1, d.getValue());
		// add rolls over month and year ends, so 30 January plus 4 days becomes 3 February, and
		// all three wheels are then set.
		c.add(Calendar.DAY_OF_MONTH, days);
		y.setValue(c.get(Calendar.YEAR));
		m.setValue(c.get(Calendar.MONTH) + 1);
		d.setValue(c.get(Calendar.DAY_OF_MONTH));
		((NumberPicker) dialog.findViewById(R.id.hour)).setValue(hour);
		((NumberPicker) dialog.findViewById(R.id.min)).setValue(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's handler is delivered through the looper, so the looper is idled
		// before the form is read.
		shadowOf(cart.getMainLooper()).idle();
	}

	@Test
	public void garageRowsOpenTheirCarsAndTheOrderForm() throws Exception {
		ListView list = openGarage();
		View row = list.getChildAt(0);
		assertEquals("贵阳南明门店", ((TextView) row.findViewById(R.id.GarageName)).getText().toString());
		ViewGroup strip = row.findViewById(R.id.HS_View);
		assertEquals(4, strip.getChildCount()); // id, image for cars 2 and 5
		// a recycled row shows only the cars of the shop it is bound to
		list.getAdapter().getView(1, list.getChildAt(1), list);
		// Rebinding row 1 into its own view leaves 2 children for its single car, rather than 4
		// from appended views.
		assertEquals(2, ((ViewGroup) list.getChildAt(1).findViewById(R.id.HS_View)).getChildCount());

		// Children alternate id and image, so index 3 is car 5's image; its click starts
		// CarDetails for that car.
		strip.getChildAt(3).performClick();
		Intent details = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(CarDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("5", details.getStringExtra("carId"));

		row.findViewById(R.id.MG_sure_oder).performClick();
		Intent form = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(ShoppingCart.class.getName(), form.getComponent().getClassName());
		// The form gets the shop's car ids as one comma-terminated string.
		assertEquals("2,5,", form.getStringExtra("carsId"));
	}

	@Test
	public void orderFormTakesAddressesAndRentDaysFromTwoPickedTimes() throws Exception {
		ShoppingCart cart = openForm();
		String shopAddr = text(cart, R.id.send_addr);
		assertTrue(shopAddr.startsWith("南明区"));
		// Each switch replaces an address with the customer's own, shown as a district part plus a
		// street part.
		cart.findViewById(R.id.wiperSwitch1).performClick();
		cart.findViewById(R.id.wiperSwitch2).performClick();
		assertEquals("南明区中华南路100号", text(cart, R.id.send_addr_spinner) + text(cart, R.id.send_addr));
		assertEquals("云岩区北京路200号", text(cart, R.id.get_addr_spinner) + text(cart, R.id.get_addr));

		cart.findViewById(R.id.sure_oder_but).performClick();
		assertEquals("请选择租车时间", ShadowToast.getTextOfLatestToast());
		pickTime(cart, R.id.get_time_layout, 4, 9);
		pickTime(cart, R.id.send_time_layout, 1, 10); // 2 days 23 hours before the get time
		// The get time is 4 days ahead at 9:00 and the send time 1 day ahead at 10:00, 2 days 23
		// hours apart. Only whole days are counted, giving 2, and the minute shows unpadded as
		// 10:0.
		assertEquals("10:0", text(cart, R.id.send_HS_time));
		assertEquals("2天 ", text(cart, R.id.rent_time));

		cart.findViewById(R.id.sure_oder_but).performClick();
		OrderDetail detail = next(cart, OrderDetail.class);
		assertEquals("2天 ", detail.getIntent().getStringExtra("rentTime"));
		assertEquals("2,2", detail.getIntent().getStringExtra("GetSend"));
		assertTrue(cart.isFinishing());
	}

	@Test
	public void confirmedOrderIsSubmittedAndShownAsAccepted() throws Exception {
		ShoppingCart cart = openForm();
		pickTime(cart, R.id.get_time_layout, 3, 23);
		cart.findViewById(R.id.sure_oder_but).performClick();
		OrderDetail detail = next(cart, OrderDetail.class);
		assertEquals("张三", text(detail, R.id.name_edit));
		// The price extra is comma-separated: field 0 is shown as the rent price with its unit,
		// and field 3 as the order total.
		String[] price = detail.getIntent().getStringExtra("price").split(",");
		assertEquals(price[0] + " 元", text(detail, R.id.rent_price));
		assertEquals("订单总额: " + price[3], text(detail, R.id.need_pay_price));
		((TextView) detail.findViewById(R.id.remark_edit)).setText("下午取车");
		// now_length counts the remark's characters: four for a four-character remark.
		assertEquals("4", text(detail, R.id.now_length));
		detail.findViewById(R.id.wiperSwitch_isNeed).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.invoice_layout).getVisibility());
		assertEquals("贵阳示例科技有限公司", text(detail, R.id.invoice_edt));

		detail.findViewById(R.id.total_prices_btn).performClick();
		waitFor(detail::isFinishing);
		Disposeed done = next(detail, Disposeed.class);
		assertEquals("张三", text(done, R.id.Dis_name));
		assertTrue(text(done, R.id.get_addr).endsWith(text(cart, R.id.send_addr)));
		assertEquals(2, ((ListView) done.findViewById(R.id.CarslistView)).getAdapter().getCount());

		done.findViewById(R.id.check_order).performClick();
		Intent order = shadowOf(done).getNextStartedActivity();
		assertEquals(OrderDetailed.class.getName(), order.getComponent().getClassName());
		// Only the shape of the order number is fixed: eight digits followed by a constant tail.
		assertTrue(order.getStringExtra("NO").matches("\\d{8}0025"));
		// A fresh instance from the same intent checks the home button separately from the order
		// button above.
		Disposeed again = Robolectric.buildActivity(Disposeed.class, done.getIntent()).setup().get();
		again.findViewById(R.id.back_homepage).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void timeBeforeNowIsRefused() throws Exception {
		ShoppingCart cart = openForm();
		pickTime(cart, R.id.get_time_layout, 3, 12);
		assertTrue(text(cart, R.id.rent_time).endsWith("天 "));
		// A send time a week back from the dialog's start falls before now, so it is refused and
		// the rent days are cleared.
		pickTime(cart, R.id.send_time_layout, -7, 12);
		assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(cart, R.id.rent_time));
	}

	@Test
	public void emptiedFormClosesItself() throws Exception {
		ShoppingCart cart = openForm();
		ListView cars = (ListView) cart.findViewById(R.id.carOrderInfo);
		// Each pass deletes the top row through its confirm popup, so the count goes from 2 to 1
		// to 0.
		for (int left = 1; left >= 0; left--) {
			cars.getChildAt(0).findViewById(R.id.deleteCar_img).performClick();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			popup.getContentView().findViewById(R.id.dialog_sure).performClick();
			final int n = left;
			waitFor(() -> cars.getAdapter().getCount() == n);
		}
		waitFor(cart::isFinishing);
	}

	@Test
	public void formWithOnlyCarIdsLoadsNothingAndLeavesNoReceiverBehind() throws Exception {
		logIn("online");
		// Started with carsId alone, the form loads no cars, so ordering stays disabled.
		ActivityController<ShoppingCart> form = Robolectric.buildActivity(ShoppingCart.class,
				new Intent(RuntimeEnvironment.getApplication(), ShoppingCart.class).putExtra("carsId", "2,5,")).setup();
		assertFalse(form.get().findViewById(R.id.sure_oder_but).isEnabled());
		// One MsgReceiver is registered while the form lives, and none remain after destroy.
		assertEquals(1, receiversOf(ShoppingCart.MsgReceiver.class));
		form.pause().stop().destroy();
		assertEquals(0, receiversOf(ShoppingCart.MsgReceiver.class));
	}

	@Test
	public void loggedOutUserIsSentToLoginFirst() throws Exception {
		ListView list = openGarage();
		View order = list.getChildAt(0).findViewById(R.id.MG_sure_oder);
		order.performClick();
		ShoppingCart cart = next((Activity) list.getContext(), ShoppingCart.class);
		waitFor(() -> text(cart, R.id.send_addr).length() > 0);
		pickTime(cart, R.id.get_time_layout, 3, 12);
		// Logging out after the form is open shows that the check runs at confirm time, not only
		// when the form opens.
		logIn("");
		cart.findViewById(R.id.sure_oder_but).performClick();
		confirmLogin(cart);
		// The garage row's order button now also leads to the login prompt.
		order.performClick();
		confirmLogin((Activity) list.getContext());
	}

	private static void confirmLogin(Activity activity) {
		// Confirms the prompt, idles so the dialog click is handled, and checks that Login was
		// started.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
