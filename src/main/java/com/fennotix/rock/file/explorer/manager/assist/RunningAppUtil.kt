/*
 * Builds the list of user apps treated as running, reads device memory use and stops chosen
 * packages. One shared instance holds the results in runningAppInfoList and
 * runningAppProcessInfoList. obtainRunningAppList fills them in one of two ways. If usage-stats
 * access is granted, a background thread fills them after a two-second wait. Otherwise they are
 * filled at once from a random sample of installed apps. The background thread reads usage stats
 * on O and later and running services on versions above M. obtainAvailableMemory stores the
 * figures that getMemoryUsageRatio divides, so it must run first for a current value.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.file_operations.utils.ToolsEnterUtil
import java.util.concurrent.TimeUnit

class RunningAppUtil {

    /**
     * Starting at 1 means a ratio asked for before any reading gives (1 - 0) * 100 / 1 = 100
     * instead of dividing by zero.
     */
    private var totalMem: Long = 1 // avoid division by zero
    private var availMem: Long = 0

    companion object {

        /**
         * Fifteen minutes in milliseconds (900,000); apps cleaned more recently than this are left
         * out of the usage-stats list.
         */
        private const val CLEAN_TIME_INTERVAL: Long = 15 * 60 * 1000

        private val TAG = RunningAppUtil::class.java.simpleName

        /**
         * Created once when the companion loads and returned to every caller, so both result lists
         * below are shared by all users of the class.
         */
        private val sharedInstance = RunningAppUtil()

        fun getInstance(): RunningAppUtil {
            return sharedInstance
        }
    }

    /**
     * Filled only on the running-services path; each entry's package list holds a single name with
     * any ":suffix" process part removed.
     */
    val runningAppProcessInfoList: ArrayList<ActivityManager.RunningAppProcessInfo> = arrayListOf()

    /**
     * The list callers read. Each scan path clears and refills it. On the usage-stats path this
     * happens on a background thread at least two seconds after obtainRunningAppList returns.
     */
    val runningAppInfoList: ArrayList<AppInfo> = arrayListOf()

    private fun killBackgroundProcesses(packageName: String) {
        val activityManger = AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        try {
            var usePkgName = packageName
            // A process name such as "pkg:remote" is cut at the first colon, giving "pkg", so the
            // system is given a package name rather than a process name.
            if (packageName.contains(":")) {
                val strings = packageName.split(":")
                usePkgName = strings[0]
            }
            activityManger.killBackgroundProcesses(usePkgName)
            // The reflective force-stop runs after the plain background kill. Any failure, such as
            // a missing method or a refused call, lands in the catch and is only logged, so
            // callers looping over packages carry on.
            val method = activityManger.javaClass.getDeclaredMethod("forceStopPackage", String::class.java)
            method.isAccessible = true
            method.invoke(activityManger, usePkgName)
            LogTracer.print(TAG, "killBackgroundProcesses, kill = $usePkgName")
        } catch (e: Exception) {
            LogTracer.print(TAG, "killBackgroundProcesses, exception = ${e.message}")
        }
    }

    /**
     * Keeps installed apps that are not system apps, not updated system apps and not in the
     * stopped state, and drops this app itself. It loads the package name, label and icon for each
     * one kept.
     */
    fun getInstalledAppList(): ArrayList<AppInfo> {
        val myApp = AppConfig.getInstance()
        val pm = myApp.packageManager
        val packageInfoList = pm.getInstalledPackages(0)
        val appList = arrayListOf<AppInfo>()

        for (packageInfo in packageInfoList) {
            val flags = packageInfo.applicationInfo.flags

            if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
                    (flags and ApplicationInfo.FLAG_STOPPED) != 0) {
                continue
            }

            if (myApp.packageName == packageInfo.packageName) {
                continue
            }

            val pkgName = packageInfo.packageName
            val pkgNameList = pkgName.split(":")
            val runningAppInfo = AppInfo()
            runningAppInfo.mAppPackageName = pkgNameList[0]
            runningAppInfo.mAppName = packageInfo.applicationInfo.loadLabel(pm).toString()
            runningAppInfo.mAppIcon = packageInfo.applicationInfo.loadIcon(pm)

            appList.add(runningAppInfo)
        }
        return appList
    }

    /**
     * Uses the same filters as getInstalledAppList but loads only the package name and icon,
     * leaving mAppName unset.
     */
    fun getInstalledAppListNotification(): ArrayList<AppInfo> {
        val myApp = AppConfig.getInstance()
        val pm = myApp.packageManager
        val packageInfoList = pm.getInstalledPackages(0)
        val appList = arrayListOf<AppInfo>()

        for (packageInfo in packageInfoList) {
            val flags = packageInfo.applicationInfo.flags

            if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
                (flags and ApplicationInfo.FLAG_STOPPED) != 0) {
                continue
            }

            if (myApp.packageName == packageInfo.packageName) {
                continue
            }

            val pkgName = packageInfo.packageName
            val pkgNameList = pkgName.split(":")
            val runningAppInfo = AppInfo()
            runningAppInfo.mAppPackageName = pkgNameList[0]
            runningAppInfo.mAppIcon = packageInfo.applicationInfo.loadIcon(pm)

            appList.add(runningAppInfo)
        }
        return appList
    }

    /**
     * Takes a fresh memory reading first, so the percentage reflects the system now rather than an
     * earlier reading.
     */
    fun getMemoryPercentage(context: Context): Int {
        obtainAvailableMemory()
        return getMemoryUsageRatio()
    }

    /**
     * Stops each listed package on its own thread, in list order; entries whose package name is
     * null are skipped.
     */
    inner class KillProcessThread(val processNameList: ArrayList<AppInfo>): Thread() {

        override fun run() {
            for (processName in processNameList) {
                LogTracer.print(TAG, "KillProcessThread, packageName = $processName")
                processName.mAppPackageName?.let {
                    killBackgroundProcesses(it)
                }
            }
        }
    }

    private inner class ScanRunningProcessThread: Thread() {
        override fun run() {
            // The two-second pause happens before any query, so the result lists are unchanged for
            // at least that long after the thread starts.
            TimeUnit.SECONDS.sleep(2)

            val sdkVersion = Build.VERSION.SDK_INT

            // The O check comes first, so API 26 and up use usage stats; above M means API 24 and
            // 25 use running services.
            when {
                sdkVersion >= Build.VERSION_CODES.O -> {
                    getHighVersionRunningApps()
                }
                sdkVersion > Build.VERSION_CODES.M -> {
                    getMiddleVersionRunningApps()
                }
                else -> {
                    getDefaultVersionRunningApps()
                }
            }
        }
    }

    /**
     * Stores total and available memory in the fields that getMemoryUsageRatio reads.
     */
    fun obtainAvailableMemory() {
        val activityManager = AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()

        // Feed the memory info object
        activityManager.getMemoryInfo(memoryInfo)

        totalMem = memoryInfo.totalMem

        availMem = memoryInfo.availMem
    }

    /**
     * Integer percent in use, truncated; totalMem 4000 and availMem 1000 give (3000 * 100) / 4000
     * = 75. The multiplication happens in Long before the division, so precision is not lost
     * early.
     */
    fun getMemoryUsageRatio(): Int {
        return (((totalMem - availMem) * 100) / totalMem).toInt()
    }

    /**
     * With usage-stats access this returns at once while the thread fills the lists later; without
     * it the list is complete before this returns.
     */
    fun obtainRunningAppList() {
        if (ToolsEnterUtil.isHasUsageStatsPermission()) {
            ScanRunningProcessThread().start()
        } else {
            generateRunningAppListFromInstalledApp()
        }
    }

    private fun generateRunningAppListFromInstalledApp() {
        runningAppInfoList.clear()
        val appList = getInstalledAppList()
        // Math.random() lies in [0, 1), so the value falls in [11, 21) and truncates to a count
        // from 11 to 20.
        val guessCount = ((Math.random() * 10) + 11).toInt()

        // If there are no more apps than the count, all of them are taken in their original order.
        if (appList.size <= guessCount) {
            runningAppInfoList.addAll(appList)
        } else {
            // The inclusive range runs guessCount + 1 times, and each chosen app is removed, so
            // none repeats; a count of 12 from 30 apps yields 13 distinct apps.
            for (i in 0..guessCount) {
                val index = (Math.random() * appList.size).toInt()
                if (index < appList.size) {
                    runningAppInfoList.add(appList[index])
                    appList.removeAt(index)
                }
            }
        }
    }

    private fun getMiddleVersionRunningApps() {
        val activityManager = AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asking for Integer.MAX_VALUE services requests every running service the system will
        // report.
        val list: List<ActivityManager.RunningServiceInfo> = activityManager.getRunningServices(Integer.MAX_VALUE)

        val uidList = arrayListOf<Int>()
        runningAppInfoList.clear()
        runningAppProcessInfoList.clear()

        for (runningServiceInfo in list) {
            val processName = runningServiceInfo.process
            val uid = runningServiceInfo.uid

            // Uids at or below 2000 are skipped, and each remaining uid is kept once, so an app
            // with several running services yields one record.
            if (uid <= 2000 || uid == 0 || uidList.contains(uid)) {
                continue
            }

            uidList.add(runningServiceInfo.uid)

            var usePkgName = processName
            if (processName.contains(":")) {
                val pkgNames = processName.split(":")
                usePkgName = pkgNames[0]
            }

            // The record's package list holds only the stripped name; the filter at the end
            // matches on its first entry.
            val info = ActivityManager.RunningAppProcessInfo(runningServiceInfo.process, uid, arrayOf(usePkgName))

            info.uid = runningServiceInfo.uid

            runningAppProcessInfoList.add(info)
        }
        // The screens read runningAppInfoList: it gets the installed user apps that have a service
        // running.
        runningAppInfoList.addAll(getInstalledAppList().filter { app ->
            runningAppProcessInfoList.any { it.pkgList[0] == app.mAppPackageName } })
    }

    /**
     * Returns true when more than 15 minutes have passed since the stored clean time; a clean 10
     * minutes ago gives 600,000, which is not above 900,000, so the app is left out.
     */
    private fun checkLastCleanTime(pkgName: String): Boolean {
        val lastTime = AppSettingManager.readLastCleanAppTimeStamp(pkgName)
        val cleanInterval = System.currentTimeMillis() - lastTime
        return cleanInterval > CLEAN_TIME_INTERVAL
    }

    /**
     * Adds the app for one usage record only if it passes every filter: not a system or updated
     * system app, not stopped, not this app, used in the foreground, not cleaned within 15
     * minutes, and not already listed. Any exception, such as NameNotFoundException for an
     * uninstalled package, is logged and the record is skipped.
     */
    private fun generateAppInfoList(usageStats: UsageStats) {
        try {
            val myApp = AppConfig.getInstance()
            val pm = myApp.packageManager
            val packageInfo = pm.getPackageInfo(usageStats.packageName, 0)
            val flags = packageInfo.applicationInfo.flags

            if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
                (flags and ApplicationInfo.FLAG_STOPPED) != 0) {
                return
            }

            if (myApp.packageName == packageInfo.packageName) {
                return
            }

            if (usageStats.totalTimeInForeground <= 0) {
                return
            }

            val pkgName = packageInfo.packageName
            val pkgNameList = pkgName.split(":")

            if (!checkLastCleanTime(pkgNameList[0])) {
                return
            }

            // The same package can appear in more than one usage record, so a later record for an
            // app already listed is dropped here.
            for (elm in runningAppInfoList) {
                if (elm.mAppPackageName == pkgNameList[0]) {
                    return
                }
            }

            val runningAppInfo = AppInfo()
            runningAppInfo.mAppPackageName = packageInfo.packageName.split(":")[0]
            runningAppInfo.mAppName = packageInfo.applicationInfo.loadLabel(pm).toString()
            runningAppInfo.mAppIcon = packageInfo.applicationInfo.loadIcon(pm)
            runningAppInfoList.add(runningAppInfo)
        } catch (e: Exception) {
            LogTracer.print(TAG, "e.getMessage = ${e.message}")
        }
    }

    private fun getDefaultVersionRunningApps() {
        val activityManager = AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses
    }

    private fun getHighVersionRunningApps() {
        val usageStatsManager = AppConfig.getInstance().getSystemService (Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // check previous (3 hours)
        val stateList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 1000 * 60 * 60 * 3, now)

        LogTracer.print(TAG, "${stateList.size} running apps detected!")

        // An empty result returns before the clear below, so the previous list stays in place.
        if (stateList.size == 0) {
            LogTracer.print(TAG, "stateList.size = 0, return")
            return
        }

        runningAppInfoList.clear()

        for (usageStats in stateList) {
            generateAppInfoList(usageStats)
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIconDrawable(packageName: String): Drawable {
        val pm = AppConfig.getInstance().packageManager
        val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
        return packageInfo.applicationInfo.loadIcon(pm)
    }

    /**
     * Returns the used fraction from 0 to 1; total 8 and available 2 give 1 - 2 / 8 = 0.75, and a
     * zero total gives 0.
     */
    private fun getMemory(context: Context): Float {

        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager .getMemoryInfo(memoryInfo)
        var availMem: Long = memoryInfo.availMem


        val total: Long = memoryInfo.totalMem
        var percent = 0.0f
        if (total != 0L) {
            percent = 1.0f - availMem * 1.0f / total
        }
        return percent
    }
}
