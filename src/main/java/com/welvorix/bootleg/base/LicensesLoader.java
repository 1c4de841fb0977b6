package com.welvorix.bootleg.base;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.welvorix.bootleg.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            InputStream in = res[0].openRawResource(R.raw.licenses);
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String html) {
        fragment.showLicenses(html);
    }
}
