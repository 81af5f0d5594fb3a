/*
 * Robolectric tests, under the zh-rCN resources, of the tail-number limit screen, the plain info
 * pages and the business page. The limit test maps today's Calendar weekday onto the screen's
 * Monday-to-Sunday numbering. It then checks the label, the tail image and the highlighted weekday
 * button, moves to another day, and comes back with the back-to-today button. The weekend test
 * sets the screen's private dayOfWeek field to reach Saturday and Sunday on any day the test runs.
 * The info-page test collects every text on each page to find one phrase and checks that back
 * closes the page.
 */
package com.example.rentcar.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.ui.About;
import com.example.rentcar.ui.BussinessActivity;
import com.example.rentcar.ui.CommonActivity;
import com.example.rentcar.ui.CommonAddress;
import com.example.rentcar.ui.ContactUs;
import com.example.rentcar.ui.Features;
import com.example.rentcar.ui.IntroActivity;
import com.example.rentcar.ui.KnowActivity;
import com.example.rentcar.ui.LimitNumber;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.utils.PullDownView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Tail-number limits, info pages, business page and guide pages (issue 8). */
@Config(qualifiers = "zh-rCN")
public class OtherScreensTest extends AppTestBase {

	/**
	 * WEEK and the three tables below are indexed 1 for Monday up to 7 for Sunday; slot 0 is
	 * unused, so a day number picks its entry directly.
	 */
	private static final String[] WEEK = { "", "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	private static final int[] WEEK_BUTTON = { 0, R.id.tail_week_1, R.id.tail_week_2, R.id.tail_week_3,
			R.id.tail_week_4, R.id.tail_week_5, R.id.tail_week_6, R.id.tail_week_7 };
	private static final int[] WEEK_CLICK = { 0, R.drawable.tail_week_1_click, R.drawable.tail_week_2_click,
			R.drawable.tail_week_3_click, R.drawable.tail_week_4_click, R.drawable.tail_week_5_click,
			R.drawable.tail_week_6_click, R.drawable.tail_week_7_click };
	/**
	 * Saturday and Sunday share one image, so slots 6 and 7 are the same.
	 */
	private static final int[] TAIL_IMG = { 0, R.drawable.tailnum_activity_1, R.drawable.tailnum_activity_2,
			R.drawable.tailnum_activity_3, R.drawable.tailnum_activity_4, R.drawable.tailnum_activity_5,
			R.drawable.tailnum_activity_67, R.drawable.tailnum_activity_67 };

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int background(Activity a, int id) {
		// The shadow drawable records the resource it was loaded from, so backgrounds are compared
		// by resource id rather than by pixels.
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void touch(Activity a, int id) {
		// Only ACTION_DOWN is sent, and the asserts after each touch show that the weekday buttons
		// react on touch-down alone, with no up event or click.
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		// The loop runs only for view groups, so the walk goes depth-first and leaf views just add
		// their own text.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static LimitNumber openLimits() {
		MainActivity home = home();
		home.findViewById(R.id.limit_number_layout).performClick();
		return next(home, LimitNumber.class);
	}

	@Test
	public void limitNumberShowsTodayAndBackToTodayAfterWeekdayTouch() {
		LimitNumber limit = openLimits();
		Calendar now = Calendar.getInstance();
		// Calendar counts Sunday as 1 and Saturday as 7, and this shifts it to Monday 1 through
		// Sunday 7, for example Sunday 1 becomes 7 and Wednesday 4 becomes 3.
		int day = now.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : now.get(Calendar.DAY_OF_WEEK) - 1;
		// The screen's date text must match this pattern, with two spaces before the weekday name.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd  E").format(now.getTime()), text(limit, R.id.date_detail));
		assertEquals(WEEK[day] + "限行尾号", text(limit, R.id.tail_week_detail));
		assertEquals(TAIL_IMG[day], background(limit, R.id.tail_num_img));
		assertEquals(WEEK_CLICK[day], background(limit, WEEK_BUTTON[day]));

		// Picks Tuesday when today is Monday and Monday otherwise, so the touched day is never
		// today.
		int other = day == 1 ? 2 : 1;
		touch(limit, WEEK_BUTTON[other]);
		assertEquals(WEEK[other] + "限行尾号", text(limit, R.id.tail_week_detail));
		assertEquals(TAIL_IMG[other], background(limit, R.id.tail_num_img));
		assertEquals(WEEK_CLICK[other], background(limit, WEEK_BUTTON[other]));
		assertTrue(shown(limit, R.id.tail_back_now));
		// Once another day is shown, the date row hides and the back-to-today button appears in
		// its place.
		assertFalse(shown(limit, R.id.date_detail_layout));

		limit.findViewById(R.id.tail_back_now).performClick();
		assertEquals(WEEK[day] + "限行尾号", text(limit, R.id.tail_week_detail));
		assertEquals(WEEK_CLICK[day], background(limit, WEEK_BUTTON[day]));
		assertFalse(shown(limit, R.id.tail_back_now));
		limit.findViewById(R.id.back_img).performClick();
		assertTrue(limit.isFinishing());
	}

	/** Back to today on a Sunday (Calendar 1) and on a Saturday (Calendar 7) shows that day's label. */
	@Test
	public void backToTodayOnSundayAndSaturday() throws Exception {
		LimitNumber limit = openLimits();
		// dayOfWeek holds Calendar numbering, 1 for Sunday and 7 for Saturday, so setting it
		// reaches both weekend days whatever day the test runs.
		java.lang.reflect.Field dayOfWeek = LimitNumber.class.getDeclaredField("dayOfWeek");
		dayOfWeek.setAccessible(true);
		for (int today : new int[] { 1, 7 }) {
			dayOfWeek.setInt(limit, today);
			// Touching Monday moves away from today for both values, which makes the back-to-today
			// button appear.
			touch(limit, R.id.tail_week_1);
			assertTrue(shown(limit, R.id.tail_back_now));
			limit.findViewById(R.id.tail_back_now).performClick();
			assertEquals((today == 1 ? "周日" : "周六") + "限行尾号", text(limit, R.id.tail_week_detail));
			assertEquals(R.drawable.tailnum_activity_67, background(limit, R.id.tail_num_img));
			assertTrue(shown(limit, R.id.date_detail_layout));
			assertFalse(shown(limit, R.id.tail_back_now));
		}
	}

	@Test
	public void infoPagesShowTitleAndTextAndBackCloses() {
		MainActivity home = home();
		home.findViewById(R.id.know_layout).performClick();
		Activity know = next(home, KnowActivity.class);
		home.findViewById(R.id.common_layout).performClick();
		// These two pages are opened from home screen clicks, while the rest are started directly
		// by open.
		Activity common = next(home, CommonActivity.class);
		Activity[] pages = { know, common, open(About.class), open(ContactUs.class), open(Features.class),
				open(IntroActivity.class), open(CommonAddress.class) };
		String[][] expected = { { "租车须知", "所需证件" }, { "租车常识", "顾客注意事项" }, { "关于", "示例科技集团" },
				{ "联系我们", "门店电话" }, { "特色服务", "按车型" }, { "租车简介", "提交订单" }, { "常用地址", "个人信息" } };
		for (int i = 0; i < pages.length; i++) {
			StringBuilder texts = new StringBuilder();
			collect(pages[i].getWindow().getDecorView(), texts);
			assertEquals(expected[i][0], text(pages[i], R.id.title_name));
			// The failure message is the collected text, so a missing phrase shows what the page
			// did contain.
			assertTrue(texts.toString(), texts.toString().contains(expected[i][1]));
			pages[i].findViewById(R.id.back_img).performClick();
			assertTrue(pages[i].isFinishing());
		}
	}

	private static Activity open(Class<? extends Activity> page) {
		return Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
	}

	@Test
	public void businessPageListsAdapterRows() {
		Activity business = open(BussinessActivity.class);
		assertEquals("商家活动", text(business, R.id.title_name));
		ListView list = ((PullDownView) business.findViewById(R.id.activity_listview)).getListView();
		ListAdapter adapter = list.getAdapter();
		// With header or footer views a ListView wraps its adapter, which would add them to the
		// count, so the data adapter is unwrapped first.
		if (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		assertEquals(3, adapter.getCount());
		// Building row 2 directly through getView checks its binding without the list having to
		// lay it out.
		View row = adapter.getView(2, null, list);
		assertEquals("兰博基尼", ((TextView) row.findViewById(R.id.carName)).getText().toString());
		assertEquals("法拉利", ((TextView) row.findViewById(R.id.price)).getText().toString());
		business.findViewById(R.id.back_img).performClick();
		assertTrue(business.isFinishing());
	}
}
