package com.garrevia.carfeteelite;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandBarAnimation extends Animation {
	final PluginActivity activity;
	final int targetHeight;

	ExpandBarAnimation(PluginActivity activity, int height) {
		this.activity = activity;
		this.targetHeight = height;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		int newHeight = (interpolatedTime == 1) ?
			ViewGroup.LayoutParams.WRAP_CONTENT :
				(int) (targetHeight * interpolatedTime);	
					
		activity.buttonBar.getLayoutParams().height = newHeight;
		activity.buttonBar.requestLayout();
	}
	
	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
