// Stand-in for AdMob's MobileAds (not served here; ad services are not rebuilt).
// Every stand-in ad, AdMob's and Unity's, answers through here: later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Off: every load fails with no fill, as on a device with no network. Only a test turns it on. */
    public static boolean fill;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static void initialize(Context context) {
    }

    /**
     * Never calls the listener, where AdMob's initialize reports completion through it.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Answers a load later: the ad when fill is on, else a no-fill error. */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        later(() -> {
            if (fill) loaded.run();
            else failed.accept(new LoadAdError("No fill."));
        });
    }
}
