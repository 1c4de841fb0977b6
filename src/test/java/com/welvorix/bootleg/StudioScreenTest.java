/*
 * Exercises the studio screen through StudioActivity's own views: the recordings list, the sheet a
 * row opens, multi-selection, the drawer, back handling and recording, plus the naming and header
 * rules behind them. Each test starts from an emptied recordings folder, seeds files with
 * addRecording, and calls start(), which must run before controller, activity, fragment or list is
 * used. Recordings reach the list through MediaStore rows, inserted directly or by a scan, and the
 * list updates asynchronously. Tests therefore poll with waitFor while advancing the main looper.
 * Touches are built from down and up events, and the hold time decides between a tap and a long
 * press.
 */
package com.welvorix.bootleg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvorix.bootleg.host.HostStandIns;
import com.welvorix.bootleg.host.Mp3MediaInfo;
import com.welvorix.bootleg.view.BetterImageButton;
import com.welvorix.silence.BetterEditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The studio screen, driven from StudioActivity's views, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioScreenTest {
    /**
     * Runs after every test, passed or failed, so HostStandIns.settle() always follows.
     */
    @After
    public void settle() throws InterruptedException {
        HostStandIns.settle();
    }

    /**
     * Seconds in a day, 86400, matching the seconds-based MediaStore dates used below.
     */
    private static final long DAY = 24 * 60 * 60;
    /**
     * These four fields stay null until start() fills them.
     */
    private ActivityController<StudioActivity> controller;
    private StudioActivity activity;
    private StudioFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Installed before any activity is built, since start() comes later in each test.
        HostStandIns.install();
        // The folder is fixed when RecordingSession loads, so it outlives a test.
        File[] old = new File(RecordingSession.STORAGE_DIR).listFiles();
        // listFiles() is null while the folder does not exist; the guard covers that case.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so its views are attached
        // and laid out.
        controller = Robolectric.buildActivity(StudioActivity.class).setup();
        activity = controller.get();
        fragment = (StudioFragment) activity.getSupportFragmentManager().findFragmentByTag(StudioFragment.TAG);
        list = (RecyclerView) activity.findViewById(R.id.list);
    }

    /** An MP3 of 40 silent frames (MPEG-1 layer III, 128 kbps, 44.1 kHz: 1045 ms) in the Bootleg folder, with or without its row. */
    private static String addRecording(String name, long modifiedSeconds, boolean withRow) throws IOException {
        File file = new File(RecordingSession.STORAGE_DIR, name + ".mp3");
        file.getParentFile().mkdirs();
        // Each frame is 417 bytes, the whole part of 144 × 128000 / 44100, so 40 frames take 16680
        // bytes; at 1152 samples per frame they last 46080 / 44100 s.
        byte[] mp3 = new byte[40 * 417];
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            // Only the first three header bytes are set; the rest of every frame, including the
            // fourth header byte, stays zero.
            mp3[i + 2] = (byte) 0x90;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mp3);
        }
        // Without a row, the file exists on disk but is unknown to MediaStore, so only a scan can
        // bring it into the list.
        if (withRow) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, file.getPath());
            row.put(MediaStore.Audio.Media.TITLE, name);
            // MediaStore dates are in seconds, which is why callers divide milliseconds by 1000.
            row.put(MediaStore.Audio.Media.DATE_ADDED, modifiedSeconds);
            row.put(MediaStore.Audio.Media.DATE_MODIFIED, modifiedSeconds);
            // Computed from the written bytes rather than fixed here.
            row.put(MediaStore.Audio.Media.DURATION, Mp3MediaInfo.durationMs(mp3));
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        return file.getPath();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, since the awaited work runs on background threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Advances the looper by 20 ms so posted UI work and timed callbacks run, then yields
            // so other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.yield();
        }
    }

    private void waitForRows(int count) {
        // Both counts must match because the adapter may already hold new rows that are not laid
        // out yet, and rowTitle and touchRow need their view holders.
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private String rowTitle(int position) {
        // The row must be laid out; for a position that is not yet bound, the holder is null and
        // this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_item_title))
                .getText().toString();
    }

    private void touchRow(int position, long holdMs) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getX and getY are relative to the list, which also receives the events, so this is the
        // row's centre in the list's coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the looper this long lets the long-press timer fire when holdMs exceeds its
        // timeout, 500 ms by default, so 50 ms stays a tap and 1000 ms becomes a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        // The click from ACTION_UP is posted, so the queue is drained before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One recording in the list, and the sheet a tap on its row opens; returns its path. */
    private String openSheet() throws IOException {
        return openSheet("take");
    }

    private String openSheet(String name) throws IOException {
        // Dated now, so the single row sits at position 0.
        String path = addRecording(name, System.currentTimeMillis() / 1000, true);
        start();
        waitForRows(1);
        tapRow(0);
        return path;
    }

    private void tapRow(int position) {
        touchRow(position, 50);
    }

    private void longPressRow(int position) {
        touchRow(position, 1000);
    }

    /** The drawer slides as frames are drawn; Robolectric draws none, so its scroll is computed here. */
    private void waitForDrawer(boolean open) {
        waitFor("drawer open: " + open, () -> {
            // Called on every poll, because nothing else advances the slide.
            activity.drawerLayout.computeScroll();
            return activity.drawerLayout.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    private static int rowCount() {
        // Counts every row in the external audio table, not only those in the recordings folder.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    private static void confirmLatestDialog() {
        // Work posted by the button runs in the idle() that follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithToolbarControlsListAndLockedDrawer() {
        start();
        assertTrue(activity.getSupportActionBar() != null && activity.toolbar.isShown());
        assertEquals(activity.getString(R.string.record), fragment.recordPauseButton.getContentDescription());
        assertTrue(list.isShown());
        DrawerLayout drawer = activity.drawerLayout;
        // This lock mode blocks only the user's swipes; the toolbar button below still opens the
        // drawer from code.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        waitForDrawer(true);
    }

    @Test
    public void storageMissingShowsDialogAndOkCloses() {
        // Set before start(), since the storage check happens when the screen is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_sdcard), shadowOf(dialog).getMessage().toString());
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listShowsRecordingsNewestFirstWithDayHeadersAndFollowsInserts() throws IOException {
        long now = System.currentTimeMillis() / 1000;
        addRecording("older", now - 2 * DAY, true);
        start();
        waitForRows(1);
        // Added after start() to show that the list picks up a new row without a restart.
        addRecording("newer", now, true);
        waitForRows(2);
        // Newest first: "newer" is dated now and "older" two days back.
        assertEquals("newer", rowTitle(0));
        assertEquals("older", rowTitle(1));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The 1045 ms take is shown in whole seconds.
        assertEquals("00:00:01", ((TextView) row.findViewById(R.id.list_item_duration)).getText().toString());
        assertEquals(StudioListItem.formatDateTime(now - 2 * DAY),
                ((TextView) row.findViewById(R.id.list_item_datetime)).getText().toString());
        // A second adapter over the list's cursor gives direct access to the header for a
        // position.
        CursorHeaderAdapter headers = new CursorHeaderAdapter(fragment.listAdapter.getCursor());
        HeaderViewHolder header = headers.onCreateViewHolder(list);
        headers.onBindViewHolder(header, 1);
        assertEquals(StudioListItem.formatDate(now - 2 * DAY), header.titleView.getText().toString());
        // Rows two days apart fall under different headers.
        assertNotEquals(headers.getHeaderId(0), headers.getHeaderId(1));
    }

    @Test
    public void tapOpensSheetWithNamePlayerAndMenu() throws IOException {
        openSheet();
        com.cocosw.bottomsheet.a sheet = fragment.bottomSheet;
        assertTrue(sheet.isShowing());
        assertEquals("take", ((TextView) sheet.findViewById(R.id.bottom_sheet_title)).getText().toString());
        // The sheet starts playback without a click; K9yxNFjHYiLzr9V9AuF8 returns the player's
        // isPlaying().
        waitFor("playing", sheet::K9yxNFjHYiLzr9V9AuF8);
        assertEquals("00:00:01", ((TextView) sheet.findViewById(R.id.pm_total_duration)).getText().toString());
        // Playback is running, so this click pauses it.
        sheet.findViewById(R.id.pm_play_pause).performClick();
        assertFalse(sheet.K9yxNFjHYiLzr9V9AuF8());
        assertEquals(activity.getString(R.string.pm_play), sheet.findViewById(R.id.pm_play_pause).getContentDescription());
        for (int id : new int[]{R.id.bs_share, R.id.bs_edit, R.id.bs_delete}) {
            assertTrue(sheet.findViewById(id).isShown());
        }
    }

    @Test
    public void newNameInSheetRenamesFileAndRow() throws IOException {
        String path = openSheet();
        BetterEditText title = (BetterEditText) fragment.bottomSheet.findViewById(R.id.bottom_sheet_title);
        // A name longer than the file system takes leaves the file and its row as they were.
        title.setText("x".repeat(300));
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refused rename leaves the file at its old path, and exactly one row still carries
        // that path.
        assertTrue(new File(path).exists());
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null)) {
            assertEquals(1, row.getCount());
        }
        // The reserved ':' and '?' are dropped, which gives "Take two".
        title.setText("Take: two?");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        File renamed = new File(RecordingSession.STORAGE_DIR, "Take two.mp3");
        assertTrue(renamed.exists() && !new File(path).exists());
        // The row changes only after MediaStore does, so this polls.
        waitFor("renamed row", () -> "Take two".equals(rowTitle(0)));
        // Dismissed so that tapRow(0) opens a fresh sheet showing the new name.
        fragment.bottomSheet.dismiss();
        tapRow(0);
        title = (BetterEditText) fragment.bottomSheet.findViewById(R.id.bottom_sheet_title);
        // Every character here is reserved, so the cleaned name is empty and the rename is
        // refused; the folder still holds exactly one file.
        title.setText("/:*?");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(renamed.exists());
        assertEquals(1, new File(RecordingSession.STORAGE_DIR).list().length);
    }

    @Test
    public void recordButtonScalesBackOnCancelAndHandsLongClicksToItsListener() {
        start();
        View record = activity.findViewById(R.id.record_pause);
        long down = SystemClock.uptimeMillis();
        // A press at the button's own origin, then 300 ms of looper time for the press scaling to
        // settle.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.5f, record.getScaleX(), 0);
        // A parent that takes the gesture over cancels the press.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.0f, record.getScaleX(), 0);
        record.setOnLongClickListener(v -> true);
        // With a listener set, the long click still reports that it was handled.
        assertTrue(record.performLongClick());
        // With the toast off, a listener set on the button is the one called.
        boolean[] heard = {false};
        BetterImageButton plain = new BetterImageButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.showToast, "false").build());
        // The lambda both records the call and returns true.
        plain.setOnLongClickListener(v -> heard[0] = true);
        assertTrue(plain.performLongClick() && heard[0]);
    }

    @Test
    public void shareFiresChooserWithTheFile() throws IOException {
        // An unescaped '#' would start a URI fragment; getPath() matching the full path shows that
        // the stream URI keeps it.
        String path = openSheet("Take #2");
        fragment.bottomSheet.findViewById(R.id.bs_share).performClick();
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(path, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void editOffersStoreWithoutEditorAndOpensEditorWhenInstalled() throws IOException {
        String path = openSheet("Take #2");
        // No package of that name is installed yet, so a dialog offers the store instead.
        fragment.bottomSheet.findViewById(R.id.bs_edit).performClick();
        assertEquals(activity.getString(R.string.install_ringquis_google_play),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmLatestDialog();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("details?id=com.welvorix.ringquis"));

        PackageInfo editor = new PackageInfo();
        editor.packageName = "com.welvorix.ringquis";
        shadowOf(activity.getPackageManager()).installPackage(editor);
        // A menu row closes the sheet before calling its listener, so the row is tapped again to
        // reopen it.
        tapRow(0);
        fragment.bottomSheet.findViewById(R.id.bs_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(path, edit.getData().getPath());
        assertEquals("com.welvorix.ringquis", edit.getComponent().getPackageName());
    }

    @Test
    public void deleteOneAfterConfirmRemovesFileAndRow() throws IOException {
        String path = openSheet();
        fragment.bottomSheet.findViewById(R.id.bs_delete).performClick();
        // The confirmation names the file together with its extension.
        assertEquals("take.mp3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmLatestDialog();
        waitForRows(0);
        assertFalse(new File(path).exists());
        assertEquals(0, rowCount());
    }

    @Test
    public void longPressSelectsTapsToggleAndDeleteRemovesAllSelected() throws IOException {
        long now = System.currentTimeMillis() / 1000;
        String first = addRecording("first", now - 20, true);
        addRecording("second", now - 10, true);
        String third = addRecording("third", now, true);
        start();
        waitForRows(3);
        // Newest first, so row 0 is "third", and row 2, tapped next, is "first".
        longPressRow(0);
        // The title counts the selected rows out of all rows.
        assertEquals("1 / 3", fragment.actionMode.getTitle().toString());
        tapRow(2);
        assertEquals("2 / 3", fragment.actionMode.getTitle().toString());
        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertEquals(String.format(activity.getString(R.string.action_delete_msg), 2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirmLatestDialog();
        waitForRows(1);
        // Deleting ends selection mode, which leaves the field null.
        assertNull(fragment.actionMode);
        assertFalse(new File(first).exists() || new File(third).exists());
        assertEquals("second", rowTitle(0));
        assertEquals(1, rowCount());
    }

    @Test
    public void selectionEndsWhenTheLastSelectedRowIsTappedAgain() throws IOException {
        addRecording("take", System.currentTimeMillis() / 1000, true);
        start();
        waitForRows(1);
        longPressRow(0);
        // Deselecting the only selected row leaves none, and that ends the mode.
        tapRow(0);
        assertNull(fragment.actionMode);
        assertEquals(0, fragment.listAdapter.getSelectionCount());
    }

    @Test
    public void backClosesDrawerThenSelectionThenAsksForSecondPressWithinThreeSeconds() throws IOException {
        addRecording("take", System.currentTimeMillis() / 1000, true);
        start();
        waitForRows(1);
        activity.drawerLayout.openDrawer(GravityCompat.START);
        waitForDrawer(true);
        // The first press closes the open drawer.
        activity.onBackPressed();
        waitForDrawer(false);
        longPressRow(0);
        // With the drawer closed, a press ends selection mode instead.
        activity.onBackPressed();
        assertNull(fragment.actionMode);
        // With nothing left to close, this press only shows a toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_pressed),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // 3100 ms is past the three-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        activity.onBackPressed();
        // That press only shows the toast again; the press right after it falls inside the window
        // and finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileRecordingLeavesAtOnce() {
        start();
        activity.findViewById(R.id.record_pause).performClick();
        waitFor("recording", fragment::isRecording);
        // While recording, a single press finishes the activity without the toast.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Cancel stops the recording started here, so it does not outlive the test.
        activity.findViewById(R.id.cancel).performClick();
        waitFor("recording stopped", () -> !fragment.isRecording());
    }

    @Test
    public void bindingWhileIdleAndMediaMountScanTheBootlegFolder() throws IOException {
        // The file has no row; starting the screen scans the folder, which gives the one row
        // awaited next.
        addRecording("unlisted", 0, false);
        start();
        waitForRows(1);
        // The scanner connection is dropped when the screen goes to the background, where a mount finds it.
        controller.pause().stop();
        // Another file without a row, found only by the scan that the mount broadcast starts.
        addRecording("copied", 0, false);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        waitFor("row of the copied file", () -> rowCount() == 2);
    }

    @Test
    public void sanitizeTitleDropsReservedCharacters() {
        StudioFragment studio = new StudioFragment();
        // Backslash, slash, '?', '%', '*', ':', '|', '"', '<' and '>' are dropped, while the space
        // and the dot stay, so "a\\ /b?%.*c:|\"<>" gives "a b.c".
        assertEquals("a b.c", studio.sanitizeTitle("a\\ /b?%.*c:|\"<>", ".mp3"));
        assertEquals("", studio.sanitizeTitle("/:*?", ".mp3"));
    }

    @Test
    public void uniqueFileNameNumbersTakenNames() throws IOException {
        addRecording("take", 0, false);
        addRecording("take (1)", 0, false);
        // "take" and "take (1)" are both taken, so numbering moves on to (2); a name that is free
        // comes back unchanged.
        assertEquals("take (2)", new StudioFragment().uniqueFileName("take", ".mp3"));
        assertEquals("free", new StudioFragment().uniqueFileName("free", ".mp3"));
    }

    @Test
    public void headerIdsAreEqualWithinADayAndDifferAcrossDays() {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.DURATION});
        // 1700000000 % 86400 is 80000, so this is 1699920000 + 43200, midday UTC of that day; with
        // 12 hours on each side, the +60 s row cannot cross midnight in UTC or in any zone offset
        // by less than that.
        long noon = 1700000000L - 1700000000L % DAY + DAY / 2;
        cursor.addRow(new Object[]{"a", noon, 0});
        cursor.addRow(new Object[]{"b", noon + 60, 0});
        cursor.addRow(new Object[]{"c", noon - DAY, 0});
        CursorHeaderAdapter headers = new CursorHeaderAdapter(cursor);
        assertEquals(headers.getHeaderId(0), headers.getHeaderId(1));
        assertNotEquals(headers.getHeaderId(0), headers.getHeaderId(2));
        // With no cursor there is no header, and the id is -1.
        assertEquals(-1, new CursorHeaderAdapter(null).getHeaderId(0));
    }
}
