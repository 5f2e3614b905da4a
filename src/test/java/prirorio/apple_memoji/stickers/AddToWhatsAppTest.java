/*
 * Checks the add flow end to end on MainActivity. It verifies the intent an add button sends, and
 * that the provider named in that intent returns the pack's metadata, stickers and file bytes. It
 * also checks that a wait dialog comes once per SHOW_INTER_ON_CLICKS clicks and that a refused
 * pack or missing WhatsApp shows a toast. The bundled assets put pack 2, "Love", with three
 * stickers, in the second row.
 */
package prirorio.apple_memoji.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.tashila.pleasewait.PleaseWaitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import prirorio.apple_memoji.stickers.activities.MainActivity;
import prirorio.apple_memoji.stickers.utils.Config;

public class AddToWhatsAppTest extends AppRun {

    private static Intent clickAdd(MainActivity main, int position) {
        row(main.findViewById(R.id.sticker_pack_list), position).findViewById(R.id.add_button_on_list).performClick();
        // The add button starts WhatsApp's activity, so the next started intent is the add
        // request.
        return next();
    }

    @Test
    public void addAsksWhatsAppForThePackWhichReadsItFromTheProvider() throws Exception {
        MainActivity main = launch();
        Intent add = clickAdd(main, 1);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("2", add.getStringExtra("sticker_pack_id"));
        assertEquals("Love", add.getStringExtra("sticker_pack_name"));

        ContentResolver resolver = main.getContentResolver();
        // The URI is built from the authority the intent carries, so the test fails if that
        // authority and the provider disagree.
        Uri provider = Uri.parse("content://" + add.getStringExtra("sticker_pack_authority"));
        try (Cursor pack = resolver.query(Uri.withAppendedPath(provider, "metadata/2"), null, null, null, null)) {
            assertEquals(1, pack.getCount());
            pack.moveToFirst();
            assertEquals("Love", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.withAppendedPath(provider, "stickers/2"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToLast();
            assertEquals("03.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("❤️,😍", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        // openInputStream goes through the provider's openAssetFile, and its bytes must equal the
        // asset read directly.
        try (InputStream file = resolver.openInputStream(Uri.withAppendedPath(provider, "stickers_asset/2/03.webp"));
             InputStream asset = main.getAssets().open("2/03.webp")) {
            assertArrayEquals(asset.readAllBytes(), file.readAllBytes());
        }

        // One click in every SHOW_INTER_ON_CLICKS also opens the wait dialog.
        int waits = 0;
        // addClicks is static and has already counted earlier clicks. Any SHOW_INTER_ON_CLICKS
        // consecutive clicks still contain exactly one multiple of it, so exactly one wait dialog
        // appears.
        for (int i = 0; i < Config.SHOW_INTER_ON_CLICKS; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            clickAdd(main, 1);
            Dialog after = ShadowDialog.getLatestDialog();
            if (after != before) {
                assertTrue(after instanceof PleaseWaitDialog && after.isShowing());
                waits++;
            }
        }
        assertEquals(1, waits);
    }

    @Test
    public void aRefusedPackOrAMissingWhatsAppShowsWhy() throws Exception {
        MainActivity main = launch();
        Intent add = clickAdd(main, 0);
        // Plays WhatsApp cancelling the add request with a validation_error extra.
        shadowOf(main).receiveResult(add, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "Tray image too large"));
        assertEquals("Tray image too large", ShadowToast.getTextOfLatestToast());
        // Makes Robolectric throw ActivityNotFoundException for intents no activity resolves, as
        // when WhatsApp isn't installed.
        shadowOf(main.getApplication()).checkActivities(true);
        clickAdd(main, 0);
        assertEquals(main.getString(R.string.add_pack_fail_no_whatsapp), ShadowToast.getTextOfLatestToast());
    }
}
