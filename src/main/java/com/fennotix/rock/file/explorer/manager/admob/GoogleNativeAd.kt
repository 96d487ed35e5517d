/*
 * Loads one AdMob native ad at a time through AdLoader, keeps it, and renders it into an inflated
 * NativeAdView layout. loadNativeAd starts a request, passes SDK callbacks to an optional
 * OnAdMobNativeListener, and reports request, fill, click and impression events through AppEvent.
 * When a load fails, it picks another unit id from the "native_result" list in AdsUtil.netIds and
 * loads again. The populate methods only return a view after a successful load and return null
 * before that.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobNativeListener
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils

class GoogleNativeAd(private val adUnitId: String) {
    private var mNativeAd: NativeAd? = null
    var mlistener: OnAdMobNativeListener? = null
    /**
     * Index into the "native_result" id list of AdsUtil.netIds. It only ever increases, so each
     * failure moves on to the next id, and nothing here resets it.
     */
    var postion: Int = 0;
    var mAdUnitId = adUnitId
    /**
     * Mediation adapter class name of the last loaded ad, or the string "null". It is reused as
     * the network label in the analytics events.
     */
    var unSureNetworkN = "null"
    /**
     * Placement passed to populateNativeAdView. It is reported with the next impression and then
     * cleared.
     */
    private var mPlacement: String = ""
    fun loadNativeAd(mlistener: OnAdMobNativeListener? = null) {
        // Skips the load whenever a non-empty "payAds_Token" string is stored.
        // populateNativeAdView makes the same check.
        if (!KVUtils.get()!!.getString("payAds_Token","").isNullOrEmpty())return
        this.mlistener = mlistener
        // Reported with the network label of the previous ad, before the label is reset for this
        // request.
        AppEvent.sendEventAdShouldDisplay("native_result", unSureNetworkN, mAdUnitId, "native")
        unSureNetworkN = "null"
        val adOptions = NativeAdOptions.Builder().build()
        val adRequest = AdRequest.Builder().build()
        AdLoader.Builder(AppConfig.getInstance().getApplicationContext(), mAdUnitId)
            .forNativeAd { nativeAd ->
                mNativeAd?.destroy()
                mNativeAd = nativeAd
                unSureNetworkN = nativeAd.responseInfo?.mediationAdapterClassName ?: "null"
                if (mlistener != null) {
                    mlistener.onNativeAdLoaded(nativeAd)
                }
                AppEvent.sendEventAdFill(unSureNetworkN, 2, mAdUnitId)
                PaidEventUtil.putPaidEvent(nativeAd, mAdUnitId)
            }
            .withAdListener(mAdListener(mlistener))
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(adRequest)
        // Sent right after loadAd is issued. The load callbacks arrive later, so this request
        // event comes before any fill or failure event.
        AppEvent.sendEventAdRequest(2, mAdUnitId)
    }

    private fun mAdListener(mlistener: OnAdMobNativeListener?): AdListener {
        return object : AdListener() {
            override fun onAdClosed() {
                if (mlistener != null) {
                    mlistener.onAdClosed()
                }
            }

            /**
             * Passes the error on first, then tries the fallback. Any exception raised while
             * picking or loading the next id is only logged.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (mlistener != null) {
                    mlistener.onAdFailedToLoad(loadAdError)
                }

                // Fall back to the next configured ad unit id
                try {
                    val advertisers = AdsUtil.netIds
                    for ((key, value) in advertisers) {
                        if (key == "native_result") {
                            if (postion < value.size) {
                                postion++
                                mAdUnitId = value[postion]
                                // Reloads with the listener stored on the instance, which
                                // loadNativeAd set to the same one this AdListener captured.
                                loadNativeAd(mlistener = this@GoogleNativeAd.mlistener)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.i("GoogleNativeAd", "loadAd:$mAdUnitId")
                }
            }

            override fun onAdOpened() {
                if (mlistener != null) {
                    mlistener.onAdOpened()
                }
            }

            override fun onAdLoaded() {
                if (mlistener != null) {
                    mlistener.onAdLoaded()
                }
            }

            override fun onAdClicked() {
                if (mlistener != null) {
                    mlistener.onAdClicked()
                }
                AppEvent.sendEventAdClick("native_result", unSureNetworkN, mAdUnitId, "native")
            }

            override fun onAdImpression() {

                if (mlistener != null) {
                    mlistener.onAdImpression()
                }
                AppEvent.sendEventAdDisplay(0.00, mPlacement, unSureNetworkN, mAdUnitId, "native")
                // Cleared so that a later impression with no new populateNativeAdView call reports
                // an empty placement.
                mPlacement = ""
            }
        }
    }

    /**
     * Renders only the media asset into its own layout. Unlike populateNativeAdView, it neither
     * checks the stored token nor records a placement.
     */
    fun populateNativeAdMediaOnlyView(): NativeAdView? {
        if (mNativeAd == null) {
            return null
        }

        val adView = LayoutInflater.from(AppConfig.getInstance().getApplicationContext())
            .inflate(R.layout.view_native_ad_media_only, null) as NativeAdView

        val mediaView = adView.findViewById<MediaView>(R.id.ads_media_view)
        adView.mediaView = mediaView

        adView.setNativeAd(mNativeAd!!)
        return adView
    }

    fun populateNativeAdView(placement: String): NativeAdView? {
        if (!KVUtils.get()!!.getString("payAds_Token","").isNullOrEmpty())return null
        this.mPlacement = placement
        if (mNativeAd == null) {
            return null
        }
        val nativeAdView = LayoutInflater.from(AppConfig.getInstance().getApplicationContext())
            .inflate(R.layout.view_native_ad, null) as NativeAdView
        // Register the asset views.
        nativeAdView.headlineView = nativeAdView.findViewById<View?>(R.id.text_view_ads_title)
        nativeAdView.bodyView = nativeAdView.findViewById<View?>(R.id.text_view_ads_body)
        nativeAdView.callToActionView =
            nativeAdView.findViewById<View?>(R.id.button_ads_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById<View?>(R.id.image_view_ads_icon)
        nativeAdView.mediaView = nativeAdView.findViewById<MediaView?>(R.id.ads_media_view)

        // Set other ad assets.
        (nativeAdView.headlineView as TextView).text = mNativeAd?.headline
        if (nativeAdView.advertiserView != null) {
            (nativeAdView.advertiserView as TextView).text = mNativeAd?.advertiser
        }
        (nativeAdView.bodyView as TextView).text = mNativeAd?.body
        (nativeAdView.callToActionView as TextView).text = mNativeAd?.callToAction

        // Hides the icon slot when the ad has no icon, so no empty image is shown.
        if (mNativeAd?.icon == null) {
            nativeAdView.iconView?.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(mNativeAd?.icon?.drawable)
        }

        // Binds the ad last, after every asset view is registered and filled, so the SDK attaches
        // clicks and impressions to those views.
        nativeAdView.setNativeAd(mNativeAd!!)
        return nativeAdView
    }

    companion object {
        private val TAG: String = GoogleNativeAd::class.java.getSimpleName()
    }
}
