package com.welvorix.bootleg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvorix.bootleg.host.HostStandIns;
import com.welvorix.bootleg.view.TextSeekBar;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Recording from the studio screen's buttons, with a 440 Hz tone as the
 * microphone, the real LAME encoder and DirectorService bound as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    @After
    public void settle() throws InterruptedException {
        HostStandIns.settle();
    }

    /** The text drawn on the gain thumb. */
    private static String thumbText(View gain) {
        return ReflectionHelpers.getField(gain, "thumbText");
    }

    private Application app;
    private DirectorService service;
    private ActivityController<StudioActivity> controller;
    private StudioActivity activity;

    @Before
    public void setUp() {
        HostStandIns.install();
        app = RuntimeEnvironment.getApplication();
        ShadowAudioRecord.setSource(new Tone());
        // The folder is fixed when RecordingSession loads, so it outlives a test.
        File[] old = new File(RecordingSession.STORAGE_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @Test
    public void recordsToneAtTwoGainsIntoMp3Files() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        TextSeekBar gain = activity.findViewById(R.id.seekbar);
        assertEquals("0.0", thumbText(gain));
        record(1500);
        assertEquals("Recording", text(R.id.rec_title));
        assertEquals("00:00:01", text(R.id.rec_duration_time));
        // 50000 free blocks of 4096 bytes at 128 kbit/s: 12800 s, less the time gone.
        assertTrue(text(R.id.rec_remaining_time), text(R.id.rec_remaining_time).startsWith("-03:33:"));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Recording", notification.extras.getString(Notification.EXTRA_TITLE));
        click(R.id.done);
        awaitStopped();
        nextSecond();
        gain.setProgress(28);
        assertEquals("-6.0", thumbText(gain));
        record(1500);
        click(R.id.done);
        awaitStopped();

        File[] files = mp3s();
        assertEquals(2, files.length);
        for (File file : files) {
            assertTrue(file.getName(), file.getName().matches("\\d{8} \\d{6}\\.mp3"));
        }
        double ratio = rms(files[1]) / rms(files[0]);
        assertEquals(0.501, ratio, 0.03);
    }

    @Test
    public void pauseAndResumeShowTheirStatesAndStopTheClock() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        record(1200);
        click(R.id.record_pause);
        await(() -> "Paused".equals(text(R.id.rec_title)));
        assertEquals(activity.getString(R.string.record), activity.findViewById(R.id.record_pause).getContentDescription());
        String remaining = text(R.id.rec_remaining_time);
        run(1000);
        String elapsed = text(R.id.rec_duration_time);
        run(1500);
        assertEquals(elapsed, text(R.id.rec_duration_time));
        assertEquals(remaining, text(R.id.rec_remaining_time));
        // A new screen that binds gets the paused session's views and times at once.
        controller.pause().stop().destroy();
        start(new Intent(Intent.ACTION_MAIN));
        assertTrue(activity.findViewById(R.id.recording_view).isShown());
        assertEquals("Paused", text(R.id.rec_title));
        assertEquals(elapsed, text(R.id.rec_duration_time));
        click(R.id.record_pause);
        await(() -> "Recording".equals(text(R.id.rec_title)));
        assertEquals(activity.getString(R.string.pause), activity.findViewById(R.id.record_pause).getContentDescription());
        run(1500);
        assertFalse(elapsed.equals(text(R.id.rec_duration_time)));
        click(R.id.done);
        awaitStopped();
    }

    @Test
    public void notificationActionsPauseResumeAndFinish() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        record(500);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(2, notification.actions.length);
        notification.actions[0].actionIntent.send();
        await(() -> "Paused".equals(text(R.id.rec_title)) && service.isPaused());
        shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
        await(() -> "Recording".equals(text(R.id.rec_title)) && !service.isPaused());
        run(500);
        // Done while the screen is away: the service ends its notification, the screen's views follow on return.
        controller.pause().stop();
        shadowOf(service).getLastForegroundNotification().actions[1].actionIntent.send();
        await(() -> !service.isRecording() && shadowOf(service).isForegroundStopped());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(activity.findViewById(R.id.recording_view).isShown());
        assertEquals(1, mp3s().length);
        assertEquals(1, rows(mp3s()[0]));
    }

    @Test
    public void doneSavesAndCancelDiscards() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        record(1000);
        click(R.id.cancel);
        awaitStopped();
        assertEquals(0, mp3s().length);
        nextSecond();
        record(1000);
        click(R.id.done);
        awaitStopped();
        File saved = mp3s()[0];
        assertEquals(1, rows(saved));
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void callOffhookThenIdleSavesACallRecording() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("callrecorder", true).commit();
        start(new Intent(Intent.ACTION_MAIN));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertFalse(service.isRecording());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        await(() -> "Recording".equals(text(R.id.rec_title)) && activity.findViewById(R.id.recording_view).isShown());
        run(1000);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        awaitStopped();
        File[] files = mp3s();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("CALL 5551234 \\d{8} \\d{6}\\.mp3"));
        assertEquals(1, rows(files[0]));
        // With the screen gone, the service itself runs the next call's clock and notification.
        controller.pause().stop().destroy();
        nextSecond();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        await(() -> service.isRecording() && !shadowOf(service).isForegroundStopped());
        run(1500);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("00:00:01", notification.extras.getString(Notification.EXTRA_TEXT));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        await(() -> !service.isRecording() && shadowOf(service).isForegroundStopped());
        assertEquals(2, mp3s().length);
        assertEquals(1, rows(mp3s()[1]));
    }

    @Test
    public void noFreeSpaceShowsStateElevenDialog() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 1, 1);
        start(new Intent(Intent.ACTION_MAIN));
        click(R.id.record_pause);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_disk_not_empty),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(service.isRecording());
        assertEquals(0, mp3s().length);
    }

    @Test
    public void callersByteLimitEndsTheRecordingSaved() throws Exception {
        // 40000 bytes at 16000 bytes/s leave about one second.
        start(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).putExtra(MediaStore.Audio.Media.EXTRA_MAX_BYTES, 40000L));
        record(0);
        assertTrue(text(R.id.rec_remaining_time), text(R.id.rec_remaining_time).matches("-00:00:0[01]"));
        for (int i = 0; i < 5 && service.isRecording(); i++) {
            run(1000);
        }
        awaitStopped();
        assertEquals(1, rows(mp3s()[0]));
    }

    @Test
    public void errorStatesShowTheirDialogs() {
        start(new Intent(Intent.ACTION_MAIN));
        StudioFragment fragment = (StudioFragment) activity.getSupportFragmentManager().findFragmentByTag(StudioFragment.TAG);
        int[] messages = {R.string.error_get_min_buffer_size, R.string.error_create_file, R.string.error_rec_start,
                R.string.error_audio_record, R.string.error_audio_encode, R.string.error_write_file,
                R.string.error_close_file, R.string.error_disk_not_empty};
        for (int state = 4; state <= 11; state++) {
            fragment.updateRecordingState(state);
            assertEquals(activity.getString(messages[state - 4]),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.recording_view).getVisibility());
    }

    @Test
    public void microphoneErrorShowsItsDialogAndReleasesTheMicrophone() {
        AudioRecord[] microphone = new AudioRecord[1];
        Tone failing = new Tone() {
            private int reads;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return ++reads > 5 ? AudioRecord.ERROR_INVALID_OPERATION : super.readInShortArray(data, offset, size, blocking);
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> {
            microphone[0] = record;
            return failing;
        });
        start(new Intent(Intent.ACTION_MAIN));
        click(R.id.record_pause);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.error_audio_record),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, microphone[0].getState());
        assertEquals(0, mp3s().length);
    }

    @Test
    public void recordTapBeforeTheServiceConnectsIsIgnored() {
        controller = Robolectric.buildActivity(StudioActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
        activity = controller.get();
        click(R.id.record_pause);
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(activity.findViewById(R.id.recording_view).isShown());
    }

    @Test
    public void heldGainButtonsStepToTheirBoundAndStop() {
        start(new Intent(Intent.ACTION_MAIN));
        SeekBar gain = activity.findViewById(R.id.seekbar);
        View plus = activity.findViewById(R.id.plus);
        View minus = activity.findViewById(R.id.minus);
        hold(plus, 3000);
        assertEquals(80, gain.getProgress());
        assertEquals("+20.0", thumbText(gain));
        assertFalse(plus.isEnabled());
        assertTrue(minus.isEnabled());
        hold(minus, 500);
        assertEquals(70, gain.getProgress());
        assertTrue(plus.isEnabled());
        // The gain is kept across restarts.
        controller.pause().stop().destroy();
        start(new Intent(Intent.ACTION_MAIN));
        assertEquals(70, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
    }

    @Test
    public void gainMapsTwoStepsPerDecibelToAnAmplitudeRatio() {
        assertEquals(-20f, StudioFragment.progressToDb(0), 0);
        assertEquals(0.5f, StudioFragment.progressToDb(41), 0);
        assertEquals(20f, StudioFragment.progressToDb(80), 0);
        assertEquals(0, StudioFragment.dbToProgress(-25));
        assertEquals(61, StudioFragment.dbToProgress(10.7f));
        assertEquals(80, StudioFragment.dbToProgress(25));
        assertEquals(10f, RecordingSession.dbToRatio(20), 1e-4);
        assertEquals(0.501f, RecordingSession.dbToRatio(-6), 1e-3);
    }

    @Test
    public void remainingTimeIsTheNearerOfFreeSpaceAndByteLimit() throws IOException {
        RemainingTimeEstimator estimator = new RemainingTimeEstimator();
        estimator.setBitrate(128000);
        estimator.reset();
        // 50000 blocks of 4096 bytes at 16000 bytes/s.
        assertEquals(12800, estimator.getRemainingSeconds());
        assertEquals(RemainingTimeEstimator.STATUS_SPACE_LIMIT, estimator.getStatus());
        File file = new File(Environment.getExternalStorageDirectory(), "take.mp3");
        Files.write(file.toPath(), new byte[8000]);
        estimator.setOutputFile(file, 40000);
        // (40000 - 8000) / 16000, less the second in progress.
        assertEquals(1, estimator.getRemainingSeconds());
        assertEquals(RemainingTimeEstimator.STATUS_FILE_LIMIT, estimator.getStatus());
        assertEquals("-01:02:05", estimator.formatDuration(3725));
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(StudioActivity.class, intent).setup();
        activity = controller.get();
        // The screen checks the service's state 300 ms after it binds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        service = ((StudioFragment) activity.getSupportFragmentManager().findFragmentByTag(StudioFragment.TAG)).director;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void hold(View button, long ms) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps record, waits for the recorder's start and lets it run for ms. */
    private void record(long ms) throws InterruptedException {
        click(R.id.record_pause);
        await(() -> service.isRecording() && activity.findViewById(R.id.recording_view).isShown());
        run(ms);
    }

    /** Lets ms of real time pass, then as much looper time, so the service's ticks run. */
    private void run(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void awaitStopped() {
        await(() -> !service.isRecording() && !activity.findViewById(R.id.recording_view).isShown());
    }

    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** File names have one-second resolution. */
    private static void nextSecond() throws InterruptedException {
        Thread.sleep(1000 - System.currentTimeMillis() % 1000 + 50);
    }

    private static File[] mp3s() {
        File[] files = new File(RecordingSession.STORAGE_DIR).listFiles((dir, name) -> name.endsWith(".mp3"));
        Arrays.sort(files);
        return files;
    }

    private int rows(File file) {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + " = ?", new String[]{file.getPath()}, null)) {
            return cursor.getCount();
        }
    }

    /** Loudness of the MP3 as LAME decodes it, past the encoder's start-up. */
    private static double rms(File mp3) throws IOException, InterruptedException {
        File wav = new File(mp3.getPath() + ".wav");
        Process lame = new ProcessBuilder("lame", "--quiet", "--decode", mp3.getPath(), wav.getPath()).start();
        assertEquals(0, lame.waitFor());
        ByteBuffer pcm = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(wav.delete());
        double sum = 0;
        int count = 0;
        for (int i = 44 + 2 * 4410; i + 1 < pcm.limit(); i += 2, count++) {
            sum += Math.pow(pcm.getShort(i), 2);
        }
        return Math.sqrt(sum / count);
    }

    /** A 440 Hz tone of amplitude 8000 at 44.1 kHz, delivered in real time like a microphone. */
    static class Tone implements ShadowAudioRecord.AudioRecordSource {
        private long sample = 0;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, sample++) {
                data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 44100));
            }
            try {
                Thread.sleep(size * 1000L / 44100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }
}
