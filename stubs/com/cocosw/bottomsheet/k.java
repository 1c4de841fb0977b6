/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Builder of the sheet: title, the file its player plays (and whether it starts playing), the menu
 * resource of its items, the listener of the items (called with the item id) and the rename
 * callback.
 */
public class k {
    final Activity activity;
    CharSequence title;
    String filePath;
    boolean autoPlay;
    int menuRes;
    DialogInterface.OnClickListener menuListener;
    m renameCallback;

    public k(Activity activity) {
        this.activity = activity;
    }

    public k AWm26hipM1qfrH42BznR(CharSequence title) {
        this.title = title;
        return this;
    }

    public k AWm26hipM1qfrH42BznR(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public k AWm26hipM1qfrH42BznR(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public k AWm26hipM1qfrH42BznR(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public k AWm26hipM1qfrH42BznR(DialogInterface.OnClickListener menuListener) {
        this.menuListener = menuListener;
        return this;
    }

    public k AWm26hipM1qfrH42BznR(m renameCallback) {
        this.renameCallback = renameCallback;
        return this;
    }

    /**
     * Shows the sheet and returns it.
     */
    public a K9yxNFjHYiLzr9V9AuF8() {
        a sheet = new a(this);
        sheet.show();
        return sheet;
    }
}
