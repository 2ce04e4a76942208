package com.garrevia.carfeteelite;

class AutoHideTask implements Runnable {
	final PluginActivity activity;
	AutoHideTask(PluginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideBars();
	}
}
