/*
 * Checks the speed page against simulated GPS fixes. Metres per second become three-digit km/h or
 * mph, and the gauge drawable's level and the first LED bar's progress follow each fix. The unit
 * setting changes the label, the scale and the conversion. The static helpers read the shown
 * views, so each test asserts on what is on screen.
 */
package com.garrevia.carfeteelite;

import static com.garrevia.carfeteelite.StartTest.resourceOf;
import static com.garrevia.carfeteelite.StartTest.click;
import static com.garrevia.carfeteelite.StartTest.fix;
import static com.garrevia.carfeteelite.StartTest.idle;
import static com.garrevia.carfeteelite.StartTest.launch;
import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

	static String digits(PluginActivity activity) {
		return ((TextView) activity.findViewById(R.id.rpm_value)).getText().toString();
	}

	static int curve(PluginActivity activity) {
		return ((ImageView) activity.findViewById(R.id.rpm_curve)).getDrawable().getLevel();
	}

	static int firstBar(PluginActivity activity) {
		ViewGroup left = (ViewGroup) activity.findViewById(R.id.left);
		// Progress runs from 0 to 10000; the bars read 0 until a fix arrives.
		return ((ProgressBar) left.getChildAt(0).findViewById(R.id.bar)).getProgress();
	}

	@Test
	public void fixShowsSpeedInKmhMovesGaugeAndLightsBars() {
		PluginActivity activity = launch().get();
		assertEquals(0, firstBar(activity));
		fix(activity, 25);
		// 25 m/s times 3.6 is 90 km/h, padded to three digits.
		assertEquals("090", digits(activity));
		// The km/h levels in these tests fit a straight line from 545 at 0 to 9000 at 180, so 90
		// km/h lands on 4773.
		assertEquals(4773, curve(activity));
		assertEquals(6667, firstBar(activity));
	}

	@Test
	public void barsLightAgainAfterThePageIsRebuilt() {
		PluginActivity activity = launch().get();
		fix(activity, 25);
		// Rebuilding resets the bars to 0 until the next fix lights them again.
		activity.speedFragment.refresh();
		assertEquals(0, firstBar(activity));
		fix(activity, 30);
		assertEquals(6667, firstBar(activity));
	}

	@Test
	public void choosingMphRelabelsRescalesAndConvertsTheNextFix() {
		PluginActivity activity = launch().get();
		click(activity, 2);
		ListPreference unit = (ListPreference) activity.settingsFragment.findPreference("unit_preference");
		assertEquals("Kilometres per hour (km/h)", unit.getSummary());
		// The summary changes only once the main looper has run.
		unit.setValue("mph");
		idle();
		assertEquals("Miles per hour (mph)", unit.getSummary());
		click(activity, 0);
		ImageView label = (ImageView) activity.findViewById(R.id.speed_label);
		assertEquals(R.drawable.speed_label_mph, resourceOf(label.getDrawable()));
		// 13.42 m/s is about 30.02 mph, shown as "030".
		fix(activity, 13.42f);
		assertEquals("030", digits(activity));
		assertEquals(2659, curve(activity));
	}

	@Test
	public void gaugeMapsZeroAndTopOfScaleAndShowsThreeDigits() {
		PluginActivity activity = launch().get();
		RpmGauge gauge = activity.speedFragment.rpmGauge;
		gauge.setRpm(180);
		assertEquals(9000, curve(activity));
		assertEquals("180", digits(activity));
		// The fraction is dropped, so 7.9 shows as 007.
		gauge.setRpm(7.9f);
		assertEquals("007", digits(activity));
		gauge.setRpm(0);
		assertEquals(545, curve(activity));
		assertEquals("000", digits(activity));
	}

	@Test
	public void ledBarClampsToItsRangeInTwelveSteps() {
		// A range of 0 to 120 in twelve steps of 10, each step worth about 833 of the 10000
		// progress.
		LedBar bar = new LedBar(launch().get(), 0, 120, 80, "INLET TEMP");
		ProgressBar progress = (ProgressBar) bar.findViewById(R.id.bar);
		assertEquals(0, progress.getProgress());
		bar.setActive(true);
		// 6667 is eight of the twelve steps.
		assertEquals(6667, progress.getProgress());
		bar.setValue(5);
		// 5 sits half a step up and rounds to one step, 833, while 4 rounds down to none; values
		// past either end clamp to 0 or 10000.
		assertEquals(833, progress.getProgress());
		bar.setValue(4);
		assertEquals(0, progress.getProgress());
		bar.setValue(500);
		assertEquals(10000, progress.getProgress());
		bar.setValue(-20);
		assertEquals(0, progress.getProgress());
	}
}
