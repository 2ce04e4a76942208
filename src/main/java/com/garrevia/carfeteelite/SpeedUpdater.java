package com.garrevia.carfeteelite;

class SpeedUpdater implements Runnable {
	final float speed;
	final SpeedFragment fragment;
	
	SpeedUpdater(SpeedFragment fragment, float speed) {
		this.fragment = fragment;
		this.speed = speed;
	}
	
	@Override
	public void run() {

		fragment.rpmGauge.setRpm("km/h".equals(fragment.unit) ? 3.6f * speed : 2.2369f * speed);
	}
}
