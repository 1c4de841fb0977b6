package com.welvorix.bootleg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored settings' fallbacks for absent keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore(context);

    @Test
    public void iconFallsBackToTheLauncherIconForItsKeyOnly() {
        assertEquals(R.drawable.ic_launcher_n, store.getPirateModeIcon("pirate_mode_icon"));
        store.putInt("pirate_mode_icon", 0);
        assertEquals(R.drawable.ic_launcher_n, store.getPirateModeIcon("pirate_mode_icon"));
        store.putInt("pirate_mode_icon", R.drawable.ic_pm_cake);
        assertEquals(R.drawable.ic_pm_cake, store.getPirateModeIcon("pirate_mode_icon"));
        assertEquals(-1, store.getPirateModeIcon("pirate_mode_run"));
    }

    @Test
    public void titleAndSummaryFallBackToBuiltInTexts() {
        assertEquals(context.getString(R.string.preference_piratemode_default_title),
                store.getStringOrDefault("pirate_mode_title"));
        assertEquals(context.getString(R.string.preference_piratemode_default_summary),
                store.getStringOrDefault("pirate_mode_summary"));
        assertNull(store.getStringOrDefault("other"));
        store.putString("pirate_mode_title", "Memo");
        assertEquals("Memo", store.getStringOrDefault("pirate_mode_title"));
    }
}
