/*
 * Walks the studio screen's settings drawer end to end in one test. It opens the drawer from the
 * toolbar, changes three list settings and a switch through their rows and dialogs, and checks
 * what lands in the default shared preferences. It then opens each screen the other rows lead to.
 * Last, it records a short take and reads its first frame header to confirm that the chosen sample
 * rate and bitrate reach the encoder. The helpers tap, choose and await all advance the paused
 * main looper, so work the views post runs between steps.
 */
package com.welvorix.bootleg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welvorix.bootleg.base.LicensesFragment;
import com.welvorix.bootleg.host.HostStandIns;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings drawer of the studio screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDrawerTest {
    /**
     * Runs after the test whether it passed or failed, so HostStandIns.settle() is reached even
     * after a failed assertion.
     */
    @After
    public void settle() throws InterruptedException {
        HostStandIns.settle();
    }

    /**
     * Advances the main looper's clock by 100 ms and runs every task that comes due, such as
     * clicks and dialog work posted by the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper while real time passes, until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) {
        // The condition is checked before each round and idle() runs after it, so a condition that
        // already holds costs no waiting; the deadline is wall-clock time because the awaited work
        // runs on other threads.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); idle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A real sleep gives those threads time to progress, which advancing only the looper
            // clock would not.
            SystemClock.sleep(20);
        }
    }

    /** Taps the row of the preference with this key. */
    private static void tap(StudioPreferenceFragment settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by identity with the Preference object, so the key must name a
            // preference that the list actually shows.
            if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
                // No child view is passed; the position doubles as the row id.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // The key as the message names the preference that had no row.
        throw new AssertionError(key);
    }

    /** Picks an entry of a list preference in its dialog; returns the summary shown afterwards. */
    private static String choose(StudioPreferenceFragment settings, String key, int index) {
        tap(settings, key);
        // The index counts dialog entries from zero, so 1 is the second entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
        // Read after idle() so the summary reflects the saved choice.
        return settings.findPreference(key).getSummary().toString();
    }

    @Test
    public void drawerSettingsFollowChoicesOpenTheirScreensAndReachTheRecorder() throws IOException {
        HostStandIns.install();
        // Emptied so that the single file listed at the end is this test's take; listFiles() is
        // null while the folder does not exist, which the loop guards against.
        File[] old = new File(RecordingSession.STORAGE_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        idle();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The toolbar's navigation icon is an ImageButton child, so clicking each such child
        // reaches it without knowing its id.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides as frames are drawn; Robolectric draws none, so its scroll is computed here.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            idle();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        StudioPreferenceFragment settings = (StudioPreferenceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StudioPreferenceFragment.TAG);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("Default", settings.findPreference("microphone").getSummary().toString());
        assertEquals("Camcorder", choose(settings, "microphone", 1));
        assertEquals("22.05 kHz", choose(settings, "samplerate", 3));
        assertEquals("64 kbps", choose(settings, "bitrate", 1));
        // The switch starts off, so one tap turns it on, as the assertion below expects.
        tap(settings, "callrecorder");
        // Each list preference stores a value other than the summary it shows; for example "22.05
        // kHz" is saved as "22050".
        assertEquals("5", prefs.getString("microphone", null));
        assertEquals("22050", prefs.getString("samplerate", null));
        assertEquals("64", prefs.getString("bitrate", null));
        assertTrue(prefs.getBoolean("callrecorder", false));
        assertEquals("1.0.7 (R8)", settings.findPreference("version").getSummary());

        tap(settings, "feedback");
        // Robolectric only records started activities; the intent is read back, not run.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.welvorix.bootleg"));

        tap(settings, "licenses");
        LicensesFragment licenses = (LicensesFragment) settings.getChildFragmentManager()
                .findFragmentByTag(LicensesFragment.class.getSimpleName());
        assertTrue(licenses.getDialog().isShowing());
        WebView page = (WebView) licenses.getDialog().findViewById(R.id.licensesFragmentWebView);
        // The page turns visible only after its content loads off the main thread, so this waits
        // in real time.
        await(() -> page.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("LAME"));

        tap(settings, "contributor");
        Intent contributor = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is handed to a freshly built ContributorActivity, so that screen is
        // created from the same intent a real launch would deliver.
        TextView banner = (TextView) Robolectric.buildActivity(ContributorActivity.class, contributor).setup().get()
                .findViewById(R.id.cb_banner_text);
        assertEquals(activity.getString(R.string.contributor_banner), banner.getText().toString());

        tap(settings, "piratemode");
        Intent pirate = shadowOf(activity).getNextStartedActivity();
        assertEquals(PirateModeActivity.class.getName(), pirate.getComponent().getClassName());
        // isShown() is true only if the toggle and all its ancestors are visible.
        assertTrue(Robolectric.buildActivity(PirateModeActivity.class, pirate).setup().get()
                .findViewById(R.id.pirate_mode_toggle).isShown());

        // A recording made now is encoded at 22.05 kHz (MPEG-2, rate index 0) and 64 kbps (index 8).
        DirectorService director = ((StudioFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StudioFragment.TAG)).director;
        activity.findViewById(R.id.record_pause).performClick();
        // Starting is asynchronous; the click only asks the director to begin.
        await(director::isActive);
        // Lets a full second of real time pass so the encoder has written frames.
        long recorded = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > recorded);
        activity.findViewById(R.id.done).performClick();
        // Waiting for the director to stop means the file is complete before it is read.
        await(() -> !director.isActive());
        byte[] header = new byte[3];
        // The folder was emptied at the start, so its only file is this take.
        try (FileInputStream in = new FileInputStream(new File(RecordingSession.STORAGE_DIR).listFiles()[0])) {
            // read() may return fewer bytes than asked for; asserting 3 rules out a short file.
            assertEquals(3, in.read(header));
        }
        // The first byte is all ones, the start of the 11-bit frame sync.
        assertEquals(0xFF, header[0] & 0xFF);
        // The two version bits are binary 10, which the MP3 frame header uses for MPEG-2.
        assertEquals(2, (header[1] >> 3) & 3);
        assertEquals(0, (header[2] >> 2) & 3);
        assertEquals(8, (header[2] >> 4) & 15);
    }
}
