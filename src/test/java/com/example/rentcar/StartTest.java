/*
 * Launch-path tests. On first start the splash screen leads to the guide; once the guide has been
 * passed, it leads straight to the home screen; and backing out of the splash opens nothing.
 */
package com.example.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.rentcar.intopage.FirstEnter;
import com.example.rentcar.intopage.GuideActivity;
import com.example.rentcar.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

	private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

	private static FirstEnter launch() {
		FirstEnter splash = Robolectric.buildActivity(FirstEnter.class, LAUNCHER).setup().get();
		// Runs two seconds of main-looper time so the splash delay passes and the next screen is
		// started.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		return splash;
	}

	@Test
	public void firstLaunchShowsGuideThenHomeListAndLaterLaunchSkipsGuide() throws Exception {
		GuideActivity guide = next(launch(), GuideActivity.class);
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.ll);
		for (int page = 0; page < 3; page++) {
			((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(page);
			shadowOf(guide.getMainLooper()).idle();
			for (int i = 0; i < 3; i++) {
				// The dot for the current page is disabled, and the other two are enabled.
				assertEquals("page " + page + " dot " + i, i != page, dots.getChildAt(i).isEnabled());
			}
		}
		guide.findViewById(R.id.iv_start_weibo).performClick();
		final MainActivity home = next(guide, MainActivity.class);
		final ListView list = (ListView) home.findViewById(R.id.listview);
		// The home list fills from the server's answer, which arrives on a worker thread.
		waitFor(() -> list.getAdapter().getCount() == 10);

		// A second launch in the same test, after the guide was passed, must go straight to
		// MainActivity.
		next(launch(), MainActivity.class);
	}

	@Test
	public void backOnTheSplashOpensNoScreenLater() {
		ActivityController<FirstEnter> splash = Robolectric.buildActivity(FirstEnter.class, LAUNCHER).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// The delay is allowed to run out after destroy, and no screen may have been started by
		// then.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
