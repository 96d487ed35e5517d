/*
 * Loads and shows one AdMob interstitial at a time. The ad unit id comes from the placement name
 * and stored key-value settings, and loading steps through backup ids from AdsUtil.netIds when a
 * load fails. loadAd resolves mAdUnitId, clears the previous ad and starts an asynchronous load;
 * its callback either stores the ad and resets the success flags, or advances postion and calls
 * loadAd again. showAd attaches a full-screen callback that forwards to the caller's listener and
 * logs display, click and dismissal events. Both methods return early when the stored payAds_Token
 * is non-empty.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobInterListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.bean.AdsStatus
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.utils.ReviewDialog
import org.greenrobot.eventbus.EventBus

class GoogleInterstitialAds(val adUnitId: String, var adUnitName: String) {
    /**
     * This is the id actually requested. It starts as the constructor's adUnitId and is
     * overwritten by loadAd from AdsUtil, from stored settings or from a backup list entry.
     */
    var mAdUnitId: String
    var mInterstitialAd: InterstitialAd? = null

    init {
        mAdUnitId = adUnitId

    }

    /**
     * postion indexes the backup list in netIds for the name held in postionName; a failure under
     * a different name restarts the count at index 1.
     */
    var postion = 0
    var postionName = ""
    /**
     * These flags are cleared on any load failure and set again on success. While a flag is false,
     * loadAd keeps the current mAdUnitId instead of re-reading the matching stored id, so a retry
     * uses the backup id chosen in onAdFailedToLoad.
     */
    var isLoadSuccess=true
    var isCodeLoadSuccess=true
    var isOtherLoadSuccess=true

    fun loadAd(onAdMobInterListener: OnAdMobInterListener?) {
        // When the stored payAds_Token is non-empty, loading is skipped entirely and no listener
        // callback is made.
        val payAdsToken = KVUtils.get()!!.getString("payAds_Token", "")
        if (!payAdsToken.isNullOrEmpty()) {
            return
        }
        val netIds = AdsUtil.netIds

        // Fixed placements map to their AdsUtil id. int_cold_start prefers the stored
        // int_cold_start id and every other name prefers int_other_all; both fall back to
        // is_int_all, renaming adUnitName to int_all. If no stored value is non-empty, mAdUnitId
        // and adUnitName stay unchanged.
        if (adUnitName=="youtube_clean_int"){
            mAdUnitId=AdsUtil.interstitial_youtube
            adUnitName="youtube_clean_int"
        }else if (adUnitName=="deep_clean_int"){
            mAdUnitId=AdsUtil.interstitial_deep
            adUnitName="deep_clean_int"
        }else  if (adUnitName=="battery_info_int"){
            mAdUnitId=AdsUtil.interstitial_battery_info
            adUnitName="battery_info_int"
        } else  if (adUnitName=="device_info_int"){
            mAdUnitId=AdsUtil.interstitial_device
            adUnitName="device_info_int"
        }else if (adUnitName=="int_cold_start"){
            val intColdStart = KVUtils.get()!!.getString("int_cold_start", "")
            if (intColdStart != null && intColdStart.isNotEmpty()) {
                if (isCodeLoadSuccess){
                    if (mAdUnitId != KVUtils.get()!!.getString("int_cold_start", "")){
                        mAdUnitId=KVUtils.get()!!.getString("int_cold_start", "")
                    }
                }
                adUnitName = "int_cold_start"
            } else {
                val isIntAll = KVUtils.get()!!.getString("is_int_all", "")
                if (isIntAll != null && isIntAll.isNotEmpty()) {
                    if (isLoadSuccess){
                        if (mAdUnitId != KVUtils.get()!!.getString("is_int_all", "")){
                            mAdUnitId=KVUtils.get()!!.getString("is_int_all", "")
                        }
                    }
                    adUnitName = "int_all"
                }
            }
        }else {
            val intOtherAll = KVUtils.get()!!.getString("int_other_all", "")
            if (intOtherAll != null && intOtherAll.isNotEmpty()) {
                if (isOtherLoadSuccess){
                    if (mAdUnitId != KVUtils.get()!!.getString("int_other_all", "")){
                        mAdUnitId=KVUtils.get()!!.getString("int_other_all", "")
                    }
                }
                adUnitName = "int_other_all"
            } else {
                val isIntAll = KVUtils.get()!!.getString("is_int_all", "")
                if (isIntAll != null && isIntAll.isNotEmpty()) {
                    if (isLoadSuccess){
                        if (mAdUnitId != KVUtils.get()!!.getString("is_int_all", "")){
                            mAdUnitId=KVUtils.get()!!.getString("is_int_all", "")
                        }
                    }
                    adUnitName = "int_all"
                }
            }
        }
        // Dropping the old ad means showAd reports a failure while this load is pending, instead
        // of showing a stale ad.
        mInterstitialAd = null
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            AppConfig.getInstance().applicationContext,
            mAdUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    // Clearing all three flags keeps the next loadAd from replacing the backup id
                    // chosen below with the stored id.
                    isLoadSuccess=false
                    isCodeLoadSuccess=false
                    isOtherLoadSuccess=false
                    try {
                        // 加载失败时切换到该广告位的下一个备用广告单元重新加载
                        for ((key, value) in netIds) {
                            if (adUnitName == key) {
                                // Example: under a new name, a backup list of size 3 moves postion
                                // to 1 and loads value[1]. The next failure under that name loads
                                // value[2]. A third failure finds 2 < 2 false and stops retrying.
                                // Index 0 is never chosen here.
                                if (if (adUnitName == postionName) postion < value.size - 1 else value.size > 1) {
                                    postion = if (adUnitName == postionName) {
                                        ++postion
                                    } else {
                                        postionName = adUnitName
                                        1
                                    }
                                    mAdUnitId = value[postion]
                                    // The retry starts before the caller is told of this failure,
                                    // so onAdFailedToLoad below is still called once for each
                                    // failed attempt.
                                    loadAd(onAdMobInterListener)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.i("GoogleInterstitialAds", "Exception:   $mAdUnitId"+"adUnitName :${adUnitName}"+"==="+e.message )
                    }
                    onAdMobInterListener?.onAdFailedToLoad(adError)
                    Log.i(TAG, "onAdFailedToLoad: " + adError.message)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.i(TAG, "onAdLoaded: successful")
                    // Success restores the flags, so the next loadAd re-reads the stored ids.
                    isLoadSuccess=true
                    isCodeLoadSuccess=true
                    isOtherLoadSuccess=true
                    // The ad is kept so that a later showAd can display it.
                    mInterstitialAd = interstitialAd
                    onAdMobInterListener?.onAdLoaded(interstitialAd,true)

                    AppEvent.sendEventAdFill(
                        interstitialAd.responseInfo.mediationAdapterClassName ?: "null",
                        1,
                        interstitialAd.adUnitId
                    )
                    PaidEventUtil.putPaidEvent(
                        interstitialAd,
                        mAdUnitId
                    )
                }
            })
        // The request event is sent when the load is issued, before its result arrives, so each
        // retry logs its own request.
        AppEvent.sendEventAdRequest(1, mAdUnitId)
    }

    fun showAd(activity: Activity, placement: String, onAdMobShowListener: OnAdMobShowListener? = null) {
        // This event is logged before the payAds_Token check, so it is sent even when nothing is
        // shown.
        AppEvent.logMaxShowEvent("control group")
        val payAdsToken = KVUtils.get()!!.getString("payAds_Token", "")
        if (!payAdsToken.isNullOrEmpty()) {
            return
        }
        // The adapter name is read before the null check, so with no ad loaded the should-display
        // event is still sent with the text null.
        val adapterClassName = mInterstitialAd?.responseInfo?.mediationAdapterClassName ?: "null"
        AppEvent.sendEventAdShouldDisplay(
            placement,
            adapterClassName,
            mAdUnitId
        )
        // With no loaded ad, the caller is told of a failure with a null error, and the safe calls
        // below then do nothing.
        if (mInterstitialAd == null) {
            onAdMobShowListener?.onAdFailedToShowFullScreenContent(null)
        }
        // The callback is installed on every show, replacing any earlier one, so events go to this
        // call's listener and placement.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdMobShowListener?.onAdDismissedFullScreenContent()
                // The status is posted as sticky, so subscribers that register after the dismissal
                // still receive it.
                EventBus.getDefault().postSticky(AdsStatus.DISMISS)
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                onAdMobShowListener?.onAdFailedToShowFullScreenContent(p0)
            }

            override fun onAdShowedFullScreenContent() {
                onAdMobShowListener?.onAdShowedFullScreenContent()
                AppEvent.sendEventAdDisplay(0.0,placement,adapterClassName, mAdUnitId)
            }

            override fun onAdClicked() {
                onAdMobShowListener?.onAdClicked()
                AppEvent.sendEventAdClick(placement,adapterClassName,mInterstitialAd?.adUnitId?:"null")
            }
        }
        mInterstitialAd?.show(activity)
    }
    private fun showReview(activity: Activity) {
        ReviewDialog().showOtherDialog(activity)
    }

    companion object {
        private val TAG = GoogleInterstitialAds::class.java.simpleName
    }
}
