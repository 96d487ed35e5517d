/*
 * Runs a scanning screen whose animation, preloaded interstitial ad and follow-up logic are chosen
 * by the "source" extra ("memory", "battery" or "cpu"). onCreate reads the extras first, because
 * findViews branches on sourceActivity. The base class then drives the progress through
 * onUpdateProgress and onFinishProgress. When progress finishes, a 500 ms delayed task reads app
 * counts from RunningAppUtil, opens either MemoryBoostActivity or CleanCompletedActivity, and
 * finishes this screen. The choice between them depends on the push flag, the control-group
 * setting and timestamps stored through AppSettingManager and KVUtils.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatDrawableManager

import com.airbnb.lottie.LottieAnimationView
import com.safedk.android.utils.Logger
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.RunningAppUtil
import com.fennotix.rock.file.explorer.manager.databinding.ActivityMemoryScanningBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.utils.NotificationUtil

class MemoryScanningActivity : BaseScanActivity<ActivityMemoryScanningBinding>() {

    private val tag = MemoryScanningActivity::class.java.simpleName
    /**
     * Holds "memory", "battery" or "cpu", and picks the animation, the ad and the timestamp key.
     * Any other value is handled exactly like "memory".
     */
    private var sourceActivity = ""
    private lateinit var tvProgress: TextView
    private lateinit var tvScanning: TextView
    private lateinit var lottieView: LottieAnimationView
    /**
     * Comes from the "onGoing" extra. It is also saved as "is_control_ads" and forwarded in the
     * next intent on the control path.
     */
    private var isFromPush = false

    /**
     * tvProgress is lateinit and is set in findViews, so onCreate must run initView before any
     * progress update arrives.
     */
    override fun onUpdateProgress(progressValue: Int) {
        tvProgress.text = progressValue.toString()
    }

    override fun onFinishProgress() {
        intent.getIntExtra("apps", -1)
        // Posted on the base class handler; if that handler is null, no next screen opens and
        // finish is never called.
        handler?.postDelayed({
            val appSize: Int = RunningAppUtil.getInstance().getInstalledAppList().size
            val memorySize: Int = RunningAppUtil.getInstance().runningAppInfoList.size
            // True when the last boost is more than 900,000 ms (15 minutes) old; for example, a
            // boost 20 minutes ago gives true and one 10 minutes ago gives false.
            val cacheCondition: Boolean = System.currentTimeMillis() - AppSettingManager.readLastBoostTimeStamp() > 15 * 60 * 1000L
            // Control group flag off: never treat as ongoing; otherwise follow the push flag
            val isControlAds: Boolean = if (KVUtils.get()?.getBoolean("control_group", false) != false) {
                if (isFromPush) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // On the control path, a case with 3 running apps and a stale boost opens
            // MemoryBoostActivity; 0 running apps, or a boost under 15 minutes old, opens
            // CleanCompletedActivity.
            if (isControlAds) {
                val intent = if (memorySize > 0 && cacheCondition) {
                    MemoryBoostActivity.generateIntent(
                        this@MemoryScanningActivity, sourceActivity,
                        isControlAds
                    )
                } else {
                    CleanCompletedActivity.generateIntent(
                        this@MemoryScanningActivity,
                        0, sourceActivity
                    )
                }
                intent.putExtra("onGoing", isFromPush)
                safedk_Activity_startActivity(this@MemoryScanningActivity, intent)
            } else {
                // Each source keeps its own timestamp key, so the 30-minute window in
                // falseOptimize is counted per feature; unknown sources share the boost key.
                when (sourceActivity) {
                    "memory" -> falseOptimize(
                        "APP_LAST_TIME_BOOST",
                        cacheCondition, isControlAds, appSize
                    )
                    "battery" -> falseOptimize(
                        "APP_LAST_TIME_BATTERY",
                        cacheCondition, isControlAds, appSize
                    )
                    "cpu" -> falseOptimize(
                        "APP_LAST_TIME_CPU",
                        cacheCondition, isControlAds, appSize
                    )
                    else -> {
                        falseOptimize("APP_LAST_TIME_BOOST", cacheCondition, isControlAds, appSize)
                    }
                }
            }

            // Called after starting the next screen, so this scan screen is removed from the back
            // stack.
            finish()
        }, 500)
    }

    /**
     * Opens the boost screen only if more than 30 minutes (1,800,000 ms) have passed since the
     * stamp stored under key. Otherwise it shows the completion screen. cacheCondition is accepted
     * but not read here.
     */
    private fun falseOptimize(key: String, cacheCondition: Boolean, isControlAds: Boolean, appSize: Int) {
        val lastStamp = System.currentTimeMillis()
        // If KVUtils.get() is null, the stamp falls back to now, so the difference is 0 and the
        // completion screen is shown.
        val falseOptStamp = KVUtils.get()?.getLong(key) ?: lastStamp
        // Example: a stamp 45 minutes old gives 2,700,000 > 1,800,000, so an intent is chosen by
        // appSize.
        if ((lastStamp - falseOptStamp) > 30 * 60 * 1000L) {
            val intent = if (appSize > 0) {
                MemoryBoostActivity.generateIntent(
                    this@MemoryScanningActivity, sourceActivity,
                    isControlAds
                )
            } else {
                // Only the empty-app-list branch records the new stamp; the appSize > 0 branch
                // leaves the stored stamp unchanged.
                KVUtils.get()?.putLong(key, lastStamp)
                CleanCompletedActivity.generateIntent(
                    this@MemoryScanningActivity,
                    0, sourceActivity
                )
            }
            safedk_Activity_startActivity(this, intent)
        } else {
            safedk_Activity_startActivity(
                this,
                CleanCompletedActivity.generateIntent(
                    this@MemoryScanningActivity,
                    0, sourceActivity
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationUtil.cancelAllNotification()
        // A missing "source" extra falls back to "memory".
        sourceActivity = intent.getStringExtra("source") ?: "memory"
        isFromPush = intent?.getBooleanExtra("onGoing", false) ?: false
        // Persists the push flag in KVUtils so code outside this activity can read it.
        KVUtils.get()?.putBoolean("is_control_ads", isFromPush)
        // Must follow the extra reads above, because findViews chooses assets by sourceActivity.
        initView()
        // Preloads the interstitial that matches the source, only when the base class reports
        // AdMob is in use.
        if (isAdMob) {
            when (sourceActivity) {
                "memory" -> AdsUtil.obtainPhoneBoostInterstitialAds()
                "battery" -> AdsUtil.obtainBatterySaveInterstitialAds()
                "cpu" -> AdsUtil.obtainCoolCpuInterstitialAds()
                else -> {
                    AdsUtil.obtainPhoneBoostInterstitialAds()
                }
            }
        }
    }

    private fun initView() {
        findViews()
        startRaisingThread()
        // Delayed 100 ms after the progress thread starts. It fills the same RunningAppUtil
        // instance that onFinishProgress later queries for counts.
        handler?.postDelayed({
            val mUtil = RunningAppUtil.getInstance()
            mUtil.obtainAvailableMemory()
            mUtil.obtainRunningAppList()
        }, 100)
    }

    /**
     * The suppression covers AppCompatDrawableManager, which is used only in the "cpu" branch.
     */
    @SuppressLint("RestrictedApi")
    private fun findViews() {
        findViewById<ImageView>(R.id.back_memory).setOnClickListener { onBackPressed() }
        tvProgress = findViewById(R.id.text_view_label_percentage)
        tvScanning = findViewById(R.id.text_view_scanning)
        lottieView = findViewById(R.id.lottie_memory)
        when (sourceActivity) {
            "memory" -> {
                lottieView.setImageAssetsFolder("clean_rocket/images")
                lottieView.setAnimation("clean_rocket/data.json")
                lottieView.background = getDrawable(R.drawable.ic_clean_complete_bg)
            }
            "battery" -> {
                lottieView.setImageAssetsFolder("clean_battery/images")
                lottieView.setAnimation("clean_battery/data.json")
                lottieView.setBackgroundResource(R.color.battery_bg)
            }
            "cpu" -> {
                val defaultBg = AppCompatDrawableManager.get().getDrawable(this, R.drawable.ic_cpu_bg)
                lottieView.setImageAssetsFolder("clean_cpu/images")
                lottieView.setAnimation("clean_cpu/data.json")
                lottieView.background = defaultBg
            }
            else -> {
                lottieView.setImageAssetsFolder("clean_rocket/images")
                lottieView.setAnimation("clean_rocket/data.json")
                lottieView.background = getDrawable(R.drawable.ic_clean_complete_bg)
            }
        }
        // Starts the animation just past its first frame and lets it repeat up to 100 times while
        // the scan runs.
        lottieView.setProgress(0.01f)
        lottieView.repeatCount = 100
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie animation so it does not keep running after the activity is destroyed.
        lottieView.cancelAnimation()
    }

    companion object {
        /**
         * apps defaults to -1 and is stored as the "apps" extra; source becomes the "source" extra
         * that onCreate reads.
         */
        fun generateIntent(
            context: Context,
            source: String,
            apps: Int = -1
        ): Intent {
            val intent = Intent(context, MemoryScanningActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("apps", apps)
            return intent
        }

        // Logs the call, then starts the activity unless the intent is null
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
