/*
 * Touch listener for the minus and plus gain buttons. A press records the direction in
 * fragment.seekDirection and queues the first repeat message on seekRepeatHandler. A release or
 * cancel removes pending messages for that direction. It returns false so the view still runs its
 * own touch handling.
 */
package com.welvorix.bootleg;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {
    final StudioFragment fragment;

    SeekTouchListener(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //Start repeating the seek after 50ms
                if (view.getId() == R.id.minus) {
                    fragment.seekDirection = 0;
                } else {
                    fragment.seekDirection = 1;
                }
                fragment.seekRepeatHandler.sendMessageDelayed(Message.obtain(fragment.seekRepeatHandler, fragment.seekDirection), 50);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //Stop seek and remove pending actions
                fragment.seekRepeatHandler.removeMessages(fragment.seekDirection);
                break;
        }
        return false;
    }
}
