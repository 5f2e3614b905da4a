/*
 * Drives AdsManager with MobileAds.fill deciding whether requests are filled. It checks the banner
 * order, AdMob first and then Unity, hidden when both fail. It also checks that the interstitial
 * wait dialog lasts until the waterfall ends, and that disabling ads stops every request. AppRun
 * resets both flags after each test.
 */
package prirorio.apple_memoji.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import prirorio.apple_memoji.stickers.activities.MainActivity;
import prirorio.apple_memoji.stickers.utils.AdsManager;
import prirorio.apple_memoji.stickers.utils.Config;

public class AdsTest extends AppRun {

    @Test
    public void bannerFallsBackToUnityAndHidesWhenBothFail() throws Exception {
        MainActivity main = launch();
        FrameLayout box = new FrameLayout(main);
        AdsManager.loadAdMOBBanner(main, box, 1, "banner");
        // A third argument of 1 asks for a banner collapsible at the bottom; with 0 the request
        // has no AdMob extras bundle at all.
        assertEquals("bottom", ((AdView) box.getChildAt(0)).getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));
        settle();
        // With fill off, both networks fail and the container is hidden.
        assertEquals(View.GONE, box.getVisibility());

        AdsManager.loadAdMOBBanner(main, box, 0, "banner");
        assertNull(((AdView) box.getChildAt(0)).getRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        // Steps the looper, nine tasks at most, until AdMob's view leaves the box. Fill is then
        // turned on, so the next banner in the waterfall, Unity's, is filled.
        for (int i = 0; i < 9 && box.getChildCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        MobileAds.fill = true;
        settle();
        assertTrue(box.getChildAt(0) instanceof BannerView);

        AdsManager.loadAdMOBBanner(main, box, 0, "banner");
        settle();
        // A later successful AdMob load makes the hidden container visible again.
        assertTrue(box.getChildAt(0) instanceof AdView && box.getVisibility() == View.VISIBLE);
    }

    @Test
    public void waitDialogStaysUpThroughTheWaterfallUntilItsEnd() throws Exception {
        MainActivity main = launch();
        AdsManager.loadInterAd(main, "interstitial");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        settle();
        assertFalse(wait.isShowing());

        MobileAds.fill = true;
        AdsManager.loadInterAd(main, "interstitial");
        wait = ShadowDialog.getLatestDialog();
        // Stops as soon as the AdMob interstitial is held, to check that the wait dialog closed by
        // then.
        for (int i = 0; i < 9 && AdsManager.googleFullscreen == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(AdsManager.googleFullscreen == null || wait.isShowing());
        settle();
        assertNull(AdsManager.googleFullscreen);

        // Left while it waits: its windows close, as on a device.
        AdsManager.loadInterAd(main, "interstitial");
        // Passes only if the waterfall finishes without throwing after the dialog's window was
        // removed.
        WindowManagerGlobal.getInstance().closeAll(main.getWindow().getAttributes().token, "", "");
        settle();
    }

    @Test
    public void withAdsDisabledNothingIsRequested() throws Exception {
        // Set before launch so MainActivity starts with ads disabled.
        Config.isAdsEnabled = false;
        MainActivity main = launch();
        assertEquals(0, main.<ViewGroup>findViewById(R.id.banner).getChildCount());
        AdsManager.loadInterAd(main, "interstitial");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
