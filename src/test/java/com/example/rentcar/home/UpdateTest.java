/*
 * Robolectric tests of the app's update check and download. A server version code above the app's
 * own opens an update dialog, and its positive button starts UpdateService. A server version equal
 * to the app's deletes a leftover apk and shows no dialog, and having no network only toasts.
 * Running the service writes the apk to external storage and posts a notification that installs
 * it, or one reporting the failure. tapDownload drives the shared path up to the started service
 * intent, and runService then creates that service and starts it. Every test relies on the storage
 * state set in mountStorage.
 */
package com.example.rentcar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.utils.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class UpdateTest extends AppTestBase {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of this manager records what the service posts, so the download tests read the
	 * notification posted with id 0 from it.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void mountStorage() {
		// Runs before every test, because the apk path below lives on external storage and the
		// download and delete checks expect a mounted card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The file UpdateChecker.deleteOldApk names. */
	private File apk() {
		// Built from the app_name string, the same resource the titleId extra carries, so renaming
		// the app moves the expected file too.
		return new File(Environment.getExternalStorageDirectory(), "app/download/" + app.getString(R.string.app_name) + ".apk");
	}

	/** Starts the app with a newer version on the server and taps "下载" in the update dialog. */
	private Intent tapDownload() throws Exception {
		// A version code of 2 makes the server report a newer build, which is what opens the
		// dialog; the same-version test leaves this unset and expects no dialog.
		server.setVerCode(2);
		HomeTest.start();
		// The dialog appears only after the check finishes in the background, so it is polled for
		// rather than read at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，有新的版本可以更新了，赶快来体验下新版本吧", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted, the dismiss and the service
		// start, before the asserts below look for them.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
		// getIntExtra falls back to 0, so a missing titleId extra fails this check rather than
		// passing unnoticed.
		assertEquals(R.string.app_name, intent.getIntExtra("titleId", 0));
		return intent;
	}

	private UpdateService runService(Intent intent) {
		// Flags 0 and start id 1, so the service's onStartCommand receives the intent that
		// tapDownload captured.
		return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
	}

	@Test
	public void newerVersionOpensTheDialogAndDownloadStartsTheService() throws Exception {
		tapDownload();
	}

	@Test
	public void sameVersionDeletesTheOldApkAndNoNetworkToasts() throws Exception {
		apk().getParentFile().mkdirs();
		// An empty file at the apk path gives the same-version check an old apk to delete.
		new FileOutputStream(apk()).close();
		HomeTest.start();
		waitFor(() -> !apk().exists());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With no active network the second start takes the offline path, so only the toast is
		// expected.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HomeTest.start();
		waitFor(() -> "亲，您的网络连接失败哦哦。".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void downloadWritesTheApkAndNotifiesCompletion() throws Exception {
		UpdateService service = runService(tapDownload());
		waitFor(() -> shadowOf(service).isStoppedBySelf());
		// contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read the
		// texts and visibility it sets.
		View view = shadowOf(notifications).getNotification(0).contentView.apply(app, new FrameLayout(app));
		assertEquals("下载完成，点击安装！", ((TextView) view.findViewById(R.id.update_notification_progresstext)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.update_notification_progressblock).getVisibility());
		// A length above 90 KB shows the service wrote downloaded bytes into the file, not just
		// created it.
		assertTrue(apk().length() > 90 * 1024);
		// The notification's PendingIntent keeps the intent it wraps, and that intent's data must
		// point at the apk just written.
		Intent install = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
		assertEquals(apk().getPath(), install.getData().getPath());
	}

	@Test
	public void failedDownloadNotifiesTheFailure() throws Exception {
		server.setApkAvailable(false);
		runService(tapDownload());
		// String.valueOf turns a missing text into "null", so the wait keeps polling until the
		// failure text is set.
		waitFor(() -> "下载失败".equals(String.valueOf(shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
		// the progress view gives way to the standard one that shows the title and the text
		assertNotEquals(R.layout.updata_nitification, shadowOf(notifications).getNotification(0).contentView.getLayoutId());
		// A failed download must not leave a partial apk behind.
		assertFalse(apk().exists());
	}
}
