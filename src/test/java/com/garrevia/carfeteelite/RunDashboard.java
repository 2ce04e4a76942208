package com.garrevia.carfeteelite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		if (unit != null) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("unit_preference", unit).commit();
		}
		PluginActivity activity = Robolectric.buildActivity(PluginActivity.class)
			.setup().windowFocusChanged(true).get();
		Looper looper = Looper.getMainLooper();

		activity.pager.getChildAt(0).performClick();
		activity.buttonBar.getChildAt(Integer.parseInt(System.getProperty("page", "0"))).performClick();
		ShadowMicrophone.level = Integer.parseInt(System.getProperty("level", "0"));
		shadowOf(looper).idle();

		for (String speed : System.getProperty("speeds", "").split(",")) {
			if (speed.isEmpty()) continue;
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setSpeed(Float.parseFloat(speed));
			shadowOf(activity.locationManager).simulateLocation(fix);
			shadowOf(looper).idle();
			View speedPage = activity.speedFragment.getView();
			System.out.println(speed + " m/s: " + (speedPage == null ? "(speed page detached)"
				: ((TextView) speedPage.findViewById(R.id.rpm_value)).getText()));
		}

		Thread.sleep(300);
		shadowOf(looper).idleFor(Duration.ofSeconds(4));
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
