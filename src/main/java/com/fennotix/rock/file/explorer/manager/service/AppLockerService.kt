/*
 * Runs a long-lived service that listens to screen, battery and power broadcasts and posts
 * reminder notifications. On each start it overrides companion thresholds with positive remote
 * config values. It then shows or removes a foreground notification built from the last battery
 * temperature, depending on the toolbar setting. Battery broadcasts update that temperature and
 * refresh the notification, and a power connection can post a charging card. Screen-on or unlock
 * waits three seconds and posts at most one card, chosen from memory use, time since the last
 * boost, clean and antivirus, and temperature. The companion values are process-wide, so overrides
 * carry over to later instances in the same process.
 */
package com.fennotix.rock.file.explorer.manager.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.RunningAppUtil
import com.fennotix.rock.file.explorer.manager.assist.manager.AntivirusNotificationManager
import com.fennotix.rock.file.explorer.manager.assist.manager.BoostNotificationManager
import com.fennotix.rock.file.explorer.manager.assist.manager.ChargingNotificationManager
import com.fennotix.rock.file.explorer.manager.assist.manager.CleanNotificationManager
import com.fennotix.rock.file.explorer.manager.assist.manager.CooCpuNotificationManager
import com.fennotix.rock.file.explorer.manager.assist.manager.PermanentNotificationManager
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.utils.BatteryInfoUtil
import com.fennotix.rock.file.explorer.manager.utils.TempUtils

class AppLockerService : Service() {

    /**
     * Built with this service as its context. Its notification is the one passed to
     * startForeground and cancelled in onDestroy.
     */
    private val serviceNotificationManager = PermanentNotificationManager(this)

    /**
     * Last reading from BatteryInfoUtil.getTemperature, starting at 33 until the first battery
     * broadcast. It is compared with INTERVAL_BATTERY and shown in the foreground notification.
     */
    private var lastTemperature = 33


    companion object {
        /**
         * Threshold compared with lastTemperature for the CPU card, not a time.
         */
        private var INTERVAL_BATTERY = 40
        private var INTERVAL_CHARGING_PROTECT = 4 * 60 * 1000L

        /**
         * Threshold compared with the memory percentage for the boost card.
         */
        private var INTERVAL_BOOST = 75
        /**
         * 2 * 3600 * 1000 * 2 ms is four hours between boost cards. The Int product 7,200,000 is
         * widened to Long before the last multiply.
         */
        var INTERVAL_BOOST_TIME = 2 * 3600 * 1000 * 2.toLong()
            private set

        /**
         * Eight hours since the last clean before a clean card is due.
         */
        var INTERVAL_CLEAN = 8 * 3600 * 1000 * 1.toLong()
            private set

        private var INTERVAL_COOL_CPU = 60 * 60 * 1000 * 1.toLong()
        private var INTERVAL_COOL_CPU_COUNT = 2

        private var INTERVAL_NOTIFY = 60 * 60 * 1000 * 1.toLong()
        /**
         * Ten hours (36,000,000 ms) since the last antivirus time before that card is due.
         */
        var INTERVAL_ANTIVIRUS = 10 * 60 * 60 * 1000L
            private set
    }

    override fun onCreate() {
        super.onCreate()
        registerScreenReceiver()
        registerPackageChangeReceiver()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Config is reread and the notification updated on every start request, not only the first.
     * START_STICKY lets the system recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getRemoteConfig2Net()
        initOnGoingNotification()

        return START_STICKY
    }

    /**
     * Asks ServiceHelper to start this service again while it is being destroyed. Any exception in
     * these steps is swallowed.
     */
    override fun onDestroy() {
        try {
            serviceNotificationManager.cancelNotification()
            ServiceHelper.startService(this, AppLockerService::class.java)
            unregisterReceiver(screenOnOffReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }


    /**
     * Only positive values replace the current ones, so zero or a negative value keeps them. Hour
     * values become milliseconds, e.g. 6 gives 6 * 3600 * 1000 = 21,600,000 ms. The boost,
     * cpu_count and battery values are used as they are.
     */
    private fun getRemoteConfig2Net() {
        try {
            var interval = AppSettingManager.readRemoteConfigHour("clean")
            if (interval > 0) {
                INTERVAL_CLEAN = interval * 3600 * 1000.toLong()
            }

            interval = AppSettingManager.readRemoteConfigHour("boost")
            if (interval > 0) {
                INTERVAL_BOOST = interval
            }
            interval = AppSettingManager.readRemoteConfigHour("event_boost_time")
            if (interval > 0) {
                INTERVAL_BOOST_TIME = interval * 3600 * 1000.toLong()
            }

            interval = AppSettingManager.readRemoteConfigHour("cpu")
            if (interval > 0) {
                INTERVAL_COOL_CPU = interval * 3600 * 1000.toLong()
            }

            interval = AppSettingManager.readRemoteConfigCon("cpu_count")
            if (interval > 0) {
                INTERVAL_COOL_CPU_COUNT = interval
            }

            interval = AppSettingManager.readRemoteConfigCon("battery")
            if (interval > 0) {
                INTERVAL_BATTERY = interval
            }
            interval = AppSettingManager.readRemoteConfigCon("event_battery_time")
            if (interval > 0) {
                INTERVAL_CHARGING_PROTECT = interval * 3600 * 1000.toLong()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by both registrations. Actions not listed in the when, such as screen off, time tick
     * and package changes, are only logged.
     */
    private var screenOnOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("AppLockerService", "事件 ${intent?.action}")
            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    handleReceivedBatteryTemperature(intent)
                }
                Intent.ACTION_POWER_CONNECTED -> {
                    // A null intent leaves lastTemperature as it was; the flag alone triggers the
                    // charging card.
                    handleReceivedBatteryTemperature(null, true)
                }
                Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> {
                    handleReceivedUserPresent()
                }
            }
        }
    }

    private fun handleReceivedBatteryTemperature(intent: Intent?, powerConnected: Boolean = false) {
        intent?.let { lastTemperature = BatteryInfoUtil.getTemperature(it) }
        if (powerConnected && AppSettingManager.readSetValue("key_battery_set_value")) {
            ChargingNotificationManager(this, 6, RunningAppUtil.getInstance().getInstalledAppListNotification().size).run { notifyNotification(createNotification()) }
        }
        // Runs on every battery or power event. The foreground notification then shows the latest
        // temperature, or is removed if the setting was turned off.
        initOnGoingNotification()
    }

    private fun handleReceivedUserPresent() {
        // Runs on the main thread after 3000 ms, and holds the service reference until then.
        Handler(Looper.getMainLooper()).postDelayed({
            val current = System.currentTimeMillis()
            val percentage = RunningAppUtil.getInstance().getMemoryPercentage(AppConfig.getInstance())
            val lastTime = AppSettingManager.readLastBoostTime()
            // One card at a time, since posting one clears the others: the first that is due.
            val manager = when {
                // Checked in order: boost, clean, CPU, antivirus. Boost needs memory use at or
                // above INTERVAL_BOOST and also more than INTERVAL_BOOST_TIME since the last
                // boost.
                percentage >= INTERVAL_BOOST && current - lastTime > INTERVAL_BOOST_TIME && AppSettingManager.readSetValue("key_booster_set_value") ->
                    BoostNotificationManager(this, RunningAppUtil.getInstance().getInstalledAppListNotification().size)
                // The clean card's size comes from Math.random: (r + 1) * 100 is rounded, then
                // divided by 100, giving 1.00 to 2.00. For example r = 0.456 gives 146, then 1.46.
                current - AppSettingManager.readLastCleanTime() > INTERVAL_CLEAN && AppSettingManager.readSetValue("key_junk_set_value") ->
                    CleanNotificationManager(this, garbageSize = Math.round((Math.random() + 1) * 100) / 100.0)
                lastTemperature >= INTERVAL_BATTERY && AppSettingManager.readSetValue("key_cpu_set_value") ->
                    CooCpuNotificationManager(this, TempUtils.getTemp(lastTemperature))
                // The only branch not gated by a user setting.
                current - AppSettingManager.readLastAntivirusTime() > INTERVAL_ANTIVIRUS -> AntivirusNotificationManager(this)
                else -> null
            }
            manager?.run { notifyNotification(createNotification()) }
        }, 3000)
    }

    private fun registerScreenReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)//电池状态变更
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)//充电连接
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // intent as soon as it is registered.
        registerReceiver(screenOnOffReceiver, intentFilter)
    }

    private fun registerPackageChangeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        intentFilter.addDataScheme("package")

        registerReceiver(screenOnOffReceiver, intentFilter)
    }

    /**
     * Uses id 1001. With the setting on, startForeground answers the startForegroundService call
     * that ServiceHelper makes under the same setting. stopForeground(true) also removes the
     * notification.
     */
    private fun initOnGoingNotification() {
        try {
            val needStick = AppSettingManager.readSetValue("key_toolbar_set_value")
            if (needStick) {
                startForeground(1001, serviceNotificationManager.createNotification(lastTemperature))
            } else {
                stopForeground(true)
                stopSelfResult(1001)
            }
        } catch (e: java.lang.Exception) {
            Log.e("AppLockerService", "Failed to update ongoing notification", e)
        }
    }
}
