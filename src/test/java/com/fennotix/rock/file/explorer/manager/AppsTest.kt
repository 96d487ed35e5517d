/*
 * Robolectric tests of the app manager, the booster and the antivirus alert. Each test fakes
 * installed packages, usage records, storage stats and device memory through shadow system
 * services, starts the real activities, and polls until their background work shows. The
 * running-app list and the alert list are process-wide singletons that the tests write into
 * directly, so deviceMemory clears the former in each booster test. Tabs are checked by searching
 * Screens.dump output for quoted labels.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.junk.AppUninstallActivity
import com.fennotix.rock.file.explorer.manager.large.ExecCompleteActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.AntivirusAlertActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MemoryBoostActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MemoryScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.ApkManagementFragment
import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.InstalledAppsFragment
import com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments.RarelyUsedAppFragment
import com.fennotix.rock.file.explorer.manager.assist.RunningAppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.concurrent.TimeUnit

/** Jobs 15 (app manager), 18 (boost) and 19 (antivirus alert). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")   // room for every row
class AppsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * now is fixed when the test instance is built, so every usage record in a test is dated from
     * the same instant.
     */
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /** An installed user app with a usage record (last used [daysAgo] days ago) and a code size. */
    private fun installUsedApp(pkg: String, label: String, daysAgo: Int, interval: Int, uid: Int) {
        // uid ties the usage and storage records below to this package; the default storage UUID
        // is the volume the storage stats are filed under.
        val info = ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = label; this.uid = uid; storageUuid = StorageManager.UUID_DEFAULT
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; versionName = "1.0"; applicationInfo = info
        })
        // For daysAgo 40 the last use is now − 3,456,000,000 ms; the record spans the day before
        // that, with 60 s in the foreground.
        val used = now - daysAgo * day
        val usm = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usm).addUsageStats(interval, UsageStatsBuilder.newBuilder().setPackageName(pkg)
            .setFirstTimeStamp(used - day).setLastTimeStamp(used).setLastTimeUsed(used)
            .setTotalTimeInForeground(60_000).build())
        val ssm = app.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        // Storage stats are keyed by volume, package and the user of uid, so each such package
        // reports 5,000,000 code bytes.
        shadowOf(ssm).addStorageStats(StorageManager.UUID_DEFAULT, pkg, UserHandle.getUserHandleForUid(uid),
            StorageStats().apply { codeBytes = 5_000_000 })
    }

    private fun grantUsageAccess() {
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Polls done for up to 20 s through TestStorage.waitUntil, and fails the test with "timed out"
     * if it never returns true.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue("timed out", TestStorage.waitUntil(20_000, done))

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The device's memory; the running-app list is a process-wide singleton, so it starts empty. */
    private fun deviceMemory(): ActivityManager {
        RunningAppUtil.getInstance().runningAppInfoList.clear()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 4 shl 30 is 4 GiB total memory and 1 shl 30 is 1 GiB available.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        return am
    }

    /**
     * Under Robolectric an activity's window stays GONE to its views, so a LottieAnimationView never
     * plays; the window manager makes it visible on a device.
     */
    private fun showWindow(activity: Activity) = (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)

    /**
     * The text must appear wrapped in double quotes in the dump, so a label matches only as a
     * whole quoted string, not as part of a longer one.
     */
    private fun shows(view: View, text: String) = Screens.dump(view).contains("\"$text\"")

    /**
     * Returns null until a fragment of that class has been added and has a view, so callers check
     * it inside waitFor.
     */
    private fun tabView(activity: FragmentActivity, cls: Class<*>): View? =
        activity.supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) }?.view

    @Test
    fun appManagerTabsListAppsFromUsageStatsAndApksFromTheJunkScan() {
        grantUsageAccess()
        // Last used 2 days ago, this app must stay off the rarely-used tab; the old app, at 40
        // days, must be on it.
        installUsedApp("com.example.recent", "Recent app", 2, UsageStatsManager.INTERVAL_BEST, 10101)
        installUsedApp("com.example.old", "Old app", 40, UsageStatsManager.INTERVAL_BEST, 10102)
        val usm = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager   // a year holds several records of an app
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.old")
            .setFirstTimeStamp(now - 100 * day).setLastTimeStamp(now - 90 * day).setLastTimeUsed(now - 90 * day).build())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A 2048-byte APK whose package is never installed.
        val apk = TestStorage.file("Download/gone.apk", 2048)
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply {
            packageName = "com.example.gone"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.gone" }
        })
        TestStorage.bindCleanerService()
        // The junk scan runs first because the APK tab takes its list from that scan's results.
        val scan = start(CleanUpActivity::class.java, Intent(app, CleanUpActivity::class.java))
        waitFor { shadowOf(scan).nextStartedActivity != null }   // scanned and cleaned
        val activity = start(AppUninstallActivity::class.java, Intent(app, AppUninstallActivity::class.java))

        // The rows of the rarely-used tab, tab 0, may appear only later, hence the wait before
        // reading them.
        waitFor { tabView(activity, RarelyUsedAppFragment::class.java)?.let { shows(it, "Old app") } == true }
        assertFalse(shows(tabView(activity, RarelyUsedAppFragment::class.java)!!, "Recent app"))
        // Splitting on the quoted label gives one more piece than there are matches, so this
        // asserts a single Old app row despite its two usage records.
        assertEquals(1, Screens.dump(tabView(activity, RarelyUsedAppFragment::class.java)!!).split("\"Old app\"").size - 1)

        // Moving the pager to tab 1 brings up the installed-apps fragment; both apps must appear
        // there.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitFor { tabView(activity, InstalledAppsFragment::class.java)?.let { shows(it, "Recent app") } == true }
        assertTrue(shows(tabView(activity, InstalledAppsFragment::class.java)!!, "Old app"))

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        val notInstalled = app.getString(R.string.deep_clean_app_un_install_text).format(1)
        waitFor { tabView(activity, ApkManagementFragment::class.java)?.let { shows(it, notInstalled) } == true }
        val apks = tabView(activity, ApkManagementFragment::class.java)!!.findViewById<RecyclerView>(R.id.recycler)
        (0 until apks.childCount).map { apks.getChildAt(it) }.first { shows(it, notInstalled) }.performClick()
        // 2048 B / 1024 = 2.00 KB, which must appear once the clicked row opens.
        waitFor { shows(apks, "2.00KB") }   // the APK row shows its file's size
    }

    @Test
    fun rarelyUsedAppDialogOpensDetailsAndUninstallsThroughActionDelete() {
        grantUsageAccess()
        installUsedApp("com.example.old", "Old app", 40, UsageStatsManager.INTERVAL_BEST, 10102)
        TestStorage.bindCleanerService()
        val activity = start(AppUninstallActivity::class.java, Intent(app, AppUninstallActivity::class.java))
        // list is set inside the waitFor lambda, so it holds the recycler once that recycler shows
        // exactly one row.
        lateinit var list: RecyclerView
        waitFor {
            tabView(activity, RarelyUsedAppFragment::class.java)?.findViewById<RecyclerView>(R.id.recycler)
                ?.also { list = it }?.childCount == 1
        }

        list.getChildAt(0).findViewById<View>(R.id.app_info_container).performClick()
        // The row's dialog is the latest one; its detail button must start the app-details
        // settings page for the package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_view_detail).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:com.example.old"), details.data)

        // A second click on the row opens a new dialog, whose uninstall button starts
        // ACTION_DELETE for a result.
        list.getChildAt(0).findViewById<View>(R.id.app_info_container).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.un_install).performClick()
        ShadowLooper.idleMainLooper()
        val delete = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals(Uri.parse("package:com.example.old"), delete.data)

        // Replying RESULT_OK to that same request lets the activity go on to the completion
        // screen, whose text must read uninstall completed.
        shadowOf(activity).receiveResult(delete, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        val complete = start(ExecCompleteActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.text_uninstall_completed), complete.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun boosterKillsRunningAppsAndStoresTheirCleanTime() {
        grantUsageAccess()
        // Used today on the daily interval; it is the only installed app here, and the expected
        // clean count is 1.
        installUsedApp("com.example.running", "Running app", 0, UsageStatsManager.INTERVAL_DAILY, 10103)
        val am = deviceMemory()
        val scanning = start(MemoryScanningActivity::class.java, MemoryScanningActivity.generateIntent(app, "memory"))
        // peekNextStartedActivity leaves the intent queued, so the next line can take it.
        waitFor { shadowOf(scanning).peekNextStartedActivity() != null }
        val boostIntent = shadowOf(scanning).nextStartedActivity
        assertEquals(MemoryBoostActivity::class.java.name, boostIntent.component!!.className)
        // The scan fills the shared running-app list in the background; the boost screen is
        // started only after that list holds an entry.
        waitFor { RunningAppUtil.getInstance().runningAppInfoList.isNotEmpty() }

        val boost = start(MemoryBoostActivity::class.java, boostIntent)
        showWindow(boost)
        waitFor { shadowOf(boost).peekNextStartedActivity() != null }
        val result = shadowOf(boost).nextStartedActivity
        assertEquals(CleanCompletedActivity::class.java.name, result.component!!.className)
        assertEquals(1, result.getIntExtra("intent_key_clean_app_count", -1))
        // Robolectric's ActivityManager shadow records the package last passed to
        // killBackgroundProcesses, which must be the running app.
        assertEquals("com.example.running", shadowOf(am).backgroundPackage)
        // A stored clean timestamp above 0 shows that the booster recorded when it cleaned this
        // app.
        assertTrue(AppSettingManager.readLastCleanAppTimeStamp("com.example.running") > 0)
    }

    @Test
    fun controlGroupPushBoostsOnlyTheAppsLeftChecked() {
        grantUsageAccess()
        installUsedApp("com.example.kept", "Kept app", 0, UsageStatsManager.INTERVAL_DAILY, 10104)
        installUsedApp("com.example.unchecked", "Unchecked app", 0, UsageStatsManager.INTERVAL_DAILY, 10105)
        val am = deviceMemory()
        // The running-app list is filled directly here rather than by the scanning screen, and the
        // test waits until both apps are in it.
        RunningAppUtil.getInstance().obtainRunningAppList()
        waitFor { RunningAppUtil.getInstance().runningAppInfoList.size == 2 }
        KVUtils.get()!!.putBoolean("control_group", true)
        // as MemoryScanningActivity starts it for a control-group push (TopNotificationActivity type 4)
        val boost = start(MemoryBoostActivity::class.java,
            MemoryBoostActivity.generateIntent(app, "cpu", true).putExtra("onGoing", true))
        showWindow(boost)
        // Running the main looper for 100 ms lets the list bind its rows before one is searched by
        // label.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val list = boost.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, "Unchecked app") }
            .findViewById<View>(R.id.check_box).performClick()
        // With the unchecked app's box cleared, the accelerate button must boost only the kept
        // app: a count of 1, kept as the last killed package, and no clean timestamp (0) for the
        // other app.
        boost.findViewById<View>(R.id.text_view_accelerate).performClick()
        waitFor { shadowOf(boost).peekNextStartedActivity() != null }
        assertEquals(1, shadowOf(boost).nextStartedActivity.getIntExtra("intent_key_clean_app_count", -1))
        assertEquals("com.example.kept", shadowOf(am).backgroundPackage)
        assertEquals(0, AppSettingManager.readLastCleanAppTimeStamp("com.example.unchecked"))
    }

    @Test
    fun antivirusAlertUninstallsItsAppThenShowsTheAntivirusResult() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.risky"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.risky" }
        })
        // The alert list is a process-wide singleton read by the alert screen, so the app is added
        // before the screen starts.
        AppConfig.getInstance().alertAppList.add(AppInfo().apply { mAppPackageName = "com.example.risky"; mAppName = "Risky" })
        val activity = start(AntivirusAlertActivity::class.java, Intent(app, AntivirusAlertActivity::class.java))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // The list's second child carries the risky app's uninstall button, as the delete intent
        // below confirms.
        activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1)
            .findViewById<View>(R.id.image_view_uninstall_app).performClick()
        val delete = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals(Uri.parse("package:com.example.risky"), delete.data)

        // No activity result is delivered here: the package is removed and PACKAGE_REMOVED is
        // broadcast, and that broadcast alone must lead the screen to the antivirus result.
        shadowOf(app.packageManager).deletePackage("com.example.risky")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.risky")))
        ShadowLooper.idleMainLooper()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(CleanCompletedActivity::class.java.name, result.component!!.className)
        assertEquals("antivirus", result.getStringExtra("intent_key_type"))
    }
}
