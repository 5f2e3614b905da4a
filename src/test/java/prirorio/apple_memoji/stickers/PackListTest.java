/*
 * Checks the sticker pack list on the main screen: its rows follow contents.json order, and a
 * contents.json that fails to parse leaves Entry showing an error. It also checks that each row
 * shows as many previews as its width holds, and that a native ad row joins the list once ads
 * fill. BrokenEntry swaps in an asset manager that reads a temporary apk, so the parse failure can
 * be caused without touching the app's own assets.
 */
package prirorio.apple_memoji.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import prirorio.apple_memoji.stickers.activities.Entry;
import prirorio.apple_memoji.stickers.utils.Config;

public class PackListTest extends AppRun {

    @Test
    public void entryHandsThePacksToTheListInContentsOrder() throws Exception {
        List<String> rows = new ArrayList<>();
        for (String name : new String[]{"Happy", "Love", "Party", "Sleepy", "Cool"}) {
            rows.add(name + " | Prirorio | 1.8 kB | Favourite | Add");
        }
        assertEquals(rows, rows(launch().findViewById(R.id.sticker_pack_list)));
    }

    /** Reads its packs from an apk that holds only a broken contents.json. */
    public static class BrokenEntry extends Entry {
        /**
         * This field is static because Robolectric creates the activity itself, so it has to be
         * set before buildActivity for getAssets to return it.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Test
    public void unparsableContentsLeaveEntryShowingTheError() throws Exception {
        // The apk is a zip that holds only assets/contents.json, cut off right after the pack
        // array opens, so parsing must fail.
        File apk = File.createTempFile("broken", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/contents.json"));
            zip.write("{\"sticker_packs\": [".getBytes());
        }
        BrokenEntry.assets = new AssetManager();
        BrokenEntry.assets.addAssetPath(apk.getPath());
        Entry entry = Robolectric.buildActivity(BrokenEntry.class).setup().get();
        // On failure Entry stays open, with the message as its only content view, instead of
        // finishing.
        assertFalse(entry.isFinishing());
        TextView error = (TextView) entry.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertTrue(error.getText().toString()
                .startsWith("The sticker packs could not be loaded: "));
    }

    private static int previews(RecyclerView list) {
        return ((LinearLayout) row(list, 0).findViewById(R.id.sticker_packs_list_item_image_list_container)).getChildCount();
    }

    @Test
    public void rowsShowAsManyPreviewsAsTheirWidthHolds() throws Exception {
        RecyclerView list = launch().findViewById(R.id.sticker_pack_list);
        assertEquals(3, previews(list));
        int preview = list.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int imageRow = row(list, 0).findViewById(R.id.sticker_packs_list_item_image_list_container).getWidth();
        // Resizing the list makes the image row 2.5 previews wide, as long as the rest of the row
        // keeps its width. With a 100 px preview, a 1000 px list and a 350 px image row, 1000 -
        // 350 + 250 gives 900, leaving a 250 px row with room for two whole previews.
        list.getLayoutParams().width = list.getWidth() - imageRow + preview * 5 / 2;
        list.requestLayout();
        settle();
        assertEquals(2, previews(list));
    }

    @Test
    public void anAdRowFollowsEveryShowNativeOnPacksOnceAdsLoad() throws Exception {
        assertEquals(5, launch().<RecyclerView>findViewById(R.id.sticker_pack_list).getAdapter().getItemCount());
        MobileAds.fill = true;
        List<String> rows = rows(launch().findViewById(R.id.sticker_pack_list));
        assertEquals(6, rows.size());
        // These asserts hold only when Config.SHOW_NATIVE_ON is 4: the ad row at index 4, read as
        // an empty string, pushes Cool, the fifth pack, to index 5.
        assertEquals("", rows.get(Config.SHOW_NATIVE_ON));
        assertTrue(rows.get(Config.SHOW_NATIVE_ON + 1).startsWith("Cool | "));
    }
}
