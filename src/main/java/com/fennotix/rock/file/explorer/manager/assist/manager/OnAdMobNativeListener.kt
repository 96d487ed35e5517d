package com.fennotix.rock.file.explorer.manager.assist.manager

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native AD Listener
 */
interface OnAdMobNativeListener {
    /**
     * Delivers the loaded native ad, which may be null. Every method here has an empty default, so
     * implementers override only what they need.
     */
    fun onNativeAdLoaded(ad: NativeAd?) {}
    /**
     * Called when a ad is clicked.
     */
    fun onAdClicked() {}

    /**
     * Called when a ad is closed.
     */
    fun onAdClosed() {}

    /**
     * Ads are loaded successfully and can be displayed on pages
     */
    fun onAdLoaded() {}

    /**
     * called when a ad view an impression.
     */
    fun onAdImpression() {}

    /**
     * Ads load failed
     */
    fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    /**
     * called when a ad is opened.
     */
    fun onAdOpened() {}
}
