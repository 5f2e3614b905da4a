/*
 * Each method passes its arguments unchanged to one call on a Material or Unity view, or on a new
 * resource loader, and returns that call's result if there is one. The object keeps no state, so
 * the methods can be called in any order, and Java can call them without an instance.
 */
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

    @JvmStatic
    fun createResourcesLoader(): ResourcesLoader {
        // A new loader is built on each call, and no reference to it is kept here, so the caller
        // owns it.
        return ResourcesLoader()
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // The result is whatever the layout reports, and it may be null.
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun provideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    /**
     * The ambient and spot shadow colours are set by separate methods, so setting one leaves the
     * other unchanged.
     */
    @JvmStatic
    fun setAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setAudioFocusRequest(videoPlayerView: VideoPlayerView, focusGain: Int) {
        videoPlayerView.setAudioFocusRequest(focusGain)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    /**
     * The offsets are passed in left, top, right, bottom order, matching the parameters.
     */
    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    fun setSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.setOutlineSpotShadowColor(color)
    }
}
