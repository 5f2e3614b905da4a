/*
 * Parses contents.json into StickerPack objects and reads every sticker file along the way to
 * record its byte size. Each call parses and reads everything again, and readAsset loads each
 * asset whole into memory.
 */
package prirorio.apple_memoji.stickers.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import prirorio.apple_memoji.stickers.models.Sticker;
import prirorio.apple_memoji.stickers.models.StickerPack;

/**
 * Reads the sticker packs from assets/contents.json; each pack's files lie in assets/identifier/.
 * Entry, the favourites screen and the content provider all read the packs through here.
 */
public class StickerPackLoader {

    public static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        JSONArray packs = new JSONObject(new String(readAsset(context, "contents.json"), "UTF-8"))
                .getJSONArray("sticker_packs");
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            String identifier = pack.getString("identifier");
            JSONArray stickers = pack.getJSONArray("stickers");
            List<Sticker> stickerList = new ArrayList<>();
            for (int j = 0; j < stickers.length(); j++) {
                JSONObject sticker = stickers.getJSONObject(j);
                JSONArray emojis = sticker.getJSONArray("emojis");
                List<String> emojiList = new ArrayList<>();
                for (int k = 0; k < emojis.length(); k++) {
                    emojiList.add(emojis.getString(k));
                }
                Sticker item = new Sticker(sticker.getString("image_file"), emojiList);
                // The size is the byte length of the whole file, so a missing sticker file throws
                // IOException here; the tray image is never opened, so its absence goes unnoticed.
                item.setSize(readAsset(context, identifier + "/" + item.imageFileName).length);
                stickerList.add(item);
            }
            stickerPacks.add(new StickerPack(identifier, pack.getString("name"), pack.getString("publisher"),
                    pack.getString("tray_image_file"), stickerList));
        }
        return stickerPacks;
    }

    private static byte[] readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read reports the end of the stream; try-with-resources
            // closes the stream even when reading throws.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
