/*
 * The launcher loads every pack once and passes them to MainActivity as a parcelable list extra.
 * It then finishes, so back never returns to it.
 */
package prirorio.apple_memoji.stickers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.utils.StickerPackLoader;

/**
 * The launcher: reads the packs and hands them to MainActivity. When they can't be read, it stays
 * and shows why.
 */
public class Entry extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // fetchStickerPacks returns an ArrayList of Parcelable StickerPack, which is what
            // putParcelableArrayListExtra takes.
            intent.putParcelableArrayListExtra(MainActivity.EXTRA_STICKER_PACK_LIST_DATA, StickerPackLoader.fetchStickerPacks(this));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            TextView error = new TextView(this);
            error.setText(getString(R.string.contents_error, e.getMessage()));
            setContentView(error);
        }
    }
}
