/*
 * Builds a deep-clean screen that shows storage usage at the top and four categories below it:
 * infrequently used apps, images, videos and audio. init lays out eight fixed rows, gives them to
 * the adapter and binds CleanerService. Once connected, the activity registers itself as the
 * service's FileStatus and VideoAudioStatus listener and starts every scan. Each result callback
 * switches to the UI thread, updates a category's header size and content row in mData, and
 * refreshes just those two positions. getData must run before any callback, because the callbacks
 * index mData and the lateinit row fields directly.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.DeepCleanRecycleAdapter
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.FileStatus
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.DeepCleanAppInfo
import com.fennotix.rock.file.explorer.manager.bean.DeepCleanVideoList
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.MusicInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.bean.VideoInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityDeepCleanBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.utils.SystemPageUtil
import com.fennotix.rock.file.explorer.manager.utils.ToastUtils
import com.fennotix.rock.file.explorer.manager.view.CustomDialog
import com.velsavan.booster.bean.DeepCleanFile
import com.velsavan.booster.bean.DeepCleanImageList
import com.velsavan.booster.bean.DeepCleanType

class DeepCleanActivity : BaseVBActivity<ActivityDeepCleanBinding>(),
    DeepCleanRecycleAdapter.OnTypeClickListener, FileStatus, VideoAudioStatus {
    /**
     * Stays null until onServiceConnected and again after onDestroy, so any scan requested through
     * ?. in between is skipped without error.
     */
    private var mCleanService: CleanerService? = null
    private var customDialog: CustomDialog? = null
    /**
     * Holds header and content objects of different types, so callbacks cast by fixed index and
     * rely on the layout built in getData.
     */
    private lateinit var mData: ArrayList<Any>
    private lateinit var deepCleanAdapter: DeepCleanRecycleAdapter
    /**
     * This object and the next two are the same instances stored at mData 3, 5 and 7, so changing
     * their fields in place changes what the adapter draws for those rows.
     */
    private lateinit var imageInfo: DeepCleanImageList
    private lateinit var videoInfo: DeepCleanVideoList
    private lateinit var audioFile: DeepCleanFile

    companion object {
        private val TAG = DeepCleanActivity::class.java.simpleName

        /**
         * Gives callers a ready-made intent so they need not name this class.
         */
        fun generateIntent(context: Context): Intent {
            return Intent(context, DeepCleanActivity::class.java)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        // The listeners are registered before the scans start, so results from these scans are
        // delivered to this activity; the cast expects the service's own binder type.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService!!.setFileStatus(this@DeepCleanActivity)
            mCleanService!!.setVideoAudioStatus(this@DeepCleanActivity)
            mCleanService?.scanStorageUsage()
            mCleanService?.scanAppUsageStatus()
            mCleanService?.scanImage()
            mCleanService?.scanVideo()
            mCleanService?.scanAudio()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }

    }

    override fun setStatusBarColor(): Int {
        return R.color.theme_color
    }

    override fun statusBarIsDarkFont(): Boolean {
        return false
    }

    override fun getViewBinding(): ActivityDeepCleanBinding {
        return ActivityDeepCleanBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is created from mData, so getData must come first, and the service is bound
     * after the adapter exists because every callback notifies it.
     */
    override fun init() {
        initToolbar()
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        mBinding.recyclerDeepClean.layoutManager = LinearLayoutManager(this)
        getData()
        val itemAnimator = mBinding.recyclerDeepClean.itemAnimator
        if (itemAnimator != null) {
            // With a change duration of zero, the many notifyItemChanged calls from the scan
            // callbacks redraw rows without a change animation.
            itemAnimator.changeDuration = 0L
        }
        deepCleanAdapter = DeepCleanRecycleAdapter(
            this,
            mData
        ).apply { setHasStableIds(true) }
        deepCleanAdapter.setOnTypeClickListener(this)
        mBinding.recyclerDeepClean.adapter = deepCleanAdapter
        bindService(Intent(this, CleanerService::class.java), serviceConnection, BIND_AUTO_CREATE)
        checkStoragePermission()
        // Stores this screen's notification key under "notification" in KVUtils.
        KVUtils.get()!!.putString("notification", "deep_clean_int_notification")
        // A notification tap opens this screen with onGoing set, so the click is counted here.
        if (intent.getBooleanExtra("onGoing", false)) {
            AppEvent.sendDeepCleanClick()
            AppEvent.sendToolsClick("deep_clean")
        }
        // Interstitial ads are requested only when the AdMob configuration flag is set.
        if (AppConfig.isAdMob) AdsUtil.obtainDeepInterstitialAds()
    }

    /**
     * Does nothing here when write permission is already held, since onServiceConnected has
     * already requested the scans. A fresh grant reruns only the media scans, which are skipped if
     * the service is not yet connected. A denial closes the screen.
     */
    private fun checkStoragePermission() {
        if (!PermissionChecker.checkStorageWritePermission(this)) {
            PermissionChecker.obtainStoragePermission(
                this,
                object : PermissionChecker.ObtainPermissionListener {
                    override fun allGranted() {
                        mCleanService?.scanVideo()
                        mCleanService?.scanAudio()
                        mCleanService?.scanImage()
                    }

                    override fun onDenied() {
                        finish()
                    }
                }
            )
        }
    }

    // Each type header is followed by its content row: apps 0/1, images 2/3, videos 4/5, audios 6/7
    private fun getData() {
        mData = ArrayList()
        var title = getString(R.string.title_toolbar_app_uninstallation)
        mData.add(DeepCleanType(R.drawable.appinstall, title, "0B"))
        val deepAppUnInstall = DeepCleanAppInfo()
        deepAppUnInstall.mAppCount = 0
        deepAppUnInstall.mIsHoldPlace = true
        mData.add(deepAppUnInstall)
        title = getString(R.string.title_toolbar_my_image)
        mData.add(DeepCleanType(R.drawable.image_tools, title, "0B"))
        imageInfo = DeepCleanImageList()
        imageInfo.mTotalCount = 0
        imageInfo.mIsHide = true
        mData.add(imageInfo)
        title = getString(R.string.title_toolbar_my_videos)
        mData.add(DeepCleanType(R.drawable.video_tools, title, "0B"))
        videoInfo = DeepCleanVideoList()
        videoInfo.mVideoCount = 0
        videoInfo.mIsHide = true
        mData.add(videoInfo)
        title = getString(R.string.title_toolbar_my_audios)
        mData.add(DeepCleanType(R.drawable.music_tools, title, "0B"))
        audioFile = DeepCleanFile()
        audioFile.mIsHide = true
        mData.add(audioFile)
    }

    /**
     * The app-uninstall screen opens only once usage-stats access is granted; otherwise the
     * permission dialog is shown. Positions 3, 4 and 5 open the image, video and audio screens,
     * and other positions do nothing.
     */
    override fun onItemClicked(position: Int) {
        when (position) {
            2 -> {
                if (isHasUsageStatsPermission()) {
                    startActivity(Intent(this, AppUninstallActivity::class.java))
                } else {
                    obtainUsagePermission()
                }
            }
            3 -> startActivity(MyImageActivity.generateIntent(this))
            4 -> startActivity(Intent(this, MyVideoActivity::class.java))
            5 -> startActivity(Intent(this, MyAudioActivity::class.java))
        }
    }

    /**
     * Example: proportion 0.4567 becomes "45%", with a 25dp span on the final "%" character, and
     * the bar progress is 45. A null or empty map leaves the views unchanged. If the proportion is
     * missing, only the used/total text is set.
     */
    override fun onStorageInfo(storage: MutableMap<String, Double>?) {
        LogTracer.print(TAG, "onStorageInfo")
        runOnUiThread {
            if (!storage.isNullOrEmpty()) {
                val totalStorage = storage["total_storage"]
                val storageUsed = storage["used_storage"]
                val usedPercentage = storage["proportion_of_used_storage"]
                if (usedPercentage != null) {
                    val showAlready = (usedPercentage * 100).toInt().toString() + "%"
                    val spannableString = SpannableString(showAlready)
                    val span = AbsoluteSizeSpan(25, true)
                    spannableString.setSpan(
                        span,
                        showAlready.length - 1,
                        showAlready.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    mBinding.deepCleanTop.usedPercentText.text = spannableString
                    mBinding.deepCleanTop.usedPercentBar.progress = (usedPercentage * 100).toInt()
                }
                mBinding.deepCleanTop.usedTotalText.text =
                    String.format(
                        resources.getString(R.string.deep_clean_storage_info_text),
                        storageUsed,
                        totalStorage
                    )
            }

        }
    }

    private fun initToolbar() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The click listener dismisses the dialog first. "Not now" shows a warning toast, and
     * "Continue" opens the usage-access settings page with 50. The dialog is shown on the UI
     * thread because this method can be reached from service callbacks.
     */
    override fun obtainUsagePermission() {
        LogTracer.print(TAG, "obtainUsagePermission")
        val listener = CustomDialog.OnCustomDialogItemClickListener { dialog, v ->
            dialog?.dismiss()
            when (v?.id) {
                R.id.btn_not_now -> ToastUtils.showLongToast(
                    this@DeepCleanActivity,
                    R.string.usage_stats_permission_warn
                )
                R.id.btn_continue -> SystemPageUtil.startUsageAccessSettingPage(
                    this@DeepCleanActivity,
                    50
                )
            }
        }
        runOnUiThread {
            customDialog = DialogManager.showUsageStatsPermissionDialog(this, listener)
        }
    }

    /**
     * This overload is left empty; the app row is filled only by updateAppInfrequentUseInfo.
     */
    override fun updateAppInfo(appInfoList: List<AppInfo>, totalSize: Long) {}

    /**
     * Unlike the media callbacks, this one replaces row 1 with a new DeepCleanAppInfo instead of
     * changing it in place. It copies at most four icons: with 6 apps, icons 0 to 3 are filled and
     * mAppCount is 6. The formatted total size goes on the header at row 0.
     */
    override fun updateAppInfrequentUseInfo(infrequentUseList: List<AppInfo>, totalSize: Long) {
        runOnUiThread {
            val info = DeepCleanAppInfo()
            info.mIsHoldPlace = false
            val end = if (infrequentUseList.size >= 4) 4 else infrequentUseList.size
            for (i in 0 until end) {
                info.mAppIcon[i] = infrequentUseList[i].mAppIcon!!
            }
            info.mAppCount = infrequentUseList.size
            if (mData.isNotEmpty() && mData.size > 1) {
                mData[1] = info
                val installInfo = mData[0] as DeepCleanType
                installInfo.mTypeSize = DataCleanManager.getFormatSize(totalSize)
            }
            deepCleanAdapter.notifyItemChanged(0)
            deepCleanAdapter.notifyItemChanged(1)
        }
    }

    /**
     * When the usage-access page returns, the app scan is rerun only if access was granted;
     * otherwise a warning toast is shown. Request code 1025 goes to obtainStoragePermission, which
     * is empty in this class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mUsageRequestCode) {
            if (!isHasUsageStatsPermission()) {
                ToastUtils.showLongToast(this, R.string.usage_stats_permission_warn)
            } else {
                mCleanService!!.scanAppUsageStatus()
            }
        }
        if (requestCode == 1025) {
            obtainStoragePermission()
        }
    }

    override fun obtainStoragePermission() {
    }

    override fun updateAppInfo(
        installInfoChild: List<BaseNode>,
        unInstallInfoChild: List<BaseNode>,
        totalSize: Long
    ) {
    }

    /**
     * The listener is removed before unbinding, and the field is cleared so later ?. calls become
     * no-ops.
     */
    override fun onDestroy() {
        mCleanService?.removeFileStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    /**
     * The thumbnail paths are cleared first, so a rescan that finds fewer images leaves no old
     * entries. The count comes from the list size rather than imageCount, and at most four paths
     * are kept. An empty or null list hides the row and resets the header to "0B". The log call
     * runs on the calling thread, outside the UI block.
     */
    override fun onImageStatus(imageList: List<ImageInfo>?, imageCount: Int, imageTotalSize: Long) {
        runOnUiThread {
            val imageInfoTo = mData[2] as DeepCleanType
            imageInfo.mTotalImages.clear()
            if (!imageList.isNullOrEmpty()) {
                imageInfo.mIsHide = false
                imageInfo.mTotalCount = imageList.size
                val end = if (imageList.size >= 4) 4 else imageList.size
                for (i in 0 until end) {
                    imageInfo.mTotalImages.add(imageList[i].fistImgPath)
                }
                imageInfoTo.mTypeSize = DataCleanManager.getFormatSize(imageTotalSize)
            } else {
                imageInfo.mIsHide = true
                imageInfo.mTotalCount = 0
                imageInfoTo.mTypeSize = "0B"
            }
            deepCleanAdapter.notifyItemChanged(2)
            deepCleanAdapter.notifyItemChanged(3)
        }
        LogTracer.print(
            TAG,
            "imageList imageList.size:${imageList?.size} mImageTotalSize:$imageTotalSize $imageList"
        )
    }

    /**
     * Thumbnails go into fixed slots 0 to 3, and a slot whose thumbnail is null keeps what it held
     * before. The count is the list size, not videoCount. An empty or null list hides the row,
     * sets the count to 0 and shows "0B".
     */
    override fun onVideoStatus(videoList: List<VideoInfo>?, videoCount: Int, videoTotalSize: Long) {
        runOnUiThread {
            val videoInfoTo = mData[4] as DeepCleanType
            if (!videoList.isNullOrEmpty()) {
                videoInfo.mIsHide = false
                val end = if (videoList.size >= 4) 4 else videoList.size
                videoInfo.mVideoCount = videoList.size
                for (i in 0 until end) {
                    val shot = videoList[i].thumbnail
                    if (shot != null) {
                        videoInfo.mVideoShot[i] = shot
                    }
                }
                videoInfoTo.mTypeSize = DataCleanManager.getFormatSize(videoTotalSize)
            } else {
                videoInfo.mIsHide = true
                videoInfo.mVideoCount = 0
                videoInfoTo.mTypeSize = "0B"
            }
            deepCleanAdapter.notifyItemChanged(4)
            deepCleanAdapter.notifyItemChanged(5)
        }
    }

    /**
     * Up to four non-blank names go into slots 0 to 3, and blank names leave their slot unchanged.
     * Unlike images and videos, the count shown comes from the audioCount argument. Positions 6
     * and 7 are refreshed in both branches.
     */
    override fun onAudioStatus(audioList: List<MusicInfo>?, audioCount: Int, audioTotalSize: Long) {
        runOnUiThread {
            val deepFile = mData[6] as DeepCleanType
            if (!audioList.isNullOrEmpty()) {
                audioFile.mIsHide = false
                val end = if (audioList.size >= 4) 4 else audioList.size
                for (i in 0 until end) {
                    val title = audioList[i].name
                    if (title.isNotBlank()) {
                        audioFile.mFileNames[i] = title
                    }
                }
                audioFile.mFileCount = audioCount
                deepFile.mTypeSize = DataCleanManager.getFormatSize(audioTotalSize)
            } else {
                audioFile.mIsHide = true
                audioFile.mFileCount = 0
                deepFile.mTypeSize = "0B"
            }
            deepCleanAdapter.notifyItemChanged(6)
            deepCleanAdapter.notifyItemChanged(7)
        }
    }


}
