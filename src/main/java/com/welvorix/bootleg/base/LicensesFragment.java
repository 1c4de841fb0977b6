package com.welvorix.bootleg.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.welvorix.bootleg.R;

/**
 * Dialog showing the licences page of the libraries the app ships; a progress indicator stands in
 * for the page until it is read.
 */
public class LicensesFragment extends DialogFragment {
    private static final String FRAGMENT_TAG = LicensesFragment.class.getSimpleName();

    private WebView webView;
    private View progress;

    public static void displayLicensesFragment(FragmentManager fm) {
        new LicensesFragment().show(fm, FRAGMENT_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = getActivity().getLayoutInflater().inflate(R.layout.licenses_fragment, null);
        webView = (WebView) content.findViewById(R.id.licensesFragmentWebView);
        progress = content.findViewById(R.id.licensesFragmentIndeterminateProgress);

        new LicensesLoader(this).execute(getResources());

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.preference_opensource_licenses)
                .setView(content)
                .setPositiveButton(R.string.close, null)
                .create();
    }

    /**
     * Swaps the progress indicator for the page.
     */
    void showLicenses(String html) {
        progress.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
