/*
 * A click listener that consumes clicks and does nothing; the stored activity is never read.
 */
package com.welvorix.bootleg;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final StudioActivity activity;

    NoOpClickListener(StudioActivity contextObj) {
        this.activity = contextObj;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
