/*
 * Drives a two-stage storage scan through a bound CleanerService and shows the results as a cache
 * total, a running overall total and four rows for images, videos, audio and other files. Once
 * bound, the activity registers itself as the scan listener and starts scanYouTubeCache.
 * onCacheScanComplete records the cache size and chains into scanWhatsAppMedia, whose
 * onMediaScanComplete tallies sizes and counts per type. Each row's status icon spins from
 * findView until it is marked complete, either all at once or one per tick through ivQueue and
 * mRunnable on the main-thread handler. showData writes the final figures and only then attaches
 * click handlers, while onDestroy detaches the listener, unbinds and cancels pending ticks.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileType
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.db.model.ScanAppCleanerStatus
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.activities.BaseActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The two on...Complete overrides are the entry points through which CleanerService delivers scan
 * results to this screen.
 */
class YouTubeScanningActivity : BaseActivity(), ScanAppCleanerStatus {
    private lateinit var mTvTotalSize: TextView
    private lateinit var mIvCachedScan: ImageView
    private lateinit var mTvCachedTotal: TextView
    private lateinit var mTvMediaTotal: TextView

    private lateinit var mTvImagesNumber: TextView
    private lateinit var mIvImagesScan: ImageView
    private lateinit var mTvImageSize: TextView

    private lateinit var mTvVideosNumber: TextView
    private lateinit var mIvVideosScan: ImageView
    private lateinit var mTvVideosSize: TextView

    private lateinit var mTvAudiosNumber: TextView
    private lateinit var mIvAudiosScan: ImageView
    private lateinit var mTvAudiosSize: TextView

    private lateinit var mTvFilesNumber: TextView
    private lateinit var mIvFilesScan: ImageView
    private lateinit var mTvFileSize: TextView

    private lateinit var mBtnClean: MaterialButton

    private lateinit var mRootImages: View
    private lateinit var mRootVideos: View
    private lateinit var mRootAudios: View
    private lateinit var mRootFiles: View

    /**
     * Set in onServiceConnected and cleared in onDestroy; every call through it uses ?. and so
     * does nothing while it is null.
     */
    private var mCleanService: CleanerService? = null
    /**
     * Header total: seeded with the cache size, then grown per category as icons complete, or set
     * to cache plus media in one step when the media scan reports finish.
     */
    private var allSize: Long = 0
    private var cacheSize: Long = 0
    private var mediaSize: Long = 0
    private var imagesSize: Long = 0
    private var videosSize: Long = 0
    private var audiosSize: Long = 0
    private var filesSize: Long = 0

    private var imagesCount = 0
    private var videosCount = 0
    private var audiosCount = 0
    private var filesCount = 0

    /**
     * Holds only the latest media callback's list; it is cleared before each refill so a repeated
     * callback does not count twice.
     */
    private var mMediaList: MutableList<FileInfo> = mutableListOf()

    /**
     * Bound to the main looper, so mRunnable's field updates and view changes run on the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Status icons still waiting to be marked complete; mRunnable takes one per run.
     */
    private var ivQueue: ConcurrentLinkedQueue<ImageView> = ConcurrentLinkedQueue()
    override fun getLayoutId(): Int {
        return R.layout.activity_app_scanning
    }

    /**
     * Pause before each mRunnable run: 1000 ms by default, set to 0 by onMediaScanComplete when
     * finish is true.
     */
    private var mDelayTime = 1000L

    override fun initView() {
        initToolbar()
        findView()
        bindService(
            Intent(this, CleanerService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )
        KVUtils.get()!!.putString("notification", "youtube_clean_int_notification")
        // A notification tap opens this screen with onGoing set, so the click is counted here.
        if (intent.getBooleanExtra("onGoing", false)) AppEvent.sendToolsClick("youtube_clean")
        if (AppConfig.isAdMob) {
            AdsUtil.obtainYouTubeInterstitialAds()
        }
        // Asks only when permission is missing; if it is already held, onServiceConnected starts
        // the scan instead.
        checkStoragePermission()
        AdsUtil.obtainExecCompleteInterstitialAds()
    }

    /**
     * Called only from showData, so the rows and the clean button react to taps only after results
     * are shown. Images and videos open AppImageVideoSelectActivity with 1 and 2, audio and files
     * open AppFileSelectActivity with 3 and 4.
     */
    private fun initClick() {
        mBtnClean.setOnClickListener {
            deleteCache()
        }
        mRootImages.setOnClickListener {
            val title = getString(R.string.title_whatsapp_cleaner_images)
            startActivity(AppImageVideoSelectActivity.generateIntent(this, 1, title))
        }
        mRootVideos.setOnClickListener {
            val title = getString(R.string.title_whatsapp_cleaner_videos)
            startActivity(AppImageVideoSelectActivity.generateIntent(this, 2, title))
        }
        mRootAudios.setOnClickListener {
            val title = getString(R.string.title_whatsapp_cleaner_audios)
            startActivity(AppFileSelectActivity.generateIntent(this, 3, title))
        }
        mRootFiles.setOnClickListener {
            val title = getString(R.string.title_whatsapp_cleaner_files)
            startActivity(AppFileSelectActivity.generateIntent(this, 4, title))
        }
    }

    /**
     * With no cache found it goes straight to CleanCompletedActivity. Otherwise it opens
     * CleanerActivity for cacheSize, handing it the completed-screen intent to start next, and
     * asks the service to delete the cache. The formatted size is taken before deletion, so 5 MB
     * cached gives a completion screen reporting 5 MB.
     */
    private fun deleteCache() {
        KVUtils.get()!!.putBoolean("youtube_clean_int", true)
        val cleanSize = DataCleanManager.getFormatSize(cacheSize)
        if (cacheSize == 0L) {
            startActivity(CleanCompletedActivity.generateIntent(this, 0, cleanSize = cleanSize))
        } else {
            val nextIntent = CleanCompletedActivity.generateIntent(this, 0, cleanSize = cleanSize)
            startActivity(CleanerActivity.generateIntent(this, cacheSize, nextIntent))
            mCleanService?.deleteYouTubeCache()
        }
    }


    private fun startShowData() {
        mHandler.postDelayed(mRunnable, mDelayTime)
    }

    // Marks the queued categories as complete one at a time, then shows the results
    private val mRunnable = Runnable {
        // poll returns null on an empty queue, so a run with nothing queued goes straight to the
        // empty check.
        val cur = ivQueue.poll()
        cur?.also {
            if (cur == mIvVideosScan) {
                allSize += videosSize
            } else if (cur == mIvAudiosScan) {
                allSize += audiosSize
            } else if (cur == mIvFilesScan) {
                allSize += filesSize
            }
            setAllSize()
            scanComplete(it)
        }
        // Example with cache 5 MB, images 2, videos 10, audio 1 and files 3: the header shows 7 MB
        // at once, then 17, 18 and 21 MB at one-second ticks. The third run completes the files
        // icon, which opens ExecCompleteActivity, and finds the queue empty, so showData runs in
        // that same tick.
        if (ivQueue.isEmpty()) {
            showData()
        } else {
            startShowData()
        }
    }

    /**
     * Denial closes the screen; a grant asks the service to start the cache scan.
     */
    private fun checkStoragePermission() {
        if (!PermissionChecker.checkStorageWritePermission(this)) {
            PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
                override fun onDenied() {
                    finish()
                }

                override fun allGranted() {
                    mCleanService?.scanYouTubeCache(false)
                }
            })
        }
    }

    /**
     * Besides binding views, sets the header to "0 B" and starts the spinner on all five status
     * icons, which keep spinning until scanComplete or clearAnimation stops them.
     */
    private fun findView() {
        mTvTotalSize = findViewById(R.id.total_size)
        mIvCachedScan = findViewById(R.id.cached_scan_status)
        mTvCachedTotal = findViewById(R.id.cached_total)
        mTvMediaTotal = findViewById(R.id.more_total)

        mTvImagesNumber = findViewById(R.id.images_number)
        mIvImagesScan = findViewById(R.id.images_scan_status)

        mTvVideosNumber = findViewById(R.id.videos_number)
        mIvVideosScan = findViewById(R.id.videos_scan_status)

        mTvAudiosNumber = findViewById(R.id.audios_number)
        mIvAudiosScan = findViewById(R.id.audios_scan_status)

        mTvFilesNumber = findViewById(R.id.files_number)
        mIvFilesScan = findViewById(R.id.files_scan_status)

        mBtnClean = findViewById(R.id.btn_clean)

        mTvImageSize = findViewById(R.id.images_size)
        mTvVideosSize = findViewById(R.id.videos_size)
        mTvAudiosSize = findViewById(R.id.audios_size)
        mTvFileSize = findViewById(R.id.files_size)
        mRootImages = findViewById(R.id.images_root)
        mRootVideos = findViewById(R.id.videos_root)
        mRootAudios = findViewById(R.id.audios_root)
        mRootFiles = findViewById(R.id.files_root)
        mTvTotalSize.text = "0 B"
        scanStart(mIvCachedScan)
        scanStart(mIvImagesScan)
        scanStart(mIvVideosScan)
        scanStart(mIvAudiosScan)
        scanStart(mIvFilesScan)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_youtube_cleaner)
    }

    private val serviceConnection = object : ServiceConnection {
        // Registering as listener before starting the scan means the listener is in place before
        // any result callback arrives.
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setScanAppCleanerStatus(this@YouTubeScanningActivity)
            if (PermissionChecker.checkStorageWritePermission(this@YouTubeScanningActivity)) {
                mCleanService?.scanYouTubeCache(false)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * The linear interpolator makes the rotation turn at constant speed instead of easing in and
     * out.
     */
    private fun scanStart(iv: ImageView) {
        iv.setBackgroundResource(R.drawable.brvah_sample_footer_loading)
        val anim = AnimationUtils.loadAnimation(this, R.anim.scan_rotate_anim)
        val lir = LinearInterpolator()
        anim.interpolator = lir
        iv.startAnimation(anim)
    }

    /**
     * Swaps the spinner for the completion icon. Completing the files icon, the last one mRunnable
     * dequeues, also launches ExecCompleteActivity.
     */
    private fun scanComplete(iv: ImageView) {
        iv.clearAnimation()
        iv.setBackgroundResource(R.mipmap.icon_completion)
        if (iv.id == R.id.files_scan_status) {
            showExeccAndAds()
        }
    }

    /**
     * Size fields are written on the calling thread, while view work goes through runOnUiThread,
     * which runs at once on the main thread or posts there otherwise. Setting allSize to the cache
     * size discards any earlier total. An empty cache completes its icon here; otherwise the icon
     * keeps spinning until showData hides it.
     */
    override fun onCacheScanComplete(isNotEmpty: Boolean, size: Long) {
        cacheSize = size
        allSize = size
        runOnUiThread {
            if (!isNotEmpty) {
                scanComplete(mIvCachedScan)
                setAllSize()

            }
        }
        // The media scan starts whatever the cache result, receiving the cache flag and this
        // relative path.
        mCleanService?.scanWhatsAppMedia(isNotEmpty, "/Android/data/com.google.android.youtube/files/")
    }

    /**
     * finish selects how results appear: false reveals categories one by one, true shows all
     * totals at once. Counters are reset first so each callback recounts the whole list; a null
     * list leaves every total at zero.
     */
    override fun onMediaScanComplete(finish: Boolean, list: MutableList<FileInfo>?) {
        mDelayTime = if (finish) {
            0
        } else {
            1000L
        }
        mMediaList.clear()
        resetData()
        list?.also {
            mMediaList.addAll(it)
        }
        for (info in mMediaList) {
            when (info.fileType) {
                FileType.IMAGE -> {
                    imagesSize += info.fileSize
                    imagesCount += 1
                }
                FileType.VIDEO -> {
                    videosSize += info.fileSize
                    videosCount += 1
                }
                FileType.AUDIO -> {
                    audiosSize += info.fileSize
                    audiosCount += 1
                }
                else -> {
                    if (FileTypeUtils.isAppCanDeleteFile(info)) {
                        filesSize += info.fileSize
                        filesCount += 1
                    }
                }
            }
            // Recomputed after each item, so after the loop it equals the four category sums; with
            // an empty list it stays at the 0 set by resetData.
            mediaSize = imagesSize + videosSize + audiosSize + filesSize
        }
        runOnUiThread {
            if (!finish) {
                // Images complete at once, and the other three icons are queued in display order
                // and released one per mDelayTime tick.
                allSize += imagesSize
                scanComplete(mIvImagesScan)
                ivQueue.offer(mIvVideosScan)
                ivQueue.offer(mIvAudiosScan)
                ivQueue.offer(mIvFilesScan)
                startShowData()
            } else {
                // Overwrites the running total instead of adding to it, so the header equals cache
                // plus media whatever was added before.
                allSize = cacheSize + mediaSize
                mIvImagesScan.clearAnimation()
                mIvVideosScan.clearAnimation()
                mIvAudiosScan.clearAnimation()
                mIvFilesScan.clearAnimation()
                showData()
            }
            setAllSize()
        }

    }
    fun showExeccAndAds() {
        startActivity(Intent(this, ExecCompleteActivity::class.java))
    }

    private fun setAllSize() {
        mTvTotalSize.text = DataCleanManager.getFormatSize(allSize)
    }

    private fun showData() {
        mTvImagesNumber.visibility = View.VISIBLE
        mTvVideosNumber.visibility = View.VISIBLE
        mTvAudiosNumber.visibility = View.VISIBLE
        mTvFilesNumber.visibility = View.VISIBLE
        mTvImagesNumber.text = String.format(getString(R.string.label_items), imagesCount)
        mTvVideosNumber.text = String.format(getString(R.string.label_items), videosCount)
        mTvAudiosNumber.text = String.format(getString(R.string.label_items), audiosCount)
        mTvFilesNumber.text = String.format(getString(R.string.label_items), filesCount)
        mTvCachedTotal.text = DataCleanManager.getFormatSize(cacheSize)
        mTvMediaTotal.text = DataCleanManager.getFormatSize(mediaSize)
        mTvImageSize.text = DataCleanManager.getFormatSize(imagesSize)
        mTvVideosSize.text = DataCleanManager.getFormatSize(videosSize)
        mTvAudiosSize.text = DataCleanManager.getFormatSize(audiosSize)
        mTvFileSize.text = DataCleanManager.getFormatSize(filesSize)
        // Hides the cached icon and turns the four row icons into arrows, matching the click
        // handlers initClick attaches next.
        mIvCachedScan.visibility = View.GONE
        mIvImagesScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvVideosScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvAudiosScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvFilesScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        initClick()
    }

    /**
     * Clears media tallies only; cacheSize and allSize keep their values.
     */
    private fun resetData() {
        mediaSize = 0
        imagesSize = 0
        videosSize = 0
        audiosSize = 0
        filesSize = 0
        imagesCount = 0
        videosCount = 0
        audiosCount = 0
        filesCount = 0
    }

    /**
     * Removing mRunnable stops pending ticks from updating views or opening ExecCompleteActivity
     * after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCleanService?.removeScanAppCleanerStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
        mHandler.removeCallbacks(mRunnable)
    }
    companion object {
        /**
         * Carries no extras, so onGoing reads false and initView sends no tool-click event.
         */
        fun generateIntent(context: Context): Intent {
            return Intent(context, YouTubeScanningActivity::class.java)
        }
    }
}
