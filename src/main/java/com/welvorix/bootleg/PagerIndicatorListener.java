package com.welvorix.bootleg;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * Marks the dot of the selected icon page.
 */
class PagerIndicatorListener implements ViewPager.OnPageChangeListener {
    final PirateModeActivity activity;
    private final int pageCount;
    private final ImageView[] indicators;

    PagerIndicatorListener(PirateModeActivity pirateModeActivity, int count, ImageView[] dots) {
        activity = pirateModeActivity;
        pageCount = count;
        indicators = dots;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageCount; i++) {
            indicators[i].setBackgroundResource(i == position ? R.drawable.ic_pager_indicator_p : R.drawable.ic_pager_indicator_n);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
