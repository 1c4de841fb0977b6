/*
 * Turns telephony call-state changes into calls on the listener held by the CallStateReceiver. The
 * receiver's listener field is read again on every change, so a listener that is set or cleared
 * later takes effect on the next state change. For the offhook state the number is not taken from
 * the callback argument but from the receiver's extras bundle.
 */
package com.welvorix.bootleg;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

class CallStateListener extends PhoneStateListener {
    final CallStateReceiver receiver;

    CallStateListener(CallStateReceiver receiver) {
        this.receiver = receiver;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (receiver.listener != null) {
                    receiver.listener.onCallIdle();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                try {
                    // Uses the "incoming_number" extra first and falls back to
                    // Intent.EXTRA_PHONE_NUMBER when it is null or empty, so the listener may
                    // still get null.
                    String callingNumber = receiver.extras.getString("incoming_number");

                    if (TextUtils.isEmpty(callingNumber)) {
                        callingNumber = receiver.extras.getString(Intent.EXTRA_PHONE_NUMBER);
                    }

                    if (receiver.listener != null) {
                        receiver.listener.onCallOffhook(callingNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                if (receiver.listener != null) {
                    receiver.listener.onCallRinging();
                }
                break;
            // Any other state value is ignored.
            default:
                break;
        }
    }
}
