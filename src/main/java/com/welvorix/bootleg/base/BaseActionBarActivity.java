package com.welvorix.bootleg.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's secondary screens.
 */
public class BaseActionBarActivity extends AppCompatActivity {
}
