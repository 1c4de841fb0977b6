package com.welvorix.bootleg;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses.
 */
class NoOpClickListener2 implements DialogInterface.OnClickListener {
    final StudioFragment fragment;

    NoOpClickListener2(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
