// Stand-in for Unity Ads (not served here; ad services are not rebuilt). Loads answer later on the
// main looper through the AdMob stand-in's switch: no fill unless a test turns MobileAds.fill on.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class UnityAds {
    public enum UnityAdsLoadError { NO_FILL }

    public static void initialize(Context context, String gameId) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MobileAds.answer(() -> listener.onUnityAdsAdLoaded(placementId),
                error -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, error.getMessage()));
    }

    /**
     * Shows nothing, where Unity Ads plays the loaded ad.
     */
    public static void show(Activity activity, String placementId) {
    }
}
