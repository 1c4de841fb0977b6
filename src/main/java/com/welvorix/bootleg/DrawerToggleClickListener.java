/*
 * Toggles the activity's drawer at the start edge: a click closes all drawers when it is open and
 * opens it otherwise.
 */
package com.welvorix.bootleg;

import android.support.v4.view.GravityCompat;
import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {

    final StudioActivity activity;

    DrawerToggleClickListener(StudioActivity contextObj) {
        this.activity = contextObj;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawers();
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
