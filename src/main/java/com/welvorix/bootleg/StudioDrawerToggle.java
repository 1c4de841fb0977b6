/*
 * Keeps the drawer and the options menu in step: each open or close rebuilds the menu and changes
 * the drawer's lock mode.
 */
package com.welvorix.bootleg;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class StudioDrawerToggle extends ActionBarDrawerToggle {

    final StudioActivity activity;

    StudioDrawerToggle(StudioActivity context, Activity act, DrawerLayout drawer,
                       Toolbar tBar, int drawerOpen, int drawerClose) {
        super(act, drawer, tBar, drawerOpen, drawerClose);
        this.activity = context;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.supportInvalidateOptionsMenu();
        // Locking it closed stops edge swipes from reopening the drawer; an openDrawer call can
        // still open it.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.supportInvalidateOptionsMenu();
        // Unlocking on open lets the user swipe the drawer shut.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
