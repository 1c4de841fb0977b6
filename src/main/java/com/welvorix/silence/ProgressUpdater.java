/*
 * Runs on the player's handler to refresh the position text and seek bar, then reposts itself
 * every DELAY_MS; once the player is paused, finished or released, it stops reposting.
 */
package com.welvorix.silence;

class ProgressUpdater implements Runnable {

	final AudioPlayer audioPlayer;
	
	ProgressUpdater(AudioPlayer audioPlayer) {
	  this.audioPlayer = audioPlayer;
	}

	@Override
	public void run() {
		if (audioPlayer.mediaPlayer == null || !audioPlayer.mediaPlayer.isPlaying()) {
			return;
		}
		long duration = audioPlayer.mediaPlayer.getDuration();
		long elapsedMs = audioPlayer.mediaPlayer.getCurrentPosition();
		if (audioPlayer.positionView != null) {
			audioPlayer.positionView.setText(AudioPlayer.formatTime(elapsedMs));
		}
		if (audioPlayer.seekBar != null) {
			// Scales to thousandths: 30,000 ms of 120,000 ms gives progress 250.
			audioPlayer.seekBar.setProgress((int) ((elapsedMs * 1000) / duration));
		}
		audioPlayer.handler.postDelayed(this, AudioPlayer.DELAY_MS);
	}

}
