package com.garrevia.carfeteelite;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

public abstract class PrefAwareFragment extends Fragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String TAG = PrefAwareFragment.class.getCanonicalName();
	protected abstract void refresh();
	
	protected Handler handler;

	@Override
	public void onAttach(Activity activity) {
	
		super.onAttach(activity);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		handler = new Handler();
	}

	@Override
	public void onDetach() {
	
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		if (prefs != null) {
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		super.onDetach();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		refresh();
	}

}
