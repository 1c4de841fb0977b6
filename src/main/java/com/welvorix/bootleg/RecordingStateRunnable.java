package com.welvorix.bootleg;

import android.view.View;

/**
 * Runs after the service connects: restores the recording views if a session runs, otherwise
 * resets them if needed and starts a media scan.
 */
class RecordingStateRunnable implements Runnable {
    final DirectorConnection connection;

    RecordingStateRunnable(DirectorConnection directorConnection) {
        connection = directorConnection;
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
            // A session that ended while no screen was bound left this screen's recording views up.
            if (connection.fragment.recordingView.getVisibility() == View.VISIBLE) {
                connection.fragment.updateRecordingState(1);
            }
            connection.fragment.activity.startMediaScan();
        }
    }
}
