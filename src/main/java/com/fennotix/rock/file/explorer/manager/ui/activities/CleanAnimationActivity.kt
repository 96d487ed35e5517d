/*
 * Runs the cleaning step: plays a looping Lottie animation while CleanerService cleans, then moves
 * to the completion screen when cleaning reports success. onCreate wires up the views and binds
 * the service. onServiceConnected registers this activity as the service's ScanStatus listener,
 * shows the total size and starts cleaning. The service then calls back through updateGarbage2Ui
 * for size updates and cleanStatus at the end, and onDestroy removes the listener and unbinds.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.assist.ScanStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityCleanSuccessBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanAnimationActivity : BaseActivity<ActivityCleanSuccessBinding>(), ScanStatus {

    companion object {
        private var TAG = CleanAnimationActivity::class.java.simpleName
    }

    /**
     * Assigned only when binding is non-null. The service callback and cleanStatus both use it, so
     * both depend on that.
     */
    lateinit var cleanAnimation: LottieAnimationView
    private var mCleanService: CleanerService? = null
    var mCurrentGarbageText: TextView? = null
    /**
     * Size text shown at the start and passed to the completion screen. It comes from the
     * "garbageSize" extra, or from the service if that extra is missing or empty.
     */
    var allSize: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let {
            cleanAnimation = it.lottieClean
            cleanAnimation.setImageAssetsFolder("clean_garbage/images")
            cleanAnimation.setAnimation("clean_garbage/data.json")
            cleanAnimation.repeatCount = LottieDrawable.INFINITE
            mCurrentGarbageText = it.textViewCurrentGarbageSize
            it.back.setOnClickListener {
                onBackPressed()
            }
        }
        // BIND_AUTO_CREATE creates the service if needed. The rest of the setup runs in
        // serviceConnection once the service connects.
        bindService(Intent(this, CleanerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)


    }

    @SuppressLint("SetTextI18n")
    override fun updateGarbage2Ui(currentGarbageSize: String, currentGarbagePercent: String) {
        LogTracer.print(TAG, "updateGarbage2Ui + $currentGarbagePercent")
        // Callbacks may arrive off the main thread, so the text update is posted to it. The
        // percent is only logged.
        runOnUiThread {
            val sizeProgress = "$currentGarbageSize" + "GB"
            val sizeSpan = SpannableString(sizeProgress)
            // The span covers the last two characters, "GB", drawn at 20 dp. For example, "3.5GB"
            // has length 5, so the span runs from 3 to 5.
            sizeSpan.setSpan(AbsoluteSizeSpan(20, true), sizeProgress.length - 2, sizeProgress.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mCurrentGarbageText?.text = sizeSpan
        }
    }


    override fun OnUselessPackageScan(uselessPackageGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, unInstallPackageCount: Long) {

    }

    override fun OnScanStatus(scanStatus: MutableMap<String, Int>) {

    }

    override fun OnSystemCacheSizeScan(systemGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, total: Long) {

    }

    override fun OnScanPackage(packageName: String) {

    }

    override fun OnAdvertisingSpamScan(advertisingGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, adPackageCount: Long) {

    }

    override fun OnAppCacheSizeScan(appGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, unInstallPackageCount: Long) {

    }

    override fun OnUninstallResidualsScan(unInstallGarbageTypeItemList: MutableList<BaseNode>, totalSize: String, unInstallPackageCount: Long) {

    }

    override fun updateGarbage2Ui1(currentGarbageSize: String, currentGarbagePercent: String) {

    }

    override fun scanStatus(status: Boolean) {
        LogTracer.print(TAG, "scanStatus")
    }

    override fun cleanCallBack(code: Int, flag: Boolean) {
        LogTracer.print(TAG, "cleanCallBack")
    }

    override fun cleanStatus(isClean: Boolean) {
        LogTracer.print(TAG, "cleanStatus")
        lifecycleScope.launch(Dispatchers.Main) {
            // A false status leaves the animation running and the screen unchanged.
            if (!isClean) return@launch
            cleanAnimation.cancelAnimation()
            mCurrentGarbageText!!.text = ""
            mCurrentGarbageText!!.setBackgroundResource(R.mipmap.ic_clean_nice)
            // lifecycleScope cancels this coroutine when the activity is destroyed, so closing the
            // screen during this one-second pause means the completion screen is never started.
            delay(1_000)
            val intent =
                    CleanCompletedActivity.generateIntent(this@CleanAnimationActivity, 0, "clean", allSize)
            startActivity(intent)
            finish()
        }

    }

    override fun obtainUsagePermission() {
        LogTracer.print(TAG, "obtainUsagePermission")
    }

    override fun onDestroy() {
        // unbindService throws IllegalArgumentException if the connection is not registered. The
        // catch logs it and lets super.onDestroy still run.
        try {
            mCleanService?.removeScanStatus(this)
            unbindService(serviceConnection)
            mCleanService = null
        } catch (e: Exception) {
            LogTracer.print("Error", "line 151")
        }
        super.onDestroy()
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            // A missing extra is treated as empty, so the service's current size is used instead.
            var garbageSize = intent.getStringExtra("garbageSize")
            if(garbageSize==null)  garbageSize = ""
            mCleanService?.setScanStatus(this@CleanAnimationActivity)
            allSize = if (garbageSize.isNotEmpty()) garbageSize else mCleanService?.currentGarbageSize.toString()
            val sizeProgress = "$allSize" + "GB"
            val sizeSpan = SpannableString(sizeProgress)
            sizeSpan.setSpan(AbsoluteSizeSpan(20, true), sizeProgress.length - 2, sizeProgress.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mCurrentGarbageText?.text = sizeSpan
            val cleanMap = HashMap<Int, Boolean>()
            // Requests cleaning for keys 0 through 4, five entries, all set to true.
            for (i in 0..4) {
                cleanMap[i] = true
            }
            if (mCleanService != null) {
                mCleanService!!.cleanGarbage(cleanMap, if (sizeProgress.isEmpty()) null else sizeProgress)
                // The clean is counted as soon as it is requested, not when it finishes.
                AppSettingManager.saveCleanCount()
            }
            // The animation repeats until cleanStatus(true) cancels it.
            cleanAnimation.playAnimation()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }
}
