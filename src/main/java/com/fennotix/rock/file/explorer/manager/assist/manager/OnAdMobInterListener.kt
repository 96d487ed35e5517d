package com.fennotix.rock.file.explorer.manager.assist.manager

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Interstitial AD Listener
 */
interface OnAdMobInterListener {
    /**
     * Ads are loaded successfully and can be displayed on pages
     */
    fun onAdLoaded(interstitialAd: InterstitialAd, hasError: Boolean) {}

    /**
     * Ads load failed
     */
    fun onAdFailedToLoad(adError: LoadAdError) {}
}
