/*
 * Runs a junk scan through a bound CleanerService and shows the results as six expandable groups
 * in a RecyclerView. Once bound, the service gets this activity as its ScanStatus listener and is
 * asked to scan; its per-category callbacks refill the group children and sizes on the main
 * thread. When scanStatus(false) arrives, the sixth group is filled, the service is asked to
 * clean, and a timed animation slides the rows away. After the last row, clean() and
 * jumpToSuccess() open the completion page and finish, and isJumpActivity then silences every
 * later callback.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.safedk.android.utils.Logger
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.CleanUpAdapter
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.ScanStatus
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode
import com.fennotix.rock.file.explorer.manager.databinding.ActivityCleanUpBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.NotificationUtil
import com.fennotix.rock.file.explorer.manager.utils.ProgressButton
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Junk clean page.
 * And listens to interface callback data status
 * @see [com.fennotix.rock.file.explorer.manager.assist.ScanStatus]
 */
class CleanUpActivity : BaseActivity<ActivityCleanUpBinding>(), ScanStatus {
    /**
     * Position of the next group row that showCleanAnimation removes. It counts down from
     * mAllCacheInfoList.size - 1, and -1 means every row has been animated.
     */
    private var index = 0
    /**
     * The per-category byte counts below are parsed from each callback's size string on the
     * calling thread, before the delayed UI update runs.
     */
    private var scCache:Long = 0
    private var acCache:Long = 0
    private var urCache:Long = 0
    private var asCache:Long = 0
    private var upCache:Long = 0

    private var tvTip: TextView? = null
    private var tvGarbageText: TextView? = null
    private var tvScanStatusText: TextView? = null
    private var tvClean: ProgressButton? = null
    private var disposable: Disposable? = null
    private var mRecycleView: RecyclerView? = null
    private var customDialog: CustomDialog? = null
    private var mTotalGarbageSize: Long = 0
    private var mCleanService: CleanerService? = null
    private var garbageSize: String? = null
    private var mNodeAdapter: CleanUpAdapter? = null
    /**
     * Top-level list handed to the adapter; its order (system, app, uninstall, advertising,
     * useless, other) is the index used by every notifyItemChanged call in this class.
     */
    private val mAllCacheInfoList: MutableList<BaseNode> = ArrayList()

    //Node
    private val mSystemCache = CleanTypeNode()
    private val mAppCache = CleanTypeNode()
    private val mUnInstallResiduals = CleanTypeNode()
    private val mAdvertisingSpam = CleanTypeNode()
    private val mUselessPackage = CleanTypeNode()
    /**
     * Sixth group at index 5; no scan callback touches it, and it is filled only in
     * scanStatus(false).
     */
    private val mFalseCacheSize = CleanTypeNode()

    //Children in node
    private val mSystemCacheChild: MutableList<BaseNode> = ArrayList()
    private val mAppCacheChild: MutableList<BaseNode> = ArrayList()
    private val mUnInstallResidualsChild: MutableList<BaseNode> = ArrayList()
    private val mAdvertisingSpamChild: MutableList<BaseNode> = ArrayList()
    private val mUselessPackageChild: MutableList<BaseNode> = ArrayList()
    private val mFalseCacheSizeChild: MutableList<BaseNode> = ArrayList()
    /**
     * Text of the service's currentGarbageSize, captured in cleanGarbage and passed to the
     * completion page; it becomes the text "null" when the service is not bound.
     */
    private var allSize: String = ""
    /**
     * Set once navigation to the completion page starts; scanStatus, the posted block in
     * cleanGarbage and each animation tick return early once it is true.
     */
    private var isJumpActivity = false
    //view
    lateinit var scanAnimation : LottieAnimationView

    /**
     * Listening service
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The cast throws ClassCastException for any other binder type. The listener is registered
        // before the scan starts, so no status callback is missed.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setScanStatus(this@CleanUpActivity, garbageSize)
            //scan cache
            tvClean?.start()
            // Tied to lifecycleScope, so if the activity is destroyed within the 500 ms delay,
            // neither the animation nor scanCache starts.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                //start animation
                scanAnimation.playAnimation()
                mCleanService?.scanCache()
            }
        }
        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    /**
     * Resets both flags on each creation; isScanning is what lets updateGarbage2Ui write progress
     * to the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isJumpActivity = false
        isScanning = true
        // One-time event keyed on a stored flag; if KVUtils.get() returns null the comparison with
        // true fails, so the event is sent again but the flag is never stored.
        if (KVUtils.get()?.getBoolean("first_cleaner_permission",false)!=true){
            AppEvent.sendAccessUsageShow()
            KVUtils.get()?.putBoolean("first_cleaner_permission",true)
        }
        //push block
        var fromFcm = intent?.getBooleanExtra("onGoing",false)?:false
        val clickType = intent?.getIntExtra("clickType",-1)?:-1
        if (fromFcm || clickType>-1){
            AppEvent.sendPushClick(clickType.toString())
        }
        // Clears every notification of the app whenever this page opens.
        NotificationUtil.cancelAllNotification()
        //start
        initView()
    }

    /**
     * Initialize Page View
     */
    private fun initView() {
        // All view wiring and the service binding happen inside this block, so a null binding
        // leaves the page without a scan.
        binding?.apply {
            scanAnimation = lottieScan
            scanAnimation.setImageAssetsFolder("scan_garbage/images")
            scanAnimation.setAnimation("scan_garbage/data.json")
            // Loops until scanStatus(false) cancels it.
            scanAnimation.repeatCount = LottieDrawable.INFINITE
            this@CleanUpActivity.tvTip = tvTip
            mRecycleView = recyclerView
            tvGarbageText = textViewCurrentGarbageSize
            tvScanStatusText = textViewScanningStatus
            tvClean = btnCleanGarbage
            tvClean?.setOnClickListener {}
            mRecycleView?.apply {
                layoutManager = LinearLayoutManager(this@CleanUpActivity)
                mNodeAdapter = CleanUpAdapter(this@CleanUpActivity)
                // Must run before setList so the adapter receives the six populated groups; the
                // lists are the same objects later refilled by the scan callbacks.
                initData()
                mNodeAdapter?.setList(mAllCacheInfoList)
                adapter = mNodeAdapter
                scheduleLayoutAnimation()
            }
            initToolbar()
            //Start the background cleaning service and scan the rubbish in the background
            bindService(Intent(this@CleanUpActivity, CleanerService::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE
            )
        }
        // Preloads the junk-clean interstitial only when the base class reports that ads are
        // enabled.
        if (isAdMob){
            AdsUtil.obtainJunkCleanInterstitialAds()
        }
    }

    //Add some empty default content to the list
    private fun addDefaultEntity(i: Int,list: MutableList<BaseNode>) {
        // The range is inclusive, so i = 3 adds four placeholder entries and i = 1 adds two.
        for (j in 0..i) {
            val appInfo = AppInfo(
                "YouTube", null,
                ContextCompat.getDrawable(this, R.mipmap.icon_lock_app),
                false, 2048000L, 0,
                "", 164165212323L, "10.00MB"
            )
            list.add(appInfo)
        }
    }

    /**
     * Gives each group a title, a preset size label and scan state 1, so the list has content
     * before any callback arrives; the callbacks later replace children and sizes but keep these
     * titles.
     */
    private fun initData() {
        addDefaultEntity(3, mSystemCacheChild)
        mSystemCache.childNode = (mSystemCacheChild)
        mSystemCache.mCleanTypeTitle = resources.getString(R.string.text_system_cache)
        mSystemCache.mGarbageSize = ("1G")
        mSystemCache.mGarbageScanState = (1)

        addDefaultEntity(2, mAppCacheChild)
        mAppCache.childNode = (mAppCacheChild)
        mAppCache.mCleanTypeTitle = resources.getString(R.string.text_app_cache)
        mAppCache.mGarbageSize = ("1G")
        mAppCache.mGarbageScanState = (1)

        addDefaultEntity(3, mUnInstallResidualsChild)
        mUnInstallResiduals.childNode = (mUnInstallResidualsChild)
        mUnInstallResiduals.mCleanTypeTitle = resources.getString(R.string.text_uninstall_residuals)
        mUnInstallResiduals.mGarbageSize = ("1G")
        mUnInstallResiduals.mGarbageScanState = (1)

        addDefaultEntity(3, mAdvertisingSpamChild)
        mAdvertisingSpam.childNode = (mAdvertisingSpamChild)
        mAdvertisingSpam.mCleanTypeTitle = resources.getString(R.string.text_advertising_spam)
        mAdvertisingSpam.mGarbageSize = ("2G")
        mAdvertisingSpam.mGarbageScanState = (1)

        addDefaultEntity(3, mUselessPackageChild)
        mUselessPackage.childNode = (mUselessPackageChild)
        mUselessPackage.mCleanTypeTitle = resources.getString(R.string.text_useless_package)
        mUselessPackage.mGarbageSize = ("1G")
        mUselessPackage.mGarbageScanState = (1)

        addDefaultEntity(1, mFalseCacheSizeChild)
        mFalseCacheSize.childNode = (mFalseCacheSizeChild)
        mFalseCacheSize.mCleanTypeTitle = getString(R.string.text_other_catch)
        mFalseCacheSize.mGarbageSize = ("0B")
        mFalseCacheSize.mGarbageScanState = (1)

        // All groups start collapsed, so the flat adapter positions 0 to 5 line up with the group
        // indices.
        mSystemCache.isExpanded = false
        mAppCache.isExpanded = false
        mUnInstallResiduals.isExpanded = false
        mAdvertisingSpam.isExpanded = false
        mUselessPackage.isExpanded = false
        mFalseCacheSize.isExpanded = false

        mAllCacheInfoList.add(mSystemCache)
        mAllCacheInfoList.add(mAppCache)
        mAllCacheInfoList.add(mUnInstallResiduals)
        mAllCacheInfoList.add(mAdvertisingSpam)
        mAllCacheInfoList.add(mUselessPackage)
        mAllCacheInfoList.add(mFalseCacheSize)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result of the usage-access request only closes the dialog; nothing else is
        // re-checked here.
        if (requestCode == mUsageRequestCode) {
            customDialog?.dismiss()
        }
    }
    private fun initToolbar() {
        binding?.back?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Scan-related status
     *
     * @param scanStatus Scan status
     */
    override fun OnScanStatus(scanStatus: Map<String, Int>) {
        // update
        lifecycleScope.launch(Dispatchers.Main) {
            // Status maps may come from the service's thread; the update is applied on the main
            // thread after 300 ms, in the map's iteration order.
            delay(300)
            scanStatus.forEach { entry ->
                val key = entry.key
                val state = entry.value
                handleScanStatusKey(key, state)
            }
        }
    }

    // Handles the scan status for each key
    private fun handleScanStatusKey(key: String, state: Int) {
        // Keys must match these exact strings; any other key, including one for the sixth group,
        // is ignored. The adapter is notified only when the state actually changes.
        when (key) {
            "System Cache" -> if (mSystemCache.mGarbageScanState != state) {
                mSystemCache.mGarbageScanState = state
                mNodeAdapter?.notifyItemChanged(0)
            }
            "APP Cache" -> if (mAppCache.mGarbageScanState != state) {
                mAppCache.mGarbageScanState = state
                mNodeAdapter?.notifyItemChanged(1)
            }
            "Uninstall residuals" -> if (mUnInstallResiduals.mGarbageScanState != state) {
                mUnInstallResiduals.mGarbageScanState = state
                mNodeAdapter?.notifyItemChanged(2)
            }
            "Advertising Spam" -> if (mAdvertisingSpam.mGarbageScanState != state) {
                mAdvertisingSpam.mGarbageScanState = state
                mNodeAdapter?.notifyItemChanged(3)
            }
            "Useless package" -> if (mUselessPackage.mGarbageScanState != state) {
                mUselessPackage.mGarbageScanState = state
                mNodeAdapter?.notifyItemChanged(4)
            }
        }
    }

    /**
     * Display the packageName being scanned in the view
     *
     * @param packageName packageName
     */
    override fun OnScanPackage(packageName: String) {
        // Posted to the UI thread because the service calls this from its own thread.
        runOnUiThread {
            tvScanStatusText?.text = packageName
        }
    }

    /**
     * System Cache
     *
     * @param systemGarbageTypeItemList list
     * @param totalSize                 totalSize type string
     * @param totalSizeLong             totalSize type long
     */
    override fun OnSystemCacheSizeScan(
        systemGarbageTypeItemList: List<BaseNode>,
        totalSize: String,
        totalSizeLong: Long
    ) {
        // Same pattern in all five category callbacks: parse the size at once, then after 300 ms
        // on the main thread swap the children and sizes and refresh that group's row.
        scCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            // Clearing and refilling keeps the same list instance that childNode points to, so the
            // node sees the new children without being reassigned.
            mSystemCacheChild.clear()
            mSystemCacheChild.addAll(systemGarbageTypeItemList)
            mSystemCache.mGarbageSize = totalSize
            mSystemCache.mGarbageSizeLong = totalSizeLong
            mNodeAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * APP Cache
     *
     * @param appGarbageTypeItemList list
     * @param totalSize              totalSize type string
     * @param totalSizeLong          totalSize type long
     */
    override fun OnAppCacheSizeScan(
        appGarbageTypeItemList: List<BaseNode>,
        totalSize: String,
        totalSizeLong: Long
    ) {
        acCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mAppCacheChild.clear()
            mAppCacheChild.addAll(appGarbageTypeItemList)
            mAppCache.mGarbageSize = totalSize
            mAppCache.mGarbageSizeLong = totalSizeLong
            mNodeAdapter?.notifyItemChanged(1)
        }
    }

    /**
     * Uninstall residual
     *
     * @param unInstallGarbageTypeItemList list
     * @param totalSize                    totalSize type string
     * @param totalSizeLong                totalSize type long
     */
    override fun OnUninstallResidualsScan(
        unInstallGarbageTypeItemList: List<BaseNode>,
        totalSize: String,
        totalSizeLong: Long
    ) {
        urCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mUnInstallResidualsChild.clear()
            mUnInstallResidualsChild.addAll(unInstallGarbageTypeItemList)
            mUnInstallResiduals.mGarbageSize = totalSize
            mUnInstallResiduals.mGarbageSizeLong = totalSizeLong
            mNodeAdapter?.notifyItemChanged(2)
        }
    }

    /**
     * Advertising results go to group index 3; otherwise this behaves exactly like the other
     * category callbacks.
     */
    override fun OnAdvertisingSpamScan(
        advertisingGarbageTypeItemList: List<BaseNode>,
        totalSize: String,
        totalSizeLong: Long
    ) {
        asCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mAdvertisingSpamChild.clear()
            mAdvertisingSpamChild.addAll(advertisingGarbageTypeItemList)
            mAdvertisingSpam.mGarbageSize = totalSize
            mAdvertisingSpam.mGarbageSizeLong = totalSizeLong
            mNodeAdapter?.notifyItemChanged(3)
        }
    }

    /**
     * Useless system package
     *
     * @param uselessPackageGarbageTypeItemList list
     * @param totalSize                         totalSize type string
     * @param totalSizeLong                     totalSize type long
     */
    override fun OnUselessPackageScan(
        uselessPackageGarbageTypeItemList: List<BaseNode>,
        totalSize: String,
        totalSizeLong: Long
    ) {
        upCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mUselessPackageChild.clear()
            mUselessPackageChild.addAll(uselessPackageGarbageTypeItemList)
            mUselessPackage.mGarbageSize = totalSize
            mUselessPackage.mGarbageSizeLong = totalSizeLong
            mNodeAdapter?.notifyItemChanged(4)
        }
    }

    //Joint data
    override fun updateGarbage2Ui(
        currentGarbageSize: String,
        currentGarbagePercent: String
    ) {
        // isScanning is cleared in clean(), so progress updates that arrive late cannot overwrite
        // the final "0GB".
        if (!isScanning) return
        runOnUiThread {
            // Create the original string, the number and unit
            val originalText = "$currentGarbageSize" + "GB"
            // Create a SpannableString object
            val spannableText = SpannableString(originalText)

            // set the size of the unit
            spannableText.setSpan(
                AbsoluteSizeSpan(20, true),
                originalText.length - 2,  // Start from the second to last character of the string
                originalText.length,      // here is the length of the string
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Display SpannableString in the view
            tvGarbageText?.text = spannableText
        }
    }

    /**
     * Same rendering as updateGarbage2Ui but without the isScanning check, so it still writes
     * after clean() has run.
     */
    override fun updateGarbage2Ui1(
        currentGarbageSize: String,
        currentGarbagePercent: String
    ) {
        runOnUiThread {
            // Create the original string, the number and unit
            val originalText = "$currentGarbageSize" + "GB"
            // Create a SpannableString object
            val spannableText = SpannableString(originalText)

            // set the size of the unit
            spannableText.setSpan(
                AbsoluteSizeSpan(20, true),
                originalText.length - 2,  // Start from the second to last character of the string
                originalText.length,      // here is the length of the string
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Display SpannableString in the view
            tvGarbageText?.text = spannableText
        }
    }

    /**
     * program running status
     *
     * @param scan isScan
     */
    override fun scanStatus(scan: Boolean) {
        // Once navigation has started, both branches are skipped, including the call to
        // cleanGarbage.
        if (isJumpActivity) return
        runOnUiThread {
            if (scan) {
                tvTip?.visibility = View.INVISIBLE
                tvClean?.text = getString(R.string.label_scanning_junk)
                tvClean?.isEnabled = false
            } else {
                scanAnimation.cancelAnimation()
                tvTip?.visibility  = View.VISIBLE
                tvClean?.text = getString(R.string.label_clean_junk)
                tvScanStatusText?.text = getString(R.string.text_junk_size)
                // "0.7GB" is used only when the text view is missing. The sixth group's size is
                // the displayed total parsed to bytes minus 10,485,760 bytes (10 MiB), then
                // formatted again.
                val garbage: CharSequence = tvGarbageText?.text ?: "0.7GB"
                val auxiliaryGarbage = DataCleanManager.getFormatSize(DataCleanManager.sizeToLong(garbage.toString())-10*1024*1024)
                mFalseCacheSizeChild.clear()
                val appInfo = AppInfo()
                appInfo.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_file)
                appInfo.mAppName = getString(R.string.text_other_catch)
                appInfo.mAppGarbageSize = auxiliaryGarbage
                mFalseCacheSizeChild.add(appInfo)
                mFalseCacheSize.mGarbageSize = auxiliaryGarbage
                // State -1 is assigned only here, and only to this group.
                mFalseCacheSize.mGarbageScanState = -1
                mNodeAdapter?.notifyItemChanged(5)
            }
        }
        // Both the UI block above and cleanGarbage's posted block go to the main queue in that
        // order, or the first runs at once on the main thread, so the sixth group is filled before
        // the groups are collapsed.
        if (!scan) {
            cleanGarbage()
        }
    }

    /**
     * clear cache
     */
    private fun cleanGarbage() {
        // scanStatus(false) arrives on the service's thread; the groups are collapsed on the main
        // thread, which owns the list.
        Handler(mainLooper).post {
            // Checked again on the main thread because navigation may have started between posting
            // and running.
            if (isJumpActivity) return@post
            for (i in mAllCacheInfoList.indices) {
                // Collapses by position from the top without animation, so each earlier group is
                // already collapsed when the next index is reached.
                mNodeAdapter?.collapse(i, false)
            }
            // Both values come from the service at the moment of this post; a null service gives 0
            // and the text "null".
            mTotalGarbageSize = mCleanService?.totalGarbageSize ?: 0L
            allSize = mCleanService?.currentGarbageSize.toString()
            val allText = "$allSize"  + "GB"
            val itemSize: MutableMap<Int, Boolean> = HashMap()
            // Marks the five scanned categories (indices 0 to 4) for cleaning; the sixth group is
            // not included.
            for (i in 0..4) {
                itemSize[i] = true
            }
            if (mCleanService != null) {
                // This first clean request sends the size text. clean() later calls a different
                // overload with the adapter's per-item selection.
                mCleanService!!.cleanGarbage(itemSize, allText.ifEmpty { null })
                AppSettingManager.saveCleanCount()
            }
        }
        // Runs immediately on the calling thread, without waiting for the posted block above.
        showCleanAnimation()
    }

    /**
     * Play the automatic deletion animation item by item
     */
    @SuppressLint("AutoDispose")
    private fun showCleanAnimation() {
        try {
            // Rows are removed from the last group upward.
            index = mAllCacheInfoList.size - 1
            val observable: Observable<Long> =
                Observable.interval(200, 500, TimeUnit.MILLISECONDS, Schedulers.io())
            disposable = observable.subscribe {
                runOnUiThread {
                    if (isJumpActivity) return@runOnUiThread
                    //play completed
                    if (index == -1) {
                        return@runOnUiThread
                    }
                    if (mRecycleView == null) {
                        return@runOnUiThread
                    }
                    // A tick that finds exactly five child views does nothing; the timer keeps
                    // running and tries again 500 ms later.
                    if (mRecycleView?.childCount == 5) {
                        return@runOnUiThread
                    }
                    val childAt = mRecycleView!![index]
                    mNodeAdapter?.removeData(childAt)
                    val animator =
                        ObjectAnimator.ofFloat(childAt, "TranslationX", 0F, -1500F)
                    val cleanTypeNode =
                        mAllCacheInfoList[index] as CleanTypeNode
                    index--
                    //Finish after the last item is removed
                    if (index == -1 && !isJumpActivity) {
                        //stop the timer
                        disposable?.apply {
                            dispose()
                        }
                        Handler(mainLooper).postDelayed({
                            clean()
                            jumpToSuccess()
                        }, 300)
                    }
                    animator.duration = 500
                    animator.start()
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * execute clean up
     */
    private fun clean() {
        // Stops updateGarbage2Ui from redrawing progress over the zeroed total.
        isScanning = false
        tvGarbageText?.text = "0" + "GB"
        // Uses the child adapter's per-item selection map, so this request follows what the list
        // marks as selected, unlike the fixed map in cleanGarbage.
        val itemBoolean: Map<Int, Boolean> =
            mNodeAdapter!!.mCleanUpCollectChildAdapter.currentCleanStatus
        if (mCleanService != null) {
            mCleanService!!.cleanGarbage(itemBoolean)
            AppSettingManager.saveCleanCount()
        }
    }

    /**
     * Jump to complete page
     */
    private fun jumpToSuccess(wastedTime: Long = 0L) {
        // Set before the activity starts so that callbacks arriving while this page finishes are
        // ignored.
        isJumpActivity = true
        // The completion intent carries 0, the "clean" type and the size text captured in
        // cleanGarbage.
        safedk_Activity_startActivity(
                this@CleanUpActivity,
                CleanCompletedActivity.generateIntent(
                    this@CleanUpActivity,
                    0,
                    "clean",
                    allSize
                )
            )
        finish()
    }

    /**
     * clean status
     *
     * @param f isStatus
     */
    override fun cleanStatus(f: Boolean) {
        runOnUiThread {
            // Only a true status zeroes the displayed total; false leaves the text as it is.
            if (f) tvGarbageText!!.text = "0" + "GB"
        }
    }

    /**
     * clean result
     */
    override fun cleanCallBack(code: Int, success: Boolean) {}

    override fun obtainUsagePermission() {
    }

    override fun onDestroy() {
        // The timer is stopped first so no tick touches views during teardown, then the listener
        // is removed so the service stops calling into this instance. unbindService throws
        // IllegalArgumentException when nothing is bound, which the try block absorbs.
        disposable?.dispose()
        if (mCleanService != null) {
            mCleanService?.removeScanStatus(this)
        }
        mCleanService = null
        try {
            unbindService(serviceConnection)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        private var TAG: String = CleanUpActivity::class.java.simpleName

        @JvmStatic
        fun safedk_Activity_startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
