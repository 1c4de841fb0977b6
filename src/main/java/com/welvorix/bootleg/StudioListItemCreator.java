/*
 * Parcelable creator that rebuilds a StudioListItem through its Parcel constructor. newArray
 * returns an array of nulls of the requested size.
 */
package com.welvorix.bootleg;

import android.os.Parcel;
import android.os.Parcelable;

final class StudioListItemCreator implements Parcelable.Creator<StudioListItem> {
    @Override
    public StudioListItem createFromParcel(Parcel source) {
        return new StudioListItem(source);
    }

    @Override
    public StudioListItem[] newArray(int size) {
        return new StudioListItem[size];
    }
}
