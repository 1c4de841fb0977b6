/*
 * Splits the icon list into pages of 20, and each page is a GridView backed by an
 * IconChooserAdapter over that page's slice. All pages share one click listener and grid height.
 * The page view itself serves as the page's key object, so isViewFromObject compares identity and
 * destroyItem removes that view.
 */
package com.welvorix.bootleg;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class IconPagerAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 20;

    Activity activity;
    List<Integer> icons;
    private AdapterView.OnItemClickListener listener;
    private int gridHeight;

    public IconPagerAdapter(FragmentActivity act, List<Integer> iconsLst, int gHeight, AdapterView.OnItemClickListener l) {
        icons = iconsLst;
        activity = act;
        gridHeight = gHeight;
        listener = l;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        // Rounds up, so 45 icons give 3 pages of 20, 20 and 5, and an empty list gives 0 pages.
        return (int) Math.ceil(icons.size() / (PAGE_SIZE * 1.0));
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int i) {
        final View view = activity.getLayoutInflater().inflate(R.layout.icon_chooser_grid, null);
        final int startIndex = i * PAGE_SIZE;
        final List<Integer> data = new ArrayList<Integer>();

        int totalSize = icons.size();
        // Stops at the list end, so page 2 of 45 icons covers indexes 40 to 44.
        for (int j = startIndex; (j < startIndex + PAGE_SIZE) && (j < totalSize); j++) {
            data.add(icons.get(j));
        }

        final GridView grid = (GridView) view.findViewById(R.id.icon_chooser_grid);
        // Positions reported to the listener are indexes within this page's slice, not within the
        // full list.
        grid.setOnItemClickListener(listener);
        grid.setAdapter(new IconChooserAdapter(activity.getApplicationContext(), data, i, gridHeight));
        // The view was inflated without a parent, so it is attached here before being returned.
        container.addView(view);

        return view;
    }
}
