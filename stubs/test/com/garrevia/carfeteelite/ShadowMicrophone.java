/*
 * Microphone stand-in: Robolectric's own MediaRecorder stand-in never reports an amplitude,
 * so this one reports the level its caller last set.
 */
package com.garrevia.carfeteelite;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
	static volatile int level;

	@Implementation
	protected int getMaxAmplitude() {
		return level;
	}
}
