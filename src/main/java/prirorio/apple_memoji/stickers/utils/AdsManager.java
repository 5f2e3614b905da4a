/*
 * Loads and shows Google Mobile Ads banners, native ads and full-screen ads, and falls back to
 * Unity Ads when AdMob fails. A full-screen request walks a chain: an AdMob interstitial; on load
 * failure a rewarded video, then a rewarded interstitial, then a Unity interstitial, and last a
 * Unity rewarded placement. Each step starts the next one from its own failure callback. The
 * static fields hold the waiting dialog and the current full-screen ad across these callbacks.
 * Adloading opens the dialog before the chain starts, and DismissAd closes it when a step loads or
 * when the rewarded interstitial fails.
 */
package prirorio.apple_memoji.stickers.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.tashila.pleasewait.PleaseWaitDialog;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import prirorio.apple_memoji.stickers.R;

public class AdsManager {

    /**
     * Shared by every full-screen loader. It is opened only by Adloading and closed by DismissAd,
     * so it can stay on screen across several failed steps of the chain.
     */
    static PleaseWaitDialog progressDialog;
    /**
     * Holds the interstitial from load until it is dismissed. It is set to null on dismissal, on
     * load failure or by destroyInterAds.
     */
    public static InterstitialAd googleFullscreen;
    private Context ctx;
    public static RewardedAd rewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Starts the Mobile Ads SDK with an empty completion callback. Of this class's methods, only
     * createUnifiedAds reads the stored context; all the others are static.
     */
    public AdsManager(Context ctx) {
        this.ctx = ctx;
        MobileAds.initialize(ctx, initializationStatus -> {
        });

    }

    /**
     * The same listener object goes to both forNativeAd and withAdListener. Its type must
     * therefore be both an AdListener and a native-ad-loaded listener. One request asks for
     * NumberAds ads. Any exception is only printed.
     */
    public void createUnifiedAds(int NumberAds, String UNIFIEDAD_UNIT_ID, NativeAdListening nativeAds) {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(ctx, UNIFIEDAD_UNIT_ID);
            builder.forNativeAd(nativeAds);

            AdLoader adLoader = builder.withAdListener(nativeAds).build();
                adLoader.loadAds(new AdRequest.Builder().build(), NumberAds);
                // Passes the loader back to the listener once loading has been started.
                nativeAds.setAdLoader(adLoader);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing unless an activity is given and Config.isAdsEnabled is true. The fallback steps
     * it triggers don't check the flag again.
     */
    public static void loadInterAd(Activity activity, String ads_Inter) {
        try {
            if (activity != null && Config.isAdsEnabled) {

                // Dismissal clears the stored interstitial and closes the waiting dialog. A
                // failure to show closes the dialog too, so the user is not left waiting either
                // way.
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                    public void onAdDismissedFullScreenContent() {
                        googleFullscreen = null;
                        DismissAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        DismissAd();
                    }


                };


                // The dialog opens before the request, so it covers the whole load and any
                // fallback loads that follow.
                Adloading(activity);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, ads_Inter, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The interstitial is shown as soon as it loads. An exception from show is
                        // printed, and the callback is still attached after it.
                        DismissAd();
                        googleFullscreen = interstitialAd;
                        try {
                            googleFullscreen.show(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Starts the next step of the chain; the waiting dialog stays open.
                        googleFullscreen = null;
                        RewardedVideo(activity);

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts an adaptive AdMob banner into the container, replacing anything already there. Returns
     * the AdView so the caller can later pass it to destroyBannerAds. Returns null when the
     * activity is null, when ads are disabled or when setup throws.
     */
    public static AdView loadAdMOBBanner(final Activity activity, final ViewGroup adContainerView, int bannerType, String ads_Banner) {
        try {
            if (activity != null && Config.isAdsEnabled) {
                final AdView mAdView = new AdView(activity);
                mAdView.setAdUnitId(ads_Banner);
                adContainerView.setVisibility(View.VISIBLE);
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);

                AdRequest adRequest;
                // A bannerType of 1 sends the AdMob "collapsible" extra with "bottom". Any other
                // value sends a plain request.
                if (bannerType == 1) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                mAdView.setAdSize(getAdSize(activity));
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        adContainerView.removeAllViews();
                        // When AdMob fails, the container is emptied and a fixed 320×50 Unity
                        // banner is loaded in its place. The container shows it only once it
                        // loads, and is hidden if it also fails.
                        final BannerView unitySmallBanner = new BannerView(activity, Config.UNITY_BANNER_ID, new UnityBannerSize(320, 50));
                        unitySmallBanner.load();
                        unitySmallBanner.setListener(new BannerView.IListener() {
                            @Override
                            public void onBannerLoaded(BannerView bannerAdView) {
                                adContainerView.setVisibility(View.VISIBLE);
                                adContainerView.addView(unitySmallBanner);
                            }

                            @Override
                            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                                adContainerView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onBannerClick(BannerView bannerView) {

                            }

                            @Override
                            public void onBannerLeftApplication(BannerView bannerView) {

                            }

                            @Override
                            public void onBannerShown(BannerView bannerView) {

                            }
                        });
                    }
                });
                return mAdView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Gives the anchored adaptive banner size for the screen's full width in dp, in the current
     * orientation.
     */
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density, truncated. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Skipped when ads are disabled or the banner is null. Child views are removed before the
     * AdView is destroyed.
     */
    public static void destroyBannerAds(AdView google_ad_banner) {
        try {
            if (Config.isAdsEnabled && google_ad_banner != null) {
                google_ad_banner.removeAllViews();
                google_ad_banner.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the stored reference. It has no effect when ads are disabled or no interstitial
     * is held.
     */
    public static void destroyInterAds() {
        try {
            if (Config.isAdsEnabled && googleFullscreen != null) {
                googleFullscreen = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the SDK again and loads one native ad into the template with the default style.
     * The template becomes visible only after an ad arrives. On failure it is left as it was,
     * because no AdListener is set.
     */
    public static void LoadNativeAds(Activity activity, TemplateView template, String ads_Native) {
        try {
            MobileAds.initialize(activity);
            AdLoader loader = new AdLoader.Builder(activity, ads_Native).forNativeAd(nativeAd -> {
                NativeTemplateStyle style = new NativeTemplateStyle.Builder().build();

                template.setStyles(style);
                template.setNativeAd(nativeAd);
                template.setVisibility(View.VISIBLE);
            }).build();

            // Start loading ads here...
            loader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads a rewarded ad from the admob_rewarded_video string resource and shows it as soon as it
     * loads. On failure, the chain moves on to RewardedInterstitial.
     */
    public static void RewardedVideo(Activity activity) {
        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, activity.getString(R.string.admob_rewarded_video), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    rewardedAd = null;
                    RewardedInterstitial(activity);
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    DismissAd();
                    rewardedAd = ad;
                    // The reference is cleared when the reward is earned and again when the ad is
                    // dismissed. Each of these paths also closes the waiting dialog.
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            DismissAd();
                            rewardedAd = null;
                        }
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            rewardedAd = null;
                            DismissAd();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads a rewarded interstitial from the admob_rewarded_interstitial string resource and shows
     * it right away. The reference is cleared when the reward is earned or the ad is dismissed.
     */
    public static void RewardedInterstitial(Activity activity) {
        try {

            RewardedInterstitialAd.load(activity, activity.getString(R.string.admob_rewarded_interstitial), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd adRewardedInterstitial) {
                    DismissAd();
                    rewardedInterstitialAd = adRewardedInterstitial;
                    rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardedInterstitialAd = null;
                            DismissAd();
                        }
                    });

                    rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            rewardedInterstitialAd = null;
                        }

                    });

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // The dialog is closed here, before the Unity step, because no Unity callback
                    // closes it.
                    DismissAd();
                    rewardedInterstitialAd = null;
                    ShowUnityInterstitial(activity);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Initializes Unity Ads with the game ID, then loads the interstitial placement and shows it
     * when it is ready. If that load fails, it tries the rewarded placement once. If that fails
     * too, nothing more happens.
     */
    static void ShowUnityInterstitial(Activity activity) {
        try {
            UnityAds.initialize(activity, Config.UNITY_GAME_ID);
            UnityAds.load(Config.UNITY_INTERSTITIAL_ID, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show(activity, Config.UNITY_INTERSTITIAL_ID);
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    UnityAds.load(Config.UNITY_REWARDED_ID, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            UnityAds.show(activity, Config.UNITY_REWARDED_ID);
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new dialog on each call and overwrites the shared field. The dialog is cancelable,
     * so the user can close it while loads are pending.
     */
    static void Adloading(Context context) {
        progressDialog = new PleaseWaitDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Ad Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog exists. The field keeps its reference after dismissal, so later
     * calls dismiss the same dialog again.
     */
    static void DismissAd() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its activity is gone, and its window too.
                e.printStackTrace();
            }
        }

    }
}
