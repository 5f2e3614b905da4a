/*
 * Static helpers for menu actions: opening the app's store page and composing feedback mail.
 */
package prirorio.apple_memoji.stickers.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import prirorio.apple_memoji.stickers.R;

public class Methods {

    /**
     * Opens the app's page in the store app, or on the web when no store app takes the link.
     */
    public static void rateOnPlaystore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // If no activity takes the web link either, that second exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void sendEmail(Activity activity) {
        // ACTION_SENDTO with a mailto URI keeps the chooser to mail apps, addressed to
        // feedback_email with the app name as subject.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(email, "Send feedback"));
    }
}
