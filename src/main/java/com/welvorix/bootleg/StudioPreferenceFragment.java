/*
 * A preference fragment that inflates the studio preference XML and looks up its entries by key.
 * It shows the current choice of the microphone, sample-rate and bitrate lists as their summaries,
 * and puts the app's version name and code in the version entry. Clicks on the feedback, licenses,
 * contributor and pirate-mode entries are dispatched from one listener by comparing against the
 * cached preference objects. A shared-preference listener, registered in onResume and removed in
 * onPause, refreshes the three list summaries after any change.
 */
package com.welvorix.bootleg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import com.welvorix.bootleg.base.LicensesFragment;

/**
 * Fragment used for all preferences. List preference summaries are kept in sync with their
 * current values.
 */
public class StudioPreferenceFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public static final String TAG = StudioPreferenceFragment.class.getSimpleName();

    private ListPreference microphonePref;
    private ListPreference sampleRatePref;
    private ListPreference bitratePref;
    private Preference versionPref;
    private Preference feedbackPref;
    private Preference licensesPref;
    private Preference contributorPref;
    private Preference piratePref;

    /**
     * These defaults are replaced in onCreate, either with the package info or with the fallback
     * values.
     */
    private String versionName = "";
    private int versionCode = 0;

    /**
     * Opens an e-mail composer addressed to the feedback address.
     */
    private void sendFeedbackEmail() {
        final Resources res = getActivity().getResources();
        final String feedbackAddress = "feedback@mail.example";

        final Uri uri = Uri.parse("mailto:" + Uri.encode("mailto:" + feedbackAddress)
                + "?subject=" + Uri.encode(res.getText(R.string.app_name) + " "
                + res.getText(R.string.preference_feedback_rate)) + "&body=" + Uri.encode(""));
        startActivity(new Intent(Intent.ACTION_SENDTO, uri));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_studio);

        try {
            // Flag 0 requests basic package info, which is enough for the version name and code.
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Impossible to throw this...
            // since we're just referencing ourself by package.
            versionName = "Unknown";
            versionCode = 0;
        }

        // findPreference returns null for a key missing from the XML. Every key below must exist,
        // and the first three must be list preferences, or these lines throw.
        microphonePref = (ListPreference) findPreference("microphone");
        // getEntry gives the label of the current value, not the stored value, so the summary
        // shows the readable choice.
        microphonePref.setSummary(microphonePref.getEntry());
        sampleRatePref = (ListPreference) findPreference("samplerate");
        sampleRatePref.setSummary(sampleRatePref.getEntry());
        bitratePref = (ListPreference) findPreference("bitrate");
        bitratePref.setSummary(bitratePref.getEntry());

        versionPref = findPreference("version");
        // For example, version name 1.2 with code 7 shows as "1.2 (R7)".
        versionPref.setSummary(versionName + " (R" + versionCode + ")");

        feedbackPref = findPreference("feedback");
        feedbackPref.setOnPreferenceClickListener(this);

        licensesPref = findPreference("licenses");
        licensesPref.setOnPreferenceClickListener(this);

        contributorPref = findPreference("contributor");
        contributorPref.setOnPreferenceClickListener(this);

        piratePref = findPreference("piratemode");
        piratePref.setOnPreferenceClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        FragmentActivity activity = getActivity();
        // References are compared by identity with the fields cached in onCreate. A preference not
        // in this chain does nothing here.
        if (p == feedbackPref) {
            // Passes the app's own package name to AppUtils.openPlayStoreListing.
            AppUtils.openPlayStoreListing(activity, AppUtils.APP_PACKAGE);
        } else if (p == licensesPref) {
            // The child fragment manager nests the licenses display under this fragment.
            LicensesFragment.displayLicensesFragment(getChildFragmentManager());
        } else if (p == contributorPref) {
            startActivity(new Intent(getActivity(), ContributorActivity.class));
        } else if (p == piratePref) {
            startActivity(new Intent(getActivity(), PirateModeActivity.class));
        }

        // Returning false reports the click as not consumed, so the preference's default click
        // handling still runs after the action above.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with the unregister call in onPause, so summaries are refreshed only for
        // changes made while this fragment is resumed.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // All preference changes trigger this effect; the placeholder summary forces a refresh.
        microphonePref.setSummary("dummy");
        // The key is ignored and all three summaries are refreshed each time, whichever preference
        // changed.
        microphonePref.setSummary(microphonePref.getEntry());
        sampleRatePref.setSummary("dummy");
        sampleRatePref.setSummary(sampleRatePref.getEntry());
        bitratePref.setSummary("dummy");
        bitratePref.setSummary(bitratePref.getEntry());
    }
}
