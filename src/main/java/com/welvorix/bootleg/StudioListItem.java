/*
 * A parcelable row holding four display strings (title, full date-time, short date and duration)
 * for a recording. fromCursor builds one from a media-store audio cursor by formatting the
 * modification time and duration, and the constructor from a Parcel reads the fields back in the
 * same order that writeToParcel writes them.
 */
package com.welvorix.bootleg;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.welvorix.silence.AudioPlayer;

import java.text.DateFormat;
import java.util.Date;

public class StudioListItem implements Parcelable {
    /**
     * CREATOR is what the platform uses to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<StudioListItem> CREATOR = new StudioListItemCreator();

    public String title;
    public String dateTime;
    public String date;
    public String duration;

    /**
     * The read order must match writeToParcel exactly. Swapping two lines would silently exchange
     * field values.
     */
    StudioListItem(Parcel p) {
        this.title = p.readString();
        this.dateTime = p.readString();
        this.date = p.readString();
        this.duration = p.readString();
    }

    public StudioListItem(String title, String dateTime, String date, String duration) {
        this.title = title;
        this.dateTime = dateTime;
        this.date = date;
        this.duration = duration;
    }

    public static StudioListItem fromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the TITLE,
        // DATE_MODIFIED or DURATION column, so the query projection must include all three.
        String title = cursor.getString(cursor
                .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        String dateTime = formatDateTime(cursor.getLong(cursor
                .getColumnIndexOrThrow(AudioColumns.DATE_MODIFIED)));
        String date = formatDate(cursor.getLong(cursor
                .getColumnIndexOrThrow(AudioColumns.DATE_MODIFIED)));
        String duration = AudioPlayer.formatTime(
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
        return new StudioListItem(title, dateTime, date, duration);
    }

    public static String formatDateTime(long seconds) {
        final DateFormat df = DateFormat.getDateTimeInstance();
        // DATE_MODIFIED is in seconds, so it is scaled to milliseconds. For example 1,400,000,000
        // s becomes 1,400,000,000,000 ms. Formatting uses the default locale and time zone at the
        // time of the call.
        final Date d = new Date(seconds * 1000);
        return df.format(d);
    }

    public static String formatDate(long seconds) {
        // Same conversion as formatDateTime, but only the short date form is produced.
        final DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        final Date d = new Date(seconds * 1000);
        return df.format(d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.dateTime);
        dest.writeString(this.date);
        dest.writeString(this.duration);
    }
}
