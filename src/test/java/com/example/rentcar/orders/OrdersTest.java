/*
 * Robolectric tests of the orders screens for a logged-in customer. They cover the two order tabs,
 * paging the history list with its pull-down footer, deleting an order, the order detail, and
 * writing a review. openHistory writes the login preferences, opens Order from the home screen and
 * fills the order and list fields. row, openDetail and every test except the receiver one read
 * those fields, so openHistory has to run first. The delete and review tests then check that a
 * broadcast makes the list or the detail reload.
 */
package com.example.rentcar.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.ui.Comment;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.ui.Order;
import com.example.rentcar.ui.OrderDetailed;
import com.example.rentcar.utils.PullDownView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Issue 7, jobs 4-6: my orders (tabs, paging, delete), order detail, review; customer 1 logged in. */
public class OrdersTest extends AppTestBase {

	/**
	 * Both fields are set only by openHistory, and they stay null until it has run.
	 */
	private Order order;
	private ListView list;

	/** Logs in as LoginCallback does, opens My orders from the home menu and shows the history tab (16 of 20). */
	private void openHistory() throws Exception {
		// Preferences are written before MainActivity is built, so the home screen and the order
		// requests already see an online user with customer id 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
				.putString("state", "online").putString("customerName", "张三").putString("customerId", "1")
				.putString("telPhone", "13800000000").putString("account", "13800000000").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.order).performClick();
		order = next(home, Order.class);
		list = ((PullDownView) order.findViewById(R.id.order_listview)).getListView();
		// The tab shown first holds 2 orders, and its rows hide the delete button, unlike the
		// history rows checked later.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals(View.GONE, row(0).findViewById(R.id.deleteOrder).getVisibility());
		order.findViewById(R.id.rented).performClick();
		// The history tab's first page holds 16 rows, which counts as a full page and so allows a
		// request for page 2.
		waitFor(() -> list.getAdapter().getCount() == 16);
	}

	/** The laid-out row of a list position. */
	private View row(int position) throws Exception {
		list.setSelection(position);
		// Rows exist only once they are laid out on screen, so this waits until the scroll has
		// brought the position into the visible range.
		waitFor(() -> list.getLastVisiblePosition() >= position && list.getFirstVisiblePosition() <= position);
		// ListView keeps children only for visible rows, so the child index is an offset from the
		// first visible position, for example position 15 with first visible 10 gives child 5.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private OrderDetailed openDetail(int position, String orderNo) throws Exception {
		// The row's position doubles as its item id here.
		list.performItemClick(row(position), position, position);
		OrderDetailed detail = next(order, OrderDetailed.class);
		// The detail loads its order in the background, so the wait ends only when the order
		// number shown matches the row that was clicked.
		waitFor(() -> text(detail, R.id.OD_order_no).equals(orderNo));
		return detail;
	}

	@Test
	public void historyTabReachesAdapterAndPagesAfterAFullPage() throws Exception {
		openHistory();
		View first = row(0);
		assertEquals("202405160020", text(first, R.id.orderNO));
		assertEquals(View.VISIBLE, first.findViewById(R.id.deleteOrder).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.commentStatus).getVisibility());
		// Row 0 is an order not yet reviewed, while row 15, the last of page 1, has been reviewed.
		assertEquals("未评价", text(first, R.id.commentStatus));
		assertEquals("已评价", text(row(15), R.id.commentStatus));
		// the end of the list asks for page 2, which holds the last 4
		waitFor(() -> list.getAdapter().getCount() == 20);
		// after a short page the end asks nothing more and the footer folds away
		row(19);
		waitFor(() -> order.findViewById(R.id.pulldown_footer_text).getVisibility() == View.GONE);
		// 16 rows from page 1 plus 4 from page 2 give 20, and the count must stay at 20 after
		// reaching the end again.
		assertEquals(20, list.getAdapter().getCount());
		// Reaching the end after a short page must ask for nothing, not even to say that there are
		// no more orders.
		assertFalse("暂无更多订单".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aNextPageThatFailsStopsTheFooterSpinning() throws Exception {
		openHistory();
		// Stopping the server after page 1 has loaded makes the request for page 2 fail.
		server.stop();
		// Scrolling to row 15 reaches the end of the full page, which sends the request that
		// fails.
		row(15);
		waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
		View progress = order.findViewById(R.id.pulldown_footer_loading);
		// The footer's spinner must hide after the error, not keep spinning with nothing loading.
		waitFor(() -> progress.getVisibility() == View.GONE);
	}

	@Test
	public void closedOrderScreensLeaveNoReceiverBehind() {
		ActivityController<Order> orders = Robolectric.buildActivity(Order.class).setup();
		ActivityController<OrderDetailed> detail = Robolectric.buildActivity(OrderDetailed.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderDetailed.class).putExtra("NO", "202405160020")).setup();
		// receiversOf counts live registrations of each receiver class: one per screen after
		// setup, and none after destroy, so each screen must unregister in its own teardown.
		assertEquals(1, receiversOf(Order.MsgReceiver.class));
		assertEquals(1, receiversOf(OrderDetailed.MsgReceiver.class));
		orders.pause().stop().destroy();
		detail.pause().stop().destroy();
		assertEquals(0, receiversOf(Order.MsgReceiver.class));
		assertEquals(0, receiversOf(OrderDetailed.MsgReceiver.class));
	}

	@Test
	public void deleteAsksAndTheUpdateBroadcastReloadsTheList() throws Exception {
		openHistory();
		row(0).findViewById(R.id.deleteOrder).performClick();
		// The delete button opens a PopupWindow asking for confirmation rather than an
		// AlertDialog, so it is read from the shadow application.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("确定删除该订单吗？", text(popup.getContentView(), R.id.dialog_message));
		popup.getContentView().findViewById(R.id.dialog_sure).performClick();
		assertFalse(popup.isShowing());
		// Adapter items are maps keyed by orderNo; after the delete, the reload puts the next
		// order first.
		waitFor(() -> "202405110019".equals(((Map<?, ?>) list.getAdapter().getItem(0)).get("orderNo")));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The reload fetches page 1 again, 16 rows, even though the history now holds one order
		// fewer.
		assertEquals(16, list.getAdapter().getCount());
	}

	@Test
	public void rowOpensItsDetailAndAReviewedOrderOffersNoReview() throws Exception {
		openHistory();
		OrderDetailed detail = openDetail(0, "202405160020");
		assertEquals("共 2 辆车", text(detail, R.id.AllNum));
		assertEquals(2, ((ListView) detail.findViewById(R.id.orderDetailed_listView)).getAdapter().getCount());
		assertEquals("1020.0 元", text(detail, R.id.OD_rent_price));
		assertEquals("60.0 元", text(detail, R.id.OD_insurance_price));
		assertEquals("30.0 元", text(detail, R.id.OD_procedure_price));
		// The total adds the three parts above: 1020 + 60 + 30 = 1110.
		assertEquals("1110.0 元", text(detail, R.id.OD_total_prices));
		assertEquals("西秀区塔山西路15号", text(detail, R.id.OD_get_addr));
		assertEquals("2024-05-20 10:00", text(detail, R.id.OD_back_time));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.go_comment).getVisibility());

		OrderDetailed reviewed = openDetail(14, "202402060006");
		assertEquals(View.GONE, reviewed.findViewById(R.id.go_comment).getVisibility());
		// A reviewed order hides the review button and shows its stored rating instead.
		assertEquals("2 分", text(reviewed, R.id.OD_ratingBar));
	}

	@Test
	public void reviewCountsAppendsTagsSubmitsAndTheDetailReloads() throws Exception {
		openHistory();
		OrderDetailed detail = openDetail(0, "202405160020");
		detail.findViewById(R.id.go_comment).performClick();
		Comment comment = next(detail, Comment.class);
		TextView input = (TextView) comment.findViewById(R.id.input_comment);
		input.setText("12345678901234567890123456789012345678901234567890123");
		// 53 characters are typed but only 50 are kept, and the counter shows the kept length.
		assertEquals("50", text(comment, R.id.now_length));
		assertEquals(50, input.length());
		input.setText("车很新");
		TextView tag = (TextView) ((ViewGroup) comment.findViewById(R.id.comments_layout)).getChildAt(0);
		tag.performClick();
		// Tapping a tag appends its text after a comma to what is already typed.
		assertEquals("车很新,自驾首选", input.getText().toString());

		comment.findViewById(R.id.submitComments).performClick();
		// Submitting without a rating only toasts; the screen stays open and sends nothing.
		assertEquals("请为商家服务打分", ShadowToast.getTextOfLatestToast());
		((RatingBar) comment.findViewById(R.id.rating_bar)).setRating(4);
		comment.findViewById(R.id.submitComments).performClick();
		waitFor(comment::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// the comments broadcast reloads the detail, now reviewed
		waitFor(() -> detail.findViewById(R.id.go_comment).getVisibility() == View.GONE);
		// The rating shown after the reload is the 4 just submitted.
		assertEquals("4 分", text(detail, R.id.OD_ratingBar));
	}
}
