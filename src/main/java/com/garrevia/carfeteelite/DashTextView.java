package com.garrevia.carfeteelite;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DashTextView extends TextView {
	
	public DashTextView(Context context) {
		super(context);
		init();
	}

	public DashTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();		
	}

	public DashTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	
	private void init() {		
		if (!isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(),
	            "fonts/orbitronlight.ttf"));
		}
	}

}
