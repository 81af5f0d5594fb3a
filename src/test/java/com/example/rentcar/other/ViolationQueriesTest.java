/*
 * Robolectric tests of the violation query screen, opened from the home screen's side menu. open
 * fills the queries, list and noRecord fields, and query types the plate, frame and engine numbers
 * and presses the button. The server replacement answers with records for one plate, an empty
 * result for another, and a message when the frame number doesn't match the plate. A blank plate
 * must stop at a toast, with no progress dialog and no request.
 */
package com.example.rentcar.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.violationqueries.ViolationQueries;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Violation query (code 23) against the server replacement, opened from the side menu's illegal_query. */
public class ViolationQueriesTest extends AppTestBase {

	/**
	 * Set only by open, which every test calls first.
	 */
	private ViolationQueries queries;
	private ListView list;
	private View noRecord;

	private void open() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.illegal_query).performClick();
		queries = next(home, ViolationQueries.class);
		list = (ListView) queries.findViewById(R.id.result_list);
		noRecord = queries.findViewById(R.id.result_null);
	}

	private void query(String plate, String frame, String engine) {
		((EditText) queries.findViewById(R.id.chepai_number)).setText(plate);
		((EditText) queries.findViewById(R.id.chejia_number)).setText(frame);
		((EditText) queries.findViewById(R.id.engine_number)).setText(engine);
		queries.findViewById(R.id.btn_query).performClick();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void plateWithRecordsListsThem() throws Exception {
		open();
		assertEquals("违章查询", ((TextView) queries.findViewById(R.id.title_name)).getText().toString());
		query("贵A12345", "123456", "086421");
		// The adapter is set only when results arrive, so a null adapter means no answer yet.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Building row 0 directly checks how a record is bound without waiting for layout.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("2024-03-12 08:30", text(row, R.id.wz_time));
		assertEquals("贵阳市南明区中华南路与遵义路交叉口", text(row, R.id.wz_addr));
		assertEquals("机动车违反禁止标线指示的", text(row, R.id.wz_info));
		assertEquals("罚款200元", text(row, R.id.wz_money));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, noRecord.getVisibility());
		// The progress dialog shown during the query must be dismissed once the answer arrives.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void emptyPlateToastsBeforeSending() {
		open();
		int dialogs = ShadowDialog.getShownDialogs().size();
		// A plate of one space counts as empty.
		query(" ", "123456", "086421");
		assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
		// An unchanged number of shown dialogs means no progress dialog opened, so no query was
		// sent.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertNull(list.getAdapter());
	}

	@Test
	public void plateWithoutRecordsShowsNoRecordAndWrongFrameShowsMsg() throws Exception {
		open();
		query("贵A23456", "654321", "113579");
		waitFor(() -> noRecord.getVisibility() == View.VISIBLE);
		// With no records the list hides and the no-record view shows in its place.
		assertEquals(View.GONE, list.getVisibility());

		// A plate that has records, paired with a wrong frame number, gets the server's message as
		// a toast.
		query("贵A12345", "999999", "086421");
		waitFor(() -> "车架号与车牌不符".equals(ShadowToast.getTextOfLatestToast()));
	}
}
