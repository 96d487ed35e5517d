/*
 * The application class sets up shared services at startup. attachBaseContext installs MultiDex.
 * onCreate then stores the AppConfig instance, initializes MMKV, caches screen size, density and
 * app version in companion fields, and registers a listener that tracks the current activity. It
 * also initializes Mobile Ads with an AppOpenManager, starts AppLockerService and a checker
 * worker. It also holds in-memory state for other screens: a notification action string, an alert
 * app list and a temporary locked-app list.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.MobileAds
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.notification.WorkerStarter
import com.fennotix.rock.file.explorer.manager.asynchronous.management.AppOpenManager
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.LockedAppBean
import com.fennotix.rock.file.explorer.manager.file_operations.utils.AppStateHelper
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.service.ServiceHelper

import java.util.ArrayList

class SweeperApplication : MultiDexApplication() {

    private var appOpenManager: AppOpenManager? = null
    /**
     * Set and cleared only by onStateChangedListener. It is null before the first activity change
     * and after the current activity is destroyed.
     */
    private var currentActivity: Activity? = null
    /**
     * Assigned near the end of onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCpuTempWidgetReceiver: java.util.ArrayList<BroadcastReceiver>
    private var notificationAction: String = ""
    /**
     * getAlertAppList returns this list itself, so callers change it in place.
     */
    private val alertAppList = ArrayList<AppInfo>()
    fun getNotificationAction(): String {
        return this.notificationAction
    }

    fun setNotificationAction(s: String) {
        this.notificationAction = s
    }

    fun getAlertAppList(): ArrayList<AppInfo> {
        return this.alertAppList
    }

    companion object {
        /**
         * These stay zero until obtainWindowSize succeeds, and remain zero if it throws.
         */
        private var windowWidth: Int = 0
        private var windowHeight: Int = 0
        private var density: Float = 0.0f
        /**
         * Assigned first in onCreate. Calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: AppConfig

        fun getInstance(): AppConfig {
            return instance
        }

        private val TAG: String =
            SweeperApplication::class.java.simpleName

        /**
         * "-" and 0 remain if the package lookup fails.
         */
        private var versionName = "-"
        private var versionCode: Long = 0

        var isOpenMediationTestingUser = false

        var isOutForPermission = false

        var isNotifyActivityShowing = false
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes from secondary dex files can load during
        // startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else in onCreate, so later startup code can call getInstance.
        instance = AppConfig.getInstance()
        MMKV.initialize(this)
        initData()

        // onStateChangedListener is declared lower in the class but is initialized during
        // construction, so it is ready here.
        AppStateHelper.registerAppState(this, onStateChangedListener)
        initGoogleAds()

        /**
         * Initialize Service
         */
        ServiceHelper.startService(this, AppLockerService::class.java)
        //Add a Heartbeat check
        WorkerStarter.startServiceCheckerWorker(this)
        mCpuTempWidgetReceiver = ArrayList<BroadcastReceiver>()
        XXPermissions.setDebugMode(false)
    }

    private fun initData() {
        obtainWindowSize()
        obtainAppVersion()
    }

    override fun onTerminate() {
        super.onTerminate()

        AppStateHelper.unregisterAppState(this)
    }

    private fun initGoogleAds() {
        MobileAds.initialize(this)
        appOpenManager = AppOpenManager(this)
    }

    private fun obtainAppVersion() {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            versionName = info.versionName
            // longVersionCode is only available from API 28. Older versions widen the int
            // versionCode instead.
            versionCode = if (Build.VERSION.SDK_INT >= 28) {
                info.longVersionCode
            }else{
                info.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LogTracer.print(TAG, "obtainAppVersion, Exception = ${e.message}")
        }
    }

    private fun obtainWindowSize() {
        try {
            // A null WindowManager throws at the !! and is caught below, leaving size and density
            // at zero.
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager?
            val display = wm!!.defaultDisplay
            val point = Point()
            // Fills point with the display width and height in pixels.
            display.getSize(point)

            windowWidth = point.x
            windowHeight = point.y

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            density = displayMetrics.density

            LogTracer.print(TAG, "obtainWindowSize, windowWidth = $windowWidth")
            LogTracer.print(TAG, "obtainWindowSize, windowHeight = $windowHeight")
            LogTracer.print(TAG, "obtainWindowSize, density = $density")
        } catch (e: Exception) {
            LogTracer.print(TAG, "obtainWindowSize, Exception = ${e.message}")
        }

    }

    /**
     * Holds a copy of the elements last passed to saveLockedAppList.
     */
    private val tempSaveLockedAppList = ArrayList<LockedAppBean>()

    fun saveLockedAppList(list: ArrayList<LockedAppBean>) {
        // Cleared first, so an empty argument leaves the list empty instead of keeping old
        // entries.
        tempSaveLockedAppList.clear()
        if (!list.isNullOrEmpty()) {
            tempSaveLockedAppList.addAll(list)
        }
    }

    fun readTempLockedAppList(): ArrayList<LockedAppBean> {
        // Returns the backing list, so a later saveLockedAppList call changes what earlier callers
        // hold.
        return tempSaveLockedAppList
    }

    fun getWindowHeight(): Int {
        return windowHeight
    }

    fun getWindowWidth(): Int {
        return windowWidth
    }

    fun getPhoneDensity(): Float {
        return density
    }

    private val onStateChangedListener = object : AppStateHelper.OnStateChangedListener {
        override fun onChange2Front() {
            LogTracer.print(TAG, "onStateChangedListener, onChange2Front")
        }

        override fun onChange2Background() {
            LogTracer.print(TAG, "onStateChangedListener, onChange2Background")
        }

        override fun onCurrentActivityChanged(activity: Activity?) {
            LogTracer.print(TAG, "onStateChangedListener, onCurrentActivityChanged")
            // Updates the activity that getCurrentActivity returns.
            currentActivity = activity
        }

        override fun onCurrentActivityDestroyed() {
            LogTracer.print(TAG, "onStateChangedListener, onCurrentActivityDestroyed")
            currentActivity = null
        }
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

}
