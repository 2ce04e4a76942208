package com.garrevia.carfeteelite;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PluginActivity activity;
	PageChangeListener(PluginActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onPageSelected(int position) {
		activity.highlightButton(position);
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
		
	}
}
