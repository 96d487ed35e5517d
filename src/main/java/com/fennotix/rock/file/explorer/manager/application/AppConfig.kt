package com.fennotix.rock.file.explorer.manager.application

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.Toast
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.tencent.mmkv.MMKV
import com.fennotix.rock.file.explorer.manager.assist.notification.WorkerStarter
import com.fennotix.rock.file.explorer.manager.assist.manager.AppOpenAdManager
import com.fennotix.rock.file.explorer.manager.assist.manager.OnShowAdCompleteListener
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.FtpDatabase
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.service.ServiceHelper
import com.fennotix.rock.file.explorer.manager.ui.provider.UtilitiesProvider

/**
 * The application (the manifest's android:name). It starts what SweeperApplication starts: MMKV
 * first, since KVUtils reads go through it, then the window size, ads, the ongoing-notification
 * service and its heartbeat worker.
 */
open class AppConfig : MultiDexApplication() {

    var windowWidth = 0
    var windowHeight = 0
    var isNotifyActivityShowing = false

    /**
     * The live list of apps the antivirus alert shows, not a copy.
     */
    val alertAppList = ArrayList<AppInfo>()

    val ftpDatabase: FtpDatabase
        get() = FtpDatabase[this]

    val utilsProvider: UtilitiesProvider by lazy { UtilitiesProvider(this) }

    private val appOpenAdManager = AppOpenAdManager()

    companion object {
        /**
         * Set in onCreate. Calling getInstance before then throws.
         */
        private lateinit var instance: AppConfig

        fun getInstance(): AppConfig = instance

        /**
         * AdMob is the mediation in use, as BaseActivity.isAdMob and AppEvent.isAdMob() answer.
         */
        val isAdMob = true

        fun toast(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        val point = Point()
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
        windowWidth = point.x
        windowHeight = point.y
        MobileAds.initialize(this)
        ServiceHelper.startService(this, AppLockerService::class.java)
        WorkerStarter.startServiceCheckerWorker(this)
    }

    fun loadAppOpenAd(activity: Activity, id: String) {
        appOpenAdManager.loadAd(activity, id)
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }
}
