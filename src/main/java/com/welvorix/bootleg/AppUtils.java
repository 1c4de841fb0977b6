/*
 * Static helpers shared by the app's screens: unit conversion, a one-button message dialog, a
 * custom toast, logging entry points, and launching other apps by intent. openPlayStoreListing
 * tries the market scheme first, falls back to the web address, and reports any failure through
 * showMessageDialog. isCollabInstalled looks for a fixed package, and openCollabProductView sends
 * an explicit intent to a component in that same package.
 */
package com.welvorix.bootleg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class AppUtils {

    public static final boolean DEBUG = false;
    public static final int DEFAULT_INDEX = 0;
    public static final String partnerIdFirst = "YOUR_PRODUCT_ID_1";
    public static final String partnerIdSecond = "YOUR_PRODUCT_ID_2";

    public static final String APP_PACKAGE = "com.welvorix.bootleg";
    public static final String SIBLING_PACKAGE = "com.welvorix.ringquis";

    public static final String FEEDBACK_MAILTO = "mailto:feedback@recorder.example";
    /**
     * Both prefixes end with the id query key, so a package name is appended with no separator.
     */
    public static final String MARKET_URL_PREFIX = "market://details?id=";
    public static final String PLAY_WEB_URL_PREFIX = "http://play.google.com/store/apps/details?id=";

    /**
     * applyDimension multiplies dp by the display density and Math.round rounds half up, so 3 dp
     * at density 1.5 gives 4.5 and then 5 pixels.
     */
    public static int dpToPx(float dp, DisplayMetrics displayMetrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    public static final void showMessageDialog(Activity context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The button has no listener, so clicking it only dismisses the dialog; its label is the
        // platform's own OK string.
        builder.setNeutralButton(context.getString(android.R.string.ok), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the mailto URI by hand so that the subject and body are URI-encoded; the address
     * constant already carries the scheme. The subject is the app name followed by the feedback
     * text.
     */
    private void sendFeedbackEmail (Context context) {
        Resources res = context.getResources();
        String subject = res.getText(R.string.app_name) + " " + res.getText(R.string.preference_feedback_rate);
        String body = "";
        String uriText = FEEDBACK_MAILTO +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(body);
        Uri uri = Uri.parse(uriText);
        // SENDTO with a mailto URI targets mail apps; startActivity throws if none is installed,
        // and nothing here catches it.
        Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO, uri);
        context.startActivity(feedbackIntent);
    }

    /**
     * A plain TextView is the toast's whole view, so the drawable becomes its background and the
     * message is centred white 16sp text; duration is handed straight to Toast.
     */
    public static final void showStyledToast(Context context, int drawable, String message, int duration) {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setBackgroundResource(drawable);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.show();
    }

    public static final void logDebug(String message) {
        logMessage("DEBUG", message);
    }

    /**
     * The body is empty, so logDebug and every other call through here produce no output.
     */
    public static final void logMessage(String msgTag, String msgValue) {
    }

    public static boolean isCollabInstalled(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        int packagesCount = packages.size();

        for (int packageIndex = 0; packageIndex < packagesCount; packageIndex += 1) {
            String packageName = packages.get(packageIndex).packageName;

            // This is a substring match, so any installed package whose name merely contains the
            // fixed name also counts.
            if (packageName.indexOf("com.skt.skaf.A000Z00040") != -1) {
                return true;
            }
        }

        return false;
    }

    public static void openCollabProductView(Activity activity, String appId) {
        String uriString = "PRODUCT_VIEW/" + appId + "/0";
        Intent collabIntent = new Intent();
        collabIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This is an explicit component in the package that isCollabInstalled looks for; this
        // method does not check for it, so startActivity throws when it is absent.
        collabIntent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
        collabIntent.setAction("COLLAB_ACTION");
        collabIntent.putExtra("com.skt.skaf.COL.URI", uriString.getBytes());
        collabIntent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
        activity.startActivity(collabIntent);
    }

    public static void openPlayStoreListing(Activity activity, String appId) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            Uri marketUri = Uri.parse(MARKET_URL_PREFIX + appId);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
            // A null resolver means no installed activity handles the market scheme, so the web
            // address is used instead.
            ComponentName resolver = viewIntent.resolveActivity(packageManager);
            Uri finalUri;

            if (resolver != null) {
                finalUri = marketUri;
            } else {
                finalUri = Uri.parse(PLAY_WEB_URL_PREFIX + appId);
            }

            Intent storeIntent = new Intent(Intent.ACTION_VIEW, finalUri);
            activity.startActivity(storeIntent);
        } catch (Exception exObj) {
            String errorMessage = activity.getResources().getString(R.string.error_google_play);
            AppUtils.showMessageDialog(activity, errorMessage);
        }
    }
}
