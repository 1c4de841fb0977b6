package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

class StudioHandler extends Handler {

    final StudioActivity activity;

    StudioHandler(StudioActivity context) {
        this.activity = context;
    }

    /**
     * MSG_RESET_BACK_PRESS clears the activity's armed back press. Any other message is ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case StudioActivity.MSG_RESET_BACK_PRESS:
                activity.backPressArmed = false;
                break;
            default:
                break;
        }
    }
}
