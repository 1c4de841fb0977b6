/*
 * Callbacks for call-state changes; only the offhook callback carries a phone number.
 */
package com.welvorix.bootleg;

public interface CallEventListener {
    void onCallIdle();

    void onCallOffhook(String callingNumber);

    void onCallRinging();
}
