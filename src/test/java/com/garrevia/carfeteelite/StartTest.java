package com.garrevia.carfeteelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsThreePagesAndTheSpeedPage() {
		PluginActivity activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
		assertEquals(3, activity.pager.getAdapter().getCount());
		assertNotNull(activity.findViewById(R.id.rpm_value));
	}
}
