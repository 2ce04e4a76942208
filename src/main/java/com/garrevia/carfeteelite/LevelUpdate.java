package com.garrevia.carfeteelite;

class LevelUpdate implements Runnable {
	final SynthFragment fragment;
	final int barLevel, sidesLevel;
	
	LevelUpdate(SynthFragment fragment, int barLevel, int sidesLevel) {
		this.fragment = fragment;
		this.barLevel = barLevel;
		this.sidesLevel = sidesLevel;
	}

	@Override
	public void run() {

		fragment.barDrawable.setLevel(barLevel);
		fragment.sidesDrawable.setLevel(sidesLevel);
	}
}
