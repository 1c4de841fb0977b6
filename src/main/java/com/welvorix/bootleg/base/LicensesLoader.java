package com.welvorix.bootleg.base;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.welvorix.bootleg.R;

import java.util.Scanner;

/**
 * Reads the raw licences page off the main thread and hands it to the fragment.
 */
class LicensesLoader extends AsyncTask<Resources, Void, String> {
    final LicensesFragment fragment;

    LicensesLoader(LicensesFragment licensesFragment) {
        fragment = licensesFragment;
    }

    @Override
    protected String doInBackground(Resources... res) {
        Scanner scanner = new Scanner(res[0].openRawResource(R.raw.licenses), "UTF-8");
        String html = scanner.useDelimiter("\\A").next();
        scanner.close();
        return html;
    }

    @Override
    protected void onPostExecute(String html) {
        fragment.showLicenses(html);
    }
}
