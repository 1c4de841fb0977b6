/*
 * Drives the recording studio screen: it lists the recordings found in the storage folder and
 * shows recording controls on top of that list. A CursorLoader queries the media store, and
 * onLoadFinished hands each new cursor to both the list adapter and the sticky-header adapter.
 * Recording itself runs in DirectorService, which is started and bound in onStart and unbound in
 * onStop; while it is unbound, the director is null and taps on the record button are ignored. The
 * service reports state codes back through updateRecordingState, which shows or hides the
 * recording panel and shows error dialogs. The input gain lives in a static field that is saved to
 * and read from default SharedPreferences in onPause and onResume.
 */
package com.welvorix.bootleg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvorix.bootleg.base.BaseFragment;
import com.welvorix.bootleg.adapter.ListDividerDecoration;
import com.welvorix.bootleg.adapter.RecyclerItemClickListener;
import com.welvorix.bootleg.view.BetterImageButton;
import com.welvorix.bootleg.view.TextSeekBar;
import com.cocosw.bottomsheet.a;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Acts as its own loader callback, as the click listener for the three control buttons and as the
 * listener for the gain seek bar.
 */
public class StudioFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = StudioFragment.class.getSimpleName();
    /**
     * Argument key for the bootleg flag; newInstance writes it and onCreateView reads it back.
     */
    private static final String LONG_WINDING_ROAD_KEY = "the_long_and_winding_road";
    private static final String IS_BOOTLEG_KEY = "is_bootleg";
    private static final String RECORDER_STATE_KEY = "recorder_state";
    private static final String MAX_FILE_SIZE_KEY = "max_file_size";
    /**
     * Seek bar position 40, which progressToDb turns into 0 dB, used when no gain has been saved
     * yet.
     */
    private static final int DEFAULT_RMS_GAIN = 40;
    public static final String RMS_GAIN_KEY = "rmsgain";
    /**
     * Static, so every instance shares one gain value, and getRmsGain can read it without a
     * fragment reference.
     */
    private static int rmsGain;

    private CursorHeaderAdapter headerAdapter;
    private StickyHeadersItemDecoration stickyHeaderDecoration;
    // This is the Adapter being used to display the list's data.
    StudioListAdapter listAdapter;

    View recordingView;
    WaveformView waveformView;
    TextSeekBar gainSeekBar;
    private ImageButton plusButton;
    private ImageButton minusButton;
    TextView durationView, remainingTimeView;
    private TextView titleView;
    View controlBar;
    private BetterImageButton cancelButton;
    BetterImageButton recordPauseButton;
    private BetterImageButton doneButton;

    a bottomSheet;
    int seekDirection;

    View listBlind;
    private View listWrap;
    private RecyclerView listView;
    ActionMode actionMode;
    private BroadcastReceiver mediaReceiver = null;
    private boolean bootlegMode = false;
    /**
     * -1 until onCreateView reads the argument; a saved recorder-state bundle without the key also
     * restores -1.
     */
    long maxFileSize = -1;
    private static final long POLL_INTERVAL_MS = 50L;
    Handler mainHandler;
    DirectorService director;

    private ServiceConnection directorConnection = new DirectorConnection(this);

    ActionMode.Callback actionModeCallback = new ActionModeCallback(this);

    /**
     * Each step is half a decibel, because the division is done in float: progress 50 gives 25 -
     * 20 = 5 dB, and progress 41 gives 0.5 dB.
     */
    public static float progressToDb(int progress) {
        // progress 0..80 maps to -20..+20 dB
        return ((float) progress / 2) - 20;
    }

    /**
     * Clamps to the 0..80 range, then inverts progressToDb; the int cast truncates toward zero, so
     * 2.7 dB gives 45.4 and then 45, and -2.7 dB gives 34.6 and then 34.
     */
    public static int dbToProgress(float db) {
        if (db <= -20) return 0;
        if (db >= 20) return 80;
        return (int) (40 + 2 * db);
    }

    /**
     * The max size goes under the media store's EXTRA_MAX_BYTES key, which is the same key
     * onCreateView reads it back from.
     */
    public static StudioFragment newInstance(boolean bootlegMode, long maxFileSize) {
        StudioFragment fragment = new StudioFragment();
        Bundle args = new Bundle();
        args.putBoolean(LONG_WINDING_ROAD_KEY, bootlegMode);
        args.putLong(MediaStore.Audio.Media.EXTRA_MAX_BYTES, maxFileSize);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the storage folder if needed, then strips every pattern in reservedChars by regex;
     * the patterns are escaped because replaceAll treats them as regular expressions. The
     * extension is not used here.
     */
    String sanitizeTitle(String dirtyTitle, String extension) {
        File dir = new File(RecordingSession.STORAGE_DIR);
        dir.mkdirs();
        String cleanTitle = "";

        for (int i = 0; i < dirtyTitle.length(); i++) {
            char c = dirtyTitle.charAt(i);
            cleanTitle += c;
        }
        // remove some other things that cause trouble
        String[] reservedChars = {"", "\\/", "\\\\", "\\?", "\\%",
                "\\*", "\\:", "\\|", "\\\"", "\\<", "\\>"};
        for (String reservedChar : reservedChars) {
            cleanTitle = cleanTitle.replaceAll(reservedChar, "");
        }

        AppUtils.logMessage(TAG, "resultTitle=" + cleanTitle);
        return cleanTitle;
    }

    /**
     * Shows a spinner-only dialog before the delete thread starts, and hands that dialog to the
     * thread together with the paths and URIs of the count files.
     */
    final void processFiles(int count, String[] filePaths, String[] mediaUris) {
        Dialog progress = new Dialog(activity, R.style.ProgressDialog_Transparent_Bootleg);
        ProgressBar progressBar = new ProgressBar(activity);
        progress.addContentView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progress.show();
        new DeleteFilesThread(this, count, filePaths, mediaUris, progress).start();
    }

    void shareFile(String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        intent.setType("audio/*");
        activity.startActivity(Intent.createChooser(intent, getResources().getText(R.string.share)));
    }

    // Without a file path and uri, the files selected in the list are deleted.
    void confirmDelete(String filePath, Uri mediaUri) {
        // If either argument is null, the whole current list selection is used, and any non-null
        // argument is ignored for building the list.
        boolean fromSelection = filePath == null || mediaUri == null;
        int count;
        if (fromSelection) {
            count = listAdapter.getSelectionCount();
        } else {
            count = 1;
        }
        // The two arrays stay index-aligned, so entry i of filePaths and entry i of mediaUris
        // describe the same recording.
        String[] filePaths = new String[count];
        String[] mediaUris = new String[count];
        if (fromSelection) {
            Cursor cursor = listAdapter.getCursor();
            int i = 0;
            for (Integer position : listAdapter.getSelectedPositions()) {
                // The selected positions index into the adapter's current cursor, so a reload
                // between selecting and confirming changes which rows are read.
                cursor.moveToPosition(position);
                filePaths[i] = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // Builds the item URI by appending the row's _ID to the external audio content
                // URI.
                mediaUris[i] = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/"
                        + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                i++;
            }
        }
        StringBuilder message = new StringBuilder();
        // Joins the file names with newlines and no trailing newline; two selected files a.m4a and
        // b.m4a give the text "a.m4a\nb.m4a".
        if (fromSelection) {
            for (int i = 0; i < count; i++) {
                message.append(getFileName(filePaths[i]));
                if (count - 1 != i) {
                    message.append("\n");
                }
            }
        } else {
            message.append(getFileName(filePath));
        }
        // The title is formatted with the count; the positive button passes every collected value
        // on to DeleteClickListener, which decides between the single-file and the selection path.
        new AlertDialog.Builder(activity)
                .setTitle(String.format(getString(R.string.action_delete_msg), count))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes,
                        new DeleteClickListener(this, fromSelection, count, filePaths, mediaUris, filePath, mediaUri))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .setCancelable(true).show();
    }

    /**
     * Uses getPackageInfo as a presence test: it throws NameNotFoundException when the sibling
     * package is absent, so installed stays false.
     */
    final boolean isRingtoneAppInstalled() {
        boolean installed = false;
        try {
            activity.getPackageManager().getPackageInfo(AppUtils.SIBLING_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return installed;
    }

    /**
     * Returns everything after the last slash: "/dir/take.m4a" gives "take.m4a", and a path
     * without a slash is returned whole because lastIndexOf returns -1.
     */
    private String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * The list scrolls vertically in every screen orientation.
     */
    private int getOrientationFor(int configOrientation) {
        // The configuration orientation is ignored.
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_pause:
                // Tapping the button starts a new recording only when nothing is recording and
                // nothing is paused; otherwise it switches between pause and resume. Before the
                // service is connected, a tap does nothing.
                if (director == null) {
                    break;
                }
                if (!isRecording() && !director.isPaused()) {
                    director.beginRecording();
                } else {
                    toggleRecordPause();
                }
                break;
            case R.id.cancel:
                // The cancel button passes true to stopRecording and the done button passes false;
                // both do nothing unless isRecording reports an active recording.
                stopRecording(true);
                break;
            case R.id.done:
                stopRecording(false);
                break;
        }
    }

    /**
     * The director must be non-null here; onClick calls this only after its null check.
     */
    public void toggleRecordPause() {
        if (director.isPaused()) {
            director.resumeRecording();
        } else {
            director.pauseRecording();
        }
    }

    public void stopRecording(boolean saveCurrent) {
        if (isRecording()) {
            director.finishRecording(saveCurrent);
        }
    }

    /**
     * Limits rows to files whose path begins with the storage folder, sorted newest-modified
     * first, with equal dates ordered by title.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Create and return a CursorLoader that will take care of
        // creating a Cursor for the recordings being displayed.
        String select = MediaStore.Audio.Media.DATA + " LIKE ?";
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION,
                "\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\""};

        return new CursorLoader(
                activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, select, new String[]{RecordingSession.STORAGE_DIR + "%"}, MediaStore.Audio.Media.DATE_MODIFIED + " DESC, " + MediaStore.Audio.Media.TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both arguments are read on every view creation, so newInstance must have been used to
        // build the fragment.
        bootlegMode = getArguments().getBoolean(LONG_WINDING_ROAD_KEY);
        maxFileSize = getArguments().getLong(MediaStore.Audio.Media.EXTRA_MAX_BYTES);

        rootView = inflater.inflate(R.layout.fragment_studio, container, false);

        recordingView = rootView.findViewById(R.id.recording_view);
        titleView = (TextView) rootView.findViewById(R.id.rec_title);
        durationView = (TextView) rootView.findViewById(R.id.rec_duration_time);
        remainingTimeView = (TextView) rootView.findViewById(R.id.rec_remaining_time);
        waveformView = (WaveformView) rootView.findViewById(R.id.waveform);

        gainSeekBar = (TextSeekBar) rootView.findViewById(R.id.seekbar);
        gainSeekBar.setOnSeekBarChangeListener(this);
        plusButton = (ImageButton) rootView.findViewById(R.id.plus);
        // Both step buttons share one touch listener, which works with seekRepeatHandler to step
        // the gain while a button is held.
        plusButton.setOnTouchListener(repeatTouchListener);
        minusButton = (ImageButton) rootView.findViewById(R.id.minus);
        minusButton.setOnTouchListener(repeatTouchListener);

        controlBar = rootView.findViewById(R.id.control_bar);
        cancelButton = (BetterImageButton) rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        // Sound effects are turned off on the three control buttons, so a tap makes no click
        // sound.
        cancelButton.setSoundEffectsEnabled(false);
        recordPauseButton = (BetterImageButton) rootView.findViewById(R.id.record_pause);
        recordPauseButton.setOnClickListener(this);
        recordPauseButton.setSoundEffectsEnabled(false);
        doneButton = (BetterImageButton) rootView.findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        doneButton.setSoundEffectsEnabled(false);

        listWrap = rootView.findViewById(R.id.list_wrap);
        listBlind = rootView.findViewById(R.id.list_blind);
        // The blind starts hidden and fully transparent; updateRecordingState fades it in when
        // recording starts and out when it stops.
        listBlind.setVisibility(View.GONE);
        ViewHelper.setAlpha(listBlind, 0);
        listView = (RecyclerView) rootView.findViewById(R.id.list);

        // The adapter starts with no cursor; rows appear once the loader calls onLoadFinished.
        listAdapter = new StudioListAdapter(activity, null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(listAdapter);
        int listOrientation = getOrientationFor(getResources().getConfiguration().orientation);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, listOrientation, false);
        listView.setLayoutManager(mLayoutManager);
        listView.addItemDecoration(new ListDividerDecoration(activity));

        // The header adapter also starts empty and receives the same cursor as the list adapter,
        // so headers and rows stay in step.
        headerAdapter = new CursorHeaderAdapter(null);
        stickyHeaderDecoration = new StickyHeadersBuilder()
                .setAdapter(listAdapter)
                .setRecyclerView(listView)
                .setStickyHeadersAdapter(headerAdapter)
                .setOnHeaderClickListener(null)
                .build();
        listView.addItemDecoration(stickyHeaderDecoration);

        listView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), listView, new StudioItemClickListener(this)));

        listView.setItemAnimator(new DefaultItemAnimator());
        // Loader id 0 is the only loader here; its results arrive through onLoadFinished and
        // applyCursor.
        getLoaderManager().initLoader(0, null, this);
        // Registered only once, because registerMediaReceiver checks for an existing receiver;
        // onDestroy unregisters it.
        registerMediaReceiver();
        // restore last values:
        if (savedInstanceState != null) {
            // A saved recorder-state bundle overrides the max file size taken from the arguments.
            Bundle recorderState = savedInstanceState.getBundle(RECORDER_STATE_KEY);
            if (recorderState != null) {
                maxFileSize = recorderState.getLong(MAX_FILE_SIZE_KEY, -1);
            }
        }

        // Created on the thread that runs onCreateView, so posts to this handler run on that same
        // thread.
        mainHandler = new Handler();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering means a later call will not unregister the
        // same receiver twice.
        if (mediaReceiver != null) {
            activity.unregisterReceiver(mediaReceiver);
            mediaReceiver = null;
        }
        if (listAdapter != null) {
            listAdapter = null;
        }
    }

    /**
     * actionMode is non-null only while a selection action mode is open.
     */
    public boolean isActionModeActive() {
        return actionMode != null;
    }

    // Called when the loader has finished loading its data:
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        applyCursor(loader, data);
    }

    /**
     * Also called directly, not only by the loader, so both adapters can be given a cursor without
     * a reload.
     */
    public void applyCursor(Loader<Cursor> loader, Cursor data) {
        // Swap the new cursor in. The framework will take care of closing the
        // old cursor once we return.
        listAdapter.swapCursor(data);
        headerAdapter.replaceCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed. We need to make sure we are no
        // longer using it.
        listAdapter.swapCursor(null);
        headerAdapter.replaceCursor(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only while the bottom sheet exists and is showing.
        if ((bottomSheet != null) && bottomSheet.isShowing()) {
            if (bottomSheet.K9yxNFjHYiLzr9V9AuF8()) {
                bottomSheet.SHdBFACfmvGf8GwL3VEN();
            }
        }

        // Save preference
        if (gainSeekBar != null) {
            // commit writes synchronously, so the gain is on disk before the fragment is paused.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(RMS_GAIN_KEY, rmsGain);
            editor.commit();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, whether from a drag or from code, is clamped and reflected by setRmsGain.
        setRmsGain(progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load last preference
        if (gainSeekBar != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // Reads the saved gain, or 40 (0 dB) if none was saved, and applies it to the seek bar
            // and thumb text.
            rmsGain = prefs.getInt(RMS_GAIN_KEY, DEFAULT_RMS_GAIN);
            setRmsGain(rmsGain);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop keeps the service connection tied to the visible
        // lifetime of the fragment.
        bindDirector();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindDirector();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * False while the service is not connected, so stop and record requests made before binding
     * are ignored.
     */
    public boolean isRecording() {
        return (director != null) ? director.isRecording() : false;
    }

    //updates the view based on state of the Service Object (Recorder)
    void updateRecordingState(int newState) {
        try {
            if (newState == 0) {
                // recording started
                if (actionMode != null) actionMode.finish();
                // Hides the toolbar only if it is visible; the stop branch shows it again only if
                // it is gone.
                if (activity.toolbar.getVisibility() == View.VISIBLE) {
                    activity.toolbar.setVisibility(View.GONE);
                }
                listBlind.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(listBlind, "alpha", 0, 1).start();

                recordingView.setVisibility(View.VISIBLE);
                recordingView.setBackgroundResource(R.drawable.ab_record_bootleg);

                titleView.setText(getString(R.string.title_recording));
                recordPauseButton.setImageResource(R.drawable.ic_pause);
                recordPauseButton.setContentDescription(getString(R.string.pause));
                cancelButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
                // The director is told to start only after the panel is set up, and only if the
                // service is still bound.
                if (director != null) director.startRecording();
                // Puts the waveform surface above other windows while recording; the stop branch
                // moves it back and clears it.
                if (waveformView != null) waveformView.setZOrderOnTop(true);
            } else if (newState == 2) {
                // paused
                recordingView.setBackgroundResource(R.drawable.ab_pause_bootleg);

                titleView.setText(getString(R.string.title_pause));
                recordPauseButton.setImageResource(R.drawable.ic_record);
                recordPauseButton.setContentDescription(getString(R.string.record));
            } else if (newState == 3) {
                // resumed
                recordingView.setBackgroundResource(R.drawable.ab_record_bootleg);

                titleView.setText(getString(R.string.title_recording));
                recordPauseButton.setImageResource(R.drawable.ic_pause);
                recordPauseButton.setContentDescription(getString(R.string.pause));
            } else {
                if (activity.toolbar.getVisibility() == View.GONE) {
                    activity.toolbar.setVisibility(View.VISIBLE);
                }

                ObjectAnimator animator = ObjectAnimator.ofFloat(listBlind, "alpha", 1, 0);
                // The blind is faded out first, and HideOnAnimationEndListener takes over when the
                // fade ends instead of hiding it right away.
                animator.addListener(new HideOnAnimationEndListener(this));
                animator.start();
                recordingView.setVisibility(View.GONE);
                recordingView.setBackgroundResource(R.drawable.ab_record_bootleg);

                titleView.setText(getString(R.string.title_recording));
                recordPauseButton.setImageResource(R.drawable.ic_record);
                recordPauseButton.setContentDescription(getString(R.string.record));
                // INVISIBLE rather than GONE keeps the space of the buttons, so the record button
                // does not move between states.
                cancelButton.setVisibility(View.INVISIBLE);
                doneButton.setVisibility(View.INVISIBLE);

                if (director != null) director.stopRecording();
                if (waveformView != null) {
                    waveformView.clear();
                    waveformView.setZOrderOnTop(false);
                }
                // states 4..11 are error codes
                switch (newState) {
                    case 4:
                        StudioActivity.showDialog(activity, getString(R.string.error_get_min_buffer_size));
                        break;
                    case 5:
                        StudioActivity.showDialog(activity, getString(R.string.error_create_file));
                        break;
                    case 6:
                        StudioActivity.showDialog(activity, getString(R.string.error_rec_start));
                        break;
                    case 7:
                        StudioActivity.showDialog(activity, getString(R.string.error_audio_record));
                        break;
                    case 8:
                        StudioActivity.showDialog(activity, getString(R.string.error_audio_encode));
                        break;
                    case 9:
                        StudioActivity.showDialog(activity, getString(R.string.error_write_file));
                        break;
                    case 10:
                        StudioActivity.showDialog(activity, getString(R.string.error_close_file));
                        break;
                    case 11:
                        StudioActivity.showDialog(activity, getString(R.string.error_disk_not_empty));
                        break;
                }
            }
        } catch (Exception e) {
            // last ditch
        }
    }


    // Current gain setting of the seek bar (0..80).
    public static int getRmsGain() {
        return rmsGain;
    }

    /**
     * Returns the text between the last slash and the last dot: "/dir/take.m4a" gives "take". The
     * path must contain a dot after its last slash, because otherwise substring throws.
     */
    String getBaseName(String filePath) {
        int i = filePath.lastIndexOf(".");
        return filePath.substring(filePath.lastIndexOf("/") + 1, i);
    }


    /**
     * Clamps to 0..max; setProgress calls onProgressChanged, which calls back here, and that
     * second pass stops because the progress value is already set.
     */
    void setRmsGain(int seekBarProgress) {
        int maxProgress = gainSeekBar.getMax();

        if (seekBarProgress > maxProgress) {
            seekBarProgress = maxProgress;
        }
        if (seekBarProgress < 0) {
            seekBarProgress = 0;
        }
        rmsGain = seekBarProgress;
        gainSeekBar.setProgress(rmsGain);
        StringBuilder builder = new StringBuilder();
        // Adds a plus sign above 40 so that positive values show their sign: progress 50 shows
        // "+5.0", 40 shows "0.0", and 30 shows "-5.0" from the float's own sign.
        if (rmsGain > DEFAULT_RMS_GAIN) builder.append("+");
        builder.append(progressToDb(seekBarProgress));
        gainSeekBar.setThumbText(builder.toString());

        if (plusButton != null && minusButton != null) {
            // The maximum is checked first, so with a maximum of 0 the plus button is disabled and
            // the minus button stays enabled.
            if (seekBarProgress == maxProgress) {
                plusButton.setEnabled(false);
                minusButton.setEnabled(true);
            } else if (rmsGain == 0) {
                plusButton.setEnabled(true);
                minusButton.setEnabled(false);
            } else {
                plusButton.setEnabled(true);
                minusButton.setEnabled(true);
            }
        }
    }




    /**
     * Both are built when the fragment is constructed, so they already exist when onCreateView
     * attaches the touch listener to the step buttons.
     */
    private View.OnTouchListener repeatTouchListener = new SeekTouchListener(this);
    Handler seekRepeatHandler = new SeekRepeatHandler(this);

    private void bindDirector() {
        Intent intent = new Intent(activity, DirectorService.class);
        // The service is started as well as bound, so it stays running after unbindDirector
        // releases the binding.
        activity.startService(intent);
        activity.bindService(intent, directorConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerMediaReceiver() {
        if (mediaReceiver == null) {
            mediaReceiver = new MediaMountReceiver(this);
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            iFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // Media mount and eject broadcasts carry a file: data URI, so the filter needs this
            // scheme to match them.
            iFilter.addDataScheme("file");
            activity.registerReceiver(mediaReceiver, iFilter);
        }
    }

    private void unbindDirector() {
        // onStart always binds, so the bind is released even if the service has not arrived yet.
        if (director != null) {
            // Clears the message handler before unbinding, so a service that is still running no
            // longer delivers messages to this fragment.
            director.setMessageHandler(null);
        }
        activity.unbindService(directorConnection);
    }



    /**
     * @param desiredFileName no extension, not null
     * @param extension       with dot
     * @return the first name without extension not yet used in the recordings folder,
     * or the last one tried
     */

    static String uniqueFileName(String desiredFileName, String extension) {
        // Tries "name.ext", then "name (1).ext", "name (2).ext" and so on, opening each for
        // reading; the first one that cannot be opened counts as free. With "Take" and ".m4a", if
        // Take.m4a exists but Take (1).m4a does not, the result is "Take (1)".
        File sounds = new File(RecordingSession.STORAGE_DIR);
        boolean done = false;
        int attempt = 0;
        String fileNameReal = null;
        String filePathReal;
        // At most 100 attempts, 0 to 99; if all of them open, the last name tried, "name (99)", is
        // returned.
        while (!done && attempt < 100) {
            RandomAccessFile f = null;
            if (attempt > 0) {
                fileNameReal = desiredFileName + " (" + attempt + ")";
                filePathReal = sounds + "/" + fileNameReal + extension;
            } else {
                fileNameReal = desiredFileName;
                filePathReal = sounds + "/" + desiredFileName + extension;
            }
            try {
                f = new RandomAccessFile(new File(filePathReal), "r");
                // The file could be opened, so the name is taken; the finally block closes the
                // file before the next attempt.
                done = false;
            } catch (Exception ex) {
                done = true;
                break;
            } finally {
                if (f != null) try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ++attempt;
        }
        return fileNameReal;
    }

    /**
     * Keeps the dot: "take.m4a" gives ".m4a", the form uniqueFileName expects for its extension. A
     * name without a dot makes substring throw.
     */
    String getExtension(String fileName) {
        int i = fileName.lastIndexOf('.');
        return fileName.substring(i, fileName.length());
    }

    /**
     * The single-file version of processFiles: the same spinner dialog, handed to a thread that
     * gets one path and its URI.
     */
    void deleteRecording(String filePath, Uri mediaUri) {
        Dialog progress = new Dialog(activity, R.style.ProgressDialog_Transparent_Bootleg);
        ProgressBar progressBar = new ProgressBar(activity);
        progress.addContentView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progress.show();
        new DeleteFileThread(this, filePath, mediaUri, progress).start();
    }

}
