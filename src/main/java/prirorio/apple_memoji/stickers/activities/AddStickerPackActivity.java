/*
 * Base for screens whose rows add packs. addStickerPackToWhatsApp sends WhatsApp an intent naming
 * the pack and this app's provider authority. onActivityResult shows WhatsApp's validation error
 * when it refuses the pack. StickerPackListAdapter casts its activity to this type, so any screen
 * using that adapter must extend it.
 */
package prirorio.apple_memoji.stickers.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.StickerContentProvider;

/**
 * A screen that adds sticker packs to WhatsApp, which reads them from StickerContentProvider.
 */
public abstract class AddStickerPackActivity extends AppCompatActivity {
    /**
     * Ties the result that reaches onActivityResult to this add request.
     */
    private static final int ADD_PACK = 200;

    public void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_no_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled add that carries data is examined; a plain cancel or RESULT_OK passes
        // silently.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && data != null) {
            String validationError = data.getStringExtra("validation_error");
            if (validationError != null) {
                Toast.makeText(this, validationError, Toast.LENGTH_LONG).show();
            }
        }
    }
}
