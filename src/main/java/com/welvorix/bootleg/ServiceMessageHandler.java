package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards service message codes to the fragment as recording states.
 */
class ServiceMessageHandler extends Handler {
    final PlaybackServiceConnection connection;

    ServiceMessageHandler(PlaybackServiceConnection playbackServiceConnection) {
        connection = playbackServiceConnection;
    }

    @Override
    public void handleMessage(Message message) {
        connection.fragment.updateRecordingState(message.what);
    }
}
