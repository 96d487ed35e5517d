/*
 * Scanning screen for large files: it plays a looping animation, binds CleanerService, registers
 * itself as the result listener and starts a full file scan. A main-thread runnable first checks
 * after 2000 ms and then every 500 ms whether onAllFileStatus has fired; once it has,
 * LargeFilesSelectActivity is opened and this screen finishes. onDestroy stops the polling and
 * animation, drops the listener and unbinds the service.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.activities.BaseActivity

class LargeFilesScanningActivity : BaseActivity(), VideoAudioStatus {

    /**
     * Animation view
     */
    private lateinit var mAnimationView: LottieAnimationView

    /**
     * Holds reference to real services model class
     */
    private var mCleanService: CleanerService? = null

    /**
     * Handler
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Delay start time
     */
    private var mDelayTime: Long = 2000L

    /**
     * Whether the scan result has arrived
     */
    private var isGetData: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_large_files_scanning
    }

    /**
     * The polling timer starts inside playScanAnimation before the service connects, so at least
     * 2000 ms pass before the select screen opens.
     */
    override fun initView() {
        initToolbar()
        mAnimationView = findViewById(R.id.lottie_animation_scanning)
        playScanAnimation()
        bindService(
            Intent(this, CleanerService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Play scan animation
     *
     */
    private fun playScanAnimation() {
        mAnimationView.imageAssetsFolder = "lottie_large_files_scan/images"
        mAnimationView.setAnimation("lottie_large_files_scan/data.json")
        mAnimationView.repeatCount = Int.MAX_VALUE
        mAnimationView.speed = 0.6f
        mAnimationView.playAnimation()
        startToCleaner()
    }

    /**
     * Start to cleaner
     *
     */
    private fun startToCleaner() {
        // mDelayTime is 2000 only for the first post; after a miss it stays at 500.
        mHandler.postDelayed(mRunnable, mDelayTime)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The binder is cast to CleanerService.CleanerServiceBinder; the listener is registered
        // before scanAllFile so the result callback has a target.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService?.setAllFileStatus(this@LargeFilesScanningActivity)
            mCleanService!!.scanAllFile()
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Runnable
     */
    private val mRunnable = Runnable {
        // For example, a result arriving at 3.2 s is seen at the 3.5 s check, after misses at 2.0,
        // 2.5 and 3.0 s.
        if (isGetData) {
            val largeFilesSelectIntent = LargeFilesSelectActivity.generateIntent(this)
            startActivity(largeFilesSelectIntent)
            finish()
        } else {
            mDelayTime = 500L
            startToCleaner()
        }
    }

    fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        window.statusBarColor = ContextCompat.getColor(this, R.color.clean_up)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.clean_up)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable prevents a pending check from opening the select screen after this
        // activity is destroyed.
        mHandler.removeCallbacks(mRunnable)
        mAnimationView.cancelAnimation()
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }

    /**
     * Only the arrival of a result is recorded; the list itself is not stored here.
     */
    override fun onAllFileStatus(hierarchyFileList: List<FileInfo>?) {
        super.onAllFileStatus(hierarchyFileList)
        isGetData = true
    }

    companion object {
        fun generateIntent(context: Context): Intent =
            Intent(context, LargeFilesScanningActivity::class.java)
    }
}
