package com.garrevia.carfeteelite;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LedBar extends LinearLayout {
	private int value = -1, minValue = 0, maxValue = 1;
	private boolean active;
	
	private TextView minText, maxText, labelText;
	private ProgressBar progressBar;
	
	
	public LedBar(Context context, int minValue, int maxValue, int initValue, String label) {
		super(context);
		initViews();
		
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.active = false;
		
		minText.setText(String.valueOf(minValue));
		maxText.setText(String.valueOf(maxValue));
		labelText.setText(label);
		
		
		setValue(initValue);
	}
	
	private void initViews() {
		
		
		inflate(getContext(), R.layout.ledbar, this);
		
		minText = (TextView) findViewById(R.id.min_value);
		maxText = (TextView) findViewById(R.id.max_value);
		labelText = (TextView) findViewById(R.id.label);
		
		progressBar = (ProgressBar) findViewById(R.id.bar);
		progressBar.setMax(10000);
		
	}
	
	private void updateBar() {
		float level = (float) (value - minValue) / (maxValue - minValue);
		int levelCount = Math.round(level * 12);
		
		progressBar.setProgress(active ? Math.round(levelCount * 10000.0f / 12.0f) : 0);
	}
	
	public void setActive(boolean active) {
		this.active = active;
		updateBar();
	}
	
	public void setValue(int value) {
		this.value = Math.max(Math.min(value, maxValue), minValue);
		updateBar();
	}

}
