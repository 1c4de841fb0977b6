/*
 * Launches StudioActivity with the launcher's main intent and prints, depth first, every visible
 * view that has text or a content description, indenting two spaces per nesting level; it asserts
 * nothing.
 */
package com.welvorix.bootleg;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvorix.bootleg.host.HostStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches StudioActivity as the launcher does and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStudio {
    @Test
    public void start() {
        HostStandIns.install();
        // Same action and category as a home-screen launch, so the activity sees the intent it
        // would get there.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class, launch).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Text wins: the bracketed content description is printed only when the view shows no
        // text, as with an icon button.
        if ((text != null && text.length() > 0) || view.getContentDescription() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + ": "
                    + (text != null && text.length() > 0 ? text : "[" + view.getContentDescription() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
