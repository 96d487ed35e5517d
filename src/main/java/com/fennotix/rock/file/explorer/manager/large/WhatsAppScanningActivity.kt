/*
 * Runs a scan of WhatsApp storage through a bound CleanerService and shows totals per category,
 * with spinning status icons until results arrive. The service reports back through two callbacks:
 * onCacheScanComplete stores the cache size and starts the media scan, then onMediaScanComplete
 * sorts the returned files into image, video, audio and other-file totals. When the media
 * callback's flag is false, the video, audio and file rows are queued in ivQueue and revealed one
 * per Handler tick, each tick adding its size to the running total. Otherwise every row is shown
 * at once. The clean button and category rows get click listeners only in showData, after results
 * are in.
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
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileType
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.db.model.ScanAppCleanerStatus
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.activities.BaseActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Implements ScanAppCleanerStatus so the service can deliver the cache and media scan results to
 * this screen.
 */
class WhatsAppScanningActivity : BaseActivity(), ScanAppCleanerStatus {
    /**
     * Set in onServiceConnected and cleared in onDestroy, so every use is a null-safe call; a scan
     * request made before the connection exists is silently skipped.
     */
    private var mCleanService: CleanerService? = null

    companion object {
        /**获取扫描清理进度条Activity的Intent*/
        fun generateIntent(context: Context): Intent {
            return Intent(context, WhatsAppScanningActivity::class.java)
        }
    }

    private lateinit var mTvTotalSize: TextView
    private lateinit var mIvCachedScan: ImageView
    private lateinit var mTvCachedTotal: TextView
    private lateinit var mTvMediaTotal: TextView
    private lateinit var mTvImagesNumber: TextView
    private lateinit var mIvImagesScan: ImageView
    private lateinit var mTvVideosNumber: TextView
    private lateinit var mIvVideosScan: ImageView
    private lateinit var mTvAudiosNumber: TextView
    private lateinit var mIvAudiosScan: ImageView
    private lateinit var mTvFilesNumber: TextView
    private lateinit var mIvFilesScan: ImageView
    private lateinit var mBtnClean: MaterialButton

    private lateinit var mTvImageSize: TextView
    private lateinit var mTvVideosSize: TextView
    private lateinit var mTvAudiosSize: TextView
    private lateinit var mTvFileSize: TextView

    private lateinit var mRootImages: View
    private lateinit var mRootVideos: View
    private lateinit var mRootAudios: View
    private lateinit var mRootFiles: View

    /**
     * Media totals are rebuilt by each onMediaScanComplete through resetData. cacheSize and
     * allSize are not reset there, and allSize is the running figure shown in mTvTotalSize.
     */
    private var mediaSize: Long = 0
    private var imagesSize: Long = 0
    private var videosSize: Long = 0
    private var audiosSize: Long = 0
    private var filesSize: Long = 0
    private var imagesCount: Int = 0
    private var videosCount: Int = 0
    private var audiosCount: Int = 0
    private var filesCount: Int = 0
    private var allSize: Long = 0
    private var cacheSize: Long = 0

    /**
     * Holds the latest media result; it is cleared before refilling so a repeated callback does
     * not count files twice.
     */
    private var mMediaList = mutableListOf<FileInfo>()

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Status icons still waiting to be revealed. Only the false-flag branch of onMediaScanComplete
     * fills it, and only mRunnable polls it, on the main looper.
     */
    private var ivQueue = ConcurrentLinkedQueue<ImageView>()
    /**
     * Gap between reveal ticks: 0 when the media flag is true, 1000 otherwise.
     */
    private var mDelayTime: Long = 1000

    override fun getLayoutId() = R.layout.activity_app_scanning

    /**
     * findView must run before binding because the service callbacks write to the lateinit views
     * it assigns.
     */
    override fun initView() {
        initToolbar()
        findView()
        val intent = Intent(this, CleanerService::class.java)
        // Binding starts the scan: onServiceConnected registers this screen as the status listener
        // and then, once storage access is held, calls scanWhatsAppCache.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // If permission is already held this returns at once and the scan waits for
        // onServiceConnected; otherwise the request's grant callback starts it.
        checkStoragePermission()
    }

    /**
     * Posts a single tick; mRunnable reposts itself until the queue is empty.
     */
    private fun startShowData() {
        mHandler.postDelayed(mRunnable, mDelayTime)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService?.apply {
                setScanAppCleanerStatus(this@WhatsAppScanningActivity)
                // Without storage permission no scan starts here; the grant callback in
                // checkStoragePermission covers that case.
                if (PermissionChecker.checkStorageWritePermission(this@WhatsAppScanningActivity)) {
                    scanWhatsAppCache(false)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Example with the queue holding videos, audios and files and a 1000 delay: at 1 s videosSize
     * is added and videos is marked done, at 2 s audios, at 3 s files, and since the queue is then
     * empty, showData runs in that same tick.
     */
    private val mRunnable = Runnable {
        val imageView = ivQueue.poll()
        imageView?.let {
            when (it) {
                mIvVideosScan -> {
                    allSize += videosSize
                }

                mIvAudiosScan -> {
                    allSize += audiosSize
                }

                mIvFilesScan -> {
                    allSize += filesSize
                }

                else -> {
                }
            }
            setAllSize()
            scanComplete(it)
        }
        // A null poll from an empty queue also ends here in showData.
        if (ivQueue.isEmpty()) {
            showData()
        } else {
            startShowData()
        }
    }

    /**显示数据*/
    private fun showData() {
        // Fills every count and size label, stops all spinners and swaps in arrows, whichever path
        // led here.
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

        // The cache icon is hidden rather than marked complete; on the true-flag path it spins
        // until this point.
        mIvCachedScan.visibility = View.GONE
        mBtnClean.visibility = View.VISIBLE
        mIvImagesScan.clearAnimation()
        mIvVideosScan.clearAnimation()
        mIvAudiosScan.clearAnimation()
        mIvFilesScan.clearAnimation()
        mIvImagesScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvVideosScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvAudiosScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        mIvFilesScan.setBackgroundResource(R.drawable.icon_right_arrow_gray)
        // setOnClickListener replaces any earlier listener, so calling showData again does not
        // stack handlers.
        initClick()
    }

    private fun initClick() {
        mBtnClean.setOnClickListener { deleteCache() }
        mRootImages.setOnClickListener {
            // Each row passes its own number (1 to 4) and title. Images and videos open
            // AppImageVideoSelectActivity; audios and files open AppFileSelectActivity.
            startActivity(
                AppImageVideoSelectActivity.generateIntent(
                    this,
                    1,
                    getString(R.string.title_whatsapp_cleaner_images)
                )
            )
        }
        mRootVideos.setOnClickListener {
            startActivity(
                AppImageVideoSelectActivity.generateIntent(
                    this,
                    2,
                    getString(R.string.title_whatsapp_cleaner_videos)
                )
            )
        }
        mRootAudios.setOnClickListener {
            startActivity(
                AppFileSelectActivity.generateIntent(
                    this,
                    3,
                    getString(R.string.title_whatsapp_cleaner_audios)
                )
            )
        }
        mRootFiles.setOnClickListener {
            startActivity(
                AppFileSelectActivity.generateIntent(
                    this,
                    4,
                    getString(R.string.title_whatsapp_cleaner_files)
                )
            )
        }
    }

    /**删除缓存*/
    private fun deleteCache() {
        // With no cache, it goes straight to the completion screen and deletes nothing. Otherwise
        // CleanerActivity is opened with the cache size and the completion intent as its next
        // screen.
        if (cacheSize == 0L) {
            val intent = CleanCompletedActivity.generateIntent(this, cleanAppCount = 0)
            startActivity(intent)
        } else {
            val intent = CleanCompletedActivity.generateIntent(this, cleanAppCount = 0)
            startActivity(
                CleanerActivity.generateIntent(
                    this,
                    cacheSize,
                    jumpIntent = intent
                )
            )
            // Deletion is requested after the activity is started; if the service is not bound,
            // CleanerActivity still opens but no delete is requested.
            mCleanService?.deleteWhatsAppCache()
        }
    }

    private fun checkStoragePermission() {
        if (PermissionChecker.checkStorageWritePermission(this)) {
            return
        }
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                // If the service has not connected yet this is a no-op; onServiceConnected then
                // sees the permission and starts the scan itself.
                mCleanService?.scanWhatsAppCache(false)
            }

            override fun onDenied() {
                // Refusing storage access closes the screen.
                finish()
            }
        })
    }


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

        // The total reads "0 B" and all five icons spin until the first callback updates them.
        mTvTotalSize.text = "0 B"
        scanStart(mIvCachedScan)
        scanStart(mIvImagesScan)
        scanStart(mIvVideosScan)
        scanStart(mIvAudiosScan)
        scanStart(mIvFilesScan)
    }

    /**初始化ActionBar*/
    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_whatsapp_cleaner)
    }

    /**开始扫描动画*/
    private fun scanStart(imageView: ImageView) {
        // The loading drawable is set as the background and rotated with a linear interpolator, so
        // it turns at a constant speed.
        imageView.setBackgroundResource(R.drawable.brvah_sample_footer_loading)
        val proAnim = AnimationUtils.loadAnimation(this, R.anim.scan_rotate_anim)
        proAnim.interpolator = LinearInterpolator()
        imageView.startAnimation(proAnim)
    }

    /**停止扫描动画*/
    private fun scanComplete(imageView: ImageView) {
        // The animation is cleared before the icon swap so the completion icon is not left
        // rotating.
        imageView.clearAnimation()
        imageView.setBackgroundResource(R.mipmap.icon_completion)
    }

    /**
     * Resets allSize to the cache size, discarding any earlier total; the media callback later
     * adds to this value.
     */
    override fun onCacheScanComplete(success: Boolean, cacheSize: Long) {
        this.cacheSize = cacheSize
        allSize = this.cacheSize
        // View changes are posted to the main thread, whatever thread the service calls from. On a
        // true flag the cache icon is left spinning for showData to hide.
        runOnUiThread {
            if (!success) {
                scanComplete(mIvCachedScan)
                setAllSize()
            }
        }
        // Chains the media scan here, passing on the cache result's flag and the WhatsApp folder
        // path.
        mCleanService?.scanWhatsAppMedia(success, "/WhatsApp/")
    }

    override fun onMediaScanComplete(success: Boolean, files: MutableList<FileInfo>?) {
        mDelayTime = if (success) 0 else 1000
        mMediaList.clear()
        // Zeroes only the media totals, leaving cacheSize and allSize as the cache callback set
        // them.
        resetData()
        files?.let { mMediaList.addAll(it) }
        for (fileInfo in mMediaList) {
            when (fileInfo.fileType) {
                FileType.IMAGE -> {
                    imagesSize += fileInfo.fileSize
                    imagesCount += 1
                }

                FileType.VIDEO -> {
                    videosSize += fileInfo.fileSize
                    videosCount += 1
                }

                FileType.AUDIO -> {
                    audiosSize += fileInfo.fileSize
                    audiosCount += 1
                }

                else -> {
                    // Files of other types count only when FileTypeUtils.isAppCanDeleteFile
                    // accepts them; the rest are ignored.
                    if (FileTypeUtils.isAppCanDeleteFile(fileInfo)) {
                        filesSize += fileInfo.fileSize
                        filesCount += 1
                    }
                }
            }
            // Recomputed for each file, so after the loop it equals the four category sums.
            // Example: images of 600 total plus one accepted document of 400 give a mediaSize of
            // 1000.
            mediaSize = imagesSize + videosSize + audiosSize + filesSize
        }
        runOnUiThread {
            if (!success) {
                // Images are added and marked done at once, and the other three rows are
                // staggered. Example: cache 200, images 600 and videos 300 show a total of 800,
                // then 1100 after the first tick.
                allSize += imagesSize
                scanComplete(mIvImagesScan)
                ivQueue.offer(mIvVideosScan)
                ivQueue.offer(mIvAudiosScan)
                ivQueue.offer(mIvFilesScan)
                startShowData()
            } else {
                // Sets the total in one step, for example 200 cache + 1000 media = 1200.
                allSize = cacheSize + mediaSize
                showData()
            }
            // Runs after either branch, so the label shows the updated allSize immediately.
            setAllSize()
        }
    }

    private fun setAllSize() {
        mTvTotalSize.text = DataCleanManager.getFormatSize(allSize)
    }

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

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this screen as the service's status listener before unbinding.
        mCleanService?.removeScanAppCleanerStatus(this)
        unbindService(serviceConnection)
        // Cleared so later null-safe calls become no-ops. Removing mRunnable's pending tick keeps
        // it from touching views after destruction.
        mCleanService = null
        mHandler.removeCallbacks(mRunnable)
    }
}
