/*
 * Drives the real activity under Robolectric from system properties, so a dashboard state can be
 * set up and inspected by hand. An optional unit preference is stored before launch, then a page
 * is chosen and a microphone level is set. GPS speeds are fed one by one, with the shown digits
 * printed after each. Finally the window is rendered to a PNG. Each step relies on StartTest's
 * helpers to drain the main looper after it.
 */
package com.garrevia.carfeteelite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the dashboard as a phone would and feeds it: mvn test -Dtest=RunDashboard -Dpage=.. -Dunit=.. -Dlevel=.. -Dspeeds=.. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class RunDashboard {

	@Test
	public void run() throws Exception {
		String unit = System.getProperty("unit");
		// Stored before launch so the activity reads it as it starts; without the property the
		// default unit stays.
		if (unit != null) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("unit_preference", unit).commit();
		}
		PluginActivity activity = StartTest.launch().get();

		// A tap on the first page shows the button bar, as in the tap test; the four-second idle
		// below lets it hide again before the capture.
		activity.pager.getChildAt(0).performClick();
		// Set before switching pages, so a recording started on page 1 reports this level.
		ShadowMicrophone.level = Integer.parseInt(System.getProperty("level", "0"));
		StartTest.click(activity, Integer.parseInt(System.getProperty("page", "0")));

		for (String speed : System.getProperty("speeds", "").split(",")) {
			if (speed.isEmpty()) continue;
			StartTest.fix(activity, Float.parseFloat(speed));
			// Null while another page is shown, since the pager adapter detaches pages that are
			// off screen.
			View speedPage = activity.speedFragment.getView();
			System.out.println(speed + " m/s: " + (speedPage == null ? "(speed page detached)"
				: ((TextView) speedPage.findViewById(R.id.rpm_value)).getText()));
		}

		// Real-time wait, as in SynthTest, so the synth page's timer can take a sample before the
		// looper is drained.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		File png = new File(System.getProperty("png", "target/dashboard.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath());
	}
}
