package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.services.ads.video.VideoPlayerView

// Static wrappers around framework calls that need a newer API level.
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun noOp() {
    }

    /**
     * Returns a new loader on every call, with no resource providers added yet.
     */
    @JvmStatic
    fun createResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun provideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        // The flags value is passed through unchanged to the view's own autofill handling.
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }

    /**
     * The value is an ARGB color int. Set the ambient and spot shadow colors together so the whole
     * shadow is tinted.
     */
    @JvmStatic
    fun setAmbientShadowColor(bottomAppBar: BottomAppBar, i: Int) {
        bottomAppBar.setOutlineAmbientShadowColor(i)
    }

    @JvmStatic
    fun setAudioFocusRequest(videoPlayerView: VideoPlayerView, i: Int) {
        videoPlayerView.setAudioFocusRequest(i)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, z: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z)
    }

    /**
     * The offsets are in pixels, ordered left, top, right, bottom, and extend the area that
     * accepts stylus handwriting.
     */
    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, f: Float, f2: Float, f3: Float, f4: Float) {
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    fun setSpotShadowColor(bottomAppBar: BottomAppBar, i: Int) {
        bottomAppBar.setOutlineSpotShadowColor(i)
    }
}
