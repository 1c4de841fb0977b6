package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

/**
 * Ticks the service about once a second.
 */
class DirectorHandler extends Handler {
    final DirectorService service;

    DirectorHandler(DirectorService service) {
        this.service = service;
    }

    public void handleMessage(Message msg) {
        service.onTick();
        service.updateNotification();
        // Each message schedules the next, so the loop runs until messages with code MSG_TICK are
        // removed.
        sendMessageDelayed(Message.obtain(this, DirectorService.MSG_TICK), 1000);
    }
}
