package com.welvorix.bootleg;

import android.os.Bundle;

import com.welvorix.bootleg.base.BaseActionBarActivity;

/**
 * Thanks the app's contributors.
 */
public class ContributorActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contributor);
    }
}
