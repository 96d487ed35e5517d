package com.fennotix.rock.file.explorer.manager.assist.manager

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity

import java.util.Date

/**
 * Holds at most one loaded app open ad. It counts as available for 4 hours after loading and is
 * dropped once dismissed or failed.
 */
class AppOpenAdManager {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    var postion = 0
    var postionName = ""

    private var loadTime: Long = 0
    private var unitId = "YOUR_APP_OPEN_AD_UNIT_ID"

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */

    fun loadAd(context: Context, id: String) {
        val netIds = AdsUtil.netIds
        // unitId is stored before the early return, so a later showAdIfAvailable reloads with the
        // last id given even when this call loads nothing.
        unitId = id

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        Log.d(TAG, "加载AdOpen.")
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, id, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    if (context is SplashActivity) {
                        context.setAdsReady(true)
                    }
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    Log.d(TAG, "onAdLoaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    if (context is SplashActivity) {
                        context.setAdsReady(false)
                    }
                    // Must be cleared before the fallback loop, or the retrying loadAd call would
                    // return at once.
                    isLoadingAd = false
                    try {
                        // Only the "app_open_start" list is used. The first failure jumps to index
                        // 1 and later failures step forward until the last index. With 3 ids, the
                        // retries use indexes 1 and 2, then stop. Errors from indexing or loading
                        // are logged and swallowed.
                        for ((key, value) in netIds) {
                            if ("app_open_start" != key || postion >= value.size - 1) {
                                continue
                            }
                            if ("app_open_start" == postionName) {
                                postion++
                            } else {
                                postion = 1
                                postionName = "app_open_start"
                            }
                            unitId = value[postion]
                            loadAd(context, unitId)
                        }
                    } catch (e: Exception) {
                        Log.i(
                            "GoogleInterstitialAds",
                            "Exception:   " + unitId + "adUnitName :" + "app_open_start" + "===" + e.message
                        )
                    }
                    // Handle the error.
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // 3600000 ms per hour, so 4 hours is 14400000 ms. Before any load, loadTime is 0, but
        // appOpenAd is null then anyway.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Show the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        val kvUtils = KVUtils.get()
        // Returns without calling the listener when the setting is off or KVUtils is absent.
        if (!(kvUtils != null && kvUtils.readAdAppOpen())) {
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(TAG, "AppOpenAd 已经在显示")
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d(TAG, "AppOpenAd 未准备好")
            // Listener codes: -1 not ready, 1 dismissed, -2 failed to show. The caller is told
            // first, and the ad loaded here can only show on a later call.
            onShowAdCompleteListener.onShowAdComplete(-1)
            loadAd(activity, unitId)
            return
        }
        Log.d(TAG, "即将展示广告")
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                onShowAdCompleteListener.onShowAdComplete(1)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                onShowAdCompleteListener.onShowAdComplete(-2)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "onAdShowedFullScreenContent.")
            }
        }
        // Set before show() so a repeated call made while the ad is opening returns early.
        isShowingAd = true
        appOpenAd!!.show(activity)
    }

    companion object {
        internal val TAG = AppOpenAdManager::class.java.simpleName
    }
}
