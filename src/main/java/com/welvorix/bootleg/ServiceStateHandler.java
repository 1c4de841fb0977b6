package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

/**
 * Takes the session's states while no screen is bound: a start (0) runs the service's clock and
 * notification, a stop (1, or an error 4..11) ends them; pause and resume (2, 3) need nothing here.
 */
class ServiceStateHandler extends Handler {
    final DirectorService service;

    ServiceStateHandler(DirectorService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            service.startRecording();
        } else if (message.what != 2 && message.what != 3) {
            service.stopRecording();
        }
    }
}
