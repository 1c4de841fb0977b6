package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

class StudioHandler extends Handler {

    final StudioActivity activity;

    StudioHandler(StudioActivity context) {
        this.activity = context;
    }

    /**
     * Message 1 clears the activity's armed back press. Any other message is ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.backPressArmed = false;
                break;
            default:
                break;
        }
    }
}
