/*
 * Loads one MAX native ad per call and hands the ready view to a caller's listener. Each call
 * builds a fresh MaxNativeAdLoader for the configured unit id, sets an anonymous listener that
 * forwards only a non-null loaded view, starts the load, and reports the request event right away.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

/**
 * A MAX native ad on the unit id the ad config gave (AdsUtil.MAX_INTERSTITIAL_NATIVE). The
 * listener hears only of a loaded view; a failure leaves the slot as it is.
 */
class MaxNativeAds {

    interface MaxAdLoadListener {
        fun onAdLoaded(nativeAdView: MaxNativeAdView)
    }

    /**
     * The listener may be null; the ad still loads and the request is still reported, but the view
     * goes nowhere.
     */
    fun loadNativeAd(activity: Activity, listener: MaxAdLoadListener?) {
        val adUnitId = AdsUtil.MAX_INTERSTITIAL_NATIVE
        val nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // A load that yields no view is dropped silently, so the caller is never called
                // back for it.
                if (nativeAdView != null) listener?.onAdLoaded(nativeAdView)
            }

            // A failure is only logged, so the caller cannot tell a failed load from one still
            // pending.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                LogTracer.print(TAG, "onNativeAdLoadFailed $adUnitId")
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }
        })
        nativeAdLoader.loadAd()
        // This runs as soon as loadAd is queued, before either callback, so it counts requests
        // rather than successful loads.
        AppEvent.sendEventAdRequest(2, adUnitId)
    }

    companion object {
        private val TAG = MaxNativeAds::class.java.simpleName
    }
}
