package com.garrevia.carfeteelite;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;

public class SynthFragment extends PrefAwareFragment {
	
	private int peakAmplitude;
	
	private static final String TAG = SynthFragment.class.getCanonicalName();
	protected Timer timer;
	ClipDrawable barDrawable;
	ClipDrawable sidesDrawable;

	private int selectedMode;
	
	private TextView cruiseText1, cruiseText2, cruiseText3;
	
	
	
	private MediaRecorder recorder;
	
	void selectMode(int i) {
		if (cruiseText1 != null && cruiseText2 != null && cruiseText3 != null && selectedMode != i) {
			
			cruiseText1.setBackgroundResource(i == 1 ? R.drawable.synth_button_red :
				R.drawable.synth_button_red_off);
			cruiseText2.setBackgroundResource(i == 2 ? R.drawable.synth_button_yellow :
				R.drawable.synth_button_yellow_off);
			cruiseText3.setBackgroundResource(i == 3 ? R.drawable.synth_button_cyan :
				R.drawable.synth_button_cyan_off);
			selectedMode = i;
			
		}

	}

	public SynthFragment() {
		super();
	}


	private void startRecording() throws IOException {
		if(recorder == null) {
			recorder = new MediaRecorder();
		}

		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile("/dev/null"); 
		recorder.prepare();
		recorder.start();
        
        peakAmplitude = 1;
        
        timer = new Timer();
        timer.schedule(new SamplingTask(this), 100, 50);
        
    }
    
    private void stopRecording() {
    	if (timer != null) {
    		timer.cancel();
    		timer = null;
    	}
    	
    	if (recorder != null){
    		recorder.stop();
    		recorder.release();
    		recorder = null;
    	}
    }



	@Override
	protected void refresh() {
	}

	final void sampleLevel() {
		if (recorder == null) {
			stopRecording();
			return;
		}
		
		float sidesLerp = 0, barLerp = 0;
		int amplitude = recorder.getMaxAmplitude();
		peakAmplitude = Math.max(amplitude, peakAmplitude);
		
		Activity activity = getActivity();
		if (activity != null) {
		
			float relativeLevel = (float) amplitude / peakAmplitude;
			


			if (relativeLevel >= 0.038461) { 

				// Quantize the relative level into steps for the side and center bars.
				sidesLerp = 0.1111f + 0.8889f * Math.round((relativeLevel - 0.1111f) * 4.0f) / 4.0f;
				
				barLerp = 0.076923f + Math.round((relativeLevel - 0.076923f) * 6.0f) * 0.92307f / 6.0f;

			}		
			
			
			int barLevel = Math.round(barLerp * 10000.0f);
			int sideLevel = Math.round(sidesLerp * 6924.0f);		

			activity.runOnUiThread(new LevelUpdate(this, barLevel, sideLevel));
		}
		
	}

	public void onSpeedChanged(float speed) {
		
		Activity activity = getActivity();
		if (activity != null && barDrawable != null) {
			
			int state = speed == 0 ? 0 : 2;
			
			if (speed > 14 && selectedMode == 1 ||
				speed > 17) {
				
				state = 1;
			}
			
			if (speed > 25 && selectedMode == 3 ||
				speed > 28) {
				
				state = 3;
			}
			
			activity.runOnUiThread(new StateUpdate(this, state));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dashboard_synth, container,
				false);
		
		
		cruiseText1 = (TextView) view.findViewById(R.id.cruise_1);
		cruiseText2 = (TextView) view.findViewById(R.id.cruise_2);
		cruiseText3 = (TextView) view.findViewById(R.id.cruise_3);
		
		ImageView bar = (ImageView) view.findViewById(R.id.synth_bar);
		ImageView sides = (ImageView) view.findViewById(R.id.synth_bar_sides);
		
		barDrawable = (ClipDrawable) bar.getDrawable();
		sidesDrawable = (ClipDrawable) sides.getDrawable();
		
		selectedMode = -1;
		selectMode(0);

		return view;
	}
	
	@Override
	public void onDestroy() {
		stopRecording();
		super.onDestroy();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {		

		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			try {
				startRecording();
			} catch (IOException e) {
				Log.e(TAG, "Cannot record", e);
				recorder.release();
				recorder = null;
			}
		} else {
			stopRecording();
		}
	}
}
