/*
 * Forwards each message from the service to the fragment's updateRecordingState, with message.what
 * as the state code; DirectorConnection hands this handler to the service.
 */
package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

class ServiceMessageHandler extends Handler {
    final DirectorConnection connection;

    ServiceMessageHandler(DirectorConnection directorConnection) {
        connection = directorConnection;
    }

    @Override
    public void handleMessage(Message message) {
        connection.fragment.updateRecordingState(message.what);
    }
}
