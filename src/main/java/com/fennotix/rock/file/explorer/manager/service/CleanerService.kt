/*
 * Runs a background Android service that scans storage for cleanable items, reports progress and
 * results to registered listeners, and deletes files on request. Bound clients register
 * ScanStatus, FileStatus, VideoAudioStatus or ScanAppCleanerStatus listeners and call public
 * methods. Most of those methods post a numbered message to mWorkHandler, whose HandlerThread runs
 * the matching method. Scan steps chain by posting the next code, such as 20, then 25, then 32 and
 * 21, and write shared size fields and item lists that the notify methods later read. Deletions
 * run on one-task executors and then pass the deleted paths to MediaManager.updateMedia.
 */
package com.fennotix.rock.file.explorer.manager.service

import android.app.AppOpsManager
import android.app.Notification
import android.app.Service
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.FileStatus
import com.fennotix.rock.file.explorer.manager.assist.MediaManager
import com.fennotix.rock.file.explorer.manager.assist.ScanApkFileUtil
import com.fennotix.rock.file.explorer.manager.assist.ScanStatus
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.CacheItemInfo
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.MusicInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.bean.VideoInfo
import com.fennotix.rock.file.explorer.manager.db.model.ScanAppCleanerStatus
import com.fennotix.rock.file.explorer.manager.db.utils.FileUtils
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Clients bind, take service from CleanerServiceBinder and call its public methods on their own
 * thread. Any method that posts to mWorkHandler needs onCreate to have run first, since
 * mWorkHandler is lateinit and reading it earlier throws UninitializedPropertyAccessException.
 * Listener lists keep every listener until the matching remove method is called.
 */
class CleanerService : Service() {

    companion object {
        private val TAG = CleanerService::class.java.simpleName
    }

    /**
     * Started in onCreate and quit in onDestroy. Its looper is the one mWorkHandler runs on, so
     * numbered messages are handled one at a time, in the order they become due.
     */
    private lateinit var mHandlerThread: HandlerThread
    /**
     * Public so callers can post to the worker directly. Work done by a message runs on the
     * HandlerThread. Public methods such as cleanGarbage(map) or scanVideoInfo run on whatever
     * thread calls them, and they touch the same fields and lists.
     */
    lateinit var mWorkHandler: Handler

    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 is computed in Int, which it fits, then widened to Long.
     * Dividing a byte count by it gives binary gigabytes: for example, 1,610,612,736 bytes is 1.5.
     */
    private val GB_2_B: Long = 1024 * 1024 * 1024

    //The memory percent of the garbage scan
    private var mCurrentGarbagePercent = 0.0

    //The smallest step to cut down the storage of garbage items
    private var mGarbageSizeCleanInterval = 0L

    //The smallest step to scan the storage of garbage
    private var mGarbageSizeScanInterval = 0L

    //The current size of garbage scanning
    private var mCurrentGarbageSize = 0L

    //total size of garbage
    private var mTotalGarbageSize = 0L

    //cleaned size
    private var mCleanedSize = 0L

    //The garbage size which remain after user clean garbage
    private var mRemainGarbage = 0L

    //system cache garbage current size
    private var mSystemCacheSize = 0L

    //app cache garbage current size
    private var mAppCacheSize = 0L

    //uninstall cache garbage current size
    private var mUninstallCacheSize = 0L

    //advertising garbage current size
    private var mAdvertisingCacheSize = 0L

    //Useless installation package
    private var mUselessCacheSize = 0L

    //whether the garbage scanning of the status is finished
    //true unfinished false finished
    private var mScanGarbageStatus = true

    //The current status of performance items in the scanning garbage interface
    private val mScanStatus = mutableMapOf<String, Int>()
    //Initialize call back data container
    private val mCallBackScanList: MutableList<ScanStatus> = CopyOnWriteArrayList()

    /**
     * FileStatus listeners receive storage figures and installed-app statistics.
     * notifyCurrentStorageStatus iterates a copy of this plain list; the other notify methods
     * iterate the list itself.
     */
    private val mCallBackFileList: MutableList<FileStatus> = mutableListOf()

    /**
     * ScanAppCleanerStatus listeners receive cache totals and media lists of the per-app cleaner.
     * Nothing is replayed to them when they register.
     */
    private val mCallBackAppCleanerList: MutableList<ScanAppCleanerStatus> = mutableListOf()

    /**
     * VideoAudioStatus listeners receive video, audio, image and all-file results. They are also
     * the only listeners told when storage permission is missing.
     */
    private val mCallBackVideoAudioList: MutableList<VideoAudioStatus> = mutableListOf()

    /**
     * Package names of the non-system apps found by scanAppInternalCache. updateGarbage2Ui
     * announces a random one of them on each progress tick, and resetData clears them.
     */
    private val mPackageList = mutableListOf<String>()

    private val cacheItemInfoList: MutableList<CacheItemInfo> = mutableListOf()

    /**
     * Filled by initSystemCacheItem with its two fixed entries; cleanSystemCache and resetData
     * empty it.
     */
    private val mSystemGarbageTypeItemList: MutableList<BaseNode> = mutableListOf()

    //app cache
    private val mAppGarbageTypeItemList: MutableList<BaseNode> = mutableListOf()
    //uninstall cache
    private val mUninstallGarbageTypeItemList: MutableList<BaseNode> = mutableListOf()
    // ad cache
    private val mAdvertisingGarbageTypeItemList: MutableList<BaseNode> = mutableListOf()
    //useless pkg
    private val mUselessPackageGarbageTypeItemList: MutableList<BaseNode> = mutableListOf()
    //用户选择的需要清理的垃圾类型
    private var mCleanStatus = mutableMapOf<Int, Boolean>()

    //安装包残留垃圾信息
    private val mStorageCachePackage = mutableMapOf<String, Long>()

    //应用无用安装包扫描结果
    private var mApkFileResult: CopyOnWriteArrayList<File>? = null

    /**
     * Sum of mAppSize over mThreePartAppList, recomputed each time notifyAppInfo runs.
     * notifyInstallUnInstallInfo adds mUnInstallAppSize to it, so the sum must be fresh before
     * that call.
     */
    private var totalThreePartAppSize = 0L

    /**
     * Sum of mAppSize over the infrequent-use list. It is recomputed only when both that list and
     * the FileStatus listeners are non-empty; otherwise it keeps its previous value.
     */
    private var mThreePartAppInfrequentUseTotalSize = 0L

    /**
     * Non-system apps, other than this app, that have usage stats for the last year.
     * getAppUsageStatistics rebuilds it and sorts it by AppInfo's natural order.
     */
    private val mThreePartAppList: MutableList<AppInfo> = mutableListOf()

    /**
     * Subset of mThreePartAppList whose mAppNotUsedDay is at least 30. calculatesDaysBeforeNow
     * caps days at 30, so every member holds exactly 30.
     */
    private val mThreePartAppInfrequentUseList: MutableList<AppInfo> = mutableListOf()

    /**
     * Rebuilt as a copy of mThreePartAppList on every notifyInstallUnInstallInfo, so clearing
     * mThreePartAppList does not empty the list handed to listeners.
     */
    private val mInstallInfoChild: MutableList<BaseNode> = mutableListOf()

    /**
     * AppInfo entries for archive files whose package is not installed. updateUseLessPackageFile
     * fills it, scanApkFile empties it and deleteUnInstallAPK removes entries path by path, all on
     * the handler thread.
     */
    private val mUnInstallInfoChild: MutableList<BaseNode> = mutableListOf()

    /**
     * Byte total of mUnInstallInfoChild. updateUseLessPackageFile raises it per file,
     * deleteUnInstallAPK lowers it and scanApkFile resets it to zero.
     */
    private var mUnInstallAppSize = 0L

    //storage info of the device volumes
    private var mStorageInfo: HashMap<String, Double>? = null

    /**
     * A size in gigabytes, held as text without a unit; scanCache appends "GB" and subtracts
     * 0.02GB. Only setScanStatus with a non-null value sets it, and resetData leaves it, so it
     * stays in force for later scans.
     */
    private var mAutoSize: String? = null

    //whether the app cleaner scan runs without delay
    private var mAppObtainIsFast = false
    /**
     * scanWhatsAppMediaInfo appends this folder as-is to the external storage root, so it needs a
     * leading slash. scanWhatsAppMedia replaces it whenever a path is passed.
     */
    private var mMediaPath = "/WhatsApp/"


    /**
     * Byte totals of the last video, audio and image scans. Each is reset to 0 at the start of its
     * scan, but only when storage permission is held.
     */
    private var mVideoTotalSize = 0L
    private var mAudioTotalSize = 0L
    private var mImageTotalSize = 0L


    //Video list
    private val mVideoInfoList: MutableList<VideoInfo> = mutableListOf()
    private val mAudioInfoList: MutableList<MusicInfo> = mutableListOf()
    private val mImageInfoList: MutableList<ImageInfo> = mutableListOf()
    /**
     * Every file returned by MediaManager.getAllFiles, kept so notifyAllFile can replay it later.
     */
    private val mAllFileList: MutableList<FileInfo> = mutableListOf()

    /**
     * Files under mMediaPath from the last scanWhatsAppMediaInfo. It is cleared before each scan,
     * so a null result leaves it empty.
     */
    private val mWhatsAppMediaList: MutableList<FileInfo> = mutableListOf()


    /**
     * Returns a fresh binder on each call; every binder leads to this same service instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return CleanerServiceBinder()
    }

    /**
     * Inner class, so service can return the enclosing CleanerService; bound clients then call its
     * methods directly.
     */
    inner class CleanerServiceBinder : Binder() {
        val service: CleanerService
            get() = this@CleanerService
    }

    /**
     * Registers the listener on the caller's thread and replays the current state at once.
     * getCacheInfo sends all five category lists and sizes, and then the status map and the
     * scan-running flag follow. The replay goes to every registered listener, not only the new
     * one.
     */
    fun setScanStatus(scanStatus: ScanStatus) {
        mCallBackScanList.add(scanStatus)
        getCacheInfo()
        //Update current scan status
        notifyCurrentScanStatus(mScanStatus)
        //notify the current cache scan status
        notifyScanStatus(mScanGarbageStatus)
    }


    /**
     * Does the same replay as the other overload. A null mAutoSize keeps the earlier value. Since
     * scanCache reads this field, it must be set before scanCache runs to take effect.
     */
    fun setScanStatus(scanStatus: ScanStatus, mAutoSize: String?) {
        if (mAutoSize != null) {
            this.mAutoSize = mAutoSize
        }
        mCallBackScanList.add(scanStatus)
        getCacheInfo()
        //Update current scan status
        notifyCurrentScanStatus(mScanStatus)
        //notify the current cache scan status
        notifyScanStatus(mScanGarbageStatus)
    }

    /**
     * Registers, then replays storage figures, infrequent apps, app statistics and
     * installed/not-installed archives. Any exception from those steps is dropped, so registration
     * stands even if a replay fails. Before obtainStorageInfo has run, onStorageInfo gets null.
     */
    fun setFileStatus(fileStatus: FileStatus) {
        mCallBackFileList.add(fileStatus)
        try {
            notifyCurrentStorageStatus()
            notifyAppInfrequentUseInfo()
            notifyAppInfo()
            notifyInstallUnInstallInfo()
        } catch (_: Exception) {

        }

    }

    //刷新安装包未安装未知数据
    private fun notifyInstallUnInstallInfo() {
        // The total sent is totalThreePartAppSize + mUnInstallAppSize: for example, 400,000,000
        // bytes of installed apps and 30,000,000 of leftover archives give 430,000,000.
        // totalThreePartAppSize is only as current as the last notifyAppInfo. Callers run
        // notifyAppInfo first, except deleteUnInstallAPK, which changes only the archive part.
        mInstallInfoChild.clear()
        mInstallInfoChild.addAll(mThreePartAppList)
        LogTracer.print(TAG, "installInfoChild$mInstallInfoChild")
        LogTracer.print(TAG, "unInstallInfoChild$mUnInstallInfoChild")
        LogTracer.print(TAG, "mCallBackFileList " + mCallBackFileList.size)
        if (mCallBackFileList.isNotEmpty()) {
            for (fileStatus in mCallBackFileList) {
                LogTracer.print(TAG, "fileStatus$fileStatus")
                fileStatus.updateAppInfo(
                    mInstallInfoChild,
                    mUnInstallInfoChild, totalThreePartAppSize + mUnInstallAppSize
                )
            }
        }
    }

    fun scanStorageUsage() {
        // Message 38 runs obtainStorageInfo on the handler thread and drops any exception it
        // throws.
        mWorkHandler.sendEmptyMessage(38)
    }

    fun scanAppUsageStatus() {
        // Message 39 runs getAppUsageStatistics, which does nothing below API 26.
        mWorkHandler.sendEmptyMessage(39)
    }

    private fun notifyCurrentStorageStatus() {
        if (mCallBackFileList.isNotEmpty()) {
            // Iterates a copy, so a callback that registers or removes a FileStatus does not
            // disturb the loop.
            val list = mutableListOf<FileStatus>()
            list.addAll(mCallBackFileList)
            for (callBack in list) {
                callBack.onStorageInfo(mStorageInfo)
            }
        }
    }

    fun removeScanStatus(mScanStatus: ScanStatus) {
        // Removes by equality; the service keeps each listener until it is removed this way.
        mCallBackScanList.remove(mScanStatus)
    }

    fun removeFileStatus(mFileStatus: FileStatus) {
        // Follows the same rule as removeScanStatus, for FileStatus listeners.
        mCallBackFileList.remove(mFileStatus)
    }

    /**
     * 执行清理垃圾动作
     * @param map  the key is the garbage type and the value tells whether
     *              the user checked it:
     *              0 system cache, 1 app cache, 2 uninstall residuals,
     *              3 advertising spam, 4 useless apk
     */
    fun cleanGarbage(map: Map<Int, Boolean>?) {
        // Runs entirely on the caller's thread. map must be non-null, since !! throws otherwise.
        // The first loop records each flag and zeroes the size of every checked category, so later
        // notifications already show those categories as empty. Keys outside 0 to 4 are stored but
        // do nothing.
        mCleanStatus.clear()
        for ((key, value) in map!!) {
            mCleanStatus[key] = value
            handleCleanStatusKey(key, value)
        }
        // Listeners hear that cleaning is done before any per-type clean below runs.
        // notifyCleanStatus also stamps the last-clean time.
        notifyCleanStatus(true)

        for ((key, value) in mCleanStatus) {
            when (key) {
                0 ->
                    if (value) cleanSystemCache()
                1 -> {
                    if (value) {
                        // cleanAppCache never reports a result itself, so category 1 is reported
                        // here, before its deletion task has even started.
                        notifyCleanResult(1, true)
                        cleanAppCache()
                    }
                }
                2 ->
                    if (value) cleanUnInstallCache()
                3 ->
                    if (value) cleanAdvertiseCache()
                4 ->
                    if (value) cleanUseLessCache()
            }
        }
    }

    /**
     * Animated variant: instead of cleaning now, it sets up a countdown and posts 24.
     * handleCleanGarbage then lowers the shown size every 50 ms and only afterwards runs the same
     * per-type cleaning on the handler thread. The map rules match the other overload.
     */
    fun cleanGarbage(map: Map<Int, Boolean>?, totalSize: String?) {
        mCleanStatus.clear()
        for ((key, value) in map!!) {
            mCleanStatus[key] = value
            handleCleanStatusKey(key, value)
        }
        // Runs after handleCleanStatusKey, so only unchecked categories still count. For example,
        // system 2,148 and ads 70 left unchecked, with everything else checked, give 2,218.
        this.mRemainGarbage =
            mSystemCacheSize + mAppCacheSize + mUninstallCacheSize + mAdvertisingCacheSize + mUselessCacheSize;

        // When no scan has set a total, the caller's text is parsed instead. The count then starts
        // from that total, with a step of one hundredth of it.
        if (mTotalGarbageSize == 0L && totalSize != null) {
            this.mTotalGarbageSize = DataCleanManager.sizeToLong(totalSize)
            this.mCurrentGarbageSize = this.mTotalGarbageSize
            this.mGarbageSizeScanInterval = this.mTotalGarbageSize / 100
        }

        // Example: total 2,000,000,000 and remain 150,000,000 give mCleanedSize 1,850,000,000 and
        // a clean interval of 18,500,000. The countdown itself steps by mGarbageSizeScanInterval.
        this.mGarbageSizeCleanInterval = (this.mTotalGarbageSize - this.mRemainGarbage) / 100
        this.mCleanedSize = this.mTotalGarbageSize - this.mRemainGarbage
        mWorkHandler.sendEmptyMessage(24)
    }

    /**
     * The user selected clear garbage optimization items
     * are marked as complete and
     * the scanned garbage capacity of this item is zero.
     */
    private fun handleCleanStatusKey(key: Int, value: Boolean) {
        // Only a true flag zeroes a size. A false one leaves it, so that category still adds to
        // mRemainGarbage.
        when (key) {
            0 ->
                if (value) mSystemCacheSize = 0L
            1 ->
                if (value) mAppCacheSize = 0L
            2 ->
                if (value) mUninstallCacheSize = 0L
            3 ->
                if (value) mAdvertisingCacheSize = 0L
            4 ->
                if (value) mUselessCacheSize = 0L
        }
    }

    // clean system cache
    private fun cleanSystemCache() {
        // Clears the fixed item list and its size, then reports category 0 as cleaned; no files
        // are touched.
        mSystemGarbageTypeItemList.clear()
        mSystemCacheSize = 0L
        this.notifyCleanResult(0, true)

    }

    // clean app cache
    private fun cleanAppCache() {
        // This empties the cache folder of each installed app's entry under Android/data on
        // external storage and deletes the entries of apps no longer installed, one task on a new
        // single-thread executor. The item list is cleared at once, not when deletion ends.
        // mAppCacheSize is not touched here; handleCleanStatusKey zeroes it.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val path = Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/data/";
            val file = File(path)
            if (file.exists()) {
                val files = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // The pool is shut down right after submit. shutdown lets the one task finish
                    // and the thread then ends, and this method does not wait for it.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.submit {
                        for (i in files.indices) {
                            val file2 = files[i]
                            // Each folder name is looked up as a package name, and every lookup
                            // reads the full installed-package list again.
                            if (isApplicationInstalled(file2.name)) {
                                DataCleanManager.deleteFolderFile(File(file2, "cache").absolutePath, false)
                            } else {
                                DataCleanManager.deleteFolderFile(file2.absolutePath, true)
                            }
                        }
                    }
                    executor.shutdown()
                    mAppGarbageTypeItemList.clear()
                }
            }
        }
    }

    // clean uninstall cache
    private fun cleanUnInstallCache() {
        // Like cleanSystemCache, it only clears the list, the size and reports the category 2
        // result. This method deletes nothing.
        mUninstallGarbageTypeItemList.clear()
        mUninstallCacheSize = 0L
        this.notifyCleanResult(2, true)


    }

    // clean ad cache
    private fun cleanAdvertiseCache() {
        // Clears the three fixed entries and the size, then reports category 3; it deletes
        // nothing.
        mAdvertisingGarbageTypeItemList.clear()
        mAdvertisingCacheSize = 0L
        this.notifyCleanResult(3, true)


    }

    // clean useless cache status
    private fun cleanUseLessCache() {
        // Deletion runs asynchronously, so the list, the size and the result below are updated
        // before the files are gone. mApkFileResult is a CopyOnWriteArrayList, so removing from it
        // while another thread iterates does not throw.
        val uselessPaths = mUselessPackageGarbageTypeItemList.map { (it as AppInfo).mPath }
        // uselessPaths is taken on this thread before the list is cleared below, so the task still
        // knows which archives were selected. Archives of packages that are not installed are
        // never in it, so they stay in mApkFileResult.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            mApkFileResult?.let {
                if (it.isNotEmpty()) {
                    for (file in it) {
                        if (file.absolutePath in uselessPaths) {
                            DataCleanManager.deleteFolderFile(file.absolutePath, true)
                            it.remove(file)
                        }
                    }
                }
            }
        }
        executor.shutdown()

        mUselessPackageGarbageTypeItemList.clear()
        mUselessCacheSize = 0L

        this.notifyCleanResult(4, true)
    }

    /**
     * what is the category key, 0 to 4, as in cleanGarbage. The loop over the CopyOnWriteArrayList
     * sees a snapshot, so listeners may remove themselves while being called.
     */
    private fun notifyCleanResult(what: Int, result: Boolean) {
        for (scanStatus in mCallBackScanList) {
            scanStatus.cleanCallBack(what, result)
        }
    }

    /**
     * Called from both onCreate and onStartCommand, so the foreground call happens whether the
     * service was bound or started. On API 30 and up the notification is built on the channel id
     * "miscellaneous".
     */
    private fun initializeForeground() {
        val builder: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Notification.Builder(this, "miscellaneous").build()
        else
            Notification()
        startForeground(0, builder)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initializeForeground()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        this.initializeForeground()

        // Worker thread for all numbered messages; it is created before mWorkHandler, whose looper
        // comes from it.
        mHandlerThread = HandlerThread("HandlerThread")
        mHandlerThread.start()
        // Dispatches message codes to work methods. Codes 17, 18 and 24 post themselves again with
        // a delay, forming the scan count-up, status refresh and clean countdown loops. All three
        // share this thread with the scans, so a long scan holds the ticks back until it returns.
        mWorkHandler = object : Handler(mHandlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val what = msg.what
                when (what) {
                    17 -> {
                        handleGarbageSize()
                    }
                    //Simulated scan status, refreshed every 30 to 80 ms while scanning
                    18 -> {
                        LogTracer.print(TAG, "mScanGarbageStatus$mScanGarbageStatus")
                        // The loop ends the first time it runs after handleGarbageSize has set
                        // mScanGarbageStatus to false. Delay example: Math.random() of 0.5 gives
                        // 30 + 25 = 55 ms.
                        if (mScanGarbageStatus) {
                            //Status Update
                            dealScanStatus()
                            val updateTimeInterval: Long =
                                (30 + Math.random() * 50).toLong()
                            mWorkHandler.sendEmptyMessageDelayed(
                                18,
                                updateTimeInterval
                            )
                        }
                    }
                    19 -> scanSystemCache()
                    20 -> scanAppInternalCache()
                    21 -> scanUninstallCache()
                    22 -> scanAdvertisingCache()
                    23 -> updateAdvertiseCache()
                    24 -> handleCleanGarbage()
                    25 -> scanAppStorageFile()
                    32 -> updateAppStorageCache()
                    // Code 33 runs cleanAppCache directly, without the clean result or status
                    // notifications that cleanGarbage sends.
                    33 -> cleanAppCache()
                    34 -> scanApkFile()
                    35 -> updateUseLessPackageFile(
                        msg.obj as CopyOnWriteArrayList<File>
                    )
                    36 -> updateUselessPackageItem()
                    37 -> notifyAppCache()
                    // Only code 38 is wrapped; exceptions from the other cases reach the looper.
                    38 -> try {
                        obtainStorageInfo()
                    } catch (_: Exception) {
                    }
                    39 -> getAppUsageStatistics()
                    40 -> notifySystemCache()
                    41 -> scanVideoInfo()
                    48 -> scanAudioInfo()
                    49 -> scanImageInfo()
                    50 -> scanFileInfo()
                    51 -> scanWhatsAppCacheInfo()
                    52 -> scanWhatsAppMediaInfo()
                    53 -> scanYouTubeCacheInfo()
                }
            }
        }
    }

    /**
     * Countdown for cleanGarbage(map, totalSize). While the shown size is above mRemainGarbage, it
     * drops by one scan step every 50 ms. For example, from 2,020,000,000 with step 20,000,000 and
     * remain 150,000,000 it takes 94 ticks, about 4.7 s, and ends at 140,000,000. It then runs the
     * same status notice and per-type cleaning as cleanGarbage(map).
     */
    private fun handleCleanGarbage() {
        if (mCurrentGarbageSize > mRemainGarbage) {
            mCurrentGarbageSize -= mGarbageSizeScanInterval

            // isScanningStatus false routes to updateGarbage2Ui. The percent is the last value the
            // count-up left; it is not recomputed here.
            this.updateGarbage2Ui(this.mCurrentGarbageSize, mCurrentGarbagePercent, false)
            mWorkHandler.sendEmptyMessageDelayed(
                24,
                50
            )
        } else {

            notifyCleanStatus(true)

            for ((key, value) in mCleanStatus) {
                when (key) {
                    0 ->
                        if (value) cleanSystemCache()

                    1 -> {
                        if (value) {
                            notifyCleanResult(1, true)
                            cleanAppCache()
                        }
                    }
                    2 ->
                        if (value) cleanUnInstallCache()

                    3 ->
                        if (value) cleanAdvertiseCache()

                    4 ->
                        if (value) cleanUseLessCache()

                }
            }
        }
    }

    /**
     * update garbage size to UI
     */
    private fun handleGarbageSize() {
        // Count-up tick: while the shown size is at most the total, it rises by one step every 70
        // ms, so it ends one step above the total. With total 2,000,000,000 and step 20,000,000
        // there are 101 rising ticks, the last showing 2,020,000,000 and percent 1.01. One more
        // tick then ends the scan.
        if (mCurrentGarbageSize <= mTotalGarbageSize) {
            mCurrentGarbageSize += mGarbageSizeScanInterval
            mCurrentGarbagePercent = mCurrentGarbageSize * 1.0 / mTotalGarbageSize
            this.updateGarbage2Ui(mCurrentGarbageSize, mCurrentGarbagePercent, true)
            mWorkHandler.sendEmptyMessageDelayed(
                17,
                70
            )

            // Sets the running flag on every tick and repeats the scan-running notice to listeners
            // every 70 ms.
            mScanGarbageStatus = true
            this.notifyScanStatus(true)
        } else {
            // Clearing the flag here also stops the code-18 status loop on its next run.
            mScanGarbageStatus = false
            hideScanStatus()
        }
    }

    /**
     * Code 40, posted by initSystemCacheItem; exceptions from listeners are dropped.
     */
    private fun notifySystemCache() {
        try {
            if (mCallBackScanList.size > 0) {
                for (scanStatus in mCallBackScanList) {
                    scanStatus.OnSystemCacheSizeScan(
                        mSystemGarbageTypeItemList,
                        DataCleanManager.getFormatSize(mSystemCacheSize),
                        mSystemCacheSize

                    )
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Code 23, posted by initAdvertisingCacheItem; exceptions from listeners are dropped.
     */
    private fun updateAdvertiseCache() {
        try {
            if (mCallBackScanList.size > 0) {
                for (scanStatus in mCallBackScanList) {
                    scanStatus.OnAdvertisingSpamScan(
                        mAdvertisingGarbageTypeItemList,
                        DataCleanManager.getFormatSize(mAdvertisingCacheSize),
                        mAdvertisingCacheSize
                    )
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Code 37, posted by updateAppStorageCache. Unlike its neighbours it has no try, so a listener
     * exception reaches the looper.
     */
    private fun notifyAppCache() {
        LogTracer.print(TAG, "notifyAppCache")
        if (mCallBackScanList.size > 0) {
            for (scanStatus in mCallBackScanList) {
                scanStatus.OnAppCacheSizeScan(
                    mAppGarbageTypeItemList,
                    DataCleanManager.getFormatSize(mAppCacheSize),
                    mAppCacheSize
                )
            }
        }
    }

    /**
     * Code 35 handler: turns each archive found by the scanner into an AppInfo, skipping files
     * that getPackageArchiveInfo cannot parse. Every parsed file adds to mUselessCacheSize, but
     * only archives of installed packages join the useless list; the rest go to
     * mUnInstallInfoChild. Example: a 5,000,000-byte archive of an installed app and a
     * 3,000,000-byte one of a missing app give mUselessCacheSize 8,000,000, one useless item and
     * mUnInstallAppSize 3,000,000.
     */
    private fun updateUseLessPackageFile(resultFile: CopyOnWriteArrayList<File>) {
        // Keeps the scanner's own list, not a copy. cleanUseLessCache and deleteUnInstallAPK later
        // remove deleted files from it.
        mApkFileResult = resultFile
        for (file: File in resultFile) {
            LogTracer.print(TAG, "updateUseLessPackageFile" + file.name)


            val filePath = file.absolutePath

            val packageInfo =
                packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
            packageInfo?.let {
                val applicationInfo = it.applicationInfo
                val packageName = applicationInfo.packageName

                val appInfo = AppInfo()
                appInfo.mAppName = applicationInfo.loadLabel(packageManager).toString()
                appInfo.mAppIcon = applicationInfo.loadIcon(packageManager)
                appInfo.mAppPackageName = packageName
                appInfo.mPath = filePath
                val filesSize = file.length()
                mUselessCacheSize += filesSize
                appInfo.mAppGarbageSize = DataCleanManager.getFormatSize(filesSize)
                appInfo.mAppSize = filesSize

                // isApplicationInstalled reloads the installed list on each call, so this costs a
                // full package query per archive.
                if (isApplicationInstalled(packageName)) {
                    mUselessPackageGarbageTypeItemList.add(appInfo)
                } else {
                    mUnInstallAppSize += filesSize
                    mUnInstallInfoChild.add(appInfo)
                }
            }
        }
        // Code 36 sends only the useless list. mUnInstallInfoChild reaches FileStatus listeners
        // only through notifyInstallUnInstallInfo.
        mWorkHandler.sendEmptyMessage(36)

    }

    /**
     * A linear scan of getInstalledPackages(0). The argument is trimmed, the installed names are
     * not. An empty list or no exact match gives false.
     */
    private fun isApplicationInstalled(packageName: String): Boolean {
        val list = packageManager.getInstalledPackages(0)
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val name: String = list[i].packageName
                if (packageName.trim().toString() == name) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Notify Ui Thread that clean work has been finished
     *
     */
    private fun notifyCleanStatus(result: Boolean) {

        //如果当前当期时间戳
        //与上次清理垃圾的时间的间隔
        //小于十分钟那么就
        //误差结果应该为0
        val lastCleanAppTimeStamp =
            AppSettingManager.readLastCleanAppTimeStamp(this.packageName);

        // Ten minutes is 600,000 ms, so a clean 300,000 ms after the last one reports mCleanedSize
        // 0. The timestamp below is saved on every call, so back-to-back cleans keep restarting
        // the window.
        if ((System.currentTimeMillis() - lastCleanAppTimeStamp) < 10 * 60 * 1000) {
            mCleanedSize = 0L
        }

        //保存清理APP的时间戳
        AppSettingManager.saveLastCleanAppTimeStamp(System.currentTimeMillis(), this.packageName)

        if (mCallBackScanList.size > 0) {

            for (scanStatus in mCallBackScanList) {
                scanStatus.cleanStatus(result)
            }
        }
    }

    /**
     * Code 32 handler: merges Android/data folder sizes into the app cache list. Folder names that
     * are not installed packages throw NameNotFoundException and are skipped here;
     * scanUninstallCache covers them. Matching is by app label, so each entry with that label gets
     * the folder size. The total swaps the old size, parsed back from its formatted text, for the
     * new byte count. Unmatched apps are appended without a package name.
     */
    private fun updateAppStorageCache() {

        val iterator = mStorageCachePackage.iterator()
        while (iterator.hasNext()) {
            try {
                val key = iterator.next()
                val applicationInfo1 =
                    packageManager.getPackageInfo(key.key.trim().toString(), 0).applicationInfo
                val packageName = applicationInfo1.loadLabel(packageManager).toString()


                var isSameName = false
                if (mAppGarbageTypeItemList.isNotEmpty()) {
                    for (i in mAppGarbageTypeItemList) {
                        val appItemInfo = i as AppInfo
                        if (appItemInfo.mAppName == packageName) {
                            // Example: an entry whose formatted size parses to 10,000,000, with a
                            // folder of 25,000,000 bytes, raises mAppCacheSize by 15,000,000. Any
                            // rounding in the formatted text carries into the total.
                            this.mAppCacheSize =
                                this.mAppCacheSize - DataCleanManager.sizeToLong(appItemInfo.mAppGarbageSize!!) + key.value;
                            appItemInfo.mAppGarbageSize = DataCleanManager.getFormatSize(key.value)
                            LogTracer.print(
                                TAG,
                                "appItemInfo.appGarbageSize!!${appItemInfo.mAppGarbageSize!!}"
                            )
                            isSameName = true
                        }
                    }
                }
                if (!isSameName) {
                    val cacheItemInfo = AppInfo()
                    cacheItemInfo.mAppIcon = applicationInfo1.loadIcon(packageManager)
                    cacheItemInfo.mAppName = packageName
                    cacheItemInfo.mAppGarbageSize = DataCleanManager.getFormatSize(key.value)
                    this.mAppCacheSize += key.value

                    mAppGarbageTypeItemList.add(cacheItemInfo)

                }
            } catch (_: Exception) {
            }
        }
        // Posted once after all folders, so listeners get a single app cache update.
        mWorkHandler.sendEmptyMessage(37)

    }


    //获取应用内部缓存文件信息
    private fun scanAppStorageFile() {
        // Code 25 handler: records the full size of every non-empty folder under Android/data,
        // keyed by folder name. updateAppStorageCache and scanUninstallCache read these sizes.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val path = Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/data/";
            val file = File(path)
            if (file.exists()) {
                //获取到Android/data下面的所有文件
                val files = file.listFiles()

                if (files != null && files.isNotEmpty()) {
                    for (file2 in files) {
                        val folderSize = FileUtils.getTotalSizeOfFilesInDir(file2)

                        if (folderSize > 0) {
                            LogTracer.print(
                                TAG,
                                "file2 name " + file2.name + " folderSize " + folderSize
                            )
                            mStorageCachePackage[file2.name] = folderSize
                        }
                    }
                    // Code 32 is posted only when the listing had entries. It is posted before
                    // code 21, so the app list merge runs ahead of the leftover scan.
                    mWorkHandler.sendEmptyMessage(32)
                    LogTracer.print(TAG, "mStorageCachePackage" + mStorageCachePackage)
                } else {
                    LogTracer.print(TAG, "The folder is empty!")
                }
            }

            // Posted whenever storage is mounted, even if the folder is missing or empty. When
            // storage is not mounted, neither 32 nor 21 follows and this scan chain ends.
            mWorkHandler.sendEmptyMessage(21)
        }
    }

    /**
     * Code 21 handler: every recorded folder whose name is not an installed package becomes a
     * leftover item, named by the folder and given a generic icon. Exceptions are dropped, but
     * updateUnInstallCache still reports whatever was gathered.
     */
    private fun scanUninstallCache() {
        try {
            if (mStorageCachePackage.isNotEmpty()) {
                for (key in mStorageCachePackage.keys) {
                    if (!isApplicationInstalled(key)) {
                        val cacheItemInfo = AppInfo()
                        cacheItemInfo.mAppIcon =
                            ContextCompat.getDrawable(this, R.mipmap.ic_file)
                        cacheItemInfo.mAppName = key
                        // The key comes from keys, so this map lookup is non-null.
                        this.mUninstallCacheSize += mStorageCachePackage[key]!!
                        cacheItemInfo.mAppGarbageSize =
                            mStorageCachePackage[key]?.let { DataCleanManager.getFormatSize(it) }

                        mUninstallGarbageTypeItemList.add(cacheItemInfo)

                    }
                }
            }
        } catch (_: Exception) {
        }

        updateUnInstallCache()
    }

    /**
     * Called directly at the end of scanUninstallCache, not by message.
     */
    private fun updateUnInstallCache() {
        if (mCallBackScanList.size > 0) {
            for (scanStatus in mCallBackScanList) {
                scanStatus.OnUninstallResidualsScan(
                    mUninstallGarbageTypeItemList,
                    DataCleanManager.getFormatSize(mUninstallCacheSize),
                    mUninstallCacheSize
                )
            }
        }
    }

    private fun scanSystemCache() {
        LogTracer.print(TAG, "scanSystemCache")
        this.initSystemCacheItem()
    }

    private fun scanAdvertisingCache() {
        LogTracer.print(TAG, "scanAdvertisingCache")
        this.initAdvertisingCacheItem()

    }

    /**
     * -1 is the hidden state, next to the values 1 and 2 that dealScanStatus sets. The key strings
     * must match dealScanStatus, since both write the same map entries that listeners read.
     */
    private fun hideScanStatus() {
        mScanStatus.set("System Cache", -1)
        mScanStatus.set("APP Cache", -1)
        mScanStatus.set("Uninstall residuals", -1)
        mScanStatus.set("Advertising Spam", -1)
        mScanStatus.set("Useless package", -1)
        this.notifyCurrentScanStatus(mScanStatus)
        this.notifyScanStatus(mScanGarbageStatus)
    }

    private fun notifyScanStatus(scanStatus: Boolean) {
        if (mCallBackScanList.size > 0) {

            for (status in mCallBackScanList) {
                status.scanStatus(scanStatus)
            }
        }
    }


    /**
     * Maps the count-up percent onto the map. Above 0.8 Advertising Spam gets 2, above 0.6
     * Uninstall residuals, above 0.4 APP Cache and above 0.2 System Cache; at 0.2 or less all five
     * get 1. Only one key changes per call, and keys passed earlier keep their 2: at 0.5, both
     * System Cache and APP Cache read 2. Useless package never gets 2 here.
     */
    private fun dealScanStatus() {
        if (mCurrentGarbagePercent > 0.8) {
            mScanStatus.set(
                "Advertising Spam",
                2
            )
        } else if (mCurrentGarbagePercent > 0.6) {
            mScanStatus.set(
                "Uninstall residuals",
                2
            )
        } else if (mCurrentGarbagePercent > 0.4) {
            mScanStatus.set(
                "APP Cache",
                2
            )
        } else if (mCurrentGarbagePercent > 0.2) {
            mScanStatus.set(
                "System Cache",
                2
            )
        } else {
            mScanStatus.set(
                "System Cache",
                1
            )
            mScanStatus.set(
                "APP Cache",
                1
            )
            mScanStatus.set(
                "Uninstall residuals",
                1
            )
            mScanStatus.set(
                "Advertising Spam",
                1
            )
            mScanStatus.set(
                "Useless package",
                1
            )
        }
        this.notifyCurrentScanStatus(mScanStatus)
    }

    /**
     * Synchronized on the service, since setScanStatus calls it on the caller's thread and the
     * status loop calls it on the handler thread. Listeners get the live map, not a copy, and
     * their exceptions are dropped.
     */
    @Synchronized
    private fun notifyCurrentScanStatus(statusList: MutableMap<String, Int>) {
        try {
            if (mCallBackScanList.size > 0) {
                for (scanStatus in mCallBackScanList) {
                    scanStatus.OnScanStatus(statusList)
                }
            }
        } catch (_: Exception) {

        }
    }

    //Internal cache scanning
    private fun scanAppInternalCache() {

        // Code 20 handler, the first link of the cache scan chain. Without usage access no app is
        // listed, but code 25 is posted either way so the chain continues. System apps and this
        // app are skipped. Each other app adds its cache bytes to mAppCacheSize and its package to
        // mPackageList.
        val ishHaveUsagePermission = checkUsageStagePermission()
        LogTracer.print(TAG, "isHasUsagePermission$ishHaveUsagePermission")
        if (ishHaveUsagePermission) {
            LogTracer.print(TAG, "scan the app internal cache")
            val installedPackages = packageManager.getInstalledPackages(0)
            for (packageInfo in installedPackages) {
                try {
                    //过滤掉手机里面原本自带和手机厂商的Apk
                    if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                        ||
                        packageInfo.applicationInfo.packageName == AppConfig.getInstance().packageName
                    ) {
                        continue
                    }

                    val cacheItemInfo = AppInfo()
                    cacheItemInfo.mAppIcon =
                        packageInfo.applicationInfo.loadIcon(packageManager)
                    cacheItemInfo.mAppName =
                        packageInfo.applicationInfo.loadLabel(packageManager).toString()

                    // Below API 26 this is 0 for every app, so the items show a zero size.
                    val cacheSize = getAppCacheBytes(packageInfo)

                    cacheItemInfo.mAppGarbageSize =
                        DataCleanManager.getFormatSize(cacheSize)
                    this.mAppCacheSize += cacheSize

                    mAppGarbageTypeItemList.add(cacheItemInfo)
                    mPackageList.add(packageInfo.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    // 无法访问应用信息，处理异常
                    e.printStackTrace()
                } catch (e: IOException) {
                    // 无法访问缓存信息，处理异常
                    e.printStackTrace()
                }
            }
        }

        mWorkHandler.sendEmptyMessage(25)

    }

    /**
     * Asks StorageStatsManager for the package's cache bytes on its storage volume, for its user.
     * This query needs usage access, which the caller checks first.
     */
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    private fun getAppCacheBytes(packageInfo: PackageInfo): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager =
                getSystemService(STORAGE_STATS_SERVICE) as StorageStatsManager
            val applicationInfo = packageInfo.applicationInfo
            val storageStats = storageStatsManager.queryStatsForPackage(
                applicationInfo.storageUuid, packageInfo.packageName,
                UserHandle.getUserHandleForUid(applicationInfo.uid)
            )
            return storageStats.cacheBytes
        }
        return 0
    }

    /**
     * Code 38 handler: for each storage volume, computes total and used space in decimal gigabytes
     * and the used ratio, each rounded to two decimals. It divides by 1,000,000,000, unlike
     * GB_2_B. Example: 128,000,000,000 total and 32,000,000,000 free give 128.0, 96.0 and 0.75.
     * Nothing happens below API 26.
     */
    private fun obtainStorageInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val statsManager = getSystemService(STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager
            val storageVolumes: List<StorageVolume> = storageManager.getStorageVolumes()
            for (volume in storageVolumes) {
                var uuidString = volume.uuid
                var uuid: UUID?
                uuid = if (uuidString == null || uuidString.isEmpty()) {
                    StorageManager.UUID_DEFAULT
                } else {
                    try {
                        UUID.fromString(uuidString)
                    } catch (e: IllegalArgumentException) {
                        StorageManager.UUID_DEFAULT
                    }
                }
                if (uuid != null) {
                    val totalStorage =
                        1.0 * statsManager.getTotalBytes(uuid) / 1000000000
                    val usedStorage =
                        1.0 * (statsManager.getTotalBytes(uuid) - statsManager.getFreeBytes(uuid)) / 1000000000
                    val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
                    val usedPercent: Double =
                        (usedStorage / totalStorage)
                    // DecimalFormat uses US symbols, so the decimal mark is always a dot. Only text
                    // that does not parse falls back to the values 64, 32 and 0.5.
                    val totalStorage2 =
                        decimalFormat.format(totalStorage).toDoubleOrNull() ?: 64.0
                    val usedStorage2 =
                        decimalFormat.format(usedStorage).toDoubleOrNull() ?: 32.0
                    val usedPercent2 =
                        decimalFormat.format(usedPercent).toDoubleOrNull() ?: 0.5
                    // A new map replaces the field for each volume and listeners are told each
                    // time. With two volumes they get two calls, and the field keeps the last.
                    mStorageInfo = HashMap()
                    mStorageInfo!!["total_storage"] = totalStorage2
                    mStorageInfo!!["used_storage"] = usedStorage2
                    mStorageInfo!!["proportion_of_used_storage"] = usedPercent2
                    LogTracer.print(
                        TAG,
                        "usedPercent $usedPercent2" + "totalStorage $totalStorage2" + "usedStorage $usedStorage2"
                    )

                    if (mCallBackFileList.isNotEmpty()) {
                        for (fileStatus in mCallBackFileList) {
                            fileStatus.onStorageInfo(mStorageInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only MODE_ALLOWED counts; every other mode, MODE_DEFAULT included, gives false.
     */
    private fun checkUsageStagePermission(): Boolean {
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val checkOp = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), packageName
        )

        return checkOp == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Code 19 handler: lists two fixed entries of 100 and 2,048 bytes. mSystemCacheSize 2,148 is
     * their sum and must follow if the entries change. Posts 40 to report them.
     */
    private fun initSystemCacheItem() {

        mSystemGarbageTypeItemList.clear()

        val cacheItemInfo1 = AppInfo()
        cacheItemInfo1.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_file)
        cacheItemInfo1.mAppName = "System's log"
        cacheItemInfo1.mAppGarbageSize = DataCleanManager.getFormatSize(100)

        val cacheItemInfo2 = AppInfo()
        cacheItemInfo2.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_file)
        cacheItemInfo2.mAppName = "System's cache"
        cacheItemInfo2.mAppGarbageSize = DataCleanManager.getFormatSize(2048)

        mSystemGarbageTypeItemList.add(cacheItemInfo1)
        mSystemGarbageTypeItemList.add(cacheItemInfo2)

        mSystemCacheSize = 2148
        mWorkHandler.sendEmptyMessage(40)
    }


    /**
     * Code 22 handler: lists three fixed entries of 20, 10 and 40 bytes, and mAdvertisingCacheSize
     * 70 is their sum. Posts 23 to report them.
     */
    private fun initAdvertisingCacheItem() {

        mAdvertisingGarbageTypeItemList.clear()


        val cacheItemInfo1 = AppInfo()
        cacheItemInfo1.mAppIcon = ContextCompat.getDrawable(
            this,
            R.mipmap.ic_file
        )
        cacheItemInfo1.mAppName = "YouTube' AD"
        cacheItemInfo1.mAppGarbageSize = DataCleanManager.getFormatSize(20)

        val cacheItemInfo2 = AppInfo()
        cacheItemInfo2.mAppIcon = ContextCompat.getDrawable(
            this,
            R.mipmap.ic_file
        )
        cacheItemInfo2.mAppName = "Ali’ Webpage AD"
        cacheItemInfo2.mAppGarbageSize = DataCleanManager.getFormatSize(10)

        val cacheItemInfo3 = AppInfo()
        cacheItemInfo3.mAppIcon = ContextCompat.getDrawable(
            this,
            R.mipmap.ic_file
        )
        cacheItemInfo3.mAppName = "Google’ AD"
        cacheItemInfo3.mAppGarbageSize = DataCleanManager.getFormatSize(40)

        mAdvertisingGarbageTypeItemList.add(cacheItemInfo1)
        mAdvertisingGarbageTypeItemList.add(cacheItemInfo2)
        mAdvertisingGarbageTypeItemList.add(cacheItemInfo3)

        mAdvertisingCacheSize = 70

        mWorkHandler.sendEmptyMessage(23)

    }


    /**
     * Code 36 handler: reports the useless list and mUselessCacheSize. That size may include
     * archives that are not in the list, as updateUseLessPackageFile adds every parsed file to it.
     */
    private fun updateUselessPackageItem() {
        if (mCallBackScanList.isEmpty()) {
            return
        }
        for (scanStatus in mCallBackScanList) {
            scanStatus.OnUselessPackageScan(
                mUselessPackageGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUselessCacheSize),
                mUselessCacheSize
            )
        }
    }

    /**
     * Replays all five categories to every listener, each as a list, a formatted size and a raw
     * byte count.
     */
    private fun getCacheInfo() {
        if (mCallBackScanList.isEmpty()) {
            return
        }
        for (scanStatus in mCallBackScanList) {
            scanStatus.OnSystemCacheSizeScan(
                mSystemGarbageTypeItemList,
                DataCleanManager.getFormatSize(mSystemCacheSize),
                mSystemCacheSize
            )
            scanStatus.OnAppCacheSizeScan(
                mAppGarbageTypeItemList, DataCleanManager.getFormatSize(
                    mAppCacheSize
                ), mAppCacheSize
            )
            scanStatus.OnUninstallResidualsScan(
                mUninstallGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUninstallCacheSize),
                mUninstallCacheSize
            )
            scanStatus.OnAdvertisingSpamScan(
                mAdvertisingGarbageTypeItemList,
                DataCleanManager.getFormatSize(mAdvertisingCacheSize),
                mAdvertisingCacheSize
            )
            scanStatus.OnUselessPackageScan(
                mUselessPackageGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUselessCacheSize),
                mUselessCacheSize
            )
        }
    }

    /**
     * Sends the shown size in binary gigabytes and the raw ratio, not times 100, both with two
     * decimals: 1,610,612,736 bytes and 0.75 become "1.50" and "0.75". DecimalFormat here follows
     * the device locale. abs covers the countdown, which can stop up to one step below
     * mRemainGarbage, so below zero when that is 0. Count-up ticks use updateGarbage2Ui1,
     * countdown ticks updateGarbage2Ui.
     */
    private fun updateGarbage2Ui(
        garbageSize: Long,
        garbagePercent: Double,
        isScanningStatus: Boolean
    ) {

        if (mCallBackScanList.size > 0) {
            val list = mutableListOf<ScanStatus>()
            list.addAll(mCallBackScanList)
            for (scanStatus in list) {
                val decimalFormat = DecimalFormat("0.00")
                if (!isScanningStatus)
                    scanStatus.updateGarbage2Ui(
                        decimalFormat.format(Math.abs((garbageSize * 1.0 / GB_2_B))),
                        decimalFormat.format(Math.abs(garbagePercent))
                    )
                else {
                    scanStatus.updateGarbage2Ui1(
                        decimalFormat.format(Math.abs((garbageSize * 1.0 / GB_2_B))),
                        decimalFormat.format(Math.abs(garbagePercent))
                    )
                }
            }
        }

        // Math.random() is below 1, so the index stays within 0 to size - 1; each tick announces a
        // random scanned package.
        if (mPackageList.size > 0) {

            val index = (Math.random() * mPackageList.size).toInt()
            val packageName = mPackageList[index]

            if (mCallBackScanList.size > 0) {
                val list = mutableListOf<ScanStatus>()
                list.addAll(mCallBackScanList)
                for (scanStatus in list) {
                    scanStatus.OnScanPackage(packageName)
                }
            }
        }

    }

    /**
     * Starts a full scan from the caller's thread: resets all state, picks the total, then posts
     * codes in this order. 17 is the count-up, 18 the status loop, 20 the app cache chain (then
     * 25, 32 and 21), 19 system, 22 advertising, 34 the archive scan and 38 storage. They run in
     * that order on the handler thread, and the count-up and status ticks wait behind any long
     * scan.
     */
    fun scanCache() {
        resetData()

        if (mAutoSize.isNullOrEmpty()) {
            // A random total below 2 GiB: for example, 0.25 gives 536,870,912 bytes and a step of
            // 5,368,709.
            val totalGarbageSize = (Math.random() * 2 * GB_2_B).toLong()
            this.mTotalGarbageSize = totalGarbageSize
            this.mGarbageSizeScanInterval = this.mTotalGarbageSize / 100
            this.mRemainGarbage = this.mTotalGarbageSize
        } else {
            // An mAutoSize of "3" gives the bytes of "3GB" minus those of "0.02GB", as
            // DataCleanManager.sizeToLong parses them.
            val total = DataCleanManager.sizeToLong(mAutoSize + "GB") -
                    DataCleanManager.sizeToLong("0.02GB")
            mTotalGarbageSize = total
            this.mGarbageSizeScanInterval = this.mTotalGarbageSize / 100
            mRemainGarbage = this.mTotalGarbageSize
        }

        mWorkHandler.sendEmptyMessage(17)

        mWorkHandler.sendEmptyMessage(18)

        mWorkHandler.sendEmptyMessage(20)

        mWorkHandler.sendEmptyMessage(19)

        mWorkHandler.sendEmptyMessage(22)

        mWorkHandler.sendEmptyMessage(34)

        mWorkHandler.sendEmptyMessage(38)

    }

    /**
     * Code 34 handler: empties the useless and not-installed lists and their archive total, then
     * walks the whole external storage on a separate thread. Results come back only through a
     * code-35 message, and the scanner is given mWorkHandler for that. If storage is not mounted,
     * the lists stay empty.
     */
    private fun scanApkFile() {
        mUselessPackageGarbageTypeItemList.clear()
        mUnInstallInfoChild.clear()
        mUnInstallAppSize = 0L

        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return
        }
        val path = Environment.getExternalStorageDirectory().absolutePath

        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            ScanApkFileUtil
                .Builder(mWorkHandler)
                .setFilePath(path)
                .create().scanApkFile()
        }
        executor.shutdown()
    }

    /**
     * Clears what scanCache rebuilds. mCleanedSize, mAutoSize, the app usage lists, the
     * not-installed archives and the media lists are left untouched.
     */
    private fun resetData() {
        mScanStatus.clear()
        this.mTotalGarbageSize = 0
        this.mGarbageSizeScanInterval = 0
        this.mGarbageSizeCleanInterval = 0
        this.mCurrentGarbageSize = 0
        this.mCurrentGarbagePercent = 0.0
        this.mRemainGarbage = 0

        this.mSystemCacheSize = 0
        this.mAppCacheSize = 0
        this.mUninstallCacheSize = 0
        this.mAdvertisingCacheSize = 0
        this.mUselessCacheSize = 0

        this.mScanGarbageStatus = true

        this.mScanStatus.clear()
        mPackageList.clear()
        this.cacheItemInfoList.clear()
        this.mSystemGarbageTypeItemList.clear()
        this.mAppGarbageTypeItemList.clear()
        this.mUninstallGarbageTypeItemList.clear()
        this.mAdvertisingGarbageTypeItemList.clear()
        this.mUselessPackageGarbageTypeItemList.clear()
        this.mCleanStatus.clear()
        this.mStorageCachePackage.clear()
    }

    /**
     * obtain user app usage status and some relevant information
     */
    private fun getAppUsageStatistics() {

        // Code 39 handler. Below API 26 it returns before clearing anything, so older results
        // remain.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        mThreePartAppList.clear()
        mThreePartAppInfrequentUseList.clear()

        if (checkUsageStagePermission()) {

            //usage statistics of the last year
            val calendar = Calendar.getInstance()
            // Stats cover the last year up to now. Entries for the same package are merged into
            // one.
            calendar.add(Calendar.YEAR, -1)

            val usageStatsManager = getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
            val weakAppUseStatist = usageStatsManager.queryAndAggregateUsageStats(
                calendar.timeInMillis, System.currentTimeMillis()
            ).values


            for (usage: UsageStats in weakAppUseStatist) {
                //应用包名
                val packageName = usage.packageName

                val appInfo = getAppInfoByPackageName(packageName)

                //Obtain  some related information  about frequency of the user usage.
                appInfo?.let {
                    // Days since last use, capped at 30, so the check below means at least 30
                    // days.
                    val lastNoUsedDay = calculatesDaysBeforeNow(usage.lastTimeUsed)
                    appInfo.mAppNotUsedDay = lastNoUsedDay
                    mThreePartAppList.add(appInfo)

                    //infrequently used applications
                    if (lastNoUsedDay >= 30) {
                        mThreePartAppInfrequentUseList.add(appInfo)
                    }
                }
            }

            //Sort with the natural order of AppInfo
            mThreePartAppList.sort()
            // sortDescending reverses AppInfo's natural order for the infrequent list.
            mThreePartAppInfrequentUseList.sortDescending()

            //notify install aps infrequently used presentation
            notifyAppInfrequentUseInfo()
            //notify app statistics
            notifyAppInfo()
            //notify install unInstall statistics
            notifyInstallUnInstallInfo()
        } else {
            // Without usage access, both ScanStatus and FileStatus listeners are asked to obtain
            // it, and the two lists stay cleared.
            this.notifyUiObtainUsagePermission()
        }


    }

    /**
     * When the list or the listeners are empty nobody is called, so listeners keep whatever they
     * had before.
     */
    private fun notifyAppInfrequentUseInfo() {
        if (mThreePartAppInfrequentUseList.isNotEmpty()) {
            if (mCallBackFileList.isNotEmpty()) {
                mThreePartAppInfrequentUseTotalSize = 0
                for (appInfo in mThreePartAppInfrequentUseList) {
                    mThreePartAppInfrequentUseTotalSize += appInfo.mAppSize
                }
                for (fileStatus in mCallBackFileList) {
                    fileStatus.updateAppInfrequentUseInfo(
                        mThreePartAppInfrequentUseList,
                        mThreePartAppInfrequentUseTotalSize
                    )
                }
            }
        }
    }

    /**
     * The total is always recomputed, even with no listeners, because notifyInstallUnInstallInfo
     * reads it. Listeners are called only for a non-empty list.
     */
    private fun notifyAppInfo() {
        totalThreePartAppSize = 0
        if (mThreePartAppList.isNotEmpty()) {
            for (appInfo in mThreePartAppList) {
                totalThreePartAppSize += appInfo.mAppSize
            }
        }

        if (mThreePartAppList.isNotEmpty()) {
            if (mCallBackFileList.isNotEmpty()) {
                for (fileStatus in mCallBackFileList) {
                    fileStatus.updateAppInfo(mThreePartAppList, totalThreePartAppSize)
                }
            }
        }
    }

    /**
     * Counts whole days, rounded down: 302,400,000 ms (3.5 days) gives 3, and anything over 30
     * gives 30. A timestamp now or in the future gives 0, and a lastTimeUsed of 0 counts as 30.
     */
    private fun calculatesDaysBeforeNow(timestamp: Long): Int {
        val currentTimeStamp = System.currentTimeMillis()
        if (currentTimeStamp > timestamp) {
            val time2daysConstant = (24 * 60 * 60 * 1000).toLong()
            val daysBeforeNow = (currentTimeStamp - timestamp) / time2daysConstant
            val finalDays = if (daysBeforeNow > 30) {
                30
            } else {
                daysBeforeNow.toInt()
            }
            return finalDays
        }
        return 0
    }

    //obtain info of a third-party app by package name
    @Suppress("DEPRECATION")
    private fun getAppInfoByPackageName(packageName: String): AppInfo? {
        // Returns null below API 26, for system apps, for this app and for names not found.
        // mAppSize is StorageStats.appBytes, the app's installed files, not its data or cache.
        // Only NameNotFoundException is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    ||
                    packageInfo.applicationInfo.packageName == AppConfig.getInstance().packageName
                ) {
                    return null
                }
                val appInfo = AppInfo()
                appInfo.mAppName = applicationInfo.loadLabel(packageManager).toString()
                appInfo.mAppIcon = applicationInfo.loadIcon(packageManager)
                appInfo.mVersion = packageInfo.versionName
                appInfo.mLastUpdateDate = packageInfo.lastUpdateTime
                appInfo.mAppPackageName = applicationInfo.packageName

                val storageStatsManager =
                    getSystemService(STORAGE_STATS_SERVICE) as StorageStatsManager
                val applicationInfo1 = packageInfo.applicationInfo
                val storageStats = storageStatsManager.queryStatsForPackage(
                    applicationInfo1.storageUuid, packageInfo.packageName,
                    UserHandle.getUserHandleForUid(applicationInfo1.uid)
                )

                appInfo.mAppSize = storageStats.appBytes
                return appInfo
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
        }
        return null
    }

    /**
     * Used only when usage access is denied; listeners of both kinds receive the request.
     */
    private fun notifyUiObtainUsagePermission() {
        if (mCallBackScanList.size > 0) {
            for (scanStatus in mCallBackScanList) {
                scanStatus.obtainUsagePermission()
            }
        }

        if (mCallBackFileList.size > 0) {
            for (fileStatus in mCallBackFileList) {
                fileStatus.obtainUsagePermission()
            }
        }
    }

    /**
     * Only VideoAudioStatus listeners are told; with none registered, the denial is silent.
     */
    private fun notifyUiObtainStoragePermission() {

        if (mCallBackVideoAudioList.isEmpty()) {
            return
        }

        for (videoAudioStatus in mCallBackVideoAudioList) {
            videoAudioStatus.obtainStoragePermission()
        }
    }


    /**
     * Listeners learn of shutdown through the broadcast action string. quit drops every pending
     * message, which also stops the tick loops, while executor tasks already running carry on.
     */
    override fun onDestroy() {
        stopForeground(true)
        sendBroadcast(Intent("com.master.sweeper.CleanerService.Destroy"))
        mHandlerThread.quit()
        super.onDestroy()
    }

/** Update UI **/

    fun scanVideo() {
        mWorkHandler.sendEmptyMessage(41)
    }

    fun scanAudio() {
        mWorkHandler.sendEmptyMessage(48)
    }

    fun scanImage() {
        mWorkHandler.sendEmptyMessage(49)
    }

    fun scanAllFile() {
        mWorkHandler.sendEmptyMessage(50)
    }

    /**
     * mAppObtainIsFast is shared with scanYouTubeCache and scanWhatsAppMedia and read when the
     * message runs, so the last call wins. For example, scanWhatsAppCache(false) followed within a
     * second by scanYouTubeCache(true) makes both report true. Slow calls wait 1000 ms.
     */
    fun scanWhatsAppCache(isFastObtain: Boolean) {
        mAppObtainIsFast = isFastObtain
        mWorkHandler.sendEmptyMessageDelayed(
            51,
            if (isFastObtain) 0L else 1000L
        )
    }

    fun scanYouTubeCache(isFastObtain: Boolean) {
        mAppObtainIsFast = isFastObtain
        mWorkHandler.sendEmptyMessageDelayed(
            53,
            if (isFastObtain) 0L else 1000L
        )
    }

    // Without a path this rescans the folder last given, so the select screens and the delete
    // rescans list the media of the cleaner that opened them (WhatsApp or YouTube).
    fun scanWhatsAppMedia(isFastObtain: Boolean, mediaPath: String = mMediaPath) {
        // The default argument is read at call time, so leaving out mediaPath keeps the current
        // folder.
        mAppObtainIsFast = isFastObtain
        mMediaPath = mediaPath
        mWorkHandler.sendEmptyMessageDelayed(
            52,
            if (isFastObtain) 0L else 1000L
        )
    }

    /**
     * Runs on the caller's thread when called directly, and on the handler thread through code 41.
     * It needs storage write permission; otherwise only VideoAudioStatus listeners hear of it. A
     * null result from MediaManager notifies nobody and keeps the old list.
     */
    fun scanVideoInfo() {
        if (PermissionChecker.checkStorageWritePermission(this)) {
            mVideoTotalSize = 0
            val mediaUtil = MediaManager.getInstance(this)
            val videoList = mediaUtil?.videos
            LogTracer.print(TAG, "videoList$videoList")
            if (videoList != null) {

                mVideoInfoList.clear()
                mVideoInfoList.addAll(videoList)

                for (item in mVideoInfoList) {
                    mVideoTotalSize += item.size
                }
                notifyVideoInfo(mVideoInfoList)
            }

        } else {
            notifyUiObtainStoragePermission()
        }
    }

    /**
     * A non-empty list goes out with its count and mVideoTotalSize, while null or empty sends
     * (null, 0, 0). With no listeners nothing happens.
     */
    private fun notifyVideoInfo(videoList: MutableList<VideoInfo>?) {

        if (mCallBackVideoAudioList.size > 0 && videoList != null && videoList.isNotEmpty()) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onVideoStatus(
                    videoList,
                    videoList.size,
                    mVideoTotalSize
                )
            }

        } else if (mCallBackVideoAudioList.size > 0 && (videoList == null || videoList.isEmpty())) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onVideoStatus(null, 0, 0)
            }
        }
    }

    /**
     * Same steps as scanVideoInfo, for audio, through code 48.
     */
    fun scanAudioInfo() {

        if (PermissionChecker.checkStorageWritePermission(this)) {
            mAudioTotalSize = 0
            val mediaUtil = MediaManager.getInstance(this)
            val audioList = mediaUtil?.musics
            LogTracer.print(TAG, "audioList$audioList")
            if (audioList != null) {

                mAudioInfoList.clear()
                mAudioInfoList.addAll(audioList)


                for (item in mAudioInfoList) {
                    mAudioTotalSize += item.size
                }
                notifyAudioInfo(mAudioInfoList)
            }

        } else {
            notifyUiObtainStoragePermission()
        }
    }

    private fun notifyAudioInfo(audioList: MutableList<MusicInfo>?) {

        if (mCallBackVideoAudioList.size > 0 && audioList != null && audioList.isNotEmpty()) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onAudioStatus(
                    audioList,
                    audioList.size,
                    mAudioTotalSize
                )
            }

        } else if (mCallBackVideoAudioList.size > 0 && (audioList == null || audioList.isEmpty())) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onAudioStatus(null, 0, 0)
            }
        }

    }

    /**
     * Same steps, for images, through code 49. The items are image folders, and their size fields
     * are summed.
     */
    fun scanImageInfo() {

        if (PermissionChecker.checkStorageWritePermission(this)) {
            mImageTotalSize = 0
            val mediaUtil = MediaManager.getInstance(this)
            val images = mediaUtil?.imageFolders
            if (images != null) {

                mImageInfoList.clear()
                mImageInfoList.addAll(images)

                for (item in mImageInfoList) {
                    mImageTotalSize += item.size
                }
                notifyImageInfo(mImageInfoList)
            }

        } else {
            notifyUiObtainStoragePermission()
        }
    }

    /**
     * Code 50, with no permission check. A null result leaves the list empty, and listeners then
     * get null.
     */
    fun scanFileInfo() {

        val mediaUtil = MediaManager.getInstance(this)
        val files = mediaUtil?.getAllFiles()
        mAllFileList.clear()
        if (files != null) {
            mAllFileList.addAll(files)
        }
        notifyAllFile(mAllFileList)
    }


    /**
     * Code 51: measures the cache total of one fixed app folder under Android/data and sends it
     * with the shared fast flag. The total is computed once per listener, and with no listeners
     * nothing is measured.
     */
    fun scanWhatsAppCacheInfo() {
        val path = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/data/com.whatsapp/cache/";
        if (mCallBackAppCleanerList.size > 0) {
            for (appCleaner in mCallBackAppCleanerList) {
                appCleaner.onCacheScanComplete(
                    mAppObtainIsFast,
                    FileUtils.getAllFileTotal(path)
                )
            }
        }
    }

    /**
     * Code 53: same as scanWhatsAppCacheInfo, for a second fixed app folder.
     */
    fun scanYouTubeCacheInfo() {
        val path = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/data/com.google.android.youtube/cache/";
        if (mCallBackAppCleanerList.size > 0) {
            for (appCleaner in mCallBackAppCleanerList) {
                appCleaner.onCacheScanComplete(
                    mAppObtainIsFast,
                    FileUtils.getAllFileTotal(path)
                )
            }
        }
    }

    /**
     * Code 52: lists the files under the storage root plus mMediaPath. For example,
     * "/storage/emulated/0" + "/X/" gives "/storage/emulated/0/X/".
     */
    fun scanWhatsAppMediaInfo() {

        val path = Environment.getExternalStorageDirectory().absolutePath + mMediaPath
        val mediaUtil = MediaManager.getInstance(this)
        val files = mediaUtil?.getAllFiles(path)
        mWhatsAppMediaList.clear()
        if (files != null) {
            mWhatsAppMediaList.addAll(files)
        }
        notifyAppCleanerInfo()
    }

    /**
     * The two checks exclude each other: listeners get either the list, or null when there are no
     * files.
     */
    private fun notifyAppCleanerInfo() {
        if (mCallBackAppCleanerList.size > 0) {
            if (mWhatsAppMediaList.isNotEmpty()) {
                for (appCleaner in mCallBackAppCleanerList) {
                    appCleaner.onMediaScanComplete(mAppObtainIsFast, mWhatsAppMediaList)
                }
            }
        }

        if (mCallBackAppCleanerList.size > 0) {
            if (mWhatsAppMediaList.isEmpty()) {
                for (appCleaner in mCallBackAppCleanerList) {
                    appCleaner.onMediaScanComplete(mAppObtainIsFast, null)
                }
            }
        }
    }

    private fun notifyImageInfo(imageList: MutableList<ImageInfo>?) {

        if (mCallBackVideoAudioList.size > 0 && imageList != null && imageList.isNotEmpty()) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onImageStatus(
                    imageList,
                    imageList.size,
                    mImageTotalSize
                )
            }

        } else if (mCallBackVideoAudioList.size > 0 && (imageList == null || imageList.isEmpty())) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onImageStatus(null, 0, 0)
            }
        }

    }

    /**
     * Replays the last all-file result on the caller's thread.
     */
    fun notifyAllFile() {
        notifyAllFile(mAllFileList)
    }

    private fun notifyAllFile(fileList: MutableList<FileInfo>?) {

        if (mCallBackVideoAudioList.size > 0 && fileList != null && fileList.isNotEmpty()) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onAllFileStatus(
                    fileList
                )
            }

        } else if (mCallBackVideoAudioList.size > 0 && (fileList == null || fileList.isEmpty())) {
            for (videoAudioStatus in mCallBackVideoAudioList) {
                videoAudioStatus.onAllFileStatus(null)
            }
        }
    }

    /**
     * Registers and replays the last video and audio results to every VideoAudioStatus listener;
     * before any scan they get (null, 0, 0).
     */
    fun setVideoAudioStatus(videoAudioStatus: VideoAudioStatus) {
        mCallBackVideoAudioList.add(videoAudioStatus)
        notifyVideoInfo(mVideoInfoList)
        notifyAudioInfo(mAudioInfoList)
    }

    /**
     * Registers and replays only the image result.
     */
    fun setImageStatus(videoAudioStatus: VideoAudioStatus) {
        mCallBackVideoAudioList.add(videoAudioStatus)
        notifyImageInfo(mImageInfoList)
    }

    /**
     * Registers without replay; a later scanFileInfo or notifyAllFile sends the list.
     */
    fun setAllFileStatus(videoAudioStatus: VideoAudioStatus) {
        mCallBackVideoAudioList.add(videoAudioStatus)
    }

    fun removeVideoAudioStatus(videoAudioStatus: VideoAudioStatus) {
        this.mCallBackVideoAudioList.remove(videoAudioStatus)
    }


    /**
     * No replay: the listener hears only from later cache or media scans.
     */
    fun setScanAppCleanerStatus(scanAppCleanerStatus: ScanAppCleanerStatus) {
        mCallBackAppCleanerList.add(scanAppCleanerStatus)
    }

    fun removeScanAppCleanerStatus(scanAppCleanerStatus: ScanAppCleanerStatus) {
        this.mCallBackAppCleanerList.remove(scanAppCleanerStatus)
    }

    /** Handler delete**/
    fun deleteAudioFiles(musicFiles: MutableList<MusicInfo>) {
        // An empty list does nothing. The task deletes each non-blank path, collects those paths,
        // then makes one updateMedia call with a DeleteAudioFilesStatus. Blank paths are neither
        // deleted nor reported, and updates is touched only by the task.
        if (musicFiles.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {

                for (info in musicFiles) {
                    val path = info.path
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteAudioFilesStatus(this)
                )
            }
            executor.shutdown()

        }
    }

    fun deleteVideoFiles(videoFiles: MutableList<VideoInfo>) {
        // Same steps as deleteAudioFiles, reporting through DeleteVideoFilesStatus.
        if (videoFiles.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {

                for (info in videoFiles) {
                    val path = info.path
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteVideoFilesStatus(this)
                )
            }
            executor.shutdown()
        }
    }

    fun deleteImageFiles(imageFile: MutableList<ImageInfo>) {
        // Same steps, deleting the path in each ImageInfo's fistImgPath and reporting through
        // DeleteImageFilesStatus.
        if (imageFile.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {

                for (info in imageFile) {
                    val path = info.fistImgPath
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteImageFilesStatus(this)
                )
            }
            executor.shutdown()
        }
    }

    fun deleteFiles(files: MutableList<FileInfo>) {
        // Same steps for FileInfo.filePath, reporting through DeleteFilesStatus.
        if (files.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {

                for (info in files) {
                    val path = info.filePath
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteFilesStatus(this)
                )
            }
            executor.shutdown()
        }
    }


    fun deleteWhatsAppCache() {
        // Empties a fixed app cache folder on a worker thread, then calls scanWhatsAppCache(true).
        // That posts code 51 without delay, so the new total is measured after deletion ends and
        // is reported with the fast flag.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            val path =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.whatsapp/cache/";
            DataCleanManager.deleteFolderFile(path, false)
            scanWhatsAppCache(true)
        }
        executor.shutdown()
    }

    fun deleteYouTubeCache() {
        // Same as deleteWhatsAppCache for the second fixed folder, which is rescanned through code
        // 53.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            DataCleanManager.deleteFolderFile(Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/data/com.google.android.youtube/cache/", false)
            scanYouTubeCache(true)
        }
        executor.shutdown()
    }

    /**
     * Bytes set by cleanGarbage(map, totalSize). notifyCleanStatus zeroes it when the previous
     * clean was under ten minutes before, so a read before the countdown ends can differ from one
     * after it.
     */
    val cleanSize: Long get() {
        return mCleanedSize;
    }

    /**
     * Bytes of the current scan's total; it is 0 after resetData until scanCache picks a new one.
     */
    val totalGarbageSize: Long get() {
        return mTotalGarbageSize
    }

    /**
     * Shown size in binary gigabytes: 1,610,612,736 bytes formats as "1.50", parses to 1.5 and is
     * returned as "1.5", without the trailing zero. abs removes the sign a countdown can leave.
     */
    val currentGarbageSize: String get() {
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val garbageSize: Double = try {
            // US symbols keep the decimal mark a dot. A NumberFormatException here returns 0.0.
            df.format(1.0 * mCurrentGarbageSize / GB_2_B).toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        return Math.abs(garbageSize).toString()
    }

    fun deleteAppFiles(files: MutableList<FileInfo>) {
        // Same steps as deleteFiles, reporting through DeleteAppFilesStatus.
        if (files.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {
                for (info: FileInfo in files) {
                    val path = info.filePath
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteAppFilesStatus(this)
                )
            }
            executor.shutdown()
        }
    }

    fun deleteAppImageVideoFiles(imageFile: MutableList<ImageInfo>) {
        // Same steps as deleteImageFiles, reporting through DeleteAppImageVideoFilesStatus.
        if (imageFile.isNotEmpty()) {
            val executor = Executors.newSingleThreadExecutor()
            val updates = mutableListOf<String>()
            executor.submit {

                for (info: ImageInfo in imageFile) {
                    val path = info.fistImgPath
                    if (path.isNotBlank()) {
                        updates.add(path)
                        DataCleanManager.deleteFolderFile(path, true)
                    }
                }
                val instance = MediaManager.getInstance(this)
                instance?.updateMedia(
                    updates.toTypedArray(),
                    DeleteAppImageVideoFilesStatus(this)
                )
            }
            executor.shutdown()
        }
    }

    fun deleteUnInstallAPK(filePath: MutableList<String>) {
        // An empty list does nothing. Each archive is deleted on a worker thread, and after each
        // one a block posted to the handler thread drops the AppInfo whose mPath matches. That
        // block also lowers mUnInstallAppSize, removes the file from mApkFileResult by File.path
        // and notifies FileStatus listeners, so two paths give two notifications.
        if (filePath.isEmpty()) return
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            for (path in filePath) {
                DataCleanManager.deleteFolderFile(path, true)
                // Posting keeps changes to mUnInstallInfoChild and mUnInstallAppSize on the
                // handler thread, where updateUseLessPackageFile and scanApkFile also change them.
                mWorkHandler.post {
                    val childIterator = mUnInstallInfoChild.iterator()
                    while (childIterator.hasNext()) {
                        val appInfo = childIterator.next() as AppInfo
                        if (appInfo.mPath == path) {
                            mUnInstallAppSize -= appInfo.mAppSize
                            childIterator.remove()
                        }
                    }

                    mApkFileResult?.let { list ->
                        if (list.isNotEmpty()) {
                            for (file in list) {
                                if (file.path == path) {
                                    list.remove(file)
                                }
                            }
                        }
                    }
                    notifyInstallUnInstallInfo()
                }
            }
        }
        executor.shutdown()
    }

}
