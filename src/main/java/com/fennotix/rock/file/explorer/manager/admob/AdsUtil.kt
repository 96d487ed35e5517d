/*
 * Keeps ad unit ids and one cached ad object per placement for the whole process. An obtain or
 * load method builds an ad object through a private helper, which starts loading at once, and
 * stores it in a private field. A matching getter later returns that object only when its KVUtils
 * switch reads true, and otherwise returns null. So obtain must run before get, and each obtain
 * replaces the object from the previous call. Both MAX interstitial loaders write the single
 * coldMaxAds field, so whichever ran last is the ad that showMaxColdAds and showSplashAd act on.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.app.Activity
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobInterListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobNativeListener
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils

object AdsUtil {

    // 冷启动
    var MAX_INTERSTITIAL_FIRST_COLD = "<MAX_INTERSTITIAL_FIRST_COLD_ID>"

    /**
     * Read by loadMaxAds2, and so by loadMax. The splash path in loadMaxAds2Cold uses
     * MAX_INTERSTITIAL_FIRST_COLD instead.
     */
    var MAX_INTERSTITIAL_COLD = "<MAX_INTERSTITIAL_COLD_ID>"

    // max native
    var MAX_INTERSTITIAL_NATIVE =   "<MAX_INTERSTITIAL_NATIVE_ID>"

    /**
     * These ids are vars read at load time, so a new value takes effect only for obtain calls made
     * after the change.
     */
    var interstitial_antivirus = "<ADMOB_INTERSTITIAL_ANTIVIRUS_ID>"
    const val INTERSTITIAL_ANTIVIRUS = "<ADMOB_INTERSTITIAL_ANTIVIRUS_ID>"
    var interstitial_battery = "<ADMOB_INTERSTITIAL_BATTERY_ID>"
    const val INTERSTITIAL_BATTERY = "<ADMOB_INTERSTITIAL_BATTERY_ID>"
    var interstitial_boost = "<ADMOB_INTERSTITIAL_BOOST_ID>"
    const val INTERSTITIAL_BOOST = "<ADMOB_INTERSTITIAL_BOOST_ID>"
    var interstitial_cooler = "<ADMOB_INTERSTITIAL_COOLER_ID>"
    const val INTERSTITIAL_COOLER = "<ADMOB_INTERSTITIAL_COOLER_ID>"
    var interstitial_execc = "<ADMOB_INTERSTITIAL_EXECC_ID>"
    var interstitial_youtube = "<ADMOB_INTERSTITIAL_YOUTUBE_ID>"
    var interstitial_deep = "<ADMOB_INTERSTITIAL_DEEP_ID>"
    var interstitial_battery_info = "<ADMOB_INTERSTITIAL_BATTERY_INFO_ID>"
    var interstitial_device = "<ADMOB_INTERSTITIAL_DEVICE_ID>"
    /**
     * The group ids replace the plain boost, battery and cooler ids whenever either control flag
     * is not read as false.
     */
    var interstitial_battery_group = "<ADMOB_INTERSTITIAL_BATTERY_GROUP_ID>"
    var interstitial_boost_group = "<ADMOB_INTERSTITIAL_BOOST_GROUP_ID>"
    var interstitial_cooler_group = "<ADMOB_INTERSTITIAL_COOLER_GROUP_ID>"
    var interstitial_first_open = "<ADMOB_INTERSTITIAL_FIRST_OPEN_ID>"
    var interstitial_clean = "<ADMOB_INTERSTITIAL_CLEAN_ID>"
    var native_result = "<ADMOB_NATIVE_RESULT_ID>"
    var interstitial_start_ani = "<ADMOB_INTERSTITIAL_START_ANI_ID>"
    var banner_home = "<ADMOB_BANNER_HOME_ID>"
    /**
     * Passed to AppConfig.loadAppOpenAd only when the cold ad type setting is on.
     */
    var ad_unit_id_for_app_open: String = "<ADMOB_APP_OPEN_ID>"
    var ad_unit_id_for_app_open_test: String = "ca-app-pub-3940256099942544/3419835294"

    /**
     * Filled by putNetIds. A later put with the same ad id replaces the earlier list.
     */
    val map = HashMap<String, List<String>>()

    val maxMap = HashMap<String, List<String>>()



    var nameStr = arrayOf("qr", "zen", "tiny")
    var nameUrl = arrayOf(
        "https://play.google.com/store/apps/details?id=com.example.appone",
        "https://play.google.com/store/apps/details?id=com.example.apptwo",
        "https://play.google.com/store/apps/details?id=com.example.appthree",
    )

    /**
     * Picks one of two formats. When the cold ad type is on, loading is handed to AppConfig and
     * appOpenInterstitialAd is left untouched, so getAppOpenInterstitialAds still returns any
     * older interstitial or null. The listener is forwarded only in the interstitial branch.
     */
    fun obtainAppOpenInterstitialAds(
        listener: OnAdMobInterListener? = null,
        context: Activity,
    ) {
        // If KVUtils.get() is null, the user counts as not new.
        val isNewUser = KVUtils.get()?.getBoolean("isNewUser") ?: false
        val isColdAdType = AppSettingManager.readColdAdType()
        val finalAdId = if (isNewUser) interstitial_first_open else interstitial_first_open

        if (isColdAdType) {
            AppConfig.getInstance().loadAppOpenAd(context, ad_unit_id_for_app_open)
        } else {
            appOpenInterstitialAd =
                loadInterstitialAd(finalAdId, "int_cold_start", listener)
        }
    }

    /**
     * Written only by the interstitial branch of obtainAppOpenInterstitialAds.
     */
    private var appOpenInterstitialAd: GoogleInterstitialAds? = null

    private var execCompleteInterstitialAd: GoogleInterstitialAds? = null


    private var antivirusInterstitialAd: GoogleInterstitialAds? = null

    private var phoneBoostInterstitialAd: GoogleInterstitialAds? = null

    private var batterySaveInterstitialAd: GoogleInterstitialAds? = null

    private var coolCpuInterstitialAd: GoogleInterstitialAds? = null

    private var junkCleanInterstitialAd: GoogleInterstitialAds? = null

    private var startAniInterstitialAd: GoogleInterstitialAds? = null

    private var youTubeInterstitialAd: GoogleInterstitialAds? = null

    private var deepInterstitialAd: GoogleInterstitialAds? = null

    private var batteryInfoInterstitialAd: GoogleInterstitialAds? = null

    private var deviceInterstitialAd: GoogleInterstitialAds? = null

    /**
     * Shared by loadMaxAds2Cold and loadMaxAds2, so the later call overwrites the earlier ad.
     */
    private var coldMaxAds: MaxInterstitialAds? = null

    private var nativeAdJunkCleanSuccess: GoogleNativeAd? = null


    fun getAppOpenInterstitialAds(): GoogleInterstitialAds? {
        // takeIf yields null when the switch is off or KVUtils is unavailable. The ad itself still
        // loaded, so turning the switch on later exposes the already loaded object without a
        // reload.
        return appOpenInterstitialAd.takeIf { KVUtils.get()?.readAdAppOpenInter() ?: false }
    }

    fun getExecCompleteIntersitialAds(): GoogleInterstitialAds? {
        return execCompleteInterstitialAd.takeIf { KVUtils.get()?.readAdExecCompleteInter() ?: false }
    }

    fun obtainExecCompleteInterstitialAds() {
        execCompleteInterstitialAd =
            loadInterstitialAd(interstitial_execc, "intersitial_execc")
    }

    fun obtainAntivirusInterstitialAds() {
        antivirusInterstitialAd =
            loadInterstitialAd(interstitial_antivirus, "int_antivirus")
    }

    val antivirusInterstitialAds: GoogleInterstitialAds? get() {
        return antivirusInterstitialAd.takeIf { KVUtils.get()?.readAdAntivirusInter() ?: false }
    }

    fun obtainPhoneBoostInterstitialAds() {
        // The plain id is used only when both flags read exactly false. If KVUtils.get() is null,
        // null == false is false, so the group id is chosen. Example: control_group false and
        // is_control_ads true falls through to interstitial_boost_group.
        if (KVUtils.get()?.getBoolean("control_group", false) == false) {
            if (KVUtils.get()?.getBoolean("is_control_ads", false) == false) {
                phoneBoostInterstitialAd =
                    loadInterstitialAd(interstitial_boost, "int_phone_boost")
                return
            }
        }
        phoneBoostInterstitialAd =
            loadInterstitialAd(interstitial_boost_group, "int_phone_boost")
    }

    /**
     * The list is stored as given, keyed by ad id.
     */
    fun putNetIds(adsId: String, adsName: List<String>) {
        map[adsId] = adsName
    }

    /**
     * Returns the live map itself, so changes a caller makes are seen by putNetIds users and the
     * reverse.
     */
    val netIds: HashMap<String, List<String>> get() {
        return map
    }

    fun putNetMaxIds(adsId: String, adsName: List<String>) {
        maxMap[adsId] = adsName
    }

    /**
     * Same live-map behaviour as netIds, but over maxMap.
     */
    val netMaxIds: HashMap<String, List<String>> get() {
        return maxMap
    }

    val phoneBoostInterstitialAds: GoogleInterstitialAds? get() {
        return phoneBoostInterstitialAd.takeIf { KVUtils.get()?.readAdBoostInter() ?: false }
    }

    /**
     * Uses the same two-flag rule as obtainPhoneBoostInterstitialAds, with the battery ids.
     */
    fun obtainBatterySaveInterstitialAds() {
        if (KVUtils.get()?.getBoolean("control_group", false) == false) {
            if (KVUtils.get()?.getBoolean("is_control_ads", false) == false) {
                batterySaveInterstitialAd =
                    loadInterstitialAd(interstitial_battery, "int_battery_saver")
                return
            }
        }
        batterySaveInterstitialAd =
            loadInterstitialAd(interstitial_battery_group, "int_battery_saver")
    }

    val batterySaveInterstitialAds: GoogleInterstitialAds? get() {
        return batterySaveInterstitialAd.takeIf { KVUtils.get()?.readAdBatterySaveInter() ?: false }
    }

    /**
     * Uses the same two-flag rule, choosing between interstitial_cooler and
     * interstitial_cooler_group.
     */
    fun obtainCoolCpuInterstitialAds() {
        if (KVUtils.get()?.getBoolean("control_group", false) == false) {
            if (KVUtils.get()?.getBoolean("is_control_ads", false) == false) {
                coolCpuInterstitialAd =
                    loadInterstitialAd(interstitial_cooler, "int_cpu_cooler")
                return
            }
        }
        coolCpuInterstitialAd =
            loadInterstitialAd(interstitial_cooler_group, "int_cpu_cooler")
    }

    fun obtainYouTubeInterstitialAds() {
        youTubeInterstitialAd =
            loadInterstitialAd(interstitial_youtube, "youtube_clean_int")
    }

    fun obtainDeepInterstitialAds() {
        deepInterstitialAd = loadInterstitialAd(interstitial_deep, "deep_clean_int")
    }

    fun obtainBatteryInfoInterstitialAds() {
        batteryInfoInterstitialAd =
            loadInterstitialAd(interstitial_battery_info, "battery_info_int")
    }

    fun obtainDeviceInterstitialAds() {
        deviceInterstitialAd =
            loadInterstitialAd(interstitial_device, "device_info_int")
    }

    val coolCpuInterstitialAds: GoogleInterstitialAds? get() {
        return coolCpuInterstitialAd.takeIf { KVUtils.get()?.readAdCoolCpuInter() ?: false }
    }

    fun getYouTubeInterstitialAds(): GoogleInterstitialAds? {
        return youTubeInterstitialAd.takeIf { KVUtils.get()?.readAdYoutubeInter() ?: false }
    }

    fun getDeepInterstitialAds(): GoogleInterstitialAds? {
        return deepInterstitialAd.takeIf { KVUtils.get()?.readAdDeepBackInter() ?: false }
    }

    fun getBatteryInfointerstitialAds(): GoogleInterstitialAds? {
        return batteryInfoInterstitialAd.takeIf { KVUtils.get()?.readAdBatteryInfoInter() ?: false }
    }

    fun getDeviceInterstitialAds(): GoogleInterstitialAds? {
        return deviceInterstitialAd.takeIf { KVUtils.get()?.readAdDeviceInfoInter() ?: false }
    }

    fun obtainJunkCleanInterstitialAds() {
        junkCleanInterstitialAd =
            loadInterstitialAd(interstitial_clean, "int_cleanup")
    }

    val junkCleanInterstitialAds: GoogleInterstitialAds? get() {
        return junkCleanInterstitialAd.takeIf { KVUtils.get()?.readAdJunkCleanInter() ?: false }
    }

    /**
     * Besides the app-open path, this is the only interstitial loader that passes a load listener
     * through.
     */
    fun obtainStartAniInterstitialAds(listener: OnAdMobInterListener? = null) {
        startAniInterstitialAd =
            loadInterstitialAd(
                interstitial_start_ani,
                "int_newuser_scan",
                listener = listener,
            )
    }

    val startAniInterstitialAds: GoogleInterstitialAds? get() {
        return startAniInterstitialAd.takeIf { KVUtils.get()?.readAdFirstStartInter() ?: false }
    }

    // 加载谷歌插页
    private fun loadInterstitialAd(
        unitId: String,
        placement: String,
        listener: OnAdMobInterListener? = null,
    ): GoogleInterstitialAds {
        // Loading starts in the constructor's caller right here and the object returns at once.
        // The caller stores it before loading finishes, so readiness is known only through the
        // listener or GoogleInterstitialAds itself.
        val googleInter = GoogleInterstitialAds(unitId, placement)
        googleInter.loadAd(listener)
        return googleInter
    }

    // max 加载原生广告
    fun loadNaAd(
        activity: Activity,
        listener: MaxNativeAds.MaxAdLoadListener? = null
    ): MaxNativeAds {
        // Not cached in any field. The caller keeps the returned object, and each call starts a
        // fresh native load.
        val maxNativeAds = MaxNativeAds()
        maxNativeAds.loadNativeAd(activity,listener )
        return maxNativeAds
    }

    /**
     * Same construct-then-load pattern as loadInterstitialAd, for native ads keyed only by unit id
     * with no placement name.
     */
    private fun loadNativeAd(
        unitId: String,
        listener: OnAdMobNativeListener? = null,
    ): GoogleNativeAd {
        val googleNativeAd = GoogleNativeAd(unitId)
        googleNativeAd.loadNativeAd(listener)
        return googleNativeAd
    }


    fun obtainJunkCleanSuccessNativeAd(listener: OnAdMobNativeListener? = null) {
        nativeAdJunkCleanSuccess =
            loadNativeAd(native_result, listener)
    }

    fun getNativeAdJunkCleanSuccess(): GoogleNativeAd? {
        // Gated by readAdCleanNative. Null if obtainJunkCleanSuccessNativeAd never ran or the
        // switch is off.
        return nativeAdJunkCleanSuccess.takeIf { KVUtils.get()?.readAdCleanNative() ?: false }
    }


    /**
     * Differs from obtainMaxXAdSplash only in calling loadAd rather than loadAdSplash on the new
     * object.
     */
    private fun obtainMaxXAd(
        adUnitId: String,
        placement: String,
        activity: Activity,
        listener: CustomMaxListener,
    ): MaxInterstitialAds {
        val ad = MaxInterstitialAds(adUnitId, placement)
        ad.loadAd(activity, listener)
        return ad
    }

    private fun obtainMaxXAdSplash(
        adUnitId: String,
        placement: String,
        activity: Activity,
        listener: CustomMaxListener,
    ): MaxInterstitialAds {
        val ad = MaxInterstitialAds(adUnitId, placement)
        ad.loadAdSplash(activity, listener)
        return ad
    }

    // load max ads
    fun loadMaxAds2Cold(
        activity: Activity,
        listener: CustomMaxListener,
    ) {
        // Splash variant with the first-cold id. A later loadMaxAds2 call replaces this ad in
        // coldMaxAds.
        coldMaxAds =
            obtainMaxXAdSplash(MAX_INTERSTITIAL_FIRST_COLD, "int_cold_start_max", activity, listener)
    }
    /**
     * Loads with MAX_INTERSTITIAL_COLD and overwrites coldMaxAds, including any splash ad loaded
     * earlier.
     */
    fun loadMaxAds2(
        activity: Activity,
        listener: CustomMaxListener,
    ) {
        coldMaxAds =
            obtainMaxXAd(MAX_INTERSTITIAL_COLD, "int_exclude_cold_start_max", activity, listener)
    }

    // get max ads
    fun getMaxXAd2Cold(): MaxInterstitialAds? {
        // Unlike the Google getters, there is no switch check here. The result is null until one
        // of the MAX loaders has run.
        return coldMaxAds
    }

    /**
     * Shows without checking any KVUtils switch. It does nothing when coldMaxAds is null.
     */
    fun showMaxColdAds(placement: String) {
        getMaxXAd2Cold()?.showAd(placement)
    }


    fun showSplashAd() {
        // Compared with == true, so a missing KVUtils or a false switch both skip the show.
        if (KVUtils.get()?.readAdAppOpenInter() == true) {
            getMaxXAd2Cold()?.showSplashAd()
        }
    }

    fun isLoadMax(): Boolean? {
        // Null means no MAX ad has been created yet, which is distinct from false, an ad that
        // exists but reports not loaded.
        return coldMaxAds?.isLoadMax
    }

    fun loadMax(activity: Activity) {
        // Only a successful display is reported, as the event "interstitial_finish". Load results,
        // hide, click and display failure are ignored here.
        loadMaxAds2(activity, object : CustomMaxListener() {
            override fun onMaxAdLoaded(loaded: Boolean) {
            }

            override fun onMaxAdDisplayed() {
                AppEvent.sendAdDisplay("interstitial_finish")
            }

            override fun onMaxAdHidden() {

            }

            override fun onMaxAdClicked() {

            }

            override fun onMaxAdDisplayFailed() {

            }
        })
    }
}
