/*
 * Runs a cleaning screen that lists running apps, lets the user pick some, then starts
 * RunningAppUtil's KillProcessThread on the picked list while each picked app's icon flies to the
 * screen centre in turn, ending on CleanCompletedActivity. onCreate reads the intent extras, then
 * initView loads the running-app list, builds the views through findViews, and either shows the
 * selectable list or starts cleaning at once. onCleanButtonClicked fills checkedRunningAppList,
 * and each 300 ms icon animation starts the next one from its end callback; after the last icon a
 * single Lottie play triggers goCleanCompleteAct. The source string picks titles, backgrounds,
 * Lottie assets, tracked events and saved counters.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.RunningAppAdapter
import com.fennotix.rock.file.explorer.manager.assist.RunningAppUtil
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityMemoryBoostBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity

class MemoryBoostActivity : BaseActivity<ActivityMemoryBoostBinding>() {

    /**
     * Comes from the "source" extra and defaults to "memory"; unknown values such as "antivirus"
     * or "clean" fall into the else branches and save no last-optimisation time.
     */
    private var sourceActivity = ""
    /**
     * Assigned by getRunningAppList, which initView calls before findViews; findViews and
     * initRecyclerView both read it, so that order must be kept.
     */
    private lateinit var runningAppList: ArrayList<AppInfo>
    /**
     * Apps chosen for cleaning: filled by getCheckPackageNameList, walked by currentReleaseIndex
     * in the icon chain, and its size is the cleaned count when apps is not positive.
     */
    private val checkedRunningAppList = arrayListOf<AppInfo>()

    private lateinit var lottieView: LottieAnimationView
    /**
     * Read from the "onGoing" extra; generateIntent never sets that extra, so intents built there
     * leave this false.
     */
    var isFromPush = false
        private set
    /**
     * -1 means no preset count; a positive value starts cleaning immediately, takes the first that
     * many running apps regardless of checks, and is the number reported on completion.
     */
    private var apps = -1

    /**
     * Records a last-optimisation time only for "memory" (default key), "battery" and "cpu", then
     * opens the completion screen with num and the source and closes this one.
     */
    private fun goCleanCompleteAct(num: Int) {
        when (sourceActivity) {
            "memory" -> AppSettingManager.saveLastOptimisationTime()
            "battery" -> AppSettingManager.saveLastOptimisationTime("APP_LAST_TIME_BATTERY")
            "cpu" -> AppSettingManager.saveLastOptimisationTime("APP_LAST_TIME_CPU")
        }
        startActivity(CleanCompletedActivity.generateIntent(this@MemoryBoostActivity, num, sourceActivity))
        finish()
    }

    companion object {
        private val TAG = MemoryBoostActivity::class.java.simpleName
        /**
         * Packs source, hasPermission and apps as extras; onCreate reads "source" and "apps" back
         * but not "hasPermission".
         */
        fun generateIntent(context: Context, source: String, hasPermission: Boolean = true, apps: Int = -1): Intent {
            val intent = Intent(context, MemoryBoostActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("hasPermission", hasPermission)
            intent.putExtra("apps", apps)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.sourceActivity = intent.getStringExtra("source") ?: "memory"
        this.apps = intent.getIntExtra("apps", -1)
        // Uses a safe call on intent, so a missing boolean extra or null intent both give false.
        this.isFromPush = intent?.getBooleanExtra("onGoing", false) ?: false
        initView()
    }

    private fun initView() {
        getRunningAppList()
        findViews()
        Log.i(TAG, "initView: ====$isFromPush")
        // The `!= false` test is true when the stored flag is true and also when KVUtils.get() is
        // null, since null != false; findViews uses `== true`, which is false on null.
        val isControlGroupPush = KVUtils.get()?.getBoolean("control_group", false) != false
        val openSuccess = if (!isControlGroupPush) {
            false
        } else {
            isFromPush
        }
        when {
            apps > 0 -> {
                showAnimationView()
                lottieView.playAnimation()
                onCleanButtonClicked()
            }
            openSuccess -> showCleanContentView()
            else -> {
                showAnimationView()
                lottieView.playAnimation()
                onCleanButtonClicked()
            }
        }
    }

    private lateinit var title: TextView
    private lateinit var topBg: ImageView
    private lateinit var releasingApp: ImageView
    private lateinit var checkAppCount: TextView
    private lateinit var releasingTips: TextView
    private lateinit var cleanContent: View
    private lateinit var controlGroupBg: ConstraintLayout

    @SuppressLint("ResourceAsColor")
    private fun findViews() {

        title = findViewById(R.id.title)
        // Title is chosen from sourceActivity; unrecognised sources reuse the "memory" title.
        title.text = when (sourceActivity) {
            "antivirus" -> getString(R.string.label_battery_info)
            "battery" -> getString(R.string.title_deep_sweep)
            "memory" -> getString(R.string.label_youtube_cleaner)
            "cpu" -> getString(R.string.label_device_info)
            "clean" -> getString(R.string.text_clean_up)
            else -> getString(R.string.label_youtube_cleaner)
        }
        topBg = findViewById(R.id.top_bg)
        releasingApp = findViewById(R.id.image_view_releasing_app)
        checkAppCount = findViewById(R.id.text_view_checked_app_count)
        releasingTips = findViewById(R.id.text_view_releasing_tips)
        cleanContent = findViewById(R.id.layout_clean_content)
        controlGroupBg = findViewById(R.id.control_group_bg)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        val runningAppUtil = RunningAppUtil.getInstance()
        // Memory usage ratio is read once here and shown only for "memory" and unrecognised
        // sources; "battery" and "cpu" blank this text.
        val ratio = (runningAppUtil.getMemoryUsageRatio()).toString()
        val usageRatioText = findViewById<TextView>(R.id.text_view_memory_usage_ratio)

        val percentageLabel: TextView = findViewById(R.id.text_view_label_percentage)
        val isControlGroup = KVUtils.get()?.getBoolean("control_group", false) == true

        // For a control-group push the flag "control_group_is_push" is written false,
        // control-group backgrounds are used and both labels are hidden. The count label prefers
        // apps: with apps = 5 it reads "5 " plus the battery string, otherwise the running-app
        // list size is used.
        if (sourceActivity == "battery") {
            if (isControlGroup && isFromPush) {
                KVUtils.get()?.putBoolean("control_group_is_push", false)
                topBg.setBackgroundResource(R.mipmap.control_group_battery)
                controlGroupBg.setBackgroundResource(R.color.battery_bg)
                percentageLabel.visibility = View.INVISIBLE
                usageRatioText.visibility = View.INVISIBLE
            } else {
                topBg.setBackgroundResource(R.mipmap.ic_battery_app)
            }
            usageRatioText.text = ""
            percentageLabel.text = if (apps > 0) {
                "$apps ${getString(R.string.text_memory_clear_battery)}"
            } else {
                "${runningAppList.size} ${getString(R.string.text_memory_clear_battery)}"
            }
        } else if (sourceActivity == "cpu") {

            // Same control-group handling as the battery branch, with CPU backgrounds and the CPU
            // count string.
            if (isControlGroup && isFromPush) {
                KVUtils.get()?.putBoolean("control_group_is_push", false)
                topBg.setBackgroundResource(R.mipmap.control_group_cpu)
                controlGroupBg.setBackgroundResource(R.color.cpu_bg)
                percentageLabel.visibility = View.INVISIBLE
                usageRatioText.visibility = View.INVISIBLE
            } else {
                topBg.setBackgroundResource(R.mipmap.ic_cpu_app)
            }
            usageRatioText.text = ""
            percentageLabel.text = if (apps > 0) {
                "$apps ${getString(R.string.text_memory_clear_cpu)}"
            } else {
                "${runningAppList.size} ${getString(R.string.text_memory_clear_cpu)}"
            }
        } else if (sourceActivity == "memory") {

            // Memory shows the usage ratio with a fixed label and, unlike battery and cpu, no app
            // count.
            if (isControlGroup && isFromPush) {
                KVUtils.get()?.putBoolean("control_group_is_push", false)
                topBg.setBackgroundResource(R.mipmap.control_group_booster)
                controlGroupBg.setBackgroundResource(R.color.booster_bg)
                percentageLabel.visibility = View.INVISIBLE
                usageRatioText.visibility = View.INVISIBLE
            } else {
                topBg.setBackgroundResource(R.mipmap.ic_booster_app)
            }
            usageRatioText.text = ratio
            percentageLabel.text = getString(R.string.text_memory_clear_booster)

        } else {
            usageRatioText.text = ratio
            percentageLabel.text = getString(R.string.text_memory_clear_booster)
        }
        // Listeners and the animation view are set here; initAnimation assigns lottieView, which
        // initView plays right after findViews returns.
        accelerate = findViewById(R.id.text_view_accelerate)
        accelerate.setOnClickListener(accelerateButtonListener)

        selectAll = findViewById(R.id.check_box_select_all)
        selectAll.setOnCheckedChangeListener(selectAllOnChangedListener)

        layoutAnimation = findViewById(R.id.layout_animation)
        initRecyclerView()
        initAnimation()
    }

    /**
     * Delegates select and unselect to the adapter, which owns the per-app check state.
     */
    private val selectAllOnChangedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                runningAppAdapter.selectAllApps()
            } else {
                runningAppAdapter.unselectAllApps()
            }
        }

    private var selectedCheckBoxCount = 0

    /**
     * Keeps selectedCheckBoxCount and its label in step; the accelerate button only starts
     * cleaning while this count is above zero.
     */
    fun onCheckedCountChanged(count: Int) {
        selectedCheckBoxCount = count
        checkAppCount.text = count.toString()
    }


    /**
     * Attached to the Lottie view only after the last icon animation, with repeatCount 0 so its
     * end fires once.
     */
    private val cleanFinishedAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationStart")
        }

        override fun onAnimationEnd(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationEnd")
            // Stops navigation when the activity is already closing, for example after back was
            // pressed mid-animation.
            if (isDestroyed || isFinishing) {
                return
            }
            // Reports the preset apps count when positive, otherwise how many apps were checked.
            goCleanCompleteAct(if (apps > 0) apps else checkedRunningAppList.size)
        }

        override fun onAnimationCancel(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationCancel")
        }

        override fun onAnimationRepeat(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationRepeat")
        }
    }

    private val accelerateButtonListener = View.OnClickListener {
        // Background switches to the theme colour even when nothing is selected and cleaning does
        // not start.
        controlGroupBg.setBackgroundResource(R.color.main_theme_color)

        if (selectedCheckBoxCount > 0) {
            onCleanButtonClicked()
        } else {
            LogTracer.print(TAG, "accelerateButtonListener, selectedCheckBoxCount <= 0")
        }
    }

    private lateinit var accelerate: View
    private lateinit var selectAll: CheckBox
    private lateinit var layoutAnimation: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var runningAppAdapter: RunningAppAdapter

    /**
     * Adapter receives this activity and the running-app list; its check list must match that list
     * in size for getCheckPackageNameList to use it.
     */
    private fun initRecyclerView() {
        runningAppAdapter = RunningAppAdapter(this)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = runningAppAdapter
        runningAppAdapter.setRunningAppList(runningAppList)
    }

    /**
     * Index into checkedRunningAppList of the icon being animated; reset to 0 in
     * onCleanButtonClicked and advanced in each icon animation's end callback.
     */
    private var currentReleaseIndex = 0

    @SuppressLint("RestrictedApi")
    private fun initAnimation() {
        lottieView = findViewById(R.id.lottie_memory)
        when (sourceActivity) {
            "cpu" -> {
                val background: Drawable = AppCompatDrawableManager.get().getDrawable(this, R.drawable.ic_cpu_bg)
                lottieView.setImageAssetsFolder("clean_cpu/images")
                lottieView.setAnimation("clean_cpu/data.json")
                lottieView.background = background
            }
            "battery" -> {
                lottieView.setImageAssetsFolder("clean_battery/images")
                lottieView.setAnimation("clean_battery/data.json")
                lottieView.setBackgroundResource(R.color.battery_bg)
            }
            else -> {
                lottieView.setImageAssetsFolder("clean_rocket/images")
                lottieView.setAnimation("clean_rocket/data.json")
                lottieView.background = getDrawable(R.drawable.ic_clean_complete_bg)
            }
        }

        lottieView.repeatCount = LottieDrawable.INFINITE
    }

    private fun getRunningAppList() {
        runningAppList = RunningAppUtil.getInstance().runningAppInfoList
    }

    /**
     * Any index outside the list, including an empty list, goes straight to completion with the
     * list size; with nothing checked that reports 0, even when apps is positive.
     */
    private fun showAppIconAnimation() {
        if (checkedRunningAppList.size < 0 ||
                currentReleaseIndex < 0 || currentReleaseIndex >= checkedRunningAppList.size
        ) {
            goCleanCompleteAct(checkedRunningAppList.size)
            return
        }

        var appInfo: AppInfo
        try {
            appInfo = checkedRunningAppList[currentReleaseIndex]
        } catch (e: Exception) {
            goCleanCompleteAct(checkedRunningAppList.size)
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        // Stamps the current time against the app's package before animating it; the `!!` throws
        // if the package name is null.
        AppSettingManager.saveLastCleanAppTimeStamp(currentTimeMillis, appInfo.mAppPackageName!!)

        val appConfig = AppConfig.getInstance()
        val screenWidth = appConfig.windowWidth
        val screenHeight = appConfig.windowHeight - 50

        // Icons alternate sides: with a 1080 px width, even indexes move from 0 to 540 and odd
        // indexes from 1080 to 540.
        val startX = if (currentReleaseIndex % 2 == 0) 0f else screenWidth.toFloat()
        releasingApp.setImageDrawable(appInfo.mAppIcon)
        val animatorTranslationX = ObjectAnimator.ofFloat(
                releasingApp, "translationX",
                startX, (screenWidth / 2).toFloat()
        )
        // Starts at a random height from randomTranslationY and ends at half of the window height
        // minus 50.
        val animatorTranslationY = ObjectAnimator.ofFloat(
                releasingApp, "translationY",
                randomTranslationY, (screenHeight / 2).toFloat()
        )

        val animatorRotation = ObjectAnimator.ofFloat(releasingApp, "rotation", 0f, 720f)
        val animatorScaleX = ObjectAnimator.ofFloat(releasingApp, "scaleX", 1f, 0.1f)
        val animatorScaleY = ObjectAnimator.ofFloat(releasingApp, "scaleY", 1f, 0.1f)
        val animatorAlpha = ObjectAnimator.ofFloat(releasingApp, "alpha", 1f, 0f)

        val animatorSet = AnimatorSet()
        // All six animators run together for 300 ms, so the icon spins twice, shrinks to a tenth
        // and fades out while it travels.
        animatorSet.play(animatorTranslationX).with(animatorTranslationY)
                .with(animatorRotation)
                .with(animatorScaleX)
                .with(animatorScaleY)
                .with(animatorAlpha)

        animatorSet.duration = 300

        val appName = appInfo.mAppName

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Same null-counts-as-true test as initView; the control-group text is used only
                // when that passes and isFromPush is true, otherwise the app name is formatted
                // into the tip.
                val openSuccess = KVUtils.get()?.getBoolean("control_group", false) != false
                val text = if (openSuccess) {
                    if (isFromPush)
                        getString(R.string.text_boosting_apps_control_group) else String.format(getString(R.string.text_boosting_apps), appName)
                } else {
                    String.format(getString(R.string.text_boosting_apps), appName)
                }
                releasingTips.text = text
            }

            override fun onAnimationEnd(animation: Animator) {
                // Advancing here and calling showAppIconAnimation again chains the icons one after
                // another rather than all at once.
                ++currentReleaseIndex
                if (currentReleaseIndex >= checkedRunningAppList.size) {
                    // Replaces the looping animation with one rocket play whose end, through
                    // cleanFinishedAnimatorListener, opens the completion screen.
                    lottieView.cancelAnimation()
                    lottieView.setImageAssetsFolder("clean_rocket/images")
                    lottieView.setAnimation("clean_rocket/data.json")
                    lottieView.addAnimatorListener(cleanFinishedAnimatorListener)
                    lottieView.repeatCount = 0
                    lottieView.playAnimation()
                } else {
                    showAppIconAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    /**
     * Tracks an event and bumps a counter per source; "memory" is tracked as "boost", other
     * sources record nothing.
     */
    private fun onCleanButtonClicked() {
        when (sourceActivity) {
            "cpu" -> {
                AppEvent.sendOptimizeClick("cpu")
                AppSettingManager.saveCoolCpuCount()
            }
            "battery" -> {
                AppEvent.sendOptimizeClick("battery")
                AppSettingManager.saveSaveBatteryCount()
            }
            "memory" -> {
                AppEvent.sendOptimizeClick("boost")
                AppSettingManager.saveBoostCount()
            }
        }


        showAnimationView()
        lottieView.playAnimation()
        // Must run before the kill thread and the icon chain, since both read
        // checkedRunningAppList.
        getCheckPackageNameList()

        currentReleaseIndex = 0
        val runningAppUtil = RunningAppUtil.getInstance()
        // KillProcessThread is built from the RunningAppUtil instance with the checked list and
        // runs alongside the icon animations.
        val killProcessThread = runningAppUtil.KillProcessThread(checkedRunningAppList)
        killProcessThread.start()
        showAppIconAnimation()
        releasingApp.visibility = View.VISIBLE
    }

    /**
     * Random start height in [0, screenHeight/4): with windowHeight 1970, screenHeight is 1920,
     * 960 − 480 gives 480, and the result lies between 0 and 480.
     */
    private val randomTranslationY: Float
        get() {
            val screenHeight = AppConfig.getInstance().windowHeight - 50
            val translationY = screenHeight / 2 - screenHeight / 4
            return (Math.random() * translationY).toFloat()
        }

    /**
     * Leaves checkedRunningAppList unchanged when the adapter's check list and runningAppList
     * differ in size, including when apps is positive.
     */
    private fun getCheckPackageNameList() {
        val checkAppList = runningAppAdapter.getCheckAppList()
        if (checkAppList.size != runningAppList.size) {
            LogTracer.print(TAG, "getCheckPackageNameList(), list size not equal!")
            return
        }
        try {
            // With apps larger than the list, indexing throws and the catch keeps what was added:
            // apps = 5 over 3 running apps adds 3. Otherwise each app whose check entry at the
            // same index is true is kept.
            if (apps > 0) {
                for (index in 0 until apps) {
                    checkedRunningAppList.add(runningAppList[index])
                }
            } else {
                runningAppList.filterIndexedTo(checkedRunningAppList) { index, _ -> checkAppList[index] }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the selectable list and hides the animation area; showAnimationView does the reverse.
     */
    private fun showCleanContentView() {
        cleanContent.visibility = View.VISIBLE
        layoutAnimation.visibility = View.GONE
    }

    private fun showAnimationView() {
        cleanContent.visibility = View.GONE
        layoutAnimation.visibility = View.VISIBLE
    }

    /**
     * Stops the Lottie view when the screen goes away; lottieView is assigned in initAnimation
     * during onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        lottieView.cancelAnimation()
    }

    /**
     * Finishes the activity before the default back handling runs.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()

    }
}
