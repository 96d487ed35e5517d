/*
 * Loads a full-screen app-open ad through the Google Mobile Ads SDK and tracks when the whole app
 * moves between foreground and background. Constructing the manager registers a process lifecycle
 * observer. ON_STOP records a timestamp in companion state, and ON_START compares against it to
 * decide whether to look up the current activity. fetchAd loads only when no cached ad under four
 * hours old exists. The load callback stores the ad and its load time, which isAdAvailable checks,
 * and dismissal clears the ad, refetches and broadcasts.
 */
package com.fennotix.rock.file.explorer.manager.asynchronous.management

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fennotix.rock.file.explorer.manager.assist.SweeperApplication
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.utils.broadcast.BroadcastUtil
import java.util.Date

class AppOpenManager(private val application: SweeperApplication) {

    companion object {
        private val TAG = AppOpenManager::class.java.simpleName
        /**
         * Kept in the companion, so this flag and the timestamp below are shared by every instance
         * in the process.
         */
        private var isShowingAd = false
        /**
         * Starts at 0, so the first ON_START sees a gap far above two minutes and reaches
         * showSplashActivity.
         */
        private var lastOnStopTimestamp = 0L
    }

    private var appOpenAd: AppOpenAd? = null
    /**
     * Stays 0 until onAdLoaded runs; isAdAvailable also requires a non-null ad, so the 0 is never
     * read as a fresh load.
     */
    private var loadTime: Long = 0L
    private val lifecycleObserver = object : LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            LogTracer.print(TAG, "lifecycleObserver, onStart")
            // Only react when the app was in the background for more than two minutes
            if (System.currentTimeMillis() - lastOnStopTimestamp > 2 * 60 * 1000) {
                showSplashActivity()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            LogTracer.print(TAG, "lifecycleObserver, onStop")
            lastOnStopTimestamp = System.currentTimeMillis()
        }
    }

    private fun showSplashActivity(){
        val activity = application.getCurrentActivity()
        LogTracer.print(TAG, activity?.javaClass?.simpleName ?: "-")
    }

    init {
        // ProcessLifecycleOwner reports start and stop for the app as a whole, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun fetchAd() {
        // A cached ad that is still fresh is kept and not replaced by a new load.
        if (isAdAvailable()) return
        val request = getAdRequest()
        val adUnitId = getAdUnitId()
        // Loading is asynchronous; loadCallback later fills appOpenAd and loadTime.
        AppOpenAd.load(
            application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
        // Example: an ad loaded 3 h ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
        // it counts as available; at exactly 4 h the strict comparison fails.
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun getAdUnitId(): String  = "ca-app-pub-3940256099942544/1033173712"

    private val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            super.onAdLoaded(ad)
            LogTracer.print(TAG, "loadCallback, onAdLoaded")

            appOpenAd = ad
            loadTime = Date().getTime()
        }

        override fun onAdFailedToLoad(p0: LoadAdError) {
            // Nothing is stored on failure, so appOpenAd keeps its previous value and a later
            // fetchAd can retry.
            super.onAdFailedToLoad(p0)
            LogTracer.print(TAG, "loadCallback, onAdFailedToLoad, loadAdError = ${p0.message}")
        }
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            LogTracer.print(TAG, "fullScreenContentCallback, onAdDismissedFullScreenContent")

            // The ad must be cleared before fetchAd runs; otherwise isAdAvailable would still see
            // the shown ad as fresh and fetchAd would return without loading.
            appOpenAd = null
            isShowingAd = false
            fetchAd()

            BroadcastUtil.sendAppOpenDismissBroadcast()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            LogTracer.print(TAG, "fullScreenContentCallback, onAdFailedToShowFullScreenContent")

            // The dismiss broadcast is sent here too, so listeners carry on as after a normal
            // dismissal, while the cached ad is left in place.
            BroadcastUtil.sendAppOpenDismissBroadcast()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            LogTracer.print(TAG, "fullScreenContentCallback, onAdShowedFullScreenContent")

            isShowingAd = true
        }

        override fun onAdImpression() {
            super.onAdImpression()
            LogTracer.print(TAG, "fullScreenContentCallback, onAdImpression")

        }
    }

}
