/*
 * Hosts the home screen, which links to the cleaning and info tools, shows storage use, and offers
 * a paid removal of ads. Each onResume wires the click handlers, reads the ad-free state,
 * refreshes the warning badges on the four tool cards and the top animation, and may show an
 * interstitial ad. Card clicks record which screen was opened, either in isBack or under the
 * "notification" key in KVUtils. isBackAds reads that record on the next resume to pick an
 * interstitial, and clears it once the ad is dismissed or fails to show. GooglePayUtil reports
 * purchase results back through the PayAdsListener callbacks.
 */
package com.fennotix.rock.file.explorer.manager.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.applovin.sdk.AppLovinSdkUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.admob.GoogleInterstitialAds
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.MyDateUtils
import com.fennotix.rock.file.explorer.manager.assist.SDCardUtils
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobNativeListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.assist.manager.PayAdsListener
import com.fennotix.rock.file.explorer.manager.databinding.FragmentHomeBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SettingActivity
import com.fennotix.rock.file.explorer.manager.utils.AdsPayDialog
import com.fennotix.rock.file.explorer.manager.utils.FileUtils
import com.fennotix.rock.file.explorer.manager.utils.GooglePayUtil
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also receives chart selection callbacks and purchase results. It registers itself for purchase
 * results in onCreateView.
 */
class HomeFragment : Fragment(), OnChartValueSelectedListener, PayAdsListener {

    /**
     * Set in onCreateView. Any method reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Assigned in onAttach. The host must be a MainActivity.
     */
    lateinit var mActivity: MainActivity
    /**
     * Becomes true after the first showView call, so showView runs only on the first resume.
     */
    private var change = false
    /**
     * Points at the vTop view once refreshCleanWarnLogo runs. onDestroy cancels it if it is still
     * playing.
     */
    private var startAnimation: LottieAnimationView? = null
    /**
     * Scoped to the activity, so other fragments of the same MainActivity share this instance.
     */
    private val viewModel: BatteryViewModel by activityViewModels()
    /**
     * Set to "youtube_clean_int" by the card1 click. It stays set until an interstitial is
     * dismissed or fails to show, and while set, isBackAds tries to show an ad on each resume.
     */
    var isBack : String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is attached to any other activity.
        mActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Registers the fragment for purchase results. The listener is released in onDestroy
        // through GooglePayUtil.onDestroy.
        GooglePayUtil.setListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!change) {
            showView()
        }
        // Runs on every resume, so the click listeners are set again each time the screen returns.
        assigningValues()
        AppEvent.sendPageExpose("home")
        AppEvent.sendToolsClick("home")

        // A stored non-empty "payAds_Token" hides the remove-ads button at once. Otherwise the
        // button keeps whatever visibility it already had.
        if(!KVUtils.get()!!.getString("payAds_Token","").isNullOrEmpty()){
            refreshPayAds(true)
        }
        refreshFourClean()
        // Runs last, after the screen has been refreshed, so the interstitial opens over the
        // updated home view.
        isBackAds()
    }

    private fun isBackAds(){
        val audioNotification = KVUtils.get()!!.getString("notification", "")
        val baseStatus = KVUtils.get()!!.getBoolean("youtube_clean_int", false)
        var interstitialAds: GoogleInterstitialAds? = null
        // Nothing happens unless a card click left isBack set or a tool stored a "notification"
        // value.
        if (!TextUtils.isEmpty(isBack) || !TextUtils.isEmpty(audioNotification)) {
            // The isBack path yields an ad only when the "youtube_clean_int" flag is false. For
            // example, isBack "youtube_clean_int" with the flag true gives null here.
            interstitialAds = if (isBack.equals("youtube_clean_int")){
                if (!baseStatus){
                    AdsUtil.getYouTubeInterstitialAds()
                }else{
                    null
                }
            }else{
                null
            }
            // A matching notification value replaces the ad chosen from isBack, so notification
            // takes priority. With "deep_clean_int_notification", the deep-clean interstitial is
            // used whatever isBack holds.
            when(audioNotification){
                "youtube_clean_int_notification" -> if (audioNotification != null) interstitialAds = AdsUtil.getYouTubeInterstitialAds()
                "battery_info_int_notification" -> if (audioNotification != null) interstitialAds = AdsUtil.getBatteryInfointerstitialAds()
                "deep_clean_int_notification" -> if (audioNotification != null) interstitialAds = AdsUtil.getDeepInterstitialAds()
                "device_info_int_notification" -> if (audioNotification != null) interstitialAds = AdsUtil.getDeviceInterstitialAds()
            }
            // The event name comes from isBack alone, so an ad chosen through notification is
            // still logged under the isBack name, or the default.
            interstitialAds?.showAd(
                mActivity,
                getEventName(),
                object : OnAdMobShowListener {
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                        super.onAdFailedToShowFullScreenContent(p0)
                        // Clearing both markers on failure as well as on dismissal stops the next
                        // resume from trying the same ad again.
                        isBack = ""
                        refreshShowAds()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        isBack = ""
                        refreshShowAds()
                    }
                })
        }
    }

    private fun refreshShowAds(){
        // Empties the key that isBackAds and the card clicks use to pass the pending ad between
        // screens.
        KVUtils.get()!!.putString("notification","")
    }

    private fun getEventName() : String{
        // Any unlisted value, including an empty isBack, falls back to "youtube_clean_int".
        return when (isBack) {
            "youtube_clean_int" -> "youtube_clean_int"
            "device_info_int" -> "device_info_int"
            "battery_info_int" -> "battery_info_int"
            "deep_clean_int" -> "deep_clean_int"
            else -> "youtube_clean_int"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the purchase hookup made in onCreateView.
        GooglePayUtil.onDestroy()
        try {
            // startAnimation is null if no resume ever ran refreshCleanWarnLogo. The try block
            // keeps cleanup errors from interrupting the rest of onDestroy.
            if (startAnimation != null) {
                if (startAnimation!!.isAnimating()) {
                    startAnimation!!.cancelAnimation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resets the ad-dialog state that the card click guards check through
        // AdsPayDialog.isShow().
        AdsPayDialog.setDialogCondition(false)
    }

    private fun showView(){
        change = true

    }

    private fun assigningValues() {
        // Starts the purchase flow with the "home" source. The result comes back through
        // onAdPaySuccess or onAdPayFailed.
        binding.adsPayBg.setOnClickListener {
            activity?.let { it1 ->
                GooglePayUtil.launchBillingFlow(
                    it1, "home")
                AppEvent.payAdsClick("home")

                AppEvent.sendHomeClick("remove_ads")
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Lists recent files on the IO dispatcher, then resumes on Main.
            val list = withContext(Dispatchers.IO) { FileUtils.listRecentFiles(mActivity) }

        }
        binding.ivSearch.setOnClickListener {
            AppEvent.sendToolsClick("search")
            mActivity.homeSearchClick(true)
        }
        binding.ivSet.setOnClickListener {
            AppEvent.sendToolsClick("setting")
            startActivity(Intent(mActivity, SettingActivity::class.java))
        }
        initProgressView()
        // Storage text is read synchronously each resume and is not observed afterwards.
        binding.tvStorageSize.setText(SDCardUtils.queryStorage())
        viewModel.batteryInfo_2.observe(mActivity, { it ->

        })
        binding.vTop.setOnClickListener {
            // The top view and cleanBg both open CleanUpActivity and log the same "clean" event.
            if (AdsPayDialog.isShow()) return@setOnClickListener // 如果广告弹窗展示 不允许点击
            AppEvent.sendHomeClick("clean")
            startActivity(Intent(mActivity, CleanUpActivity::class.java))
        }
        binding.cleanBg.setOnClickListener {
            if (AdsPayDialog.isShow()) return@setOnClickListener// 如果广告弹窗展示 不允许点击
            AppEvent.sendHomeClick("clean")
            startActivity(Intent(mActivity, CleanUpActivity::class.java))
        }
        // Only this card sets isBack. The other three cards store a "notification" value instead.
        binding.card1.setOnClickListener {
            if (AdsPayDialog.isShow()) return@setOnClickListener // 如果广告弹窗展示 不允许点击
            onYoutubeCleanerClicked()
            // Set after the click handler starts the permission request, so isBack is already
            // marked when the fragment next resumes.
            isBack = "youtube_clean_int"
        }
        binding.card3.setOnClickListener {
            if (AdsPayDialog.isShow()) return@setOnClickListener // 如果广告弹窗展示 不允许点击
            // Stored before the activity starts, so isBackAds finds it on return.
            KVUtils.get()!!.putString("notification", "battery_info_int_notification")
            onBatteryInfoClicked()
        }
        binding.card2.setOnClickListener {

            if (AdsPayDialog.isShow()) return@setOnClickListener // 如果广告弹窗展示 不允许点击
            KVUtils.get()!!.putString("notification", "deep_clean_int_notification")
            onDeepCleanClicked()

        }
        binding.card4.setOnClickListener {
            if (AdsPayDialog.isShow()) return@setOnClickListener // 如果广告弹窗展示 不允许点击
            KVUtils.get()!!.putString("notification", "device_info_int_notification")
            onDeviceInfoClicked()
        }

    }

    /** 电池信息点击 */
    private fun onBatteryInfoClicked() {
        // Opens the screen directly, with no storage permission check, unlike the card1 and
        // deep-clean paths.
        AppEvent.sendToolsClick("battery_info")
        startActivity(BatteryInfoActivity.generateIntent(mActivity))
    }

    /** 设备信息点击 */
    private fun onDeviceInfoClicked() {
        // Like the battery path, this opens the screen with no permission request.
        AppEvent.sendToolsClick("device_info")
        startActivity(DeviceInfoActivity.generateIntent(mActivity))
    }

    /** YouTube 清理点击 */
    private fun onYoutubeCleanerClicked() {
        AppEvent.sendToolsClick("youtube_clean")
        // The scan screen opens only from allGranted. If permission is not granted, nothing opens,
        // but isBack is still set by the click handler.
        PermissionChecker.obtainStoragePermission(mActivity, object :
            PermissionChecker.ObtainPermissionListener{
            override fun allGranted() {
                startActivity(YouTubeScanningActivity.generateIntent(mActivity))
            }
        }
        )
    }

    /***
     * 深度清理
     */
    private fun onDeepCleanClicked() {
        // Logs two events: a dedicated deep-clean event and the generic tools event.
        AppEvent.sendDeepCleanClick()
        AppEvent.sendToolsClick("deep_clean")

        PermissionChecker.obtainStoragePermission(requireContext(), object :
            PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                startActivity(DeepCleanActivity.generateIntent(requireContext()))
            }

        })
    }

    /**
     * Every callback is empty or only calls super, so native ad events cause no change on this
     * screen.
     */
    private val googleAdListener = object : OnAdMobNativeListener {
        override fun onNativeAdLoaded(ad: NativeAd?) {
            super.onNativeAdLoaded(ad)

        }

        override fun onAdLoaded() {
            super.onAdLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        }
    }

    /**
     * Posts the visibility change to the UI thread, so purchase callbacks can call this from any
     * thread. True hides the remove-ads button; false shows it.
     */
    fun refreshPayAds(isPay: Boolean) {
        AppLovinSdkUtils.runOnUiThread {
            binding.adsPayBg.visibility = if (isPay) View.GONE else View.VISIBLE
        }
    }


    private fun initProgressView() {
        // Refreshes SDCardUtils.storage100 before it is read below.
        SDCardUtils.queryStorage100()
        binding.tvStoragePercentage.setText(
            ((SDCardUtils.storage100 * 100).toInt().takeIf {
                it != 0
            } ?: 40).toString() + "%"
        )
    }



    /**
     * Resets the stored times once per process. It then refreshes the five indicators in a fixed
     * order.
     */
    private fun refreshFourClean() {
        var isRefreshHomeCache = false
        val lastPid = AppSettingManager.readLastMainPid()
        val pid = Process.myPid()
        // A new process id means this is the first home resume since the process started. The id
        // is saved, so later resumes in the same process skip the reset.
        if (lastPid == null || lastPid != pid) {
            AppSettingManager.saveLastMainPid(pid)
            isRefreshHomeCache = true
        }

        if (isRefreshHomeCache) {
            refreshHomeCache()
        }

        refreshBoosterWarnLogo()
        refreshBatteryWarnLogo()
        refreshAntivirusWarnLogo()
        refreshCpuWarnLogo()
        refreshCleanWarnLogo()
    }

    private fun refreshHomeCache() {
        // Re-initialises the store, then zeroes the stored times. Zeroed booster, battery and cpu
        // times make their refresh methods leave the badges unchanged.
        KVUtils.get()!!.init(mActivity)
        AppSettingManager.saveLastMainBoosterTime(0)
        AppSettingManager.saveLastMainCpuTime(0)
        AppSettingManager.saveLastMainCleanTime(0)
        AppSettingManager.saveLastMainAntivirusTime(0)
        AppSettingManager.saveLastMainBatteryTime(0)
    }

    private fun refreshBoosterWarnLogo(){

        val time = AppSettingManager.readLastMainBoosterTime()
        // A zero time means no time is recorded, so the badge and background keep their current
        // state.
        if (time != 0L) {
            //超过两个小时需要讲logo显示
            if (System.currentTimeMillis() - AppSettingManager.readLastMainBoosterTime()!! > 2 * 60 * 60 * 1000) {
                binding.ivBoosterWarn.visibility = View.VISIBLE
                binding.card1.setBackgroundResource(R.drawable.ic_main_test_bg)
            } else {
                binding.ivBoosterWarn.visibility = View.INVISIBLE
                binding.card1.setBackgroundResource(R.drawable.shape_16_white)
            }
        }
    }

    private fun refreshBatteryWarnLogo(isClick: Boolean = false){

        val time = AppSettingManager.readLastMainBatteryTime()
        // Same two-hour rule as the booster check. This one sets card2's background.
        if (time != 0L) {
            //超过两个小时需要讲logo显示
            if (System.currentTimeMillis() - AppSettingManager.readLastMainBatteryTime()!! > 2 * 60 * 60 * 1000) {
                binding.ivBatteryWarn.visibility = View.VISIBLE
                binding.card2.setBackgroundResource(R.drawable.ic_main_test_bg)
            } else {
                binding.ivBatteryWarn.visibility = View.INVISIBLE
                binding.card2.setBackgroundResource(R.drawable.shape_16_white)
            }
        }
    }

    private fun refreshAntivirusWarnLogo(isClick: Boolean = false){
        // The stored value is read as "date:count". Only the part before the first colon is
        // compared with today.
        val keyTime = KVUtils.get()?.getString("day_main_antivirus_count")
        val time = AppSettingManager.readLastMainAntivirusTime()
        // With no stored value, today's date is used, so the first check of the day acts as "same
        // day".
        val day = if (keyTime.isNullOrEmpty()) MyDateUtils.getCurrentDate() + ":0" else keyTime
        val dayDate = day.split(":")[0]

        // Same day with a recorded time other than "0" hides the badge. Same day with a missing or
        // "0" time matches neither branch, so nothing changes.
        if (dayDate == MyDateUtils.getCurrentDate() && !time.isNullOrEmpty() && time != "0") {
            KVUtils.get()?.putString("day_main_antivirus_count", MyDateUtils.getCurrentDate())
            binding.ivAntivirusWarn.visibility = View.INVISIBLE
            binding.card3.setBackgroundResource(R.drawable.shape_16_white)
        } else if (dayDate != MyDateUtils.getCurrentDate()) {
            // On the first check of a new day, only today's date is saved and the badge is shown.
            // Later checks that day go through the first branch.
            KVUtils.get()?.putString("day_main_antivirus_count", MyDateUtils.getCurrentDate())
            binding.ivAntivirusWarn.visibility = View.VISIBLE
            binding.card3.setBackgroundResource(R.drawable.ic_main_test_bg)
        }
    }

    private fun refreshCpuWarnLogo(isClick: Boolean = false){

        /***------------------------------ CPU 开始 ----------------------------*/
        val time = AppSettingManager.readLastMainCpuTime()
        // Uses a four-hour limit, 14,400,000 ms, instead of the two hours used by booster and
        // battery.
        if (time != 0L) {
            //超过四个小时需要讲logo显示
            if (System.currentTimeMillis() - AppSettingManager.readLastMainCpuTime()!! > 4 * 60 * 60 * 1000) {
                binding.ivCpuWarn.visibility = View.VISIBLE
                binding.card4.setBackgroundResource(R.drawable.ic_main_test_bg)
            } else {
                binding.ivCpuWarn.visibility = View.INVISIBLE
                binding.card4.setBackgroundResource(R.drawable.shape_16_white)
            }
        }

    }

    private fun refreshCleanWarnLogo(isClick: Boolean = false){

        // Saves the view reference so onDestroy can stop the looping animation.
        startAnimation = binding.vTop
        /***------------------------------ Clean 开始 ----------------------------*/
        if (AppSettingManager.readLastMainCleanTime().isNullOrEmpty() || AppSettingManager.readLastMainCleanTime() == "0") {
            // A missing, empty or "0" clean time chooses the red image and the red animation
            // assets. Any other value chooses the normal set. Both loop forever.
            binding.percentageImg.setBackgroundResource(R.drawable.ic_percentage_img_red)
            startAnimation?.setImageAssetsFolder("lottie_home_view_red/images")
            startAnimation?.setAnimation("lottie_home_view_red/data.json")
            startAnimation?.setRepeatCount(LottieDrawable.INFINITE)
            startAnimation?.playAnimation()
        } else {
            binding.percentageImg.setBackgroundResource(R.drawable.ic_percentage_img)
            startAnimation?.setImageAssetsFolder("lottie_home_view/images")
            startAnimation?.setAnimation("lottie_home_view/data.json")
            startAnimation?.setRepeatCount(LottieDrawable.INFINITE)
            startAnimation?.playAnimation()
        }
    }

    /**
     * The non-null assertion throws if the chart reports a null entry. The handler only logs the
     * selection.
     */
    override fun onValueSelected(e: Entry?, h: Highlight) {
        Log.i(
            "VAL SELECTED",
            "Value: " + e!!.y + ", index: " + h.x
                    + ", DataSet index: " + h.dataSetIndex
        )
    }

    /**
     * Logging only; the view is not changed.
     */
    override fun onNothingSelected() {
        Log.i("PieChart", "nothing selected")
    }

    /**
     * Shows the remove-ads button again so the user can retry.
     */
    override fun onAdPayFailed() {
        super.onAdPayFailed()
        refreshPayAds(false)
    }

    override fun onAdPaySuccess() {
        // Names PayAdsListener explicitly to choose which super implementation runs. Success hides
        // the button.
        super<PayAdsListener>.onAdPaySuccess()
        refreshPayAds(true)
    }

    /**
     * Adds nothing beyond the default view teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
