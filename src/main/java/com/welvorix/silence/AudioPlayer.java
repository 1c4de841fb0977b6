/*
 * Plays one audio source through a MediaPlayer and keeps an optional play/pause button, seek bar
 * and position and duration labels in step with it. The constructor starts asynchronous
 * preparation. onPrepared shows the duration and, if asked, calls play, which posts a
 * ProgressUpdater to refresh position and seek bar every 200 ms while playing. Dragging the seek
 * bar seeks the player, completion rewinds to the start and resets the views, and release frees
 * the player and nulls the views so later calls do nothing.
 */
package com.welvorix.silence;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cocosw.bottomsheet.aa;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		SeekBar.OnSeekBarChangeListener {

	MediaPlayer mediaPlayer;
	static final int DELAY_MS = 200;
	SeekBar seekBar;
	TextView positionView;
	private ImageButton playButton;
	private TextView durationView;
	private boolean autoPlay;
	Handler handler = new Handler();
	private int playIcon;
	private int pauseIcon;
	private Runnable progressTask = new ProgressUpdater(this);
	private Context context;

	public AudioPlayer(Context context, SeekBar seekBar, String sourcePath,
			boolean autoPlay) {
		this.context = context;
		this.seekBar = seekBar;
		this.seekBar.setOnSeekBarChangeListener(this);
		this.seekBar.setProgress(0);
		this.autoPlay = autoPlay;
		this.mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(sourcePath);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			// Preparation is asynchronous, so duration and auto-play wait for onPrepared; if setup
			// throws, the error is only printed and the player never becomes prepared.
			mediaPlayer.prepareAsync();
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Formats milliseconds as HH:MM:SS and drops leftover milliseconds; for example 3,725,000
	 * becomes 01:02:05, and anything below 1000 gives 00:00:00.
	 */
	public static String formatTime(long elapsedMs) {

		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		final long unit = 1000;
		if (elapsedMs >= unit) {
			// Under a minute only seconds are needed, so 45,300 ms gives 00:00:45.
			if (elapsedMs < unit * 60) {
				seconds = elapsedMs / unit;
				elapsedMs -= seconds * unit;
			} else {
				hours = elapsedMs / (unit * 60 * 60);
				elapsedMs -= hours * (unit * 60 * 60);
				minutes = elapsedMs / (unit * 60);
				elapsedMs -= minutes * (unit * 60);
				seconds = elapsedMs / unit;
				elapsedMs -= seconds * unit;
			}
		}

		final StringBuilder timeString = new StringBuilder();
		timeString.append(twoDigits(hours));
		timeString.append(":");
		timeString.append(twoDigits(minutes));
		timeString.append(":");
		timeString.append(twoDigits(seconds));
		return timeString.toString();
	}

	public static String twoDigits(long n) {
		return (n < 10) ? "0" + n : Long.toString(n);
	}

	public void play() {
		// Returns early when released or already playing, so the progress task is not posted a
		// second time.
		if (mediaPlayer == null || mediaPlayer.isPlaying()) {
			return;
		}

		mediaPlayer.start();
		if (playButton != null) {
			playButton.setImageResource(pauseIcon);
			playButton.setContentDescription(context.getResources().getString(
					aa.pm_pause));
		}
		// Starts the refresh loop; ProgressUpdater reposts itself until playback stops.
		handler.postDelayed(progressTask, DELAY_MS);
	}

	/**
	 * All views are optional; setting them before preparation finishes lets onPrepared fill in the
	 * duration.
	 */
	public void setViews(ImageButton playButton, TextView positionView,
			TextView durationView, int playIcon, int pauseIcon) {
		this.playButton = playButton;
		this.positionView = positionView;
		this.durationView = durationView;
		this.playIcon = playIcon;
		this.pauseIcon = pauseIcon;
	}

	public void release() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.release();
		}

		if (handler != null) {
			handler.removeCallbacks(progressTask);
		}

		// With the player nulled, play, pause, isPlaying and seeking do nothing afterwards.
		mediaPlayer = null;
		playButton = null;
		playIcon = -1;
		pauseIcon = -1;
		seekBar = null;
	}

	public boolean isPlaying() {
		return (mediaPlayer != null) ? mediaPlayer.isPlaying() : false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

		if (playButton != null) {
			playButton.setImageResource(playIcon);
			playButton.setContentDescription(context.getResources().getString(
					aa.pm_play));
		}

		if (mediaPlayer != null) {
			// Rewinds so the next play starts from the beginning.
			mediaPlayer.seekTo(0);
		}

		if (seekBar != null) {
			seekBar.setProgress(0);
		}

		if (positionView != null) {
			positionView.setText(formatTime(0));
		}

		if (handler != null) {
			handler.removeCallbacks(progressTask);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (durationView != null) {
			durationView.setText(formatTime(mp.getDuration()));
		}
		if (autoPlay) {
			play();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser && mediaPlayer != null) {
			// Treats progress as thousandths of the duration: 250 on a 200,000 ms track seeks to
			// 50,000 ms. The long cast keeps the product from overflowing int.
			long mediaPos = mediaPlayer.getDuration() * ((long) progress)
					/ 1000L;
			mediaPlayer.seekTo((int) mediaPos);
			if (positionView != null) {
				positionView.setText(formatTime(mediaPos));
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Leaves the progress task posted; its next run sees the player is not playing and stops
	 * reposting.
	 */
	public void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			if (playButton != null) {
				playButton.setImageResource(playIcon);
				playButton.setContentDescription(context.getResources()
						.getString(aa.pm_play));
			}
		}
	}

}
