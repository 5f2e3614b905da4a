/*
 * Holds the views of one sticker_pack_list_item row, looked up once when the holder is made, so
 * StickerPackListAdapter can rebind them for any pack. The constructor and most fields are
 * package-private, which leaves creating and binding holders to the adapter.
 */
package prirorio.apple_memoji.stickers.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prirorio.apple_memoji.stickers.R;

public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final TextView publisherView;
    final TextView filesizeView;
    /**
     * bindPack mirrors this CheckBox's checked state into the favourites preferences.
     */
    final CheckBox favoriteButton;
    final Button addButton;
    /**
     * The row of sticker previews, whose width MainActivity measures to size the row.
     */
    public final LinearLayout imageRowView;

    StickerPackListItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        filesizeView = itemView.findViewById(R.id.sticker_pack_filesize);
        favoriteButton = itemView.findViewById(R.id.favorite_button);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list_container);
    }
}
