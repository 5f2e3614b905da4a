/*
 * Lists the packs whose identifier maps to true in the favourites preferences that
 * StickerPackListAdapter writes. The packs are read from assets again rather than taken from
 * MainActivity, and they keep their contents.json order. They are shown through the same adapter,
 * so each row can still be added to WhatsApp.
 */
package prirorio.apple_memoji.stickers.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.adapters.StickerPackListAdapter;
import prirorio.apple_memoji.stickers.models.StickerPack;
import prirorio.apple_memoji.stickers.utils.StickerPackLoader;

/**
 * The packs marked favourite, in the same rows as the main list, so they can be added from here too.
 */
public class FavoriteListActivity extends AddStickerPackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Uses the same file name, and the pack identifier as key, that the adapter's favourite
        // toggle writes, so both screens share one store.
        SharedPreferences favorites = getSharedPreferences(StickerPackListAdapter.FAVORITES, MODE_PRIVATE);
        List<StickerPack> favoritePacks = new ArrayList<>();
        try {
            for (StickerPack pack : StickerPackLoader.fetchStickerPacks(this)) {
                if (favorites.getBoolean(pack.identifier, false)) {
                    favoritePacks.add(pack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StickerPackListAdapter adapter = new StickerPackListAdapter(this);
        // Only setData runs, never MixData, so this list has no ad rows.
        adapter.setData(favoritePacks);
        RecyclerView list = findViewById(R.id.favorite_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Decided once at creation. Unchecking a pack here updates the preferences, but its row
        // stays until the screen is opened again.
        findViewById(R.id.no_favorites).setVisibility(favoritePacks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
