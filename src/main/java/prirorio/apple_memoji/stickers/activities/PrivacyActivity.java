/*
 * Shows a privacy policy read from an HTML text asset in a TextView, with a white back arrow in
 * the action bar, an interstitial loaded on create and a banner ad. The banner is loaded in
 * onCreate and again in every onResume, and destroyed in onPause and onDestroy, so banner_adview
 * holds the banner from the latest load.
 */
package prirorio.apple_memoji.stickers.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.utils.AdsManager;

public class PrivacyActivity extends AppCompatActivity{
    FrameLayout adContainerView;
    private TextView textview_privacy_policy;
    private AdView banner_adview;
    private String privacyPolicyText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        textview_privacy_policy = findViewById(R.id.textview_privacy_policy);
        adContainerView = findViewById(R.id.adContainerView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_privacy));
            Drawable upArrow = getResources().getDrawable(R.drawable.baseline_arrow_back_ios_24);
            // The arrow is tinted white before being set as the up indicator.
            upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        /// Loading InterstitialAd///
        AdsManager.loadInterAd(this,getString(R.string.admob_interstitial3));
        // Banner ad
        updateAds();
        try {
            // Load the privacy policy file from assets folder
            InputStream is = getAssets().open("privarcypolicy.txt");
            // available() is taken as the size of the whole file, a single read() fills the
            // buffer, and the bytes are decoded with the platform's default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            privacyPolicyText = new String(buffer);
        } catch (IOException e) {
            // A missing or unreadable asset makes the activity crash rather than show an empty
            // page.
            throw new RuntimeException(e);
        }
        // Set the privacy policy text into the TextView
        textview_privacy_policy.setText(Html.fromHtml(privacyPolicyText));

    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and returns to the screen that opened this one.
        onBackPressed();
        return true;
    }
     /// Start AdMobBanner Ads///
    private void updateAds() {
        // Each call replaces banner_adview with the newly loaded banner, and onPause destroys the
        // previous banner before onResume loads the next one.
        banner_adview = AdsManager.loadAdMOBBanner(PrivacyActivity.this, adContainerView,1,getString(R.string.admob_banner3));
    }
    // Destroy banner ads on pause
    @Override
    public void onPause() {
        super.onPause();
        AdsManager.destroyBannerAds(banner_adview);
    }
    @Override
    public void onResume() {
        super.onResume();
        // banner ads
        updateAds();
    }
    // Destroy banner ads on destroy
    @Override
    public void onDestroy() {
        AdsManager.destroyBannerAds(banner_adview);
        super.onDestroy();
    }

}
