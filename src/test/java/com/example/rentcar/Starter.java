/*
 * follow, settle and show work in a loop. follow pops the next started intent and builds that
 * activity. settle gives worker-thread answers about a second to arrive. show prints the screen's
 * texts and draws it to a file. The loop ends for a launch when a screen starts nothing further.
 */
package com.example.rentcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.rentcar.intopage.FirstEnter;
import com.example.rentcar.intopage.GuideActivity;
import com.example.rentcar.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.RentCarServer;

/**
 * Starts the app in its host as the launcher does (not a test; left out of the test run):
 * mvn -B test -Dtest=Starter [-Dstarter.launches=2]. It starts the server replacement, launches
 * FirstEnter, lets the splash delay pass, follows the screens it opens (the guide's start button
 * included), prints each activity with its visible texts and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Starter {

	/**
	 * The single method runs on one instance, so this count carries on across launches and no
	 * screenshot overwrites another.
	 */
	private int shot;

	@Test
	public void start() throws Exception {
		RentCarServer server = new RentCarServer(0);
		server.start();
		ApiClient.port = server.getPort();
		// Defaults to 2: the first launch passes through the guide, and the second shows the path
		// taken after it.
		int launches = Integer.getInteger("starter.launches", 2);
		for (int i = 1; i <= launches; i++) {
			System.out.println("=== launch " + i);
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			Activity activity = Robolectric.buildActivity(FirstEnter.class, launcher).setup().get();
			show(activity);
			// Lets the splash delay pass so FirstEnter has started its next screen before follow
			// looks for it.
			ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
			while ((activity = follow(activity)) != null) {
				settle();
				show(activity);
				if (activity instanceof GuideActivity) {
					((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
					settle();
					show(activity);
					// The click starts the next screen, which the next follow call picks up.
					activity.findViewById(R.id.iv_start_weibo).performClick();
				}
			}
		}
		server.stop();
	}

	private static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// Loads the class named in the intent's component; asSubclass fails if that class is not
		// an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void settle() throws InterruptedException {
		// Fifty rounds of idling with 20 ms sleeps give worker-thread answers about one second to
		// arrive and be posted.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private void show(Activity activity) throws Exception {
		System.out.println("activity: " + activity.getClass().getName());
		StringBuilder texts = new StringBuilder();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("texts: " + texts);
		View root = activity.getWindow().getDecorView();
		// createBitmap refuses sizes below 1, so a view that was never laid out still gets a 1 by
		// 1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = "target/screen-" + (++shot) + ".png";
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + file);
	}

	private static void collect(View view, StringBuilder texts) {
		// Views that are invisible or gone are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields are TextViews too, so their texts are listed as well.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append('[').append(((TextView) view).getText()).append("] ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
