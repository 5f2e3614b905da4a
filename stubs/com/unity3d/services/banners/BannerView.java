// Stand-in for Unity Ads' BannerView: a blank View that answers load() later, as the AdMob stand-in does.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

public class BannerView extends FrameLayout {
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }

    /**
     * Ignores the placement id and size that Unity Ads' banner loads and sizes with.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        MobileAds.answer(() -> listener.onBannerLoaded(this),
                error -> listener.onBannerFailedToLoad(this, new BannerErrorInfo(error.getMessage())));
    }
}
