/*
 * Base for native ad callbacks: subclasses implement onNativeAdLoaded and may override
 * AdListener's callbacks, and callers pass in the AdLoader through setAdLoader.
 */
package prirorio.apple_memoji.stickers.utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hears an AdLoader both as its native-ad listener and as its ad listener, and keeps the loader.
 */
public abstract class NativeAdListening extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    private AdLoader adLoader;

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
