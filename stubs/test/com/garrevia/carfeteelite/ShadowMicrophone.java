/*
 * Microphone stand-in: Robolectric's own MediaRecorder stand-in never reports an amplitude,
 * so this one reports the level its caller last set. As on a device, prepare fails while the
 * microphone is busy, and stop throws unless the recorder was started.
 */
package com.garrevia.carfeteelite;

import android.media.MediaRecorder;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaRecorder.class)
public class ShadowMicrophone {
	static volatile int level;
	static volatile boolean busy;
	private boolean started;

	@Implementation
	protected void _prepare() throws IOException {
		if (busy) {
			throw new IOException("microphone busy");
		}
	}

	@Implementation
	protected void start() {
		started = true;
	}

	@Implementation
	protected void stop() {
		if (!started) {
			throw new IllegalStateException("stop called before start");
		}
		started = false;
	}

	/**
	 * Unlike MediaRecorder, reading here never resets the peak.
	 */
	@Implementation
	protected int getMaxAmplitude() {
		return level;
	}
}
