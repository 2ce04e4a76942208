package com.garrevia.carfeteelite;

import java.util.TimerTask;

class SamplingTask extends TimerTask {
	final SynthFragment fragment;
	
	SamplingTask(SynthFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {

		fragment.sampleLevel();
	}
}
