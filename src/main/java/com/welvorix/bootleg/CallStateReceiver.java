package com.welvorix.bootleg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Keeps the extras of the last phone-state or outgoing-call broadcast (the caller's number) and
 * listens to the call state once, through a CallStateListener that reports to listener.
 */
class CallStateReceiver extends BroadcastReceiver {
    final CallEventListener listener;
    Bundle extras;
    private boolean listening = false;

    CallStateReceiver(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        extras = intent.getExtras();
        if (!listening) {
            listening = true;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
