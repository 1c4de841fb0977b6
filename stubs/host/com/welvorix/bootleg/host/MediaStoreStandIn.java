/*
 * Host stand-in, tests only: the device's media provider for MediaStore.Audio.Media. Robolectric's own
 * "media" provider models a newer Android and refuses the app's inserts with _data, so this one is
 * registered over it (HostStandIns.install). One SQLite table holds the columns the app writes and reads;
 * the media scanner's call ("scan_file", as MediaScannerConnection.scanFile sends it) adds a file's row.
 */
package com.welvorix.bootleg.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class MediaStoreStandIn extends ContentProvider {
    private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " artist TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, mime_type TEXT,"
                + " duration INTEGER, is_music INTEGER, is_notification INTEGER, is_ringtone INTEGER,"
                + " is_alarm INTEGER, is_podcast INTEGER)");
        return true;
    }

    /** A row uri (".../media/42") selects that row alone. */
    private String where(Uri uri, String selection) {
        if (uri.equals(AUDIO)) {
            return selection;
        }
        String row = "_id = " + ContentUris.parseId(uri);
        return selection == null ? row : row + " AND (" + selection + ")";
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(AUDIO, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query("audio", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), AUDIO);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("audio", null, values);
        changed();
        return ContentUris.withAppendedId(AUDIO, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("audio", values, where(uri, selection), selectionArgs);
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("audio", where(uri, selection), selectionArgs);
        changed();
        return count;
    }

    /** Scans a file: answers the uri of its row, adding the row (title, date, duration) when it has none. */
    @Override
    public Bundle call(String method, String path, Bundle extras) {
        Bundle result = new Bundle();
        try (Cursor known = query(AUDIO, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
            if (known.moveToFirst()) {
                result.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(AUDIO, known.getLong(0)));
                return result;
            }
        }
        File file = new File(path);
        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("title", file.getName().replaceFirst("\\.mp3$", ""));
        row.put("date_modified", file.lastModified() / 1000);
        try {
            row.put("duration", Mp3MediaInfo.durationMs(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return result;
        }
        result.putParcelable(Intent.EXTRA_STREAM, insert(AUDIO, row));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }
}
