package com.welvorix.bootleg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvorix.bootleg.host.HostStandIns;
import com.welvorix.silence.BetterEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pirate-mode screen, and the icon list it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class PirateModeTest {
    @After
    public void settle() throws InterruptedException {
        HostStandIns.settle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The drawable shown by the container's first child, an ImageView. */
    private static int drawableOf(View container) {
        ImageView image = (ImageView) ((ViewGroup) container).getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The grid of the pager's page that starts with that page's first icon (20 a page). */
    private static GridView gridOfPage(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.icon_chooser_grid);
            List<Integer> icons = ((IconPagerAdapter) pager.getAdapter()).icons;
            if (grid.getAdapter().getItem(0).equals(icons.get(page * 20))) {
                return grid;
            }
        }
        throw new AssertionError("page " + page + " not instantiated");
    }

    @Test
    public void customNotificationIsSetUpAndRestored() throws InterruptedException {
        ActivityController<PirateModeActivity> controller = Robolectric.buildActivity(PirateModeActivity.class).setup();
        PirateModeActivity activity = controller.get();
        assertEquals(View.GONE, activity.previewLayout.getVisibility());

        ((SwitchCompat) activity.findViewById(R.id.pirate_mode_toggle)).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.previewLayout.getVisibility());
        assertEquals(View.GONE, activity.blindView.getVisibility());
        assertEquals("Preview", activity.previewLabel.getText().toString());

        // The icon button opens the paged popup; the second page's third icon is picked.
        activity.findViewById(R.id.pirate_mode_icon).performClick();
        idle();
        assertTrue(activity.iconPopup.isShowing());
        View popup = activity.iconPopup.getContentView();
        ViewPager pager = (ViewPager) popup.findViewById(R.id.icon_chooser_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        ViewGroup dots = (ViewGroup) popup.findViewById(R.id.icon_chooser_indicator);
        assertEquals(R.drawable.ic_pager_indicator_n, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_pager_indicator_p, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        GridView grid = gridOfPage(pager, 1);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle();
        assertFalse(activity.iconPopup.isShowing());
        assertEquals(View.GONE, activity.iconChooserLayout.getVisibility());
        assertEquals(R.drawable.ic_pm_play_install, drawableOf(activity.findViewById(R.id.pirate_mode_icon)));
        assertEquals(R.drawable.ic_pm_play_install, drawableOf(activity.findViewById(R.id.pirate_mode_preview_icon)));

        ((BetterEditText) activity.findViewById(R.id.pirate_mode_title)).setText("Voice memo");
        ((BetterEditText) activity.findViewById(R.id.pirate_mode_summary)).setText("Tap to open");
        assertEquals("Voice memo", activity.previewTitle.getText().toString());
        assertEquals("Tap to open", activity.previewSummary.getText().toString());

        ((SwitchCompat) activity.findViewById(R.id.pirate_mode_hide_toggle)).performClick();
        idle();
        assertEquals(View.GONE, activity.customCard.getVisibility());

        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(PirateModeActivity.class).setup().get();
        idle();
        assertTrue(((SwitchCompat) activity.findViewById(R.id.pirate_mode_toggle)).isChecked());
        assertEquals(View.VISIBLE, activity.previewLayout.getVisibility());
        assertEquals(View.GONE, activity.blindView.getVisibility());
        assertEquals("Preview", activity.previewLabel.getText().toString());
        assertEquals(R.drawable.ic_pm_play_install, drawableOf(activity.findViewById(R.id.pirate_mode_icon)));
        assertEquals(R.drawable.ic_pm_play_install, drawableOf(activity.findViewById(R.id.pirate_mode_preview_icon)));
        assertEquals("Voice memo", ((TextView) activity.findViewById(R.id.pirate_mode_title)).getText().toString());
        assertEquals("Tap to open", activity.previewSummary.getText().toString());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.pirate_mode_hide_toggle)).isChecked());
        assertEquals(View.GONE, activity.customCard.getVisibility());

        // A recording's notification shows them.
        HostStandIns.install();
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        idle();
        DirectorService director = ((StudioFragment) studio.getSupportFragmentManager()
                .findFragmentByTag(StudioFragment.TAG)).director;
        studio.findViewById(R.id.record_pause).performClick();
        for (long end = System.currentTimeMillis() + 10000; shadowOf(director).getLastForegroundNotification() == null; idle()) {
            assertTrue("not recording", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        studio.findViewById(R.id.cancel).performClick();
        Notification shown = shadowOf(director).getLastForegroundNotification();
        assertEquals(R.drawable.ic_pm_play_install, shown.getSmallIcon().getResId());
        assertEquals("Voice memo", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to open", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Offers the icon array with one name in front that no drawable has.
     */
    public static class StaleIconActivity extends PirateModeActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources res = super.getResources();
                resources = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        List<String> names = new ArrayList<>(Arrays.asList(super.getStringArray(id)));
                        names.add(0, "ic_pm_retired");
                        return names.toArray(new String[0]);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void iconNamesWithoutDrawableAreLeftOut() {
        PirateModeActivity activity = Robolectric.buildActivity(StaleIconActivity.class).setup().get();
        String[] names = activity.getResources().getStringArray(R.array.pirate_mode_icon);
        ViewPager pager = (ViewPager) activity.iconPopup.getContentView().findViewById(R.id.icon_chooser_pager);
        List<Integer> icons = ((IconPagerAdapter) pager.getAdapter()).icons;
        assertEquals(names.length - 1, icons.size());
        assertEquals(R.drawable.ic_pm_access_alarms, (int) icons.get(0));
        assertEquals(R.drawable.ic_pm_warning, (int) icons.get(icons.size() - 1));
    }
}
