package com.garrevia.carfeteelite;

import android.support.v4.view.ck;

class PageChangeListener implements ck {
	final PluginActivity activity;
	PageChangeListener(PluginActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void a(int position) {
		activity.highlightButton(position);
		
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
		
		
	}

	@Override
	public void b(int state) {
		
		
	}
}
