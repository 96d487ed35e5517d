/*
 * Shows the result screen after a cleaning or optimizing tool finishes, and keeps the user on it
 * with ads, offers of other tools and a usage-access prompt. The "intent_key_type" extra, stored
 * in inType, decides the result text, the interstitial slot, the event name and which tool card is
 * left out. For "clean" the activity binds CleanerService and rewrites the first card from the
 * service's cleanSize once it connects; other types run the animation from a 500 ms delayed task
 * instead. Native ads arrive through googleAdListener or maxListener and are handed to the list
 * adapter, and KVUtils flags throttle the permission dialog and the review prompt across visits.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.admob.GoogleInterstitialAds
import com.fennotix.rock.file.explorer.manager.admob.MaxNativeAds
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.MyDateUtils
import com.fennotix.rock.file.explorer.manager.assist.ScanStatus
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobNativeListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.bean.OptimizeCard
import com.fennotix.rock.file.explorer.manager.databinding.ActivityOptimizeSuccessBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.file_operations.utils.ToolsEnterUtil
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessDropDownBottomRecycleAdapter
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter
import com.fennotix.rock.file.explorer.manager.utils.AdsUtils
import com.fennotix.rock.file.explorer.manager.utils.GooglePayUtil
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.utils.SystemPageUtil
import com.fennotix.rock.file.explorer.manager.utils.UiUtils
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 简介：垃圾清理完成界面
 */
class CleanCompletedActivity : OptimizeSuccessActivity<ActivityOptimizeSuccessBinding>(),
    ScanStatus,
    OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener,
    OptimizeSuccessDropDownBottomRecycleAdapter.OnOptimizeDropDownCardClickListener {
    /**
     * Read only by the "not now" button of the usage-access dialog, where true makes that refusal
     * permanent through FOREVER_NOT_SHOW.
     */
    private var isCheck = false
    /**
     * Set in onServiceConnected and cleared in onDestroy; only the "clean" type binds the service,
     * so for the other types this stays null.
     */
    private var mCleanService: CleanerService? = null
    /**
     * Result type driving every branch below: taken from the intent, then possibly replaced by
     * "youtube_clean_int" before any branch reads it.
     */
    private var inType = "clean"
    /**
     * Sets up the screen in three stages: pick the interstitial and record the tool's last-use
     * time by type, start loading the native ad, then after 500 ms show the permission dialog, the
     * interstitial and the animation. inType is read from the intent before super.initView() is
     * called.
     */
    override fun initView() {
        inType = intent.getStringExtra("intent_key_type") ?: "clean"
        super.initView()
        // Stays null on the MAX path, because every branch assigns it only when isAdMob is true.
        var ads: GoogleInterstitialAds? = null
        //保存每个功能的最后一次使用时间
        AppSettingManager.saveLastMainAllDate()
        //存在该标记时改用YouTube清理的插屏广告位
        if (KVUtils.get()!!.getBoolean("youtube_clean_int", false)) {
            // This flag overrides any passed type, "clean" included, so the service binding and
            // the clean result card are skipped. It is cleared in the AdMob show callbacks
            // below, or here on the MAX path.
            inType = "youtube_clean_int"
            if (!isAdMob) {
                KVUtils.get()!!.putBoolean("youtube_clean_int", false)
            }
        }
        // Each branch stores the tool's last-use time and, on AdMob, picks the matching
        // interstitial. An unknown type falls back to the junk-clean slot, as "clean" does.
        when (inType) {
            "antivirus" -> {
                AppSettingManager.saveLastMainAntivirusTime(System.currentTimeMillis())
                KVUtils.get()?.putString("day_main_antivirus_count", MyDateUtils.getCurrentDate().toString())
                if (isAdMob) {
                    ads = AdsUtil.antivirusInterstitialAds
                }
                intent.getIntExtra("intent_key_clean_app_count", 0)
                AppEvent.sendToolsClick("battery_info")
            }

            "memory" -> {
                AppSettingManager.saveLastMainBoosterTime(System.currentTimeMillis())
                if (isAdMob) {
                    ads = AdsUtil.phoneBoostInterstitialAds
                }
                val count = intent.getIntExtra("intent_key_clean_app_count", 0)
                // Prompt chosen by how many apps were stopped: count 3 uses the plural string with
                // 3 filled in, count 1 uses the singular string, and 0 or a missing extra uses the
                // generic success text.
                mOptimizeSuccessPrompt.text = if (count > 1) {
                    String.format(getString(R.string.text_apps_optimized_successfully_plural), count)
                } else if (count == 1) {
                    getString(R.string.text_apps_optimized_successfully_singular)
                } else {
                    getString(R.string.text_optimized_successfully)
                }
                AppEvent.sendToolsClick("youtube_clean")
            }

            "battery" -> {
                AppSettingManager.saveLastMainBatteryTime(System.currentTimeMillis())
                if (isAdMob) {
                    ads = AdsUtil.batterySaveInterstitialAds
                }
                AppEvent.sendToolsClick("deep_clean")
            }

            "cpu" -> {
                if (isAdMob) {
                    ads = AdsUtil.coolCpuInterstitialAds
                }
                AppSettingManager.saveLastMainCpuTime(System.currentTimeMillis())
                AppEvent.sendToolsClick("device_info")
            }

            "clean" -> {
                if (isAdMob) {
                    ads = AdsUtil.junkCleanInterstitialAds
                }
                AppSettingManager.saveLastMainCleanTime(System.currentTimeMillis())

                // The connection below does the rest for this type: it reads cleanSize, rewrites
                // the result card and starts the animation.
                bindService(Intent(this, CleanerService::class.java), serviceConnection, BIND_AUTO_CREATE)
                AppEvent.sendResultExpose("clean")
            }

            "youtube_clean_int" -> {
                if (isAdMob) {
                    ads = AdsUtil.getYouTubeInterstitialAds()
                }
            }

            else -> {
                if (isAdMob) {
                    ads = AdsUtil.junkCleanInterstitialAds
                }
            }
        }
        // The ad is requested now but arrives later through a listener. The listener puts the view
        // into the adapter's ad card, so it never has to wait for the delayed task.
        if (isAdMob) {
            AdsUtil.obtainJunkCleanSuccessNativeAd(googleAdListener)
        } else {
            AdsUtil.loadNaAd(this, maxListener)
        }


        val mHandler = Handler(Looper.getMainLooper())
        // The delay lets the screen settle before dialogs or interstitials appear. The
        // finishing/destroyed check stops both from being shown over a dead activity when the user
        // leaves within 500 ms.
        mHandler.postDelayed({
            if (isDestroyed || isFinishing) {
                return@postDelayed
            }
            //没有使用情况访问权限时引导去开启权限
            val isFirst = KVUtils.get()?.getBoolean("FIRST_IN_COMPLETE_ACT", false) ?: false
            val notAgain = KVUtils.get()?.getBoolean("FOREVER_NOT_SHOW", false) ?: false
            val hasUsageStatsPermission = ToolsEnterUtil.isHasUsageStatsPermission()
            val times = KVUtils.get()?.getInt("COMPLETE_SHOW_COUNT", 0) ?: 0

            // Throttling example: on later visits the counter goes 0,1,2,3,4,5 without a dialog.
            // On the visit that finds 5, with no permission and a type other than "clean", the
            // dialog shows and the counter goes back to 0. "clean" visits and visits with
            // permission granted still add to the counter. A first non-"clean" visit sets
            // FIRST_IN_COMPLETE_ACT and asks at once.
            if (isFirst) {
                if (notAgain) {
                    LogTracer.print(TAG, "点击了不再询问")
                } else if (!hasUsageStatsPermission && times >= 5 && inType != "clean") {
                    KVUtils.get()?.putInt("COMPLETE_SHOW_COUNT", 0)
                    showUsageStatePermissionDialog()
                } else {
                    KVUtils.get()?.putInt("COMPLETE_SHOW_COUNT", times + 1)

                }
            } else if (inType != "clean") {
                KVUtils.get()?.putBoolean("FIRST_IN_COMPLETE_ACT", true)
                if (!hasUsageStatsPermission) {
                    showUsageStatePermissionDialog()
                }
            }

            // MAX interstitials are shown only when the stored flag for this type's slot reads
            // true. The youtube type uses its own flag, and unknown types share the junk-clean
            // flag.
            if (!isAdMob) {
                val hasData = when (inType) {
                    "memory" -> KVUtils.get()?.readAdBoostInter()
                    "battery" -> KVUtils.get()?.readAdBatterySaveInter()
                    "antivirus" -> KVUtils.get()?.readAdAntivirusInter()
                    "cpu" -> KVUtils.get()?.readAdCoolCpuInter()
                    "clean" -> KVUtils.get()?.readAdJunkCleanInter()
                    "youtube_clean_int" -> KVUtils.get()?.readAdYoutubeInter()
                    else -> KVUtils.get()?.readAdJunkCleanInter()
                }
                if (hasData == true) {
                    AdsUtil.showMaxColdAds(getEventName())
                }
            } else {
                //guide page
                val intent = Intent(this@CleanCompletedActivity, DiversionAdsActivity::class.java)

                // If the ad fails to show, the diversion screen opens instead; after a normal
                // dismissal a dialog follows. Both outcomes clear the YouTube flag, so the next
                // visit goes back to the passed type.
                ads?.showAd(this@CleanCompletedActivity, getEventName(), object : OnAdMobShowListener {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                        startActivity(intent)
                        KVUtils.get()!!.putBoolean("youtube_clean_int", false)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        UiUtils.showAdsDialog(this@CleanCompletedActivity)
                        KVUtils.get()!!.putBoolean("youtube_clean_int", false)
                    }
                })
            }

            // "clean" is skipped here because onServiceConnected runs the animation after the
            // result text has been updated.
            if (inType != "clean") {
                executeAnimation()
            }
        }, 500L)
    }

    /**
     * Interstitial placement name for analytics. "youtube_clean_int" has no entry of its own and,
     * like any unknown type, reports as "int_clean".
     */
    private fun getEventName() = when (inType) {
        "memory" -> "int_boost"
        "battery" -> "int_battery"
        "antivirus" -> "int_virus"
        "cpu" -> "int_cpu"
        "clean" -> "int_clean"
        else -> "int_clean"
    }

    /**
     * Builds the main list in a fixed order: the result card at index 0, a placeholder card for
     * the native ad, then the tool cards. onServiceConnected writes into mData[0], so the result
     * card must stay first.
     */
    override fun getData() {
        mData = ArrayList()

        // The first card's text depends on the type. "clean" shows the cleaned size, "memory"
        // shows the prompt text, "antivirus" shows the risky apps, and any other type shows the
        // generic completed label.
        when (inType) {
            "clean" -> {
                // "0.00GB" leaves the card text empty. Any other value is put into
                // R.string.text_junk_cleaned_up, e.g. "1.25GB of junk cleaned up".
                // When the service connects, this text is replaced.
                val size =
                    if (intent.getStringExtra("intent_key_in_memory") != "0.00GB") getString(
                        R.string.text_junk_cleaned_up, intent.getStringExtra("intent_key_in_memory")
                    ) else ""
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(
                            this, R.mipmap.ic_complete_completed
                        ), size, "", 0
                    )
                )
            }

            "memory" -> {
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(
                            this, R.mipmap.ic_complete_completed
                        ), mOptimizeSuccessPrompt.text.toString(), "", 0
                    )
                )
            }

            "antivirus" -> {
                // Here the size extra carries the risky-app text. Only an exact empty string
                // counts as safe; a missing extra (null) also takes the risky branch with the
                // antivirus icon.
                val dangerous = intent.getStringExtra("intent_key_in_memory") != ""
                mData.add(
                    OptimizeCard(
                        "", if (dangerous) ContextCompat.getDrawable(
                            this, R.mipmap.ic_complete_antivirus
                        ) else ContextCompat.getDrawable(
                            this, R.mipmap.ic_complete_completed
                        ), if (dangerous) {
                            val format = getString(R.string.text_risky_appp)
                            String.format(format, intent.getStringExtra("intent_key_in_memory"))
                        } else getString(R.string.label_completed), "", 0
                    )
                )
            }

            else -> {
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(
                            this, R.mipmap.ic_complete_completed
                        ), getString(R.string.label_completed), "", 0
                    )
                )
            }
        }
        // 添加广告card
        mData.add(OptimizeCard("", ContextCompat.getDrawable(this, R.mipmap.ic_clean), "this is ads", "", 0))

        // Up to four tool cards, typed 1 to 4 to match onItemClicked. Each is left out when it
        // corresponds to the current type: "memory" drops type 1, "battery" type 2, "antivirus"
        // type 3 and "cpu" type 4. "clean" and unknown types keep all four, for six cards in
        // total.
        if (inType != "memory") {
            mData.add(
                OptimizeCard(
                    resources.getString(R.string.label_youtube_cleaner),
                    ContextCompat.getDrawable(this, R.drawable.ic_main_booster_logo),
                    getString(R.string.text_clean_up_text),
                    resources.getString(R.string.deep_clean_btn_scan),
                    1
                )
            )
        }
        if (inType != "battery") {
            mData.add(
                OptimizeCard(
                    resources.getString(R.string.title_deep_sweep), ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_main_battery_logo
                    ), getString(R.string.text_battery_text),
                    resources.getString(R.string.deep_clean_btn_scan), 2
                )
            )
        }
        if (inType != "antivirus") {
            mData.add(
                OptimizeCard(
                    getString(R.string.antivirus_title), ContextCompat.getDrawable(
                        this, R.drawable.ic_main_dunpai
                    ),
                    resources.getString(R.string.antivirus_text),
                    resources.getString(R.string.deep_clean_btn_scan), 3
                )
            )
        }
        if (inType != "cpu") {
            mData.add(
                OptimizeCard(
                    getString(R.string.app_lock_title), ContextCompat.getDrawable(
                        this, R.drawable.ic_main_cpu_logo
                    ),
                    resources.getString(R.string.app_lock_text),
                    resources.getString(R.string.deep_clean_btn_check),
                    4
                )
            )
        }
    }

    /**
     * Rebuilds the bottom-sheet list from scratch on each call, with the same four tool cards and
     * the same exclusion per type as getData, but without the result and ad cards.
     */
    fun getDataDropDown() {
        mDropData = ArrayList()

        if (inType != "memory") {
            mDropData.add(
                OptimizeCard(
                    resources.getString(R.string.label_youtube_cleaner),
                    ContextCompat.getDrawable(this, R.drawable.ic_main_booster_logo),
                    getString(R.string.text_clean_up_text),
                    resources.getString(R.string.deep_clean_btn_scan),
                    1
                )
            )
        }
        if (inType != "battery") {
            mDropData.add(
                OptimizeCard(
                    resources.getString(R.string.title_deep_sweep), ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_main_battery_logo
                    ), getString(R.string.text_battery_text),
                    resources.getString(R.string.deep_clean_btn_scan), 2
                )
            )
        }
        if (inType != "antivirus") {
            mDropData.add(
                OptimizeCard(
                    getString(R.string.antivirus_title), ContextCompat.getDrawable(
                        this, R.drawable.ic_main_dunpai
                    ),
                    resources.getString(R.string.antivirus_text),
                    resources.getString(R.string.deep_clean_btn_scan), 3
                )
            )
        }
        if (inType != "cpu") {
            mDropData.add(
                OptimizeCard(
                    getString(R.string.app_lock_title), ContextCompat.getDrawable(
                        this, R.drawable.ic_main_cpu_logo
                    ),
                    resources.getString(R.string.app_lock_text),
                    resources.getString(R.string.deep_clean_btn_check),
                    4
                )
            )
        }
    }

    /**
     * The activity registers itself as the service's ScanStatus but ignores every callback. The
     * cleaned size is read once, when the service connects.
     */
    override fun OnScanStatus(scanStatus: MutableMap<String, Int>) {

    }

    override fun OnAppCacheSizeScan(appGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, size: Long) {

    }

    override fun OnUninstallResidualsScan(unInstallGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, size: Long) {

    }

    override fun OnSystemCacheSizeScan(systemGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, size: Long) {

    }

    override fun OnUselessPackageScan(
        uselessPackageGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String,
        size: Long
    ) {

    }

    override fun OnAdvertisingSpamScan(
        advertisingGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String,
        size: Long
    ) {

    }

    override fun OnScanPackage(packageName: String) {
    }

    override fun cleanCallBack(code: Int, flag: Boolean) {

    }

    override fun cleanStatus(flag: Boolean) {
    }

    override fun scanStatus(flag: Boolean) {
    }

    override fun obtainUsagePermission() {

    }

    override fun updateGarbage2Ui(currentGarbageSize: String, currentGarbagePercent: String) {
    }

    override fun updateGarbage2Ui1(currentGarbageSize: String, currentGarbagePercent: String) {
    }

    private val serviceConnection = object : ServiceConnection {
        // The cast assumes CleanerService returns its own binder type. Registering as ScanStatus
        // here is undone in onDestroy.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setScanStatus(this@CleanCompletedActivity)
            val size = mCleanService?.cleanSize
            // A null size, or any non-zero size, gets the "junk cleaned up" sentence with the
            // formatted size. Only exactly 0 bytes switches to the "optimized just now" text.
            if (null == size || size != 0L) {
                val fileSize: String? = size?.let { DataCleanManager.getFormatSize(it) }
                val format = getString(R.string.text_junk_cleaned_up)
                val strings = String.format(format, fileSize)
                mOptimizeSuccessPrompt.text = strings
                mData[0].mCleanText = strings
            } else {
                val text = resources.getString(R.string.optimized_just_now)
                mOptimizeSuccessPrompt.text = text
                mData[0].mCleanText = text
            }
            // The prompt and mData[0] are updated first, so the refresh redraws the new text.
            // Launching in lifecycleScope ties the refresh to the activity's lifetime.
            lifecycleScope.launch(Dispatchers.Main) {
                optimizeSuccessAdapter.notifyDataSetChanged()
            }
            // For "clean" this is the only call that starts the animation, so it waits until the
            // service has delivered the size.
            executeAnimation()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    /**
     * Feeds the adapter's ad card on the AdMob path: the loaded native ad if there is one,
     * otherwise a house ad for another app.
     */
    private val googleAdListener = object : OnAdMobNativeListener {
        override fun onNativeAdLoaded(ad: NativeAd?) {
            super.onNativeAdLoaded(ad)
            // The view is built from the ad AdsUtil keeps, not from the parameter, and nothing is
            // set if AdsUtil returns null.
            val view = AdsUtil.getNativeAdJunkCleanSuccess()?.populateNativeAdView("native_result")
            if (view != null) {
                optimizeSuccessAdapter.setAdView(view)
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Stops before building a fallback when AppEvent reports the network name as the
            // string "null". In that case the ad card gets no view at all.
            if (AppEvent.getNetName() == "null") {
                return
            }
            // 原生广告加载失败时展示自家应用的导流广告
            val inflater = LayoutInflater.from(this@CleanCompletedActivity)
            val view = inflater.inflate(R.layout.dialog_native_ads, binding!!.root, false)
            if (view != null) {
                // AdsUtils picks which promoted app to show. Types 0 and 2 also log an impression
                // under their app names, while other types fill the view without an event.
                val currentAdsType = AdsUtils.getCurrentAdsType("int")
                if (currentAdsType == 0) {
                    AppEvent.sendAppGuideAdView("native", "QRJP")
                } else if (currentAdsType == 2) {
                    AppEvent.sendAppGuideAdView("native", "Zen booster")
                }
                val iconView = view.findViewById<ImageView>(R.id.ads_content_icon)
                val appNameView = view.findViewById<TextView>(R.id.ads_content_app_name)
                val bgView = view.findViewById<ImageView>(R.id.ads_content_bg)
                val textView = view.findViewById<TextView>(R.id.ads_content_text)
                val text2View = view.findViewById<TextView>(R.id.ads_content_text2)
                val adsBean = AdsUtils.getAdsBean(currentAdsType)
                // Type 0 uses the alternative background and hides the group of native-style
                // views, leaving an image-led layout.
                if (currentAdsType == 0) {
                    bgView.setImageResource(adsBean.background2)
                    view.findViewById<Group>(R.id.ads_native_group).visibility = View.INVISIBLE
                }
                iconView.setImageResource(adsBean.icon)
                appNameView.text = getString(adsBean.name)
                textView.text = getString(adsBean.text2)
                // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the single-argument
                // overload.
                text2View.text = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(getString(adsBean.text3), Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(getString(adsBean.text3))
                }
                // Tapping anywhere on the house ad opens the promoted app's store page and logs
                // the click for types 0 and 2.
                view.setOnClickListener {
                    AdsUtils.startToGooglePlay(this@CleanCompletedActivity, currentAdsType, "native")
                    if (currentAdsType == 0) {
                        AppEvent.sendAppGuideAdClick("int", "QRJP")
                    } else if (currentAdsType == 2) {
                        AppEvent.sendAppGuideAdClick("int", "Zen booster")
                    }
                }
                optimizeSuccessAdapter.setAdView(view)
            }
        }
    }

    /**
     * MAX path: the loaded native view goes straight into the adapter, and nothing is done on
     * failure.
     */
    private val maxListener = object : MaxNativeAds.MaxAdLoadListener {
        override fun onAdLoaded(nativeAdView: MaxNativeAdView) {
            optimizeSuccessAdapter.setAdView(nativeAdView)
        }
    }

    /**
     * Runs before super.onDestroy() so the service stops calling back into a dying activity.
     */
    override fun onDestroy() {
        // unbindService throws IllegalArgumentException when nothing was bound, which is the case
        // for every type but "clean". The catch covers that, though it then also skips setting
        // mCleanService to null.
        try {
            mCleanService?.removeScanStatus(this)
            unbindService(serviceConnection)
            mCleanService = null
        } catch (e: Exception) {
            LogTracer.print(TAG, "line 193: onDestroy()")
        }
        super.onDestroy()
    }

    /**
     * The listener can only be attached after super.initRecycler() has created
     * optimizeSuccessAdapter.
     */
    override fun initRecycler() {
        super.initRecycler()
        optimizeSuccessAdapter.setOnOptimizeCardClickListener(this)
    }

    /**
     * Types 1 to 4 match the tool cards built in getData. 5 starts the purchase flow and 6 opens
     * the bottom sheet of tools.
     */
    override fun onItemClicked(type: Int) {
        when (type) {
            1 -> onYoutubeCleanerClicked()
            2 -> onDeepCleanClicked()
            3 -> onBatteryInfoClicked()
            4 -> onDeviceInfoClicked()
            5 ->{
                AppEvent.payAdsClick("result")
                GooglePayUtil.launchBillingFlow(this, "result")
            }

            6 -> {
                setDialog()
            }

        }
    }

    private fun onBatteryInfoClicked() {
        AppEvent.sendToolsClick("battery_info")
        startActivity(BatteryInfoActivity.generateIntent(this))
    }

    private fun onDeviceInfoClicked() {
        AppEvent.sendToolsClick("device_info")
        startActivity(DeviceInfoActivity.generateIntent(this))
    }

    /**
     * The YouTube cleaner and deep clean open only after PermissionChecker reports storage access
     * granted. The battery and device info screens open directly.
     */
    private fun onYoutubeCleanerClicked() {
        AppEvent.sendToolsClick("youtube_clean")
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                startActivity(
                    YouTubeScanningActivity.generateIntent(
                        this@CleanCompletedActivity
                    )
                )
            }
        })
    }

    private fun onDeepCleanClicked() {
        AppEvent.sendDeepCleanClick()
        AppEvent.sendToolsClick("deep_clean")
        //进去深度清理界面要申请所有文件权限
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                startActivity(
                    DeepCleanActivity.generateIntent(
                        this@CleanCompletedActivity
                    )
                )
            }
        })
    }

    /**
     * Same routing as onItemClicked, limited to the four tool types the bottom sheet can show.
     */
    override fun onDropDownItemClicked(type: Int) {
        Log.i(TAG, "onDropDownItemClicked: =====$type")
        when (type) {
            1 -> onYoutubeCleanerClicked()
            2 -> onDeepCleanClicked()
            3 -> onBatteryInfoClicked()
            4 -> onDeviceInfoClicked()
        }
    }

    /**
     * Builds a new full-width bottom dialog on each call, with its own adapter over a freshly
     * built mDropData.
     */
    private fun setDialog() {
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_optimize_bottom_recycer, null, false)
        view.findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManager(this)
            // mDropData must be rebuilt before the adapter is created, because the adapter takes
            // the list at construction.
            getDataDropDown()
            optimizeSuccessDropDownBottomRecycleAdapter = OptimizeSuccessDropDownBottomRecycleAdapter(this, mDropData)
            it.adapter = optimizeSuccessDropDownBottomRecycleAdapter
            optimizeSuccessDropDownBottomRecycleAdapter.setOnOptimizeDropDownCardClickListener(this)
        }

        val backView = view.findViewById<ImageView>(R.id.back)
        dialog.setContentView(view)
        val window = dialog.window
        // 设置弹出位置
        window!!.setGravity(Gravity.BOTTOM)
        // 设置对话框大小
        val lp = window.attributes
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        lp.width = resources.displayMetrics.widthPixels // 宽度
        // measure(0, 0) passes UNSPECIFIED for both axes, so the height set on the window is the
        // content's natural height.
        view.measure(0, 0)
        lp.height = view.measuredHeight // 高度
        lp.alpha = 9f // 透明度
        window.setAttributes(lp)
        backView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * "Not now" makes the refusal permanent only when isCheck is true. "Continue" opens the system
     * usage-access page with request code 50.
     */
    private fun showUsageStatePermissionDialog() {
        DialogManager.showUsageStatsPermissionDialog(this, object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, v: View?) {
                dialog?.dismiss()
                when (v?.id) {
                    R.id.btn_not_now -> {
                        if (isCheck) {
                            KVUtils.get()?.putBoolean("FOREVER_NOT_SHOW", true)
                        }
                        dialog?.dismiss()
                    }

                    R.id.btn_continue -> {
                        SystemPageUtil.startUsageAccessSettingPage(this@CleanCompletedActivity, 50)
                        dialog?.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Always returns to MainActivity and finishes. On the first back press, isFirstReview is still
     * false, so isShowReview is set once; later presses find isFirstReview true and leave both
     * flags alone.
     */
    override fun onBackPressed() {
        val isFirst = KVUtils.get()!!.getBoolean("isFirstReview")
        startActivity(Intent(this, MainActivity::class.java))
        if (!isFirst) {
            KVUtils.get()!!.putBoolean("isShowReview", true)
            KVUtils.get()!!.putBoolean("isFirstReview", true)
        }
        finish()
        super.onBackPressed()
    }

    companion object {
        private val TAG = CleanCompletedActivity::class.java.simpleName
        /**
         * The cleanSize argument travels as "intent_key_in_memory". getData reads it as the
         * cleaned size for "clean" and as the risky-app text for "antivirus". An empty default
         * means "no risk" for antivirus.
         */
        fun generateIntent(context: Context, cleanAppCount: Int, type: String = "clean", cleanSize: String = ""): Intent {
            return Intent(context, CleanCompletedActivity::class.java).apply {
                putExtra(
                    "intent_key_clean_app_count", cleanAppCount
                )
                putExtra(
                    "intent_key_type", type
                )
                putExtra(
                    "intent_key_in_memory", cleanSize
                )

            }
        }

        /**
         * Carries no extras, so initView treats the screen as "clean" and getData reads a null
         * size extra.
         */
        fun generateIntent(context: Context): Intent {
            return Intent(context, CleanCompletedActivity::class.java)
        }
    }
}
