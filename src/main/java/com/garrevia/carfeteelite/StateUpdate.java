package com.garrevia.carfeteelite;

class StateUpdate implements Runnable {
	final SynthFragment fragment;
	final int mode;
	
	StateUpdate(SynthFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}
	
	@Override
	public void run() {
		fragment.selectMode(mode);
	}
}
