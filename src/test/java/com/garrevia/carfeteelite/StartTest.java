/*
 * Launches the activity the way a device would and checks its startup state, the tap-to-show
 * button bar and page switching. The static helpers here are shared by the other tests. Each
 * helper that changes state drains the main looper afterwards, so a test can assert right after
 * calling it without idling again.
 */
package com.garrevia.carfeteelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static ActivityController<PluginActivity> launch() {
		// setup runs create, start and resume and makes the window visible; window focus is
		// delivered after that.
		return Robolectric.buildActivity(PluginActivity.class).setup().windowFocusChanged(true);
	}

	static void idle() {
		// Runs every task due now without advancing the clock; delayed tasks wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(PluginActivity activity, int button) {
		activity.buttonBar.getChildAt(button).performClick();
		idle();
	}

	static void fix(PluginActivity activity, float speed) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setSpeed(speed);
		// Delivered to the listeners registered for GPS, which is how the activity receives the
		// speed.
		shadowOf(activity.locationManager).simulateLocation(location);
		idle();
	}

	static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void startShowsFullScreenDashboardAndFollowsGpsWhileResumed() {
		ActivityController<PluginActivity> controller = launch();
		PluginActivity activity = controller.get();
		// Speed, synth and settings pages; the fourth button finishes the activity instead of
		// changing page.
		assertEquals(3, activity.pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rpm_value).getVisibility());
		assertEquals(View.GONE, activity.buttonBar.getVisibility());
		int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
		assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
		// The activity itself is the GPS listener: it is registered while resumed and removed on
		// pause.
		assertTrue(shadowOf(activity.locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(activity));
		controller.pause();
		assertFalse(shadowOf(activity.locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(activity));
	}

	@Test
	public void tapShowsBarThatHidesItselfAndButtonsSwitchPages() {
		PluginActivity activity = launch().get();
		activity.speedFragment.getView().performClick();
		assertEquals(View.VISIBLE, activity.buttonBar.getVisibility());
		// The bar hides itself somewhere between 2.7 and 3.7 seconds after the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
		assertEquals(View.VISIBLE, activity.buttonBar.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.buttonBar.getVisibility());

		click(activity, 2);
		assertEquals(2, activity.pager.getCurrentItem());
		assertEquals(R.drawable.round_button_selected, resourceOf(activity.findViewById(R.id.button_settings).getBackground()));
		assertEquals(R.drawable.round_button_inv_blue, resourceOf(activity.buttonBar.getChildAt(0).getBackground()));
		// Moving the pager directly also moves the highlight, so the highlight tracks the page
		// rather than the clicks.
		activity.pager.setCurrentItem(1);
		assertEquals(R.drawable.round_button_selected, resourceOf(activity.findViewById(R.id.button_2).getBackground()));
		assertEquals(R.drawable.round_button_inv_blue, resourceOf(activity.findViewById(R.id.button_settings).getBackground()));
		click(activity, 3);
		assertTrue(activity.isFinishing());
	}
}
