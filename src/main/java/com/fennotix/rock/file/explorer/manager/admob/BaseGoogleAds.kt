/*
 * Gives subclasses one shared way to report ad lifecycle events to a single optional
 * GoogleAdsListener. Subclasses implement loadAd and showAd and call notifyAdLoaded or
 * notifyAdLoadFailed from their load results. They can attach the protected
 * fullScreenContentCallback so that show, show-failure and dismissal events reach the same
 * listener. Every forwarding path checks for a null listener first, so events that arrive while no
 * listener is set are dropped.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

abstract class BaseGoogleAds(protected val adUnitId: String) {
    /**
     * There is a single listener slot: setting a new listener replaces the old one, and while the
     * slot is null all notifications are skipped.
     */
    private var googleAdsListener: GoogleAdsListener? = null
    abstract fun loadAd() // 抽象方法，用于加载广告
    abstract fun showAd(activity: Activity) // 抽象方法，用于显示广告
    /**
     * This reward callback only writes the earned amount to the log and does not notify
     * googleAdsListener.
     */
    protected val adCallback =
        OnUserEarnedRewardListener { rewardItem ->
            LogTracer.print(TAG,
                "onUserEarnedReward, reward.amount = " + rewardItem.amount)
        }
    /**
     * Created once per instance and shared by every ad a subclass attaches it to, so each event
     * reaches whichever listener is set when the callback runs.
     */
    protected val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                LogTracer.print(TAG, "onAdDismissedFullScreenContent")
                // 当广告全屏内容被关闭时调用
                if (googleAdsListener != null) {
                    googleAdsListener!!.onAdDismissed()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                LogTracer.print(TAG, "onAdFailedToShowFullScreenContent")
                if (googleAdsListener != null) {
                    googleAdsListener!!.onAdFailedToShow(adError)
                }
            }

            override fun onAdShowedFullScreenContent() {
                LogTracer.print(TAG, "onAdShowedFullScreenContent")
                if (googleAdsListener != null) {
                    googleAdsListener!!.onAdShown()
                }
            }
        }

    fun setGoogleAdsListener(googleAdsListener: GoogleAdsListener?) {
        this.googleAdsListener = googleAdsListener
    }

    protected fun notifyAdLoaded() {
        if (googleAdsListener != null) {
            googleAdsListener!!.onAdLoaded()
        }
    }

    protected fun notifyAdLoadFailed(loadAdError: LoadAdError) {
        if (googleAdsListener != null) {
            googleAdsListener!!.onAdLoadFailed(loadAdError)
        }
    }

    interface GoogleAdsListener {
        fun onAdLoaded()
        fun onAdLoadFailed(loadAdError: LoadAdError)
        fun onAdShown()
        fun onAdFailedToShow(adError: AdError)
        fun onAdDismissed()
    }

    companion object {
        private val TAG = BaseGoogleAds::class.java.simpleName
    }
}
