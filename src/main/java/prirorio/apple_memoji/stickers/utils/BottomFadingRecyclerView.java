/*
 * A RecyclerView whose top fading edge has zero strength. When fading edges are enabled on the
 * view, only the bottom edge fades.
 */
package prirorio.apple_memoji.stickers.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {

    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Zero strength means no fade is drawn along the top.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        return 0.0f;
    }


}
