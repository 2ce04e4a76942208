package com.garrevia.carfeteelite;

import android.app.Fragment;
import android.app.FragmentManager;

public class DashboardPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

	final PluginActivity activity;
	
	public DashboardPagerAdapter(PluginActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int i) {
		switch (i) {
		case 1:
			if (activity.synthFragment == null) {
				activity.synthFragment = new SynthFragment();
			}
			return activity.synthFragment;
		
		case 2:
			if (activity.settingsFragment == null) {
				activity.settingsFragment = new SettingsFragment();
			}
			return activity.settingsFragment;
			
		default:
			if (activity.speedFragment == null) {
				activity.speedFragment = new SpeedFragment();
			}
			return activity.speedFragment;
		}
	}


}
