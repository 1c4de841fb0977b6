package com.welvorix.bootleg;

/**
 * Runs after the service connects: resumes playback if recording, otherwise refreshes the playback
 * UI.
 */
class PlaybackStateRunnable implements Runnable {
    final PlaybackServiceConnection connection;

    PlaybackStateRunnable(PlaybackServiceConnection playbackServiceConnection) {
        connection = playbackServiceConnection;
    }

    @Override
    public void run() {
        if (connection.fragment.isRecording()) {
            connection.fragment.director.play();
            // State 0 is set first, then raised to 2 only when playback actually started.
            connection.fragment.updateRecordingState(0);

            if (connection.fragment.director.isPlaying()) {
                connection.fragment.updateRecordingState(2);
            }
        } else if (connection.fragment.isAdded()) {
            connection.fragment.activity.refreshPlaybackUI();
        }
    }
}
