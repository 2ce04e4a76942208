package com.garrevia.carfeteelite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SpeedFragment extends PrefAwareFragment {
	

	private static final String TAG = SpeedFragment.class.getCanonicalName();
	final static NumberFormat speedFormat = new DecimalFormat("000");

	RpmGauge rpmGauge;

	private boolean gaugesActive;

	private LedBar[] ledBars;
	String unit = "km/h";

	private View rootView;
	
	public SpeedFragment() {
		
	}

	private void setBarsActive(boolean active) {
		for (LedBar bar : ledBars) {
			bar.setActive(active);
		}
		gaugesActive = active;
		
	}

	@Override
	protected void refresh() {
		
		LinearLayout left = (LinearLayout) rootView.findViewById(R.id.left);
		LinearLayout right = (LinearLayout) rootView.findViewById(R.id.right);
		ImageView label = (ImageView) rootView.findViewById(R.id.speed_label);
		
		
		if (left != null && right != null) {
			left.removeAllViews();
			right.removeAllViews();

			ledBars = new LedBar[6];
			gaugesActive = false;
			ledBars[0] = new LedBar(getActivity(), 0, 120, 80, "INLET TEMP");
			ledBars[1] = new LedBar(getActivity(), 5, 200, 75, "MASS FLOW");
			ledBars[2] = new LedBar(getActivity(), 30, 200, 50, "FUEL FLOW");
			ledBars[3] = new LedBar(getActivity(), 10, 100, 40, "FREE TURBINE");
			ledBars[4] = new LedBar(getActivity(), 500, 900, 600, "E.G.T.");
			ledBars[5] = new LedBar(getActivity(), 0, 30, 10, "OIL PRESS");

			
			
			
			left.addView(ledBars[0]);
			left.addView(ledBars[1]);
			left.addView(ledBars[2]);
			right.addView(ledBars[3]);
			right.addView(ledBars[4]);
			right.addView(ledBars[5]);

			unit = UnitPrefs.getSpeedUnit(getActivity());
			
			if ("km/h".equals(unit)) {
				label.setImageDrawable(getResources().getDrawable(R.drawable.speed_label_kmh));
			} else {
				label.setImageDrawable(getResources().getDrawable(R.drawable.speed_label_mph));
			}
		
			if (rpmGauge != null) {			
				rpmGauge.refreshScale();
			}

			rootView.requestLayout();
		}
	}


	public void onSpeedChanged(float speed) {

		Activity activity = getActivity();
		if (activity != null) {
			if (!gaugesActive) {
				setBarsActive(true);
			}

			activity.runOnUiThread(new SpeedUpdater(this, speed));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_dashboard_newspeed, container,
				false);

		rpmGauge = new RpmGauge(this, 
				(RelativeLayout) rootView.findViewById(R.id.rpm_view),
				getActivity());
		
		gaugesActive = false;
		
		refresh();
		

		return rootView;
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		super.onSharedPreferenceChanged(sharedPreferences, key);
		unit = UnitPrefs.getSpeedUnit(getActivity());
	}
}
