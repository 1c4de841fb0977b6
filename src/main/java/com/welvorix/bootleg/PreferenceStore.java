/*
 * Wraps one private SharedPreferences file, named after the class's simple name, behind typed put
 * and get helpers. Every write uses the single editor made in the constructor and commits at once,
 * so each put, remove or clear is written before it returns. Reads fall back to -1 or false, or to
 * resource defaults for the pirate mode icon, title and summary keys. Pairs are stored as JSON
 * through one shared Gson instance.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Application package name.
     */
    static final String packageName             = "com.welvorix.bootleg";
    /**
     * These are the preference "names" for the pirate mode settings.
     */
    static final String pirateMode                  = "pirate_mode";
    static final String pirateModeTitle             = "pirate_mode_title";
    static final String pirateModeSummary           = "pirate_mode_summary";
    static final String pirateModeIcon              = "pirate_mode_icon";

    static final String pirateModeHide            = "pirate_mode_hide";

    static final String pirateModeRun               = "pirate_mode_run";
    static final String pirateModeRunOther          = "pirate_mode_run_other";

    /**
     * This is version code.
     */
    static final String versionCode         = "versioncode";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static final String tag        = PreferenceStore.class.getSimpleName();

    private static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
    private static final int defaultIconRes = R.drawable.ic_launcher_n;
    private static final int defaultTitleRes = R.string.preference_piratemode_default_title;
    private static final int defaultSummaryRes = R.string.preference_piratemode_default_summary;

    private Context context;

    public PreferenceStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Both strings are serialized into one JSON string under key, so getPair with the same key
     * reads them back, while getStringOrDefault on that key returns the raw JSON.
     */
    public void putPair(String key, String one, String two) {
        KeyValuePair pair = new KeyValuePair(one, two);
        editor.putString(key, gson.toJson(pair));
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getPirateModeIcon(String key) {
        // A missing key reads as -1. For the icon key, both -1 and a stored 0 map to the default
        // drawable, while any other key returns the raw value, for example -1 when unset.
        int resId = prefs.getInt(key, -1);
        if ((resId == -1 || resId == 0) &&
                key.equals(pirateModeIcon)) {
            return defaultIconRes;
        } else {
            return resId;
        }
    }

    public String getStringOrDefault(String key) {
        String title = prefs.getString(key, null);
        // Only an absent value triggers a default, and only for the title and summary keys. Any
        // other missing key returns null.
        if (title == null) {
            if (key.equals(pirateModeTitle))
                return context.getString(defaultTitleRes);
            else if (key.equals(pirateModeSummary))
                return context.getString(defaultSummaryRes);
        }
        return title;
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public KeyValuePair getPair(String key) {
        String data = prefs.getString(key, null);
        // When nothing is stored, data is null and Gson returns null, so callers must check the
        // result.
        return gson.fromJson(data, KeyValuePair.class);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        // An unset key reads as false, and the primitive is boxed into the returned Boolean.
        return prefs.getBoolean(key, false);
    }
}
