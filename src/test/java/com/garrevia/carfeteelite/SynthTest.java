/*
 * Checks the synth page, which records from the microphone only while it is shown. It samples on a
 * timer into two level drawables and lights one of three cruise buttons from the GPS speed.
 * ShadowMicrophone supplies the amplitude and can make the microphone busy.
 */
package com.garrevia.carfeteelite;

import static com.garrevia.carfeteelite.StartTest.click;
import static com.garrevia.carfeteelite.StartTest.fix;
import static com.garrevia.carfeteelite.StartTest.idle;
import static com.garrevia.carfeteelite.StartTest.launch;
import static com.garrevia.carfeteelite.StartTest.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynthTest {

	static String cruise(PluginActivity activity) {
		// Joins the three buttons' background resource ids so one assertion covers them all; lit
		// builds the expected string for one light, with 0 meaning none.
		return "" + resourceOf(activity.findViewById(R.id.cruise_1).getBackground())
			+ resourceOf(activity.findViewById(R.id.cruise_2).getBackground())
			+ resourceOf(activity.findViewById(R.id.cruise_3).getBackground());
	}

	static String lit(int light) {
		return "" + (light == 1 ? R.drawable.synth_button_red : R.drawable.synth_button_red_off)
			+ (light == 2 ? R.drawable.synth_button_yellow : R.drawable.synth_button_yellow_off)
			+ (light == 3 ? R.drawable.synth_button_cyan : R.drawable.synth_button_cyan_off);
	}

	static void assertLevels(SynthFragment synth, int bar, int sides) {
		idle();
		assertEquals(bar, synth.barDrawable.getLevel());
		assertEquals(sides, synth.sidesDrawable.getLevel());
	}

	@Test
	public void shownPageRecordsMicLevelAndSpeedPicksCruiseLight() throws Exception {
		PluginActivity activity = launch().get();
		SynthFragment synth = activity.synthFragment;
		assertNull(synth.timer);
		ShadowMicrophone.level = 2000;
		click(activity, 1);
		assertNotNull(synth.timer);
		Thread.sleep(300);
		// 2000 already fills the bar, while the sides read nine thirteenths, 6924.
		assertLevels(synth, 10000, 6924);
		fix(activity, 20);
		assertEquals(lit(1), cruise(activity));
		click(activity, 0);
		assertNull(synth.timer);
	}

	@Test
	public void busyMicrophoneLeavesThePageWithoutRecording() {
		PluginActivity activity = launch().get();
		// Prepare then fails and the page stays without a timer; showing the page again later
		// starts recording.
		ShadowMicrophone.busy = true;
		click(activity, 1);
		// Cleared at once, because the flag is static and would otherwise carry into later tests.
		ShadowMicrophone.busy = false;
		assertNull(activity.synthFragment.timer);
		click(activity, 0);
		click(activity, 1);
		assertNotNull(activity.synthFragment.timer);
	}

	@Test
	public void cruiseLightFollowsThresholdsAndHoldsTheSelectedMode() {
		PluginActivity activity = launch().get();
		float[] speeds = { 0, 10, 15, 18, 15, 14, 26, 29, 26, 25 };
		// Each light holds while the speed falls a little: red, lit at 18, stays at 15 and gives
		// way to yellow only at 14; cyan, lit at 29, stays at 26 and drops to red at 25.
		int[] lights = { 0, 2, 2, 1, 1, 2, 1, 3, 3, 1 };
		for (int i = 0; i < speeds.length; i++) {
			fix(activity, speeds[i]);
			assertEquals("at " + speeds[i] + " m/s", lit(lights[i]), cruise(activity));
		}
	}

	@Test
	public void sampledLevelIsCutBelowOneTwentySixthOfPeakAndStepped() {
		PluginActivity activity = launch().get();
		SynthFragment synth = activity.synthFragment;
		ShadowMicrophone.level = 2600;
		click(activity, 1);
		// Cancelled so that only the direct sampleLevel calls below change the levels.
		synth.timer.cancel();
		synth.sampleLevel();
		assertLevels(synth, 10000, 6924);
		ShadowMicrophone.level = 99;
		// 99 is just under one twenty-sixth of 2600, so it is cut to zero; 100 gives one step of
		// 769, a thirteenth of 10000.
		synth.sampleLevel();
		assertLevels(synth, 0, 0);
		ShadowMicrophone.level = 100;
		synth.sampleLevel();
		assertLevels(synth, 769, 769);
		ShadowMicrophone.level = 1300;
		synth.sampleLevel();
		// Measured against 2600, 1300 is half, 6.5 of thirteen steps, which rounds to seven
		// (5385); the sides read five steps.
		assertLevels(synth, 5385, 3847);
	}
}
