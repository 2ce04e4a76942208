package com.garrevia.carfeteelite;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RpmGauge {
	

	private ClipDrawable curveDrawable;
	private float maxRpm;
	private TextView rpmText;
	private float lastValue;
	final SpeedFragment fragment;

	public RpmGauge(SpeedFragment fragment, RelativeLayout rpmView, Context context) {
		
		this.fragment = fragment;
		lastValue = -1;
		ImageView rpmCurve = (ImageView) rpmView.findViewById(R.id.rpm_curve);
		rpmText = (TextView) rpmView.findViewById(R.id.rpm_value);
		
		curveDrawable = (ClipDrawable) rpmCurve.getDrawable();

		refreshScale();
		
	}

	public void refreshScale() {
		setMaxRpm("km/h".equals(UnitPrefs.getSpeedUnit(fragment.getActivity())) ? 180 : 120);
	}

	public void setMaxRpm(float maxRpm) {
		this.maxRpm = maxRpm;
	}

	public void setRpm(float rpm) {

		float intValue = (float) Math.floor(rpm);
		if (lastValue == intValue) return;
		
		// Drawable levels count 0..10000; zero maps to level 545
		// and the scale maximum to level 9000.
		int level = Math.round(545.0f + 8455.0f * intValue / maxRpm );
		
		rpmText.setText(SpeedFragment.speedFormat.format(intValue));
		curveDrawable.setLevel(level);
		
		lastValue = intValue;
	}
}
