/*
 * Builds the pack list for MainActivity and the favourites screen. rows holds StickerPack and
 * NativeAd objects mixed together, and each position's view type comes from the class of the
 * object there. Call order matters: setData fills rows with packs only, setAds stores ads without
 * showing them, and MixData rebuilds rows from both. Pack rows read and write the favourites
 * preferences and start the add flow on the hosting AddStickerPackActivity.
 */
package prirorio.apple_memoji.stickers.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.activities.AddStickerPackActivity;
import prirorio.apple_memoji.stickers.models.StickerPack;
import prirorio.apple_memoji.stickers.utils.AdsManager;
import prirorio.apple_memoji.stickers.utils.Config;

/**
 * Rows of sticker packs, with a native ad row after every Config.SHOW_NATIVE_ON packs once
 * MixData has run. The favourite toggle keeps its state in the "favorites" preferences, by pack
 * identifier.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String FAVORITES = "favorites";
    private static final int TYPE_PACK = 0;
    private static final int TYPE_AD = 1;
    /**
     * Add clicks across every list, so that every Config.SHOW_INTER_ON_CLICKS-th one shows an ad.
     */
    private static int addClicks = 0;
    private final Activity activity;
    private final List<Object> rows = new ArrayList<>();
    private List<StickerPack> stickerPacks = new ArrayList<>();
    /**
     * Read only by MixData, which places these ads in list order.
     */
    private List<NativeAd> ads = new ArrayList<>();
    /**
     * Stays zero until setImageRowSpec is called, and then no previews are drawn.
     */
    private int maxNumberOfStickersInARow;
    private int gap;

    public StickerPackListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<StickerPack> stickerPacks) {
        this.stickerPacks = stickerPacks;
        // Any ad rows mixed in earlier are dropped here until MixData runs again.
        rows.clear();
        rows.addAll(stickerPacks);
        notifyDataSetChanged();
    }

    public void setAds(List<NativeAd> ads) {
        // Nothing is refreshed here; the ads appear only after MixData.
        this.ads = ads;
    }

    public void MixData() {
        rows.clear();
        int nextAd = 0;
        for (int i = 0; i < stickerPacks.size(); i++) {
            rows.add(stickerPacks.get(i));
            // An ad follows every SHOW_NATIVE_ON-th pack while ads remain. For a value of 3 with
            // two ads, seven packs give pack, pack, pack, ad, pack, pack, pack, ad, pack. Extra
            // ads go unused, and slots with no ad left get none.
            if ((i + 1) % Config.SHOW_NATIVE_ON == 0 && nextAd < ads.size()) {
                rows.add(ads.get(nextAd++));
            }
        }
        notifyDataSetChanged();
    }

    public void setImageRowSpec(int maxNumberOfStickersInARow, int gap) {
        // Rebinds only when a value changes, so repeated calls with the same measurements do
        // nothing.
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow || this.gap != gap) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
            this.gap = gap;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof NativeAd ? TYPE_AD : TYPE_PACK;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare TemplateView.
            return new RecyclerView.ViewHolder(new TemplateView(parent.getContext())) {
            };
        }
        return new StickerPackListItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerPackListItemViewHolder) {
            bindPack((StickerPackListItemViewHolder) holder, (StickerPack) rows.get(position));
        } else {
            TemplateView template = (TemplateView) holder.itemView;
            // Style and ad are set on every bind because a recycled TemplateView may have shown a
            // different ad.
            template.setStyles(new NativeTemplateStyle.Builder().build());
            template.setNativeAd((NativeAd) rows.get(position));
        }
    }

    private void bindPack(StickerPackListItemViewHolder holder, StickerPack pack) {
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.publisher);
        holder.filesizeView.setText(Formatter.formatShortFileSize(activity, pack.getTotalSize()));

        SharedPreferences favorites = activity.getSharedPreferences(FAVORITES, Activity.MODE_PRIVATE);
        // Clearing the listener first matters for recycled holders. Without it, setChecked would
        // fire the previous pack's listener and store this pack's state under that pack's
        // identifier.
        holder.favoriteButton.setOnCheckedChangeListener(null);
        holder.favoriteButton.setChecked(favorites.getBoolean(pack.identifier, false));
        holder.favoriteButton.setOnCheckedChangeListener((button, checked) ->
                favorites.edit().putBoolean(pack.identifier, checked).apply());

        holder.addButton.setOnClickListener(v -> {
            // The count rises before the check, so clicks number SHOW_INTER_ON_CLICKS, twice that
            // and so on load an interstitial before WhatsApp's add screen starts.
            addClicks++;
            if (addClicks % Config.SHOW_INTER_ON_CLICKS == 0) {
                AdsManager.loadInterAd(activity, activity.getString(R.string.admob_interstitial1));
            }
            ((AddStickerPackActivity) activity).addStickerPackToWhatsApp(pack.identifier, pack.name);
        });

        // Recycled rows still hold earlier previews, so those are removed before this pack's are
        // added.
        holder.imageRowView.removeAllViews();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int previews = Math.min(maxNumberOfStickersInARow, pack.stickers.size());
        for (int i = 0; i < previews; i++) {
            ImageView preview = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only the gaps between previews get a margin: three previews with gap 8 get left
            // margins 0, 8 and 8.
            params.leftMargin = i == 0 ? 0 : gap;
            preview.setLayoutParams(params);
            // A file that fails to open leaves an empty ImageView, which is still added so the row
            // keeps its spacing.
            try (InputStream in = activity.getAssets().open(pack.identifier + "/" + pack.stickers.get(i).imageFileName)) {
                preview.setImageDrawable(Drawable.createFromStream(in, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.imageRowView.addView(preview);
        }
    }
}
