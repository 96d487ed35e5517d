/*
 * Runs the launch screen: a 10-second progress animation plays while ad loading, an ad-unit config
 * request, a Firebase Remote Config fetch and an install-referrer read all start in parallel. Each
 * animation frame calls jumpLogic. It calls goNextActivity once an ad reports ready and progress
 * reaches 30, or when progress reaches 100. The route then depends on a stored pay token, the
 * "isShowFront" flag, the stored cold ad type and whether AdMob or MAX serves ads. The callbacks
 * share isAdsReady, isAdDismiss and goAct. Remote and network results are written to
 * AppSettingManager, KVUtils and AdsUtil for later screens to read.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.safedk.android.utils.Logger
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.admob.CustomMaxListener
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.Adomb
import com.fennotix.rock.file.explorer.manager.assist.JsonsRootBean
import com.fennotix.rock.file.explorer.manager.assist.Max
import com.fennotix.rock.file.explorer.manager.assist.NetWorkIdBean
import com.fennotix.rock.file.explorer.manager.assist.ResultCallback
import com.fennotix.rock.file.explorer.manager.assist.manager.NetWorkManager
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobInterListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnShowAdCompleteListener
import com.fennotix.rock.file.explorer.manager.bean.AdsStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivitySplashBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.file_operations.utils.NotificationRCBean
import com.fennotix.rock.file.explorer.manager.file_operations.utils.RemoveAds1Bean
import com.fennotix.rock.file.explorer.manager.file_operations.utils.RemoveAds2Bean
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.AdsPayDialog
import com.fennotix.rock.file.explorer.manager.utils.DiversionDialog
import com.fennotix.rock.file.explorer.manager.utils.GooglePayUtil
import com.fennotix.rock.file.explorer.manager.utils.UiUtils
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The activity is itself an OnAdMobShowListener; its own onAdClicked and
 * onAdFailedToShowFullScreenContent overrides are at the bottom, separate from the anonymous
 * listeners passed to showAd.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(),OnAdMobShowListener {
    /**
     * Written by setAdsReady from the AdMob load callback and set true in pullIntSplash when the
     * AppLovin SDK is already initialized. loadAdMobAds resets it to false. jumpLogic reads it on
     * every animation frame to decide whether to cut the splash short.
     */
    private var isAdsReady: Boolean = false
    /**
     * Assigned in onCreate before it starts; onDestroy cancels it, so this must be set before the
     * activity can be destroyed.
     */
    private lateinit var anim: ValueAnimator
    /**
     * Set true only in the showAppOpenAds callback; onResume then routes to goAct and finishes
     * this activity.
     */
    private var isAdDismiss: Boolean = false
    /**
     * Replaced by a new instance each time getAdvertisingNetId runs.
     */
    private var network: NetWorkManager? = null
    private var eventValue: String = "interstitial_splash"
    /**
     * Request header and query map for the ad-config call in getAdvertisingNetId.
     */
    private val header = HashMap<String, String>()
    private val projectId = HashMap<String, String>()
    private val mediaColumns = arrayOf(Build.BOARD.trim(), Build.MODEL.trim())
    private val adsHeader = HashMap<String, String>()
    private val device_info = HashMap<String, String>()
    /**
     * Route name consumed by onResume after an app-open ad; showAppOpenAds overwrites the "Main"
     * default.
     */
    private var goAct: String = "Main"

    /**
     * Called from the AdMob load callback with the flag that callback reports.
     */
    fun setAdsReady(adsReady: Boolean) {
        isAdsReady = adsReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so the active-day event is sent on every launch, whatever happens to the ad
        // and config requests after it.
        isAdsPayNewUser()
        // pullIntSplash sets isAdsRequest synchronously. The remote-config callback runs later, so
        // the flag is already true by the time that callback checks it.
        pullIntSplash()
        // Blanks the stored ad-unit ids, then refills them asynchronously from the config
        // response.
        getAdvertisingNetId()
        getRemoteConfig()
        initInstallReferrer()
        AppSettingManager.saveAppLaunchCount()

        // The animated value climbs to 100 and drives both the progress bar and the routing check
        // in jumpLogic.
        anim = ValueAnimator.ofInt(100)
        // 10 * 1000 = 10000 ms, so progress 100, the latest point at which routing happens,
        // arrives after ten seconds.
        anim.duration = 10 * 1000
        // Progress is slow at both ends and fast in the middle. The 0.3 fraction needed for
        // progress 30 comes at about 37 % of the duration, roughly 3.7 s in.
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener {
            val progress = it.animatedValue as Int
            // Frames that arrive while binding is null are skipped, so neither the bar nor the
            // routing check runs for them.
            binding?.let { splashBinding -> jumpLogic(splashBinding, progress) }
        }
        anim.start()
        GooglePayUtil.queryProducts()
        AdsPayDialog.setDialogCondition(false)
    }

    /**
     * 记录付费用户首次启动时间
     */
    private fun isAdsPayNewUser(){
        // A false stored flag marks the first launch. The flag is then set, today's date is stored
        // as yyyy-MM-dd, and active days are reported and saved as "0". Later launches report the
        // day count since that stored date.
        if (!AppSettingManager.readIsNewUser()){
            AppSettingManager.saveIsNewUser(true)
            AppSettingManager.saveCurrentDayAdsPay()
            AppSettingManager.saveIsNewUserStr(Date().getNowDate())
            AppEvent.sendAdsPayActiveDays("0")
            AppSettingManager.saveLocalActiveDays("0")
        }else{
            // getActiveDay is evaluated separately for the event and for local storage; both parse
            // the same stored date.
            AppEvent.sendAdsPayActiveDays(getActiveDay())
            AppSettingManager.saveLocalActiveDays(getActiveDay())
        }
    }

    /**
     * 获取付费用户活跃天数
     */
    fun getActiveDay(): String {
        // The stored first-launch date, written by isAdsPayNewUser as yyyy-MM-dd.
        val dateString1 = AppSettingManager.readIsNewUserStr()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date1 = sdf.parse(dateString1.toString())
        // Today is formatted and parsed back through the same pattern, which drops the time of
        // day. Both dates are then midnight, so the difference counts calendar days only.
        val date2 = sdf.parse(Date().getNowDate())

        return differentDays(date1, date2).toString()
    }

    /**
     * 时间转换字符串
     */
    fun Date.getNowDate(): String {
        // Formats the receiver in the default time zone; its output is what getActiveDay parses
        // back.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentTime = sdf.format(this)
        return currentTime
    }

    /**
     * 计算两个时间段天数
     */
    fun differentDays(date1: Date, date2: Date): Int {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        val day1 = cal1.get(Calendar.DAY_OF_YEAR)
        val day2 = cal2.get(Calendar.DAY_OF_YEAR)
        val year1 = cal1.get(Calendar.YEAR)
        val year2 = cal2.get(Calendar.YEAR)
        // For different years, the length of each year from year1 up to but excluding year2 is
        // summed and the day-of-year difference is added. Example: day1 = 360 in a 365-day year
        // and day2 = 5 in the next year gives 365 + (5 - 360) = 10.
        return if (year1 != year2) {
            var timeDistance = 0
            for (i in year1 until year2) {
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // counts 366 days. A year divisible by 100 but not by 400 counts 365.
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    366
                } else {
                    365
                }
            }
            timeDistance + (day2 - day1)
        } else {
            // Same year: plain day-of-year difference, which is negative when date2 comes before
            // date1.
            day2 - day1
        }
    }

    /**
     * Fetches and activates Remote Config and persists the values; on success it also initializes
     * MobileAds and reloads the AdMob interstitial.
     */
    private fun getRemoteConfig(){
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A 60-second minimum fetch interval lets relaunches within a minute reuse the cached
            // values.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is registered with this activity, so it is scoped to the activity's
        // lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            val map = mutableMapOf<String, Long>()
            if (task.isSuccessful) {
                // Every step in this try shares one catch. If any parse throws, for example a Gson
                // result of null from an empty string, the remaining saves, setMap and the
                // MobileAds initialization in this block are skipped without a trace.
                try {
                    saveTaichiRC(map,remoteConfig)
                    val max_mediation_percentage=remoteConfig.getLong("max_mediation_percentage")
                    saveMaxRC(map,max_mediation_percentage)
                    val notification=remoteConfig.getString("notification_triggered")
                    // The value saved here is replaced further down by notification_triggered_new
                    // or notification_triggered_2, because saveNotificationRC writes the same keys
                    // each time.
                    saveNotificationRC(notification)
                    // Always stores false, which decides whether goNextActivity takes its
                    // app-open-ad branch.
                    saveColdAdType(false)
                    saveRemoteUserActiveDays(remoteConfig.getLong("user_active_days"))
                    val remove_ad_pop_up_1=remoteConfig.getString("remove_ad_pop_up_1")
                    saveRemoveAds1(remove_ad_pop_up_1)
                    val remove_ad_pop_up_2=remoteConfig.getString("remove_ad_pop_up_2")
                    saveRemoveAds2(remove_ad_pop_up_2)
                    val pushPath=remoteConfig.getString("push_path")
                    saveControlGroup(pushPath)

                    // Picks the notification set by install age. Example: installed 10 days ago
                    // with user_active_days = 7 gives 10 > 7, so notification_triggered_new is
                    // used; 7 days or fewer uses notification_triggered_2.
                    if (saveUserActiveDays(remoteConfig.getLong("user_active_days"))) {
                        saveNotificationRC(remoteConfig.getString("notification_triggered_new"))
                    } else {
                        saveNotificationRC(remoteConfig.getString("notification_triggered_2"))
                    }
                    KVUtils.get()?.setMap(map = map)
                    // This second initialization reruns loadAdMobAds, which resets isAdsReady to
                    // false until the new load reports back.
                    MobileAds.initialize(this) {
                        loadAdMobAds()
                    }
                }catch (e:Exception){

                }

                // Read outside the first try, so these ad toggles are applied even when an earlier
                // parse threw.
                if (remoteConfig.all.containsKey("all_ads_toggle")) {
                    remoteConfig.all["all_ads_toggle"]?.asString()?.let {
                        //广告开关
                        LogTracer.print("RemoteConfig", "RemoteConfig/all_ads_toggle:" + it)
                        try {
                            val gson = Gson()
                            // Expects a JSON object of name-to-boolean pairs; each missing key is
                            // saved as false.
                            val maps: Map<String, Boolean> =
                                gson.fromJson(it, object : TypeToken<Map<String, Boolean>>() {}.type)
                            KVUtils.get()?.saveAdAppOpen(maps["appOpen"] ?: false)
                            KVUtils.get()?.saveAdAppOpenInter(maps["AppOpenInter"] ?: false)
                            KVUtils.get()?.saveAdDeepBackInter(maps["DeepBackInter"] ?: false)
                            KVUtils.get()?.saveAdBatteryInfoInter(maps["BatteryInfoInter"] ?: false)
                            KVUtils.get()?.saveAdDeviceInfoInter(maps["DeviceInfoInter"] ?: false)
                            KVUtils.get()?.saveAdBoostInter(maps["BoostInter"] ?: false)
                            KVUtils.get()?.saveAdBatterySaveInter(maps["BatterySaveInter"] ?: false)
                            KVUtils.get()?.saveAdCoolCpuInter(maps["CoolCpuInter"] ?: false)
                            KVUtils.get()?.saveAdYoutubeInter(maps["YoutubeInter"] ?: false)
                            KVUtils.get()?.saveAdJunkCleanInter(maps["JunkCleanInter"] ?: false)
                            KVUtils.get()?.saveAdFirstStartInter(maps["FirstStartInter"] ?: false)
                            KVUtils.get()?.saveAdAdAntivirusInter(maps["AdAntivirusInter"] ?: false)
                            KVUtils.get()?.saveAdCleanNative(maps["CleanNative"] ?: false)
                            KVUtils.get()?.saveAdExecCompleteInter(maps["ExecCompleteInter"] ?: false)


                        } catch (e: Exception) {
                            // A malformed toggle string only prints the stack trace; all toggles
                            // keep their previously saved values.
                            e.printStackTrace()
                        }
                    }
                }
            }else{
                // isAdsRequest is set by pullIntSplash in onCreate, before this callback can run,
                // so this branch only initializes ads when that flag is false.
                if (!isAdsRequest) {
                    MobileAds.initialize(this) {
                        if (!isAdsReady) loadAdMobAds()
                    }
                }
            }
        }
    }

    private fun saveRemoteUserActiveDays(user_active_days: Long) {
        // The Long is truncated with toInt before storage.
        AppSettingManager.saveAdsUserActiveDays(user_active_days.toInt()) // 保存用户活跃天数
    }

    private fun saveRemoveAds1(remove_ad_pop_up_1: String) {
        // Gson returns null for an empty string, and assigning that to the non-null declared type
        // throws. The throw lands in getRemoteConfig's catch and skips the steps after this one.
        val saveRemoveAds1Bean:RemoveAds1Bean=Gson().fromJson<RemoveAds1Bean>(remove_ad_pop_up_1,
            RemoveAds1Bean::class.java)
        AppSettingManager.saveFirstShowDays(saveRemoveAds1Bean.first_show_days)
        AppSettingManager.saveShowTimePerDay(saveRemoveAds1Bean.show_time_per_day)
        AppSettingManager.saveDaysInterval(saveRemoveAds1Bean.days_interval)
    }

    private fun saveRemoveAds2(remove_ad_pop_up_2: String) {
        // Same parse pattern as saveRemoveAds1, but only the per-day count and the interval are
        // stored, under the "2" keys.
        val saveRemoveAds2Bean:RemoveAds2Bean=Gson().fromJson<RemoveAds2Bean>(remove_ad_pop_up_2,
            RemoveAds2Bean::class.java)
        AppSettingManager.saveShowTimePerDay2(saveRemoveAds2Bean.show_time_per_day)
        AppSettingManager.saveDaysInterval2(saveRemoveAds2Bean.days_interval)

    }

    private fun saveUserActiveDays(userActiveDays: Long): Boolean {
       // Stores nothing: it returns true only when install days are strictly greater than the
       // threshold.
       return AppEvent.getInstallDays()>userActiveDays.toInt()

    }

    private fun saveControlGroup(pushPath: String) {
        // Only the exact string "1" enables control_group; any other value, including an empty
        // one, stores false.
        if (pushPath=="1"){

            KVUtils.get()?.putBoolean("control_group",true)
        }else{
            KVUtils.get()?.putBoolean("control_group",false)
        }
    }

    private fun saveColdAdType(coldAdType: Boolean) {
        AppSettingManager.saveColdAdType(coldAdType)
    }

    private fun saveTaichiRC(map: MutableMap<String, Long>, remoteConfig: FirebaseRemoteConfig) {
        // Remote Config returns 0 for a key that has no value, so an absent threshold is stored as
        // 0.
        map["top10Threshold"] = remoteConfig.getLong("top10Threshold")
        map["top20Threshold"] = remoteConfig.getLong("top20Threshold")
        map["top30Threshold"] = remoteConfig.getLong("top30Threshold")
        map["top40Threshold"] = remoteConfig.getLong("top40Threshold")
        map["top50Threshold"] = remoteConfig.getLong("top50Threshold")
    }

    private fun saveMaxRC(map: MutableMap<String, Long>, maxMediationPercentage: Long) {
        map["max_mediation_percentage"] = maxMediationPercentage
    }

    private fun saveNotificationRC(notification: String) {
        // Seven fields are copied under short keys. A null bean from an empty string throws here,
        // inside the caller's try.
        val notificationRCBean:NotificationRCBean=Gson().fromJson<NotificationRCBean>(notification,
            NotificationRCBean::class.java)
        AppSettingManager.saveRemoteConfigCon("clean",notificationRCBean.clean_up)
        AppSettingManager.saveRemoteConfigCon("boost",notificationRCBean.phone_boost)
        AppSettingManager.saveRemoteConfigCon("battery",notificationRCBean.battery_saver)
        AppSettingManager.saveRemoteConfigCon("cpu",notificationRCBean.cpu_cooler)
        AppSettingManager.saveRemoteConfigCon("cpu_count",notificationRCBean.cpu_daily_refresh_times)
        AppSettingManager.saveRemoteConfigCon("event_battery_time",notificationRCBean.battery_time)
        AppSettingManager.saveRemoteConfigCon("event_boost_time",notificationRCBean.boost_time)

    }

    /**
     * Set true at the end of pullIntSplash; the remote-config failure branch only initializes ads
     * when this is still false.
     */
    private var isAdsRequest: Boolean = false
    private fun getAdvertisingNetId() {
        // These three ids are blanked before the request. If the request fails or the response
        // omits an attr, they read as "" rather than as ids from an earlier config.
        KVUtils.get()!!.putString("is_int_all", "")
        KVUtils.get()!!.putString("int_cold_start", "")
        KVUtils.get()!!.putString("int_other_all", "")

        // Query parameter and token header sent with the ad-config GET request.
        projectId["project_id"] = "12"
        header["get_unit_token"] = getString(R.string.unit_token)
        network = NetWorkManager()
        network!!.getAsync(
            getString(R.string.ad_config_url),
            projectId,
            header,
            object : ResultCallback<Response?>() {
                // Parses the body as JsonsRootBean. With code 200, an AdMob list takes precedence
                // over a MAX list, and "ad_use_max" records which one was applied: 0 for AdMob, 1
                // for MAX.
                override fun onResponse(response: String) {
                    var adombList: MutableList<Adomb>? = null
                    var maxList: MutableList<Max>? = null
                    var code = 0

                    Log.i(TAG, "onResponse: ==========$response")
                    try {
                        val jsonsRootBean: JsonsRootBean =
                            Gson().fromJson(response, JsonsRootBean::class.java)
                        code = jsonsRootBean.code
                        adombList = jsonsRootBean.data?.admob
                        maxList = jsonsRootBean.data?.max

                        // Any other code leaves the stored ids as blanked above and the AdsUtil
                        // maps untouched.
                        if (code == 200 ) {
                            if (adombList != null) {
                                // Marks AdMob as the source, so "ad_use_max" reads 0.
                                KVUtils.get()?.putLong("ad_use_max", 0)
                                val netIdBeans: MutableList<NetWorkIdBean> = mutableListOf()

                                // Emptied first, so that a later launch in the same process
                                // applies its attrs again after the ids were cleared above.
                                val idsMap = AdsUtil.netIds.apply { clear() }
                                // The counter only numbers the printed log lines.
                                var i = 0
                                for (adomb in adombList) {
                                    println(" " + i++ + " " + adomb.ad_attr + "  " + adomb.unit_id)

                                    // Ids are grouped by ad_attr in the shared map, and repeated
                                    // attrs append to the existing list. A bean is created only
                                    // when the attr is first added to the map.
                                    if (idsMap.containsKey(adomb.ad_attr)) {
                                        println("已包含 " + adomb.ad_attr)
                                        // The cast holds because every list put into the map in
                                        // this loop is an ArrayList.
                                        val ids = idsMap[adomb.ad_attr] as ArrayList<String>
                                        // A null unit_id throws here. The outer catch swallows it,
                                        // leaving the map and stored ids only partly filled.
                                        ids.add(adomb.unit_id!!)
                                    } else {
                                        println(
                                            "添加 " + adomb.ad_attr + "  " + adomb.unit_id + " "
                                        )
                                        val ids = ArrayList<String>()
                                        ids.add(adomb.unit_id!!)
                                        idsMap[adomb.ad_attr!!] = ids

                                        val netIdBean = NetWorkIdBean()
                                        netIdBean.name = adomb.ad_attr
                                        netIdBean.ids = ids
                                        // The bean holds the same list object as the map, so ids
                                        // appended later for this attr also appear in the bean.
                                        netIdBeans.add(netIdBean)
                                    }
                                }
                                // Each destination takes only the first id of its attr. Example:
                                // two entries with ad_attr "int_all" give a two-id list, and
                                // "is_int_all" gets the first one; the full list stays in
                                // AdsUtil.netIds.
                                for (idBean in netIdBeans) {
                                    // Attr names not listed here are ignored for these
                                    // destinations but remain in AdsUtil.netIds.
                                    when (idBean.name) {
                                        "int_other_all" -> KVUtils.get()!!
                                            .putString("int_other_all", idBean.ids[0])

                                        "int_cold_start" -> KVUtils.get()!!
                                            .putString("int_cold_start", idBean.ids[0])

                                        "int_phone_boost" -> AdsUtil.interstitial_boost =
                                            idBean.ids[0]

                                        "battery_info_int" -> AdsUtil.interstitial_battery_info =
                                            idBean.ids[0]

                                        "int_battery_saver" -> AdsUtil.interstitial_battery =
                                            idBean.ids[0]

                                        "int_cpu_cooler" -> AdsUtil.interstitial_cooler =
                                            idBean.ids[0]

                                        "int_newuser_scan" -> AdsUtil.interstitial_start_ani =
                                            idBean.ids[0]

                                        "app_open_start" -> AdsUtil.ad_unit_id_for_app_open =
                                            idBean.ids[0]



                                        "int_all" -> KVUtils.get()!!
                                            .putString("is_int_all", idBean.ids[0])

                                        "banner_home" -> AdsUtil.banner_home = idBean.ids[0]

                                        "native_result" -> AdsUtil.native_result = idBean.ids[0]

                                        "int_cleanup" -> AdsUtil.interstitial_clean =
                                            idBean.ids[0]

                                        "device_info_int" -> AdsUtil.interstitial_device =
                                            idBean.ids[0]

                                        "int_antivirus" -> AdsUtil.interstitial_antivirus =
                                            idBean.ids[0]

                                        "youtube_clean_int" -> AdsUtil.interstitial_youtube =
                                            idBean.ids[0]

                                        "deep_clean_int" -> AdsUtil.interstitial_deep =
                                            idBean.ids[0]
                                    }
                                }


                            }
                            else if (maxList != null) {
                                // Marks MAX as the source; the AdMob branch wrote 0 instead.
                                KVUtils.get()?.putLong("ad_use_max", 1)
                                val netIdBeans: MutableList<NetWorkIdBean> = mutableListOf()
                                // Cleared before filling, the same way netIds is in the AdMob
                                // branch.
                                val idsMap = AdsUtil.netMaxIds.apply { clear() }
                                var i = 0
                                for (max in maxList) {
                                    println(" " + i++ + " " + max.ad_attr + "  " + max.unit_id)

                                    if (idsMap.containsKey(max.ad_attr)) {
                                        println("已包含 " + max.ad_attr)
                                        val ids = idsMap[max.ad_attr] as ArrayList<String>
                                        ids.add(max.unit_id!!)
                                    } else {
                                        println(
                                            "添加 " + max.ad_attr + "  " + max.unit_id + " "
                                        )
                                        val ids = ArrayList<String>()
                                        ids.add(max.unit_id!!)
                                        idsMap[max.ad_attr!!] = ids

                                        val netIdBean = NetWorkIdBean()
                                        netIdBean.name = max.ad_attr
                                        netIdBean.ids = ids
                                        netIdBeans.add(netIdBean)
                                    }
                                }
                                for (idBean in netIdBeans) {
                                    // Substring matches, unlike the exact names in the AdMob
                                    // branch. If several attrs contain "native", the one listed
                                    // last in the response wins.
                                    if (idBean.name!!.contains("native")) {
                                        AdsUtil.MAX_INTERSTITIAL_NATIVE =
                                            idBean.ids[0]
                                    }
                                    // "int_exclude_cold_start_max" does not contain
                                    // "int_cold_start_max", so each of the two cold-start names
                                    // sets only its own field.
                                    if (idBean.name!!.contains("int_cold_start_max")) {
                                        AdsUtil.MAX_INTERSTITIAL_FIRST_COLD =
                                            idBean.ids[0]
                                    }
                                    if (idBean.name!!.contains("int_exclude_cold_start_max")) {
                                        AdsUtil.MAX_INTERSTITIAL_COLD =
                                            idBean.ids[0]
                                    }
                                }

                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                // Failures are ignored, so the three stored ids keep the empty strings written
                // before the request.
                override fun onError(request: Request, exception: Exception) {
                }
            })
    }

    /**
     * Example: an ad reported ready at progress 12 waits until a frame reaches 30; one reported
     * ready at 45 routes on the next frame. Without a ready ad, routing waits for the final value
     * 100.
     */
    private fun jumpLogic(binding: ActivitySplashBinding, progress: Int) {
        binding.progressBar.progress = progress

        if (isAdsReady) {
            if (progress < 30) return
            // Cancelling stops further update frames, so goNextActivity runs only once on this
            // path.
            anim.cancel()
            binding.progressBar.progress = 100
            goNextActivity()
        } else if (progress == 100) {
            // The animator ends exactly on 100, so this branch is hit on the last frame when no ad
            // became ready.
            goNextActivity()
        }
    }

    /**
     * Reached when the user returns from the app-open ad shown by showAppOpenAds. goAct is routed
     * without the ads extra.
     */
    override fun onResume() {
        super.onResume()
        if (isAdDismiss) {
            selectNextAct(goAct, false)
            finish()
        }
    }

    private fun goNextActivity() {
        // Here intent is the launch Intent's extras bundle, which is null when no extras were
        // passed.
        val intent = intent.extras
        var jumpAct = "Main"
        if (intent != null && intent.containsKey("jump")) {
            // A "jump" key whose value is null falls back to "Main".
            jumpAct = if (intent.getString("jump") == null) "Main" else intent.getString("jump")?: jumpAct
        }

        val isAdMob: Boolean = AppConfig.isAdMob
        val coldAdType = AppSettingManager.readColdAdType()

        // A non-empty pay token routes straight to the target, then shows the interstitial over
        // this activity before finishing. This check runs before the "isShowFront" check.
        val token=KVUtils.get()!!.getString("payAds_Token", "")
        if (!token.isNullOrEmpty()) {
            if (intent != null && intent.containsKey("jump")) {
                selectNextAct(jumpAct, true)
            } else {
                selectNextAct("Main", true)
            }
            val appOpenInterstitialAds = AdsUtil.getAppOpenInterstitialAds()
            appOpenInterstitialAds?.showAd(this, "interstitial_splash",object:OnAdMobShowListener{
                override fun onAdFailedToShowFullScreenContent(error: AdError?) {
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // A dismissed ad is followed by UiUtils.showAdsDialog; a failure to show does
                    // nothing.
                    UiUtils.showAdsDialog(this@SplashActivity)
                }

            })

            finish()
            return
        }

        // "isShowFront" is only set in selectNextAct(), so on the first launch control goes
        // through the storage-permission request.
        if (KVUtils.get()?.getBoolean("isShowFront", false) == true) {
            if (coldAdType) {
                // Routing is deferred: the callback stores the target in goAct and sets
                // isAdDismiss, and onResume then completes the navigation.
                showAppOpenAds(jumpAct)
            } else if (isAdMob && AdsUtil.getAppOpenInterstitialAds()?.mInterstitialAd != null) {
                if (intent != null && intent.containsKey("jump")) {
                    selectNextAct(jumpAct, true)
                } else {
                    selectNextAct("Main", true)
                }
                val appOpenInterstitialAds = AdsUtil.getAppOpenInterstitialAds()
                appOpenInterstitialAds?.showAd(
                    this,
                    "interstitial_splash",object:OnAdMobShowListener{
                        override fun onAdFailedToShowFullScreenContent(error: AdError?) {
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            UiUtils.showAdsDialog(this@SplashActivity)
                        }

                    }
                )
                finish()
            } else if (!isAdMob) {
                if (intent != null && intent.containsKey("jump")) {
                    selectNextAct(jumpAct, false)
                } else {
                    selectNextAct("Main", false)
                }
                // Shows the MAX cold ad only when the AppOpenInter toggle is not true, including
                // when no toggle was ever saved.
                if (KVUtils.get()?.readAdAppOpenInter() != true) {
                    AdsUtil.showMaxColdAds("interstitial_splash")
                }
                finish()
            } else {
                // When AppEvent.getNetName() returns the text "null", the target opens without the
                // diversion screen.
                if (AppEvent.getNetName().equals("null")) {
                    if (intent != null && intent.containsKey("jump")) {
                        selectNextAct(jumpAct, false)
                    } else {
                        selectNextAct("Main", false)
                    }
                    finish()
                    return
                }
                if (intent != null && intent.containsKey("jump")){
                    selectNextAct(jumpAct, false)
                } else {
                    // Without a jump extra this opens DiversionAdsActivity targeting "Main"
                    // instead of opening MainActivity directly.
                    selectNextAct("Fake", false)
                }
                finish()
            }
        } else {
            checkForExternalPermission()
        }
    }

    private fun checkForExternalPermission() {
        // Requests all-files access. Granted and denied both call selectNextAct(), so the result
        // does not change the route.
        XXPermissions.with(this).permission(
            Permission.MANAGE_EXTERNAL_STORAGE
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                selectNextAct()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                selectNextAct()
            }
        })
    }

    /**
     * Routing for the first launch. Every branch opens FirstStartAniActivity or
     * DiversionAdsActivity rather than MainActivity.
     */
    private fun selectNextAct() {
        val isAdMob: Boolean = AppConfig.isAdMob
        val coldAdType = AppSettingManager.readColdAdType()

        // Saved before any navigation, so the next launch takes goNextActivity's main branch
        // instead of the permission request.
        KVUtils.get()?.putBoolean("isShowFront", true)

        val token=KVUtils.get()!!.getString("payAds_Token", "")
        if (!token.isNullOrEmpty()) {
            if (AppEvent.getNetName().equals("null")) {
                safedk_Activity_startActivity(
                    this,
                    Intent(
                        this,
                        FirstStartAniActivity::class.java
                    )
                )
                // The sticky STOPPED event is posted immediately here because no ad is shown in
                // this branch.
                goFirstStartAnimationAct()
            } else {
                safedk_Activity_startActivity(
                    this,
                    Intent(
                        this,
                        FirstStartAniActivity::class.java
                    )
                )

                // If no interstitial is cached, the null-safe call shows nothing and no STOPPED
                // event is posted from this branch.
                val appOpenInterstitialAds = AdsUtil.getAppOpenInterstitialAds()
                appOpenInterstitialAds?.showAd(this,
                    "interstitial_splash",
                    object : OnAdMobShowListener {
                        override fun onAdDismissedFullScreenContent() {
                            goFirstStartAnimationAct()
                            UiUtils.showAdsDialog(this@SplashActivity)
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError?) {
                            goFirstStartAnimationAct()
                        }
                    })
            }
            finish()
            return
        }

        if (isAdMob && coldAdType) {
            // Routing is deferred to onResume through showAppOpenAds, with target "First".
            showAppOpenAds("First")
        } else if (isAdMob && AdsUtil.getAppOpenInterstitialAds()?.mInterstitialAd != null) {
            // Only this branch sets the "isShowAds" extra when starting FirstStartAniActivity.
            safedk_Activity_startActivity(
                this,
                Intent(
                    this,
                    FirstStartAniActivity::class.java
                ).putExtra("isShowAds", true)
            )

            val appOpenInterstitialAds = AdsUtil.getAppOpenInterstitialAds()
            appOpenInterstitialAds?.showAd(
                this,
                "interstitial_splash",
                object : OnAdMobShowListener {
                    // Both dismissal and failure to show post STOPPED, so the animation screen is
                    // released either way.
                    override fun onAdDismissedFullScreenContent() {
                        goFirstStartAnimationAct()
                        UiUtils.showAdsDialog(this@SplashActivity)
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError?) {
                        goFirstStartAnimationAct()
                    }
                }
            )
            finish()
        } else if (!isAdMob) {
            val maxXAd2Cold = AdsUtil.getMaxXAd2Cold()
            if (maxXAd2Cold != null) {
                safedk_Activity_startActivity(
                    this,
                    Intent(this,FirstStartAniActivity::class.java)
                )
                // The MAX ad is shown only when the AppOpenInter toggle is true. Otherwise
                // FirstStartAniActivity starts and no STOPPED event is posted from here.
                if (KVUtils.get()?.readAdAppOpenInter() == true) {
                    maxXAd2Cold.showAd("interstitial_splash", object : CustomMaxListener() {
                        override fun onMaxAdHidden() {
                            goFirstStartAnimationAct()
                        }

                        override fun onMaxAdDisplayFailed() {
                            goFirstStartAnimationAct()
                        }
                    })
                }
            } else {
                // No MAX cold ad is available, so DiversionAdsActivity opens with target "First".
                safedk_Activity_startActivity(
                    this,
                    DiversionAdsActivity.generateIntent(this, "First")
                )
            }
            finish()
        } else {
            // Same text "null" check as in goNextActivity: it skips the diversion screen and posts
            // STOPPED at once.
            if (AppEvent.getNetName().equals("null")) {
                safedk_Activity_startActivity(
                    this,
                    Intent(
                        this,
                        FirstStartAniActivity::class.java
                    )
                )
                goFirstStartAnimationAct()
                finish()
                return
            }
            safedk_Activity_startActivity(
                this,
                DiversionAdsActivity.generateIntent(this, "First")
            )
            finish()
        }
    }

    /**
     * isShowAds is read only by the "Main" case. Unknown names open nothing, though callers still
     * finish this activity.
     */
    private fun selectNextAct(goAct: String, isShowAds: Boolean) {
        when (goAct) {
            "Fake" -> {
                safedk_Activity_startActivity(
                    this,
                    DiversionAdsActivity.generateIntent(this, "Main")
                )
                return
            }

            "booster" -> startActivities(
                arrayOf<Intent>(
                    Intent(this, MainActivity::class.java),
                    MemoryScanningActivity.generateIntent(this, "memory")
                )
            )


            "cpucooler" -> startActivities(
                arrayOf<Intent>(
                    Intent(this, MainActivity::class.java),
                    MemoryScanningActivity.generateIntent(this, "cpu")
                )
            )

            "batterysaver" -> startActivities(
                arrayOf<Intent>(
                    Intent(this, MainActivity::class.java),
                    MemoryScanningActivity.generateIntent(this, "battery")
                )
            )


            "cleanfile" -> startActivities(
                arrayOf<Intent>(
                    Intent(this, MainActivity::class.java),
                    Intent(this, CleanUpActivity::class.java)
                )
            )

            "First" -> {
                // STOPPED is posted before FirstStartAniActivity starts. As a sticky event, it
                // still reaches a subscriber that registers afterwards.
                goFirstStartAnimationAct()
                safedk_Activity_startActivity(
                    this,
                    Intent(this, FirstStartAniActivity::class.java)
                )
            }"Main"->{
                safedk_Activity_startActivity(
                    this,
                    Intent(this, MainActivity::class.java).putExtra(
                        "isShowAds",
                        isShowAds
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * isAdDismiss and goAct are set on every completion, so onResume routes to act. A positive
     * complete value returns at once; otherwise a loaded interstitial is shown as well.
     */
    private fun showAppOpenAds(act: String) {
        AppConfig.getInstance().showAdIfAvailable(this, object : OnShowAdCompleteListener {
            override fun onShowAdComplete(complete: Int) {
                isAdDismiss = true
                goAct = act
                if (complete > 0) return
                if (AdsUtil.getAppOpenInterstitialAds()?.mInterstitialAd != null) {
                    val appOpenInterstitialAds = AdsUtil.getAppOpenInterstitialAds()
                    appOpenInterstitialAds?.showAd(this@SplashActivity, "interstitial_splash",object:OnAdMobShowListener{
                        override fun onAdFailedToShowFullScreenContent(error: AdError?) {

                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            UiUtils.showAdsDialog(this@SplashActivity)
                        }

                    })
                }
            }
        })
    }

    /**
     * Posted as sticky so the event stays available to subscribers that register after this call.
     */
    private fun goFirstStartAnimationAct() {
        EventBus.getDefault().postSticky(AdsStatus.STOPPED)
    }



    /**
     * The ready flag is cleared before each load, so jumpLogic waits for this load's result rather
     * than an earlier one.
     */
    private fun loadAdMobAds() {
        isAdsReady = false
        AdsUtil.obtainAppOpenInterstitialAds(object : OnAdMobInterListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd, adsReady: Boolean) {
                super.onAdLoaded(interstitialAd, adsReady)
                setAdsReady(adsReady)
            }
        }, this)
    }

    private fun pullIntSplash() {
        // AdMob preloads the interstitial after SDK initialization. For MAX, the splash counts as
        // ready only if the AppLovin SDK is already initialized at this point.
        if (AppConfig.isAdMob) {
            MobileAds.initialize(this) {
                loadAdMobAds()
            }
        } else {
            if (AppLovinSdk.getInstance(this).isInitialized) {
                isAdsReady = true
            }
        }
        // Set synchronously, before either asynchronous callback from onCreate can run.
        isAdsRequest = true
    }

    /**
     * Reads the install referrer once and passes the referrer string to AppEvent.
     */
    private fun initInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only an OK response is read; every other response code just ends the connection.
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            val referrer_url = response.installReferrer
                            AppEvent.onGotInstallReferrer(referrer_url)
                        } catch (_: Exception) {

                        }
                    }
                }
                // The connection is ended whatever the response code or read result.
                referrerClient.endConnection()
            }

            // A lost connection is not retried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops update frames, so jumpLogic and goNextActivity do not run after the activity is
        // destroyed.
        anim.cancel()
    }

    companion object {
        /**
         * Log tag used by the ad-config response log.
         */
        private val TAG: String = SplashActivity::class.java.getSimpleName()

        // Starts the activity only when an intent is given
        @JvmStatic
        fun safedk_Activity_startActivity(activity: Activity, intent: Intent?) {
            // Logs every call, including calls that start nothing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent starts nothing and raises no error.
            if (intent == null) return
            activity.startActivity(intent)
        }
    }

    /**
     * Clicks are ignored.
     */
    override fun onAdClicked() {
    }

    /**
     * When an ad that reports to this activity fails to show, DiversionDialog's other dialog is
     * shown instead.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError?) {
        DiversionDialog().showOtherDialog(this)
    }


}
