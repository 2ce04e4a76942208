package com.garrevia.carfeteelite;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class PluginActivity extends android.support.v7.app.AppCompatActivity implements LocationListener {




	SpeedFragment speedFragment;
	SynthFragment synthFragment;
	SettingsFragment settingsFragment;
	DashboardPagerAdapter pagerAdapter;
	ViewPager pager;
	ViewGroup buttonBar;
	LocationManager locationManager;

	private Handler handler = new Handler();
	
	private void setButtonBarShown(boolean shown) {
		
		if (shown) {
			handler.removeCallbacks(hideTask);
			handler.postDelayed(hideTask, 2750);
			
			
			if (buttonBar.getVisibility() != View.VISIBLE) {
				buttonBar.measure(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				int height = buttonBar.getMeasuredHeight();


				buttonBar.getLayoutParams().height = 0;	
				buttonBar.setVisibility(View.VISIBLE);


				Animation animation = new ExpandBarAnimation(this, height);

				float dp = buttonBar.getContext().getResources().getDisplayMetrics().density;
				animation.setDuration((int) (height / dp) * 2);

				buttonBar.startAnimation(animation);
			}
		
		} else {

			hideBars();
		}
	}

	protected void highlightButton(int i) {

		for (int k = 0; k < buttonBar.getChildCount(); k++) {
			buttonBar.getChildAt(k).setBackgroundResource(i == k ?
					R.drawable.round_button_selected :
					R.drawable.round_button_inv_blue);
		}
	}	

	private Runnable hideTask = new AutoHideTask(this);
	
	public void hideBars() {
		int flags = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			
		    flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 0x00000100
		    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 0x00000400
		    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 0x00000200
		    | View.SYSTEM_UI_FLAG_FULLSCREEN // 0x00000004
		    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // 0x00000002
		   
		} else {
			flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; 

		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    flags |= View.SYSTEM_UI_FLAG_IMMERSIVE; 
		}
		getWindow().getDecorView().setSystemUiVisibility(flags);

		if (buttonBar != null) {

			int height = buttonBar.getMeasuredHeight();

			Animation animation = new CollapseBarAnimation(this, height);

			float dp = buttonBar.getContext().getResources().getDisplayMetrics().density;
			animation.setDuration((int) (height / dp));

			buttonBar.startAnimation(animation);
		}
	}



	public void onClickDashboard(View v) {
		setButtonBarShown(true);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dashboard); 

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		buttonBar = (ViewGroup) findViewById(R.id.buttons);
		pagerAdapter = new DashboardPagerAdapter(this, getFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new PageChangeListener(this));

	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			float speed = location.getSpeed();
			if (synthFragment != null) {
				synthFragment.onSpeedChanged(speed);
			}
			if (speedFragment != null) {		
				speedFragment.onSpeedChanged(speed);
			}
			
		}
	}

	public void onNaviButtonClick(View v) {
		
		handler.removeCallbacks(hideTask);
		
		int index = 0;
		switch (v.getId()) {
		case R.id.button_2:
			index = 1;
			break;
		case R.id.button_settings:
			index = 2;
			break;
		case R.id.button_quit:
			
			finish();
			return;
		}
		pager.setCurrentItem(index);
		
		handler.postDelayed(hideTask, 1375);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    
	    locationManager.removeUpdates(this);
	}	

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,0, this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		 if(hasFocus) {
		        hideBars();
		    } 
	}

}
