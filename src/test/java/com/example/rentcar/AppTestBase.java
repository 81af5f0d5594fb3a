/*
 * Base class for the app's Robolectric tests. Before each test it starts a new RentCarServer and
 * writes that server's port into ApiClient.port so the app's requests reach it, and after the test
 * it stops the server. The static helpers let tests wait for answers that arrive from worker
 * threads and follow the activity that a screen started.
 */
package com.example.rentcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.rentcar.net.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.RentCarServer;

/** Starts a fresh server replacement for every test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected RentCarServer server;

	@Before
	public void startServer() throws Exception {
		server = new RentCarServer(0);
		server.start();
		ApiClient.port = server.getPort();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (answers arrive from worker threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Waits at most 20 seconds. Each pass runs pending main-thread work first, so callbacks
		// posted by worker threads can run before the condition is checked.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			// The short sleep lets background threads make progress between passes.
			Thread.sleep(20);
		}
	}

	/** How many receivers of the given class are still registered. */
	public static long receiversOf(Class<?> receiver) {
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(w -> receiver.isInstance(w.getBroadcastReceiver())).count();
	}

	/** Creates, starts and resumes the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Takes the intent off the shadow's queue, so each started activity is followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
		// The activity is built from the started intent so its extras arrive, and setup takes it
		// through create, start and resume.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
