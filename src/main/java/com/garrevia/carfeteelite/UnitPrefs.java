package com.garrevia.carfeteelite;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UnitPrefs {
	
	public static String getSpeedUnit(Context context) {
		return UnitPrefs.getStringPref(context, "unit_preference", "km/h");
	}
	
	
	private static String getStringPref(Context context, String key, String defValue) {
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		return prefs != null ? prefs.getString(key, defValue) : defValue;
	}	
	
}
