/*
 * Serves the sticker packs to WhatsApp through a read-only content provider. The first query loads
 * the packs from StickerPackLoader and keeps them in stickerPacks. Metadata URIs then get one row
 * per pack, and stickers URIs get one row per sticker. openAssetFile never touches the pack list;
 * it maps a stickers_asset URI straight onto the asset path identifier/file. Every write operation
 * throws.
 */
package prirorio.apple_memoji.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import prirorio.apple_memoji.stickers.models.Sticker;
import prirorio.apple_memoji.stickers.models.StickerPack;
import prirorio.apple_memoji.stickers.utils.StickerPackLoader;

/**
 * What WhatsApp reads of the packs: metadata (every pack), metadata/identifier (one pack),
 * stickers/identifier (its stickers) and stickers_asset/identifier/file (a sticker or tray file).
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * AddStickerPackActivity sends this string to WhatsApp as sticker_pack_authority, and the test
     * builds its URIs from it. A provider receives URIs only under its declared authority, so this
     * value has to match that declaration.
     */
    public static final String AUTHORITY = "prirorio.apple_memoji.stickers.stickercontentprovider";
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    /**
     * Each "*" matches exactly one path segment, so metadata/2 matches METADATA_SINGLE_PACK and
     * stickers_asset needs two more segments; any other path gives NO_MATCH and query throws.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    /** Read once, on the first query. */
    private List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        // Nothing is loaded here, so a broken contents.json fails the first query rather than the
        // provider's startup.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // Runs before the URI is checked, so even an unknown URI triggers the load. When loading
        // throws, stickerPacks stays null and the next query tries again.
        if (stickerPacks == null) {
            try {
                stickerPacks = StickerPackLoader.fetchStickerPacks(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("contents.json can't be read", e);
            }
        }
        if (match == METADATA || match == METADATA_SINGLE_PACK) {
            // Row values go by position, so a column added here needs its value at the same index
            // in addRow.
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy",
                    "sticker_pack_license_agreement", "image_data_version", "whatsapp_will_not_cache_stickers"});
            String storeLink = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
            for (StickerPack pack : stickerPacks) {
                // An unknown identifier under metadata/ gives an empty cursor, not an error.
                if (match == METADATA || pack.identifier.equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                            storeLink, "", "", "", "", "", "1", 0});
                }
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : stickerPacks) {
                if (pack.identifier.equals(uri.getLastPathSegment())) {
                    for (Sticker sticker : pack.stickers) {
                        // Emojis are joined with commas, so the list ❤️ and 😍 becomes "❤️,😍", as
                        // the test checks.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // For stickers_asset/2/03.webp the segments are stickers_asset, 2 and 03.webp, giving the
        // asset path 2/03.webp. That is the identifier/file layout StickerPackLoader reads, and
        // the tray image is served the same way.
        List<String> segments = uri.getPathSegments();
        try {
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            // A missing asset, or one openFd can't map because it is stored compressed, reaches
            // the caller as FileNotFoundException.
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
