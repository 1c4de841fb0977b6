/*
 * Stores the bound service's instance in fragment.director and feeds it the fragment's waveform
 * view, time views, a ServiceMessageHandler and the maximum file size. It then schedules a
 * RecordingStateRunnable on the fragment's main handler 300 ms later. On disconnect
 * fragment.director becomes null, so fragment code that uses it must allow for null.
 */
package com.welvorix.bootleg;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Wires the bound recording service to this fragment's views once it connects.
 */
class DirectorConnection implements ServiceConnection {
    final StudioFragment fragment;

    DirectorConnection(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the service to return a DirectorBinder; any other binder throws
        // ClassCastException.
        fragment.director = ((DirectorBinder) iBinder).getService();
        fragment.director.setWaveformView(fragment.waveformView);
        fragment.director.setTimeViews(fragment.durationView, fragment.remainingTimeView);
        fragment.director.setMessageHandler(new ServiceMessageHandler(this));
        fragment.director.setMaxFileSize(fragment.maxFileSize);
        fragment.mainHandler.postDelayed(new RecordingStateRunnable(this), 300);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        fragment.director = null;
    }
}
