/*
 * Runs one recording into an MP3 file in a fixed folder on external storage. prepare picks mono or
 * stereo from the audio source, sizes the PCM and MP3 buffers from the platform minimum, builds a
 * unique timestamped name and opens a buffered stream. startRecording then hands the session
 * itself to an Mp3RecorderThread, and the pause, resume, stop and cancel calls forward to it.
 * Status and errors reach the caller as empty messages carrying the codes below, but only after
 * setHandler has been called.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordingSession {
	static {
		System.loadLibrary("mp3lame");
	}
	private Mp3RecorderThread encodeThread;

	final static String TAG = RecordingSession.class.getSimpleName();
	
	/**
	 * Computed once at class load and ends with a slash, so a file name can be appended directly.
	 */
	public static final String STORAGE_DIR = Environment
			.getExternalStorageDirectory() + "/Bootleg/";

	private static final int DEFAULT_CHANNEL_MODE = 2;

	// Status codes sent to the handler
	public static final int MSG_STATE_IDLE = 0;
	public static final int MSG_STATE_RECORDING = 1;
	public static final int MSG_STATE_STOPPED = 2;
	public static final int MSG_STATE_SAVING = 3;

	// Errors
	public static final int MSG_ERROR_INIT = 4;
	public static final int MSG_ERROR_FILE = 5;

	public static final int MSG_STATE_FINISHED = 6;
	public static final int MSG_STATE_ENCODING = 7;
	public static final int MSG_STATE_UPDATED = 8;
	public static final int MSG_STATE_DONE = 9;
	public static final int MSG_STATE_PAUSED = 10;
	public static final int MSG_STATE_RESUMED = 11;

	String baseFileName;
	Context context;
	WaveformView waveformView;
	String filePath;
	short[] pcmBuffer;
	int minBufferSize;
	int bitRate;
	int channelCount;
	byte[] mp3Buffer;
	int sampleRate;
	int channelConfig;
	boolean isStopped;
	boolean cancelled;

	int audioSource;
	private Handler handler;
	BufferedOutputStream outputStream;

	public RecordingSession(Context context) {
		this.context = context;
	}
	
	/**
	 * Converts decibels to a linear ratio by exponentiation: 0 gives exactly 1, and negative
	 * values give ratios below 1.
	 */
	public static float dbToRatio(float db) {
	    return (float)Math.exp(db / 8.68588963807);
	}

	/**
	 * Setting isStopped first makes a later startRecording do nothing. The partly written file is
	 * removed only if a path was already chosen; a buffer-size failure in prepare leaves filePath
	 * null, so nothing is deleted.
	 */
	final void abortWithError(int errorCode) {
		isStopped = true;
    	stopEncoding(true);
		if(!TextUtils.isEmpty(filePath)) {
			new File(filePath).delete();
		}
		sendStatus(errorCode);
	}

	public void prepare(int audioSource, int sampleRate, int bitRate, boolean appendCallerNameAfterFileName, String callerName) {
		// Clearing these lets the same object be prepared again, and keeps filePath null until a
		// name is chosen, which abortWithError relies on.
		isStopped = false;
		filePath = null;
		this.audioSource = audioSource;
		this.sampleRate = sampleRate;
		this.bitRate = bitRate;
		
		// Only the camcorder source records two channels; every other source is mono.
		if(this.audioSource == MediaRecorder.AudioSource.CAMCORDER) {
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
			channelCount = 2;
		}else {
			channelConfig = AudioFormat.CHANNEL_IN_MONO;
			channelCount = 1;
		}
		// A negative result is the platform's error signal for an unsupported rate or channel
		// combination.
		minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		if (minBufferSize < 0) {
			abortWithError(MSG_ERROR_INIT);
		}else {
			// The array has as many shorts as minBufferSize has bytes, so it holds twice the
			// minimum. Example: 3584 gives an MP3 buffer of 7200 + 3584 * 2 * 1.25 = 16160 bytes.
			pcmBuffer = new short[minBufferSize];
			// room for the encoded MP3 data of one PCM buffer
			mp3Buffer = new byte[(int) (7200 + (pcmBuffer.length * 2 * 1.25))];
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault());
			// The name is "CALL", then the caller's name if one is given, then the timestamp; with
			// the flag off it is the bare timestamp.
			if(appendCallerNameAfterFileName) {
				if(!TextUtils.isEmpty(callerName)) {
					baseFileName = "CALL " + callerName + " " + dateFormat.format(new Date());
				}else {
					baseFileName = "CALL " + dateFormat.format(new Date());
				}
			}else {
				baseFileName = dateFormat.format(new Date());
			}
			
			File folder = new File(STORAGE_DIR);
			// The mkdirs result is not checked; if the folder still does not exist, the stream
			// below fails and the session aborts with MSG_ERROR_FILE.
			if(!folder.exists()) {
				folder.mkdirs();
			}
			// The name has one-second resolution, so a second session in the same second gets
			// "name (1)" instead of truncating the first file.
			baseFileName = StudioFragment.uniqueFileName(baseFileName, ".mp3");
			
			filePath = STORAGE_DIR + baseFileName + ".mp3";
			try {
				outputStream = new BufferedOutputStream(new FileOutputStream(filePath), 4096);
			} catch (FileNotFoundException e) {
				abortWithError(MSG_ERROR_FILE);
			}
		}
	}
	

	public void sendStatus(int state) {
		if(handler != null) {
			handler.sendEmptyMessage(state);
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	
	public void setWaveformView(WaveformView waveformView) {
		this.waveformView = waveformView;
	}
	
	public void startRecording() {
		// Both a failed prepare and an abort leave isStopped true, so nothing starts after either.
		if(!isStopped) {
			if(encodeThread == null) {
				encodeThread = new Mp3RecorderThread(this);
			}
			encodeThread.start();
		}
	}

	/**
	 * Dropping the reference makes pause, resume, isPaused and isActive no-ops afterwards.
	 */
	public void stopEncoding(boolean save) {
		if(encodeThread != null) {
			encodeThread.stopRecording(save);
			encodeThread = null;
		}
	}
	
	public void pauseRecording() {
		if(encodeThread != null) {
			encodeThread.pauseRecording();
		}
	}
	
	public void resumeRecording() {
		if(encodeThread != null) {
			encodeThread.continueRecording();
		}
	}
	
	public void cancelRecording() {
		// Unlike stopEncoding, this stops without saving and interrupts the thread if it is still
		// alive.
		cancelled = true;
		if(encodeThread != null) {
			encodeThread.stopRecording(false);
			if(encodeThread.isAlive()) {
				encodeThread.interrupt();
			}
			encodeThread = null;
		}
	}
	
	/**
	 * Called by the thread once a cancelled recording's file is deleted: reports the stop (state 1).
	 */
	void onCancelled() {
		sendStatus(1);
	}

	public String getFilePath() {
		return filePath;
	}
	
	public boolean isPaused() {
		return encodeThread != null ? encodeThread.isPaused() : false;
	}
	
	public boolean isActive() {
		return encodeThread != null ? encodeThread.isActive() : false;
	}
	
	public boolean isStopped() {
		return isStopped;
	}
}
