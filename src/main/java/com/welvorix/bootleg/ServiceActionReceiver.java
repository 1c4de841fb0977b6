/*
 * Applies notification actions to DirectorService. While a recording is active, RECORD_PAUSE
 * switches between pause and resume, and it does nothing otherwise. DONE finishes the recording,
 * passing false. Any other action is ignored.
 */
package com.welvorix.bootleg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceActionReceiver extends BroadcastReceiver {
    final DirectorService service;

    ServiceActionReceiver(DirectorService service) {
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(DirectorService.ACTION_RECORD_PAUSE)) {
            if (service.isActive()) {
                if (!service.isPaused()) {
                    service.pauseRecording();
                } else {
                    service.resumeRecording();
                }
            }
        } else if (action.equals(DirectorService.ACTION_DONE)) {
            service.finishRecording(false);
        }
    }
}
