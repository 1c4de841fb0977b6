package com.welvorix.bootleg;

import android.app.Application;

/**
 * The settings store is held statically, so every instance of this class shares it, and onCreate
 * replaces it each time the process starts.
 */
public class BootlegApplication extends Application {

    private static final String
            logTag = BootlegApplication.class.getSimpleName();


    private static PreferenceStore settingsStore;

    /**
     * Returns the shared settings store.
     *
     * @return The shared settings store.
     */
    public PreferenceStore getSettingsStore() {
        // Check if the store has been created yet.
        // If not then we need to create it now.
        if (settingsStore == null) {
            settingsStore = new PreferenceStore(this);
        }

        return settingsStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Create the shared settings store
        settingsStore = new PreferenceStore(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
