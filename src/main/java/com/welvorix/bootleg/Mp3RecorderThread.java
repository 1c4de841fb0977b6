/*
 * Captures microphone audio on its own thread and streams it as MP3 into the session's output
 * file. run starts an AudioRecord and then loops: it reads PCM into session.pcmBuffer, scales it
 * in applyGain, encodes it with SimpleLame into session.mp3Buffer and writes the bytes to
 * session.outputStream. Other threads steer the loop only through pauseRecording,
 * continueRecording and stopRecording, which change the synchronized flags the loop polls. On stop
 * the encoder is flushed, the stream closed and finalizeFile deletes or registers the file; each
 * error branch in run calls releaseOnError and then session.abortWithError with its own code.
 */
package com.welvorix.bootleg;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

class Mp3RecorderThread extends Thread {
    /**
     * It starts true and only stopRecording clears it; the loop ends on the first turn that
     * isActive returns false.
     */
    private boolean active = true;
    private boolean paused = false;
    /**
     * Set by stopRecording and read by finalizeFile, where true deletes the finished file instead
     * of storing it.
     */
    private boolean discardRecording = false;
    final RecordingSession session;

    Mp3RecorderThread(RecordingSession session) {
        super();
        this.session = session;
    }

    @SuppressLint("NewApi")
    private void enableAudioEffects(int audioSession) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //Noise Suppressor
            NoiseSuppressor noiseSuppressor = NoiseSuppressor.create(audioSession);
            if (noiseSuppressor == null) {
                AppUtils.logMessage(RecordingSession.TAG, "NoiseSuppressor not present :(");
            } else {
                noiseSuppressor.setEnabled(true);
                AppUtils.logMessage(RecordingSession.TAG, "NoiseSuppressor enabled!");
            }

            //Gain Control
            AutomaticGainControl gControl = AutomaticGainControl.create(audioSession);
            if (gControl == null) {
                AppUtils.logMessage(RecordingSession.TAG, "AutomaticGainControl not present :(");
            } else {
                gControl.setEnabled(true);
                AppUtils.logMessage(RecordingSession.TAG, "AutomaticGainControl enabled!");
            }

            //Acoustic Echo Canceler
            AcousticEchoCanceler aec = AcousticEchoCanceler.create(audioSession);
            if (aec == null) {
                AppUtils.logMessage(RecordingSession.TAG, "AcousticEchoCanceler not present :(");
            } else {
                aec.setEnabled(true);
                AppUtils.logMessage(RecordingSession.TAG, "AcousticEchoCanceler enabled!");
            }
        }
    }

    final synchronized boolean isActive() {
        return this.active;
    }

    final synchronized boolean isPaused() {
        return this.paused;
    }

    /**
     * Deletes the file when discarded or cancelled; otherwise registers it in MediaStore and asks
     * for a media scan. filePath is set to null in both cases, so this must run only once. Any
     * failure is only printed.
     */
    private void finalizeFile() {
        try {
            File savedFile = new File(session.filePath);
            // A discard requested through stopRecording deletes silently; only session.cancelled
            // also fires onCancelled.
            if (discardRecording || session.cancelled) {
                savedFile.delete();
                session.filePath = null;
                // Dispatch cancelled event
                if (session.cancelled)
                    session.onCancelled();
            } else {
                ContentValues values = new ContentValues();
                String appName = session.context.getString(R.string.app_name);
                long fileSize = savedFile.length();
                long duration = getFileDuration();
                // MediaStore dates are seconds since the epoch, so milliseconds are divided by
                // 1000 and narrowed to int.
                int currentTime = (int) (System.currentTimeMillis() / 1000);

                values.put("_data", session.filePath);
                values.put("date_added", currentTime);
                values.put("date_modified", currentTime);
                values.put("artist", appName);
                values.put("title", session.baseFileName);
                values.put("_size", fileSize);
                values.put("mime_type", "audio/mpeg");
                values.put("duration", duration);
                values.put("is_music", "1");
                values.put("is_notification", "0");
                values.put("is_ringtone", "0");
                values.put("is_alarm", "0");
                values.put("is_podcast", "0");

                Uri savedUri = session.context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                Intent notifyScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedUri);
                session.context.sendBroadcast(notifyScanIntent);
                session.filePath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole pcmBuffer when the waveform is enabled; run wraps this call so that a
     * visualizer failure does not stop recording.
     */
    private void pushBufferToVisualizer() {
        if (StudioActivity.isWaveformEnabled()) {
            session.waveformView.addSamples(session.pcmBuffer);
        }
    }

    /**
     * Each sample is multiplied by the linear ratio for the fragment's gain setting and clamped to
     * 16 bits: 20000 at ratio 2.0 gives 40000, which is stored as 32767, and the int cast
     * truncates 1001 × 0.5 to 500. It walks the whole buffer, although the encoder uses only the
     * first samplesRead values.
     */
    private void applyGain() {
        float dbValue = StudioFragment.progressToDb(StudioFragment.getRmsGain());
        float rmsAmp = RecordingSession.dbToRatio(dbValue);
        int bufferLength = session.pcmBuffer.length;

        for (int index = 0; index < bufferLength; index += 1) {
            int val = (int) (session.pcmBuffer[index] * rmsAmp);

            if (val >= Short.MAX_VALUE) {
                session.pcmBuffer[index] = Short.MAX_VALUE;
            } else if (val <= Short.MIN_VALUE) {
                session.pcmBuffer[index] = Short.MIN_VALUE;
            } else {
                session.pcmBuffer[index] = (short) val;
            }
        }
    }

    /**
     * MediaPlayer.create returns null when it cannot open the file; getDuration then throws, the
     * catch finds nothing to release and -1 is returned. Otherwise the result is in milliseconds.
     */
    private long getFileDuration() {
        long duration = -1L;
        MediaPlayer mediaPlayer = null;

        try {
            mediaPlayer = MediaPlayer.create(session.context, Uri.parse(session.filePath));
            duration = mediaPlayer.getDuration();

            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            duration = -1L;
        }

        return duration;
    }

    /**
     * active stays true, so the loop keeps running but skips reads and sleeps 500 ms per turn
     * until continueRecording or stopRecording.
     */
    public synchronized void pauseRecording() {
        active = true;
        paused = true;
        session.sendStatus(2);
    }

    /**
     * The loop checks isActive before paused, so a stop issued during a pause takes effect after
     * the current 500 ms sleep at most.
     */
    public synchronized void stopRecording(boolean discardOnStop) {
        active = false;
        paused = false;
        discardRecording = discardOnStop;
    }

    /**
     * Lets go of the microphone, the file and the encoder when the recording ends on an error.
     */
    private void releaseOnError(AudioRecord audioRecord) {
        // Releases without stopping; callers then abort the session, so nothing may use the
        // recorder, stream or encoder afterwards.
        audioRecord.release();
        try {
            session.outputStream.close();
        } catch (IOException e) {
            // The file is deleted by abortWithError anyway.
        }
        SimpleLame.close();
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        int samplesRead = 0;
        // The encoder is set up before the AudioRecord exists, which is why every error path
        // closes it through releaseOnError.
        SimpleLame.initEncoder(session.sampleRate, session.channelCount, session.sampleRate, session.bitRate);
        // Ten times the minimum leaves the platform room to buffer while encoding and writing run;
        // a minimum of 3584 bytes gives 35840. Reads ask for minBufferSize shorts, twice as many
        // bytes, still well within this size.
        int recordBufferSize = session.minBufferSize * 10;
        AudioRecord audioRecord = new AudioRecord(
                session.audioSource,
                session.sampleRate,
                session.channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                recordBufferSize
        );

        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            releaseOnError(audioRecord);
            session.abortWithError(6);
            return;
        }

        // Start audio effects only on API versions >= 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int audioSession = audioRecord.getAudioSessionId();
            // Enable audio effects
            enableAudioEffects(audioSession);
        }

        session.sendStatus(0);

        while (true) {
            // On stop, the encoder is flushed first. The file is finalized only when the flush
            // produced bytes; otherwise error 8 is reported. Every error releases the recorder.
            if (!isActive()) {
                int outputBytes = SimpleLame.flush(session.mp3Buffer);
                if (outputBytes > 0) {
                    try {
                        session.outputStream.write(session.mp3Buffer, 0, outputBytes);
                    } catch (IOException e) {
                        releaseOnError(audioRecord);
                        session.abortWithError(9);
                        break;
                    }

                    try {
                        session.outputStream.close();
                    } catch (IOException e) {
                        releaseOnError(audioRecord);
                        session.abortWithError(10);
                        break;
                    }

                    if (audioRecord != null) {
                        audioRecord.stop();
                        audioRecord.release();
                    }

                    // Close encoder, store the file and report completion
                    SimpleLame.close();
                    finalizeFile();
                    // Status 1 follows finalizeFile, so the file is already stored or deleted when
                    // the session reports completion.
                    session.sendStatus(1);
                } else {
                    releaseOnError(audioRecord);
                    session.abortWithError(8);
                }
                break;
            }

            if (!paused) {
                // Reads up to minBufferSize 16-bit samples and returns a sample count or a
                // negative error code, so pcmBuffer must hold at least minBufferSize shorts.
                samplesRead = audioRecord.read(session.pcmBuffer, 0, session.minBufferSize);
                // Only these two errors abort with 7; any other negative result is skipped by the
                // samplesRead > 0 check, and the loop reads again.
                if (samplesRead == AudioRecord.ERROR_INVALID_OPERATION || samplesRead == AudioRecord.ERROR_BAD_VALUE) {
                    releaseOnError(audioRecord);
                    session.abortWithError(7);
                    break;
                }
            } else {
                try {
                    // While paused, nothing is read or encoded; the loop wakes every 500 ms to
                    // recheck the flags.
                    sleep(500);
                } catch (InterruptedException e1) {
                    // Don't do anything
                }
                continue;
            }

            if (samplesRead > 0) {
                applyGain();
                int outputBytes;
                // Stereo samples are interleaved left and right, so the frame count is half the
                // sample count; 2048 shorts give 1024 frames.
                if (session.channelCount == 2) {
                    outputBytes = SimpleLame.encodeBufferInterleaved(session.pcmBuffer, samplesRead / 2, session.mp3Buffer);
                } else {
                    // Mono passes the same buffer for both channels, with samplesRead as the
                    // sample count.
                    outputBytes = SimpleLame.encode(session.pcmBuffer, session.pcmBuffer, samplesRead, session.mp3Buffer);
                }

                if (outputBytes > 0) {
                    try {
                        session.outputStream.write(session.mp3Buffer, 0, outputBytes);
                    } catch (IOException e) {
                        releaseOnError(audioRecord);
                        session.abortWithError(9);
                        break;
                    }
                }

                try {
                    pushBufferToVisualizer();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Clears the pause so the next turn of the loop reads again, then reports status 3 to the
     * session.
     */
    public synchronized void continueRecording() {
        active = true;
        paused = false;
        session.sendStatus(3);
    }
}
