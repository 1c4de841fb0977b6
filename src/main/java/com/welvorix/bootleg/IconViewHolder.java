/*
 * Keeps the icon ImageView of one grid cell, stored as that cell view's tag.
 */
package com.welvorix.bootleg;

import android.widget.ImageView;

class IconViewHolder {
    final IconChooserAdapter adapter;
    ImageView icon;

    IconViewHolder(IconChooserAdapter adapter) {
        this.adapter = adapter;
    }
}
