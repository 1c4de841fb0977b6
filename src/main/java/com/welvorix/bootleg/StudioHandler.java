package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

class StudioHandler extends Handler {

    final StudioActivity activity;

    StudioHandler(StudioActivity context) {
        this.activity = context;
    }

    /**
     * Message 1 clears the activity's busy flag. Any other message is ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.busy = false;
                break;
            default:
                break;
        }
    }
}
