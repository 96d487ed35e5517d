/*
 * Wraps AppLovin MAX interstitial ads in two separate slots, splash and normal, plus a native ad
 * loader. Each load call destroys the slot's previous ad, builds a new MaxInterstitialAd with a
 * listener and starts loading it. When a load fails, the slot schedules a backoff retry on the
 * main looper. If AdsUtil.netMaxIds holds a list under adUnitName, the slot also switches to
 * another id from that list and loads again, which replaces the ad object so the pending retry is
 * skipped. The show methods act only when the current ad reports ready.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * adUnitId is the starting id for both slots; adUnitName is the key looked up in AdsUtil.netMaxIds
 * to find fallback ids.
 */
class MaxInterstitialAds(private val adUnitId:String,var adUnitName:String) {

    var msplashAdUnitId:String = adUnitId
    var mAdUnitId:String = adUnitId
    var postionName:String = ""
    /**
     * Fallback index for the normal slot; it is set back to 1 whenever postionName differs from
     * adUnitName.
     */
    var postion = 1
    var maxNView: MaxNativeAdView ?= null

    private var nativeAd: MaxAd ?= null
    private lateinit var nativeAdLoader: MaxNativeAdLoader


    var isLoadMax = false
    /**dynamic update adId*/

    var mPostion = 0
        private var mInterstitialAd: MaxInterstitialAd? = null
    private var mActivity: Activity?= null
    var mlistener: CustomMaxListener ?= null
    // SPLASH
    var mSplashlistener: CustomMaxListener? = null
    private var mSplashActivity: Activity? = null
    private var splashInterstitialAd: MaxInterstitialAd? = null
    private var unSureNetworkI = ""
    private var mPlacement = ""
    private var unSureNetworkN = ""
    /**
     * Returns the literal text "null" when there is no ad, so event parameters are never null.
     */
    private fun mNetworkName(ad:MaxAd?): String = ad?.networkName ?: "null"

    companion object {
        /**
         * Shared by every instance and both slots, so a success in one resets the backoff for all;
         * onAdLoaded sets it to 0.
         */
        var retryAttempt = -1
        private val TAG = MaxInterstitialAds::class.java.simpleName
    }


    fun loadAdSplash(activity: Activity, listener:CustomMaxListener?) {
        AppEvent.sendEventAdShouldDisplay("native_result", unSureNetworkN, adUnitId, "native")
        mSplashActivity = activity
        mSplashlistener = listener
        splashInterstitialAd?.destroy()
        splashInterstitialAd = MaxInterstitialAd(msplashAdUnitId, activity)
        splashInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                val isSplashMax = KVUtils.get()?.getLong("isSplashMax")
                val currentTimeSeconds: Long = System.currentTimeMillis() / 1000
                // Throws if KVUtils.get() returns null; the current time is reduced to seconds
                // within the minute before the stored value is subtracted.
                val openLoadingTimeDelta = currentTimeSeconds % 60 - isSplashMax!!
                unSureNetworkN = mNetworkName(ad)
                AppEvent.logMAXSPLASHEvent(openLoadingTimeDelta.toString())
                retryAttempt = 0
                listener?.onMaxAdLoaded(true)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                AppEvent.logMaxShowEvent("variant A")
            }

            override fun onAdHidden(ad: MaxAd) {
                // Starts a fresh load once the ad closes, so the next showSplashAd call can find a
                // ready ad.
                splashInterstitialAd!!.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                AppEvent.logMAXClickEvent("variant A")
                AppEvent.sendEventAdClick(mPlacement, mNetworkName(ad), ad.adUnitId ?: "null")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                retryAttempt++
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                val handler: Handler = Handler(activity.mainLooper)
                val failedAd = splashInterstitialAd
                handler.postDelayed({
                    // The identity check runs the retry only if no later load has put a new object
                    // in this slot.
                    if (splashInterstitialAd === failedAd) failedAd?.loadAd()
                }, delayMillis)
                // This starts a new splash load on the next id for this adUnitName, which then
                // takes the place of the delayed retry on the current unit.
                for (map in AdsUtil.netMaxIds.entries) {
                    if (adUnitName == map.key) {
                        // only move on while a next fallback id exists
                        if (mPostion < map.value.size - 1) {
                            mPostion++
                            msplashAdUnitId = map.value[mPostion]
                            // Calls back into this method, which destroys the failed ad and
                            // installs a new one.
                            loadAdSplash(mSplashActivity!!, mSplashlistener)
                        }
                    }
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                splashInterstitialAd!!.loadAd()
            }
        })
        // Load the first ad
        splashInterstitialAd!!.loadAd()
        AppEvent.sendEventAdRequest(1, msplashAdUnitId)
    }


    /**a normal ads of max*/
    fun loadAd(activity: Activity, listener:CustomMaxListener?){
        mActivity = activity
        mlistener = listener
        // Destroys the previous ad before the field is replaced, so only one normal interstitial
        // exists per instance.
        mInterstitialAd?.destroy()
        mInterstitialAd = MaxInterstitialAd(mAdUnitId, activity)
        mInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0
                unSureNetworkI = mNetworkName(ad)
                listener?.onMaxAdLoaded(true)
                // Set here and not cleared anywhere in this class, so it stays true after later
                // failures.
                isLoadMax = true
            }

            override fun onAdDisplayed(ad: MaxAd) {
                AppEvent.logMaxShowEvent("variant A")
            }

            override fun onAdHidden(ad: MaxAd) {
                mInterstitialAd!!.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                AppEvent.logMAXClickEvent("variant A")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                retryAttempt++
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                val handler: Handler = Handler(activity.mainLooper)
                val failedAd = mInterstitialAd
                handler.postDelayed({
                    if (mInterstitialAd === failedAd) failedAd?.loadAd()
                }, delayMillis)
                try {
                    for (map in AdsUtil.netMaxIds.entries){
                        if (adUnitName == map.key){
                            // With three ids, the failures pick value[1], then value[2]; the third
                            // failure passes the guard at postion 3, but value[3] throws and the
                            // catch below ends the fallback.
                            if (postion <= map.value.size){
                                if (adUnitName == postionName){
                                    postion++
                                }else{
                                    postion = 1
                                    postionName = adUnitName
                                }
                                mAdUnitId = map.value[postion]
                                loadAd(mActivity!!,mlistener)
                            }
                        }
                    }
                }catch (e:Exception){
                    // An invalid index or a null mActivity ends up here; the failure is only
                    // logged and no new load starts.
                    Log.i("MaxInterstitialAds", "loadAd:$mAdUnitId"+"adUnitName :$adUnitName")
                }

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                mInterstitialAd!!.loadAd()
            }
        })

        // Load the first ad
        mInterstitialAd!!.loadAd()

        AppEvent.sendEventAdRequest(1, mAdUnitId)
    }

    /**native ads of max*/
    fun createNativeAd(adUnitId:String,activity: Activity){
        // Each call replaces the loader, so a native ad kept from an earlier loader is later
        // destroyed through the new one.
        nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Frees the previously kept native ad before it is replaced, so only the latest ad
                // and view are held.
                if(this@MaxInterstitialAds.nativeAd != null) {
                    nativeAdLoader.destroy(this@MaxInterstitialAds.nativeAd)
                }
                this@MaxInterstitialAds.nativeAd = ad
                this@MaxInterstitialAds.maxNView = nativeAdView
            }
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                if(nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd)
                    nativeAd = null
                }
                // Clears the view so callers reading maxNView see no ad after a failure.
                maxNView = null
            }
            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }
        })

        nativeAdLoader.loadAd()

    }

    fun showSplashAd(){
        try {
            // Does nothing when the splash ad is missing or not ready; any exception from showing
            // is ignored.
            if (splashInterstitialAd != null && splashInterstitialAd!!.isReady){
                splashInterstitialAd?.showAd()
            }

        }catch (e: Exception){}
    }


    /**showad of max*/
    fun showAd(placement:String,listener: CustomMaxListener?=null){
        try {
            mPlacement = placement
            // The should-display event is sent even when no ad is ready, using the network from
            // the last successful normal load.
            AppEvent.sendEventAdShouldDisplay(placement, unSureNetworkI, mInterstitialAd?.adUnitId ?: "null")
            if (mInterstitialAd != null && mInterstitialAd!!.isReady){
                mInterstitialAd?.showAd()
            }
        }catch (e: Exception){
        }
    }

}
