package com.welvorix.bootleg;

/**
 * Runs after the service connects: restores the recording views if a session runs, otherwise
 * starts a media scan.
 */
class PlaybackStateRunnable implements Runnable {
    final PlaybackServiceConnection connection;

    PlaybackStateRunnable(PlaybackServiceConnection playbackServiceConnection) {
        connection = playbackServiceConnection;
    }

    @Override
    public void run() {
        if (connection.fragment.isRecording()) {
            connection.fragment.director.onTick();
            // State 0 is set first, then raised to 2 only when the session is paused.
            connection.fragment.updateRecordingState(0);

            if (connection.fragment.director.isPaused()) {
                connection.fragment.updateRecordingState(2);
            }
        } else if (connection.fragment.isAdded()) {
            connection.fragment.activity.startMediaScan();
        }
    }
}
