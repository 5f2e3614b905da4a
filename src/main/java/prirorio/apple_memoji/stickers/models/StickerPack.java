/*
 * Holds one pack's identifier, name, publisher, tray file and stickers as final fields, built
 * either by StickerPackLoader or from a Parcel. writeToParcel and the private Parcel constructor
 * must keep the same field order, because Parcel data has no keys. getTotalSize feeds the size
 * shown on each list row.
 */
package prirorio.apple_memoji.stickers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One pack of contents.json. Parcelable so the pack list can be handed to MainActivity in an Intent.
 */
public class StickerPack implements Parcelable {
    /**
     * Also serves as the pack's asset folder, its key in the favourites preferences and the value
     * matched in provider URIs.
     */
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final List<Sticker> stickers;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        // Needs Sticker to be Parcelable with a CREATOR.
        stickers = in.createTypedArrayList(Sticker.CREATOR);
    }

    /**
     * The sum of the stickers' file sizes, in bytes.
     */
    public long getTotalSize() {
        // A long total cannot overflow the way an int could. An empty pack gives 0, and sizes
        // 20000, 30000 and 25000 give 75000.
        long total = 0;
        for (Sticker sticker : stickers) {
            total += sticker.size;
        }
        return total;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeTypedList(stickers);
    }
}
