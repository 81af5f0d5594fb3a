/*
 * Tests the shop page reached from a car's details: its header fields and star rating, the paged
 * list of the shop's cars, the reviews tab with its average and tag rows, and the call button. It
 * reuses CarDetailsTest's open, text and stars helpers. Paging is triggered by putting the last
 * row on screen and then reporting an idle scroll state to the activity's listener by hand.
 */
package com.example.rentcar.car;

import static android.os.Looper.getMainLooper;
import static com.example.rentcar.car.CarDetailsTest.open;
import static com.example.rentcar.car.CarDetailsTest.stars;
import static com.example.rentcar.car.CarDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.ui.CarDetails;
import com.example.rentcar.ui.shopDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopDetailTest extends AppTestBase {

	/** The car details' shop block opens the shop page. */
	static shopDetail openShopOf(String carId) throws Exception {
		CarDetails details = open(carId);
		details.findViewById(R.id.goShopDetail).performClick();
		final shopDetail shop = next(details, shopDetail.class);
		final ListView list = (ListView) shop.findViewById(R.id.shopDetail_listview);
		// The car list loads asynchronously, so the helper waits until at least one row is bound.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return shop;
	}

	/** Scrolls the list to its last row and lets it come to rest, as a fling ends. */
	static void scrollToEnd(shopDetail shop, ListView list) {
		// Idling after setSelection lets the list lay out with the last row shown before the idle
		// state is reported, since no real fling runs here.
		list.setSelection(list.getAdapter().getCount() - 1);
		shadowOf(getMainLooper()).idle();
		shop.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void shopPageShowsInfoAndCarsAndOpensACar() throws Exception {
		shopDetail shop = openShopOf("1");
		assertEquals("贵阳南明门店", text(shop, R.id.shop_name));
		assertEquals("贵州省贵阳市南明区中华南路88号", text(shop, R.id.shop_addr_detail));
		assertEquals("13985550001", text(shop, R.id.shop_phone));
		assertEquals("贵阳南明门店位于中华南路，24小时取还车，提供送车上门服务。", text(shop, R.id.shop_Description).trim());
		assertEquals(R.drawable.star45, stars((TextView) shop.findViewById(R.id.ratingBar)));
		ListView list = (ListView) shop.findViewById(R.id.shopDetail_listview);
		assertEquals(10, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		CarDetails car = next(shop, CarDetails.class);
		waitFor(() -> text(car, R.id.carName).length() > 0);
		assertEquals("朗逸", text(car, R.id.carName));
	}

	@Test
	public void carPagesStopAtNoMoreCars() throws Exception {
		shopDetail shop = openShopOf("1");
		final ListView list = (ListView) shop.findViewById(R.id.shopDetail_listview);
		scrollToEnd(shop, list);
		// The first page held ten cars and the second adds only two, going from 10 to 12; the next
		// scroll to the end shows the no-more toast, and a third must start no request.
		waitFor(() -> list.getAdapter().getCount() == 12);
		scrollToEnd(shop, list);
		waitFor(() -> "暂无更多车辆".equals(ShadowToast.getTextOfLatestToast()));
		scrollToEnd(shop, list);
		// The latest dialog not showing means the third scroll opened no loading dialog.
		assertFalse("no further page asked", ShadowDialog.getLatestDialog().isShowing());
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void reviewsTabShowsRowsAverageAndTags() throws Exception {
		shopDetail shop = openShopOf("1");
		final ListView list = (ListView) shop.findViewById(R.id.shopDetail_listview);
		shop.findViewById(R.id.shopScore_but).performClick();
		// The reviews button swaps the same ListView's adapter to three review rows.
		waitFor(() -> list.getAdapter().getCount() == 3);
		TextView avg = (TextView) shop.findViewById(R.id.all_score);
		assertEquals("4.2", avg.getText().toString());
		// An average of 4.2 is shown with star45, following the rating buckets, where anything
		// above 4.0 up to 4.5 takes the half star.
		assertEquals(R.drawable.star45, stars(avg));
		TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comments_name);
		assertEquals("李四", first.getText().toString());
		assertEquals(R.drawable.star30, stars((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.comments_ratingBar)));
		// Seven tags are laid out over three rows as 3, 3 and 1.
		assertEquals(3, ((LinearLayout) shop.findViewById(R.id.Textlayout_1)).getChildCount());
		assertEquals(3, ((LinearLayout) shop.findViewById(R.id.Textlayout_2)).getChildCount());
		assertEquals(1, ((LinearLayout) shop.findViewById(R.id.Textlayout_3)).getChildCount());
	}

	@Test
	public void callShopDialsShopTelWhenNoShopPhone() throws Exception {
		shopDetail shop = openShopOf("13");
		assertEquals("0851-85550002", text(shop, R.id.shop_phone));
		shop.findViewById(R.id.callPhone).performClick();
		// The shadow records the ACTION_CALL intent without dialing; its data is tel: followed by
		// the phone text shown, which for this shop is the fallback number.
		Intent call = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0851-85550002", call.getDataString());
	}
}
