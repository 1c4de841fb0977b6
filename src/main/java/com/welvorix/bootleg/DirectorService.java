package com.welvorix.bootleg;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.welvorix.silence.AudioPlayer;

import java.io.File;

/**
 * Started and bound service that owns the recording session: its clock, remaining time, ongoing
 * notification and the call recorder. The bound screen gets the session's states through the
 * message handler it sets; while no screen is bound, the service takes them itself.
 */
public class DirectorService extends Service implements CallEventListener {
    static final String ACTION_RECORD_PAUSE = "com.welvorix.bootleg.intent.action.rp";
    static final String ACTION_DONE = "com.welvorix.bootleg.intent.action.done";
    private static final String CHANNEL_ID = "recording";
    private static final int NOTIFICATION_ID = 1;
    static final int MSG_TICK = 2;

    private RecordingSession session;
    private WaveformView waveformView;
    private TextView durationView;
    private TextView remainingTimeView;
    // The bound screen's handler, or the service's own while no screen is bound.
    private final Handler stateHandler = new ServiceStateHandler(this);
    private Handler messageHandler = stateHandler;
    private long maxFileSize = -1;
    private int bitRate;
    // Set while the running session was started by a call, so only that call's idle finishes it.
    private boolean callRecording = false;
    private final Director clock = new Director();
    private final RemainingTimeEstimator estimator = new RemainingTimeEstimator();
    private final Handler tickHandler = new DirectorHandler(this);
    private ServiceActionReceiver actionReceiver;
    private CallStateReceiver callReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        actionReceiver = new ServiceActionReceiver(this);
        IntentFilter actions = new IntentFilter(ACTION_RECORD_PAUSE);
        actions.addAction(ACTION_DONE);
        registerReceiver(actionReceiver, actions);
        callReceiver = new CallStateReceiver(this);
        IntentFilter calls = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        calls.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(callReceiver, calls);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_recording), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DirectorBinder(this);
    }

    @Override
    public void onDestroy() {
        if (isActive()) {
            session.cancelRecording();
        }
        tickHandler.removeMessages(MSG_TICK);
        unregisterReceiver(actionReceiver);
        unregisterReceiver(callReceiver);
        super.onDestroy();
    }

    public void setWaveformView(WaveformView waveformView) {
        this.waveformView = waveformView;
        if (session != null) session.setWaveformView(waveformView);
    }

    public void setTimeViews(TextView durationView, TextView remainingTimeView) {
        this.durationView = durationView;
        this.remainingTimeView = remainingTimeView;
    }

    /**
     * The screen's handler; null when the screen lets the service go.
     */
    public void setMessageHandler(Handler messageHandler) {
        this.messageHandler = messageHandler != null ? messageHandler : stateHandler;
        if (session != null) session.setHandler(this.messageHandler);
    }

    /**
     * The caller's size limit in bytes (EXTRA_MAX_BYTES); -1 or 0 means none.
     */
    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void beginRecording() {
        beginRecording(false, null);
    }

    /**
     * Starts a session with the settings' microphone, sample rate and bitrate; with no free space,
     * state 11 instead.
     */
    private void beginRecording(boolean forCall, String callingNumber) {
        if (!estimator.hasFreeSpace()) {
            messageHandler.sendEmptyMessage(11);
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        bitRate = Integer.parseInt(prefs.getString("bitrate", "128"));
        // The countdown's bitrate (bits/s) is set here, so a screen that binds later can tick at once.
        estimator.setBitrate(bitRate * 1000);
        callRecording = forCall;
        session = new RecordingSession(this);
        session.setHandler(messageHandler);
        session.setWaveformView(waveformView);
        session.prepare(Integer.parseInt(prefs.getString("microphone", "0")),
                Integer.parseInt(prefs.getString("samplerate", "44100")), bitRate, forCall, callingNumber);
        session.startRecording();
    }

    /**
     * Called once the recorder reported state 0: clock, countdown, ticks and the notification.
     */
    public void startRecording() {
        if (!isPaused()) clock.start();
        estimator.reset();
        estimator.setOutputFile(maxFileSize > 0 ? new File(session.getFilePath()) : null, maxFileSize);
        if (!tickHandler.hasMessages(MSG_TICK)) tickHandler.sendEmptyMessage(MSG_TICK);
        updateNotification();
    }

    public void onTick() {
        long remaining = estimator.getRemainingSeconds();
        if (durationView != null) durationView.setText(AudioPlayer.formatTime(clock.getElapsedTime()));
        if (remainingTimeView != null) remainingTimeView.setText(estimator.formatDuration(remaining));
        if (remaining <= 0) finishRecording(false);
    }

    void updateNotification() {
        PreferenceStore store = ((BootlegApplication) getApplication()).getSettingsStore();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, StudioActivity.class), 0))
                .addAction(R.drawable.ic_notify_action_rp, getString(R.string.rec_pause), broadcast(ACTION_RECORD_PAUSE))
                .addAction(R.drawable.ic_notify_action_done, getString(R.string.done), broadcast(ACTION_DONE));
        if (store.getBoolean("pirate_mode")) {
            builder.setSmallIcon(store.getPirateModeIcon("pirate_mode_icon"))
                    .setContentTitle(store.getStringOrDefault("pirate_mode_title"))
                    .setContentText(store.getStringOrDefault("pirate_mode_summary"));
            if (store.getBoolean("pirate_mode_hide")) builder.setPriority(NotificationCompat.PRIORITY_MIN);
        } else {
            builder.setSmallIcon(R.drawable.ic_launcher_n)
                    .setContentTitle(getString(R.string.notification_recording))
                    .setContentText(AudioPlayer.formatTime(clock.getElapsedTime()));
        }
        startForeground(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent broadcast(String action) {
        return PendingIntent.getBroadcast(this, 0, new Intent(action), 0);
    }

    public void pauseRecording() {
        session.pauseRecording();
        clock.pause();
        estimator.pause();
        updateNotification();
    }

    public void resumeRecording() {
        session.resumeRecording();
        clock.start();
        estimator.resume();
        updateNotification();
    }

    /**
     * Ends the session; discard drops the file (Cancel), otherwise it is saved.
     */
    public void finishRecording(boolean discard) {
        if (session != null) session.stopEncoding(discard);
    }

    /**
     * Called once the recorder reported its stop.
     */
    public void stopRecording() {
        clock.stop();
        tickHandler.removeMessages(MSG_TICK);
        stopForeground(true);
    }

    public boolean isActive() {
        return session != null && session.isActive();
    }

    public boolean isRecording() {
        return isActive();
    }

    public boolean isPaused() {
        return session != null && session.isPaused();
    }

    @Override
    public void onCallOffhook(String callingNumber) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("callrecorder", false) && !isActive()) {
            beginRecording(true, callingNumber);
        }
    }

    @Override
    public void onCallIdle() {
        if (callRecording && isActive()) {
            callRecording = false;
            finishRecording(false);
        }
    }

    @Override
    public void onCallRinging() {
    }
}
