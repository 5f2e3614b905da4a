/*
 * Drives the main screen's navigation drawer in Robolectric and checks where each item leads: the
 * About, Favourites and Privacy screens, the rate, share and feedback intents, the launcher, exit,
 * the coffee dialog's rewarded ad and the back-press order. Each test starts from launch() and
 * taps an item by its menu id with tap, whose result is read as the Intent that item fired. It
 * then hands that Intent to start to get the next Activity.
 */
package prirorio.apple_memoji.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import prirorio.apple_memoji.stickers.activities.MainActivity;
import prirorio.apple_memoji.stickers.activities.PrivacyActivity;
import prirorio.apple_memoji.stickers.utils.AdsManager;

public class DrawerTest extends AppRun {

    @Test
    public void aboutOpensHomeStartsTheLauncherAgainAndExitFinishes() throws Exception {
        MainActivity main = launch();
        // The About text is taken from the first child of the content root, so that screen's
        // content must be a single TextView.
        Activity about = start(tap(main, R.id.nav_about));
        TextView text = (TextView) about.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Memoji Stickers\nVersion 1.0\n"));
        // Home must target the Entry launcher class and also finish main, which is why Exit is
        // checked on a second launch.
        assertEquals("prirorio.apple_memoji.stickers.activities.Entry", tap(main, R.id.nav_home).getComponent().getClassName());
        assertTrue(main.isFinishing());
        MainActivity other = launch();
        tap(other, R.id.nav_exit);
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateShareAndFeedbackStartTheirIntents() throws Exception {
        MainActivity main = launch();
        String store = "details?id=prirorio.apple_memoji.stickers";
        assertEquals("market://" + store, tap(main, R.id.nav_rateapp).getDataString());
        // Share and feedback return intents that wrap the real one under EXTRA_INTENT, as a
        // chooser does, so the text and the mailto data are read from the inner intent.
        String shared = tap(main, R.id.nav_shareapp).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(main.getString(R.string.share_app_text)) && shared.endsWith(store));
        Intent mail = tap(main, R.id.nav_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + main.getString(R.string.feedback_email), mail.getDataString());
    }

    @Test
    public void favouritesListOnlyTheMarkedPacks() throws Exception {
        MainActivity main = launch();
        Activity favorites = start(tap(main, R.id.nav_fav));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.no_favorites).getVisibility());
        // Row 3 is Sleepy, the fourth pack in contents order, and its favourite button marks it
        // from the main list.
        row(main.findViewById(R.id.sticker_pack_list), 3).findViewById(R.id.favorite_button).performClick();
        // Favourites is started again because the first instance was built before the mark.
        favorites = start(tap(main, R.id.nav_fav));
        assertEquals(Collections.singletonList("Sleepy | Prirorio | 1.8 kB | Favourite | Add"), rows(favorites.findViewById(R.id.favorite_list)));
        assertEquals(View.GONE, favorites.findViewById(R.id.no_favorites).getVisibility());
    }

    @Test
    public void coffeesWatchLoadsARewardedAd() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.coffee);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Fill is turned on after the click and still counts, because a posted load reads
        // MobileAds.fill only when the looper runs it.
        MobileAds.fill = true;
        // The cap of nine tasks makes a load that never lands fail the assertion instead of
        // looping forever.
        for (int i = 0; i < 9 && AdsManager.rewardedAd == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AdsManager.rewardedAd != null);
    }

    @Test
    public void backClosesTheDrawerElseTheExitDialogAsks() throws Exception {
        MainActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The drawer is settled open first, so that the first back press closes it instead of
        // asking to exit.
        settle();
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and keeps the activity alive; Yes is then clicked on the latest
        // dialog after a further back press.
        exit.findViewById(R.id.no_btn).performClick();
        assertFalse(exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyShowsThePolicyAndUpGoesBack() throws Exception {
        PrivacyActivity privacy = (PrivacyActivity) start(tap(launch(), R.id.nav_privacy));
        assertTrue(privacy.<TextView>findViewById(R.id.textview_privacy_policy).getText().toString()
                .startsWith("Privacy Policy\n\nThis app shows sticker packs"));
        assertEquals(privacy.getString(R.string.title_privacy), privacy.getSupportActionBar().getTitle());
        privacy.onSupportNavigateUp();
        assertTrue(privacy.isFinishing());
    }
}
