package com.garrevia.carfeteelite;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandBarAnimation extends Animation {
	final PluginActivity activity;
	final int startHeight;

	ExpandBarAnimation(PluginActivity activity, int height) {
		this.activity = activity;
		this.startHeight = height;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		int newHeight = (interpolatedTime == 1) ?
			ViewGroup.LayoutParams.WRAP_CONTENT :
				(int) (startHeight * interpolatedTime);	
					
		activity.buttonBar.getLayoutParams().height = newHeight;
		activity.buttonBar.requestLayout();
	}
	
	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
