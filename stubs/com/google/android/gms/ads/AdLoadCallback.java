// Stand-in for AdMob's AdLoadCallback, the base of the full-screen ads' load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Stand-in only: answers this callback later with ad, or with no fill. */
    public void answer(AdT ad) {
        MobileAds.answer(() -> onAdLoaded(ad), this::onAdFailedToLoad);
    }
}
