/*
 * Pads a RelativeLayout at top and bottom by the system status and navigation bar heights when the
 * theme asks for translucent bars. Each constructor reads the theme flags and bar heights once
 * through readWindowInsets, and every onMeasure then rewrites the top and bottom padding from
 * those cached values, keeping left and right padding as they are. Before API 19 both flags stay
 * false, so the padding comes out zero.
 */
package com.welvorix.bootleg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welvorix.bootleg.R;

/**
 * A relative layout that pads its top and bottom for translucent
 * status and navigation bars.
 */
public class FitRelativeLayout extends RelativeLayout {

    /**
     * Minus one marks a height that was not read; the offset getters return 0 whenever the
     * matching flag is false, so -1 never reaches the padding.
     */
    private int statusBarHeight = -1;
    private int navigationBarHeight = -1;
    private boolean translucentStatus = false;
    private boolean translucentNavigation = false;

    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";
    private static final String NAVIGATION_BAR_HEIGHT_RES = "navigation_bar_height";

    public FitRelativeLayout(Context context) {
        super(context);
        readWindowInsets();
    }

    public FitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readWindowInsets();
    }

    public FitRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readWindowInsets();
    }

    /**
     * Get a dimension from the android system resources
     *
     * @param dimensionName The name of the system dimen resource
     * @return The dimension, or 0 if not found
     */
    private int getSystemDimen(Resources resources, String dimensionName) {
        // getIdentifier returns 0 for a name the platform does not define, and the check turns
        // that into a height of 0.
        int id = resources.getIdentifier(dimensionName, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    @TargetApi(19)
    private void readWindowInsets() {
        int[] fitAttrs = new int[3];
        fitAttrs[0] = R.attr.windowActionBarOverlay;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fitAttrs[1] = android.R.attr.windowTranslucentStatus;
            fitAttrs[2] = android.R.attr.windowTranslucentNavigation;
            TypedArray a = getContext().obtainStyledAttributes(fitAttrs);
            translucentStatus = a.getBoolean(1, false);
            translucentNavigation = a.getBoolean(2, false);
            a.recycle();
        }
        statusBarHeight = translucentStatus ? getSystemDimen(getResources(), STATUS_BAR_HEIGHT_RES) : -1;
        navigationBarHeight = translucentNavigation ? getSystemDimen(getResources(), NAVIGATION_BAR_HEIGHT_RES) : -1;
    }

    private int getNavigationBarOffset() {
        return translucentNavigation ? navigationBarHeight : 0;
    }

    private int getStatusBarOffset() {
        return translucentStatus ? statusBarHeight : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int statusOffset = getStatusBarOffset();
        int navOffset = getNavigationBarOffset();
        // Top and bottom padding set in XML or in code are overwritten here on every measure pass.
        setPadding(getPaddingLeft(), statusOffset, getPaddingRight(), navOffset);
    }
}
