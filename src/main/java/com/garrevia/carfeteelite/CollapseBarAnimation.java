package com.garrevia.carfeteelite;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseBarAnimation extends Animation {
	final PluginActivity activity;
	final int startHeight;

	CollapseBarAnimation(PluginActivity activity, int height) {
		this.activity = activity;
		this.startHeight = height;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		if (interpolatedTime == 1) {
			activity.buttonBar.setVisibility(View.GONE);
		} else {
			activity.buttonBar.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
			activity.buttonBar.requestLayout();
		}

	}
	
	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
