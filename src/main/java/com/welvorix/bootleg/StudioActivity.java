/*
 * Hosts the recording screen. On creation it checks the external storage state and sets up the
 * toolbar and a navigation drawer that opens only from the toolbar button. On a fresh start it
 * also adds the studio fragment to the content container and the preference fragment to the side
 * container. A back press goes first to the drawer, then to the studio fragment's action mode and
 * recording state, and finally to a timed double-press exit. A media scanner connection is created
 * on first use by startMediaScan and disconnected in onPause, and a static flag records whether an
 * instance is resumed.
 */
package com.welvorix.bootleg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Calendar;

/**
 * The main user-facing portion of the application.
 */
public class StudioActivity extends AppCompatActivity {
    private static final String TAG = StudioActivity.class.getSimpleName();
    static final int MSG_RESET_BACK_PRESS = 1;
    /**
     * The same 3000 ms window sets both the delay of the reset message and the timestamp check in
     * onBackPressed.
     */
    private static final int BACK_PRESS_WINDOW_MS = 3000;
    private static final int GRAVITY_START = Gravity.START | Gravity.LEFT;
    // Flag indicating whether the activity is in a resumed state.
    private static boolean resumed = false;
    MediaScannerConnection mediaScanner;
    private MediaScannerConnection.MediaScannerConnectionClient mediaScanClient;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Receives the delayed MSG_RESET_BACK_PRESS message posted after the first back press.
     */
    private Handler resetHandler;

    /**
     * Set by the first back press and cleared by the second, whether or not the second one
     * finishes the activity.
     */
    boolean backPressArmed = false;
    /**
     * Wall-clock time of the press that armed the exit, compared against the second press.
     */
    private long lastBackPressTime = 0;

    public StudioActivity() {
        // Both helpers are built in the constructor with a reference to this activity, so
        // mediaScanClient already exists when startMediaScan first creates the connection.
        resetHandler = new StudioHandler(this);
        mediaScanClient = new MediaScanClient(this);
    }

    public static void showDialog(Context context, String msg) {
        // Dialog that can't be dismissed with back or an outside touch. The null OK listener means
        // pressing OK only closes it.
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null).setCancelable(false).show();
    }

    /**
     * Returns the resume state of the current activity.
     *
     * @return <code>true</code> if the activity has resumed
     */
    public static boolean isWaveformEnabled() {
        // The flag is static, so it reflects the latest onResume or onPause of any StudioActivity
        // instance, not of this object.
        return resumed;
    }

    private void scheduleBackPressReset() {
        // Posts the reset message to arrive after BACK_PRESS_WINDOW_MS.
        resetHandler.sendEmptyMessageDelayed(MSG_RESET_BACK_PRESS, BACK_PRESS_WINDOW_MS);
    }

    private void checkExternalStorage() {
        // Each unusable state gets its own message and OK listener. A fully mounted, writable card
        // shows nothing, and because the dialogs can't be cancelled, their listener runs only when
        // the user presses OK.
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            new AlertDialog.Builder(this).setMessage(getResources().getText(R.string.sdcard_readonly))
                    .setPositiveButton(android.R.string.ok, new ExitDialogListener(this)).setCancelable(false).show();
        } else if (state.equals(Environment.MEDIA_SHARED)) {
            new AlertDialog.Builder(this).setMessage(getResources().getText(R.string.sdcard_shared))
                    .setPositiveButton(android.R.string.ok, new ExitConfirmListener(this)).setCancelable(false).show();
        } else if (!state.equals(Environment.MEDIA_MOUNTED)) {
            // Any other state is an error.
            new AlertDialog.Builder(this).setMessage(getResources().getText(R.string.no_sdcard))
                    .setPositiveButton(android.R.string.ok, new ExitCancelListener(this)).setCancelable(false).show();
        }
    }

    /**
     * Applies the action bar height as top padding to the main content container, or removes the
     * padding when disabled.
     */
    public void applyActionBarPadding(boolean enable) {
        int offset = 0;
        if (enable) {
            // Resolves the theme's actionBarSize attribute. getDimension returns pixels, so a 56dp
            // size on a density-2.0 screen gives an offset of 112, and the 0 default applies if
            // the attribute is missing.
            TypedArray ta = getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            offset = (int) ta.getDimension(0, 0);
            ta.recycle();
        }
        // Passing false resets the top padding to 0, undoing an earlier call with true.
        findViewById(R.id.content_container).setPadding(0, offset, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the press first and only closes, so the exit logic below never runs
        // while it is showing.
        if (drawerLayout.isDrawerOpen(GRAVITY_START)) {
            drawerLayout.closeDrawers();
            return;
        }

        // The lookup uses the tag given when onCreate added the fragment. It is null if that
        // fragment is not attached.
        final StudioFragment studio = (StudioFragment) getSupportFragmentManager().findFragmentByTag(StudioFragment.TAG);
        if (studio != null) {
            if (studio.isActionModeActive()) {
                studio.actionMode.finish();
                return;
            }
            // During recording a single press finishes at once, skipping the double-press
            // confirmation.
            if (studio.isRecording()) {
                finish();
                return;
            }
        }

        // Example: a press at 10,000 ms arms the exit and shows the toast. A second press at
        // 12,500 ms is within 13,000 and finishes. A second press at 13,500 ms only disarms, so
        // the next press arms again.
        if (!backPressArmed) {
            backPressArmed = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();
            AppUtils.showStyledToast(getApplicationContext(), R.drawable.toast_frame,
                    getResources().getString(R.string.back_pressed), Toast.LENGTH_SHORT);
            scheduleBackPressReset();
        } else {
            backPressArmed = false;
            long now = Calendar.getInstance().getTimeInMillis();
            if (now <= lastBackPressTime + BACK_PRESS_WINDOW_MS) {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set. Showing a dialog does not stop onCreate, so the rest of
        // the setup always runs.
        checkExternalStorage();

        setContentView(R.layout.activity_studio);
        // Hardware volume keys adjust the music stream, not the ringer, while this activity is in
        // front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NoOpClickListener(this));
        }

        // Keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GRAVITY_START);
        // The toggle ties the toolbar navigation icon to the drawer. Registering it as the drawer
        // listener keeps the icon in step as the drawer opens and closes.
        drawerToggle = new StudioDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Only allow the drawer to slide out via the drawer toggle button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        // A toolbar holds one navigation listener, so this drawer listener replaces the one set
        // earlier.
        toolbar.setNavigationOnClickListener(new DrawerToggleClickListener(this));

        Intent startingIntent = getIntent();
        // Only a caller's RECORD_SOUND request is for a result. When the extra is absent,
        // maxFileSize stays at -1 and that value is passed on to the studio fragment.
        final boolean startedForResult = startingIntent != null
                && MediaStore.Audio.Media.RECORD_SOUND_ACTION.equals(startingIntent.getAction());
        // The maximum number of bytes a recording can use. See MediaStore.Audio.Media.RECORD_SOUND_ACTION.
        long maxFileSize = -1;
        if (startedForResult) {
            maxFileSize = startingIntent.getLongExtra(MediaStore.Audio.Media.EXTRA_MAX_BYTES, maxFileSize);
        }

        // Add initial fragments when the activity first starts. When state is restored we skip
        // this since the fragments will already have been recreated by the fragment manager.
        if (savedInstanceState == null) {
            // Add the studio fragment.
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            final Fragment studio = StudioFragment.newInstance(startedForResult, maxFileSize);
            // replace puts the studio fragment into the content container under
            // StudioFragment.TAG, which onBackPressed relies on. The sidebar uses a separate
            // transaction and add.
            ft.replace(R.id.content_container, studio, StudioFragment.TAG).commit();

            final FragmentTransaction preferences = getSupportFragmentManager().beginTransaction();
            final Fragment sidebar = new StudioPreferenceFragment();
            preferences.add(R.id.side_container, sidebar, StudioPreferenceFragment.TAG).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_studio, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the item first. Other items fall through to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Activity is no longer resumed.
        resumed = false;
        // The connection is only dropped if startMediaScan created it and it is still connected.
        if (mediaScanner != null && mediaScanner.isConnected()) {
            mediaScanner.disconnect();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon after the drawer state is restored, so a drawer that was open
        // before recreation shows the matching indicator.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Activity is now resumed.
        resumed = true;
    }

    /**
     * Connects the {@link MediaScannerConnection}, creating it on first use.
     */
    public void startMediaScan() {
        // The connection is made once and reused. Later calls only connect again, using the client
        // built in the constructor.
        if (mediaScanner == null) {
            mediaScanner = new MediaScannerConnection(this, mediaScanClient);
        }
        mediaScanner.connect();
    }
}
