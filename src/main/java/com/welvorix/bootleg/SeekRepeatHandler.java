/*
 * Repeats a one-step gain change every 50 ms while SeekTouchListener keeps a minus or plus button
 * held. A message with what 0 lowers the gainSeekBar progress by one, and any other value raises
 * it.
 */
package com.welvorix.bootleg;

import android.os.Handler;
import android.os.Message;

class SeekRepeatHandler extends Handler {
    final StudioFragment fragment;

    SeekRepeatHandler(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void handleMessage(Message message) {
        int progress = fragment.gainSeekBar.getProgress();

        if (message.what == 0) {
            fragment.setRmsGain(progress - 1);
        } else {
            fragment.setRmsGain(progress + 1);
        }

        //Stop the seek repeat handler at min and max values of the SeekBar
        int adjusted = fragment.gainSeekBar.getProgress();
        // Progress is read again after setRmsGain, so the stop test uses the value the bar now
        // holds. Rescheduling uses fragment.seekDirection, not message.what. Example: with max 20,
        // holding plus from 17 steps through 18 and 19 to 20, then stops.
        if (adjusted != fragment.gainSeekBar.getMax() && adjusted != 0) {
            sendMessageDelayed(Message.obtain(this, fragment.seekDirection), 50);
        } else {
            removeMessages(fragment.seekDirection);
        }
    }
}
