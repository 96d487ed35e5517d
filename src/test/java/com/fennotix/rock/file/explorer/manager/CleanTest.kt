/*
 * Robolectric tests of the junk scan and clean, the first-run guide's clean and the result screen.
 * Each test mounts external storage and starts the real activities. Tests that clean write junk
 * files through TestStorage and bind the cleaner service. They then poll with waitFor until the
 * background scan or clean reaches the state they assert.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.TestStorage.file
import com.fennotix.rock.file.explorer.manager.adapters.CleanUpAdapter
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanAnimationActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanGuideActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.view.CustomDialog
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** Jobs 2, 7 and 8: the junk scan and clean, the first run's clean and the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CleanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so the scan sees external storage as mounted.
     */
    @Before
    fun mountStorage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    @Test
    fun junkScanReportsAndCleanDeletesThenOpensResult() {
        val pkg = "com.example.notes"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = "Notes"
                storageUuid = StorageManager.UUID_DEFAULT
            }
        })
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The uid is read back from the package manager, so the storage stats below use the same
        // user as the installed package.
        val uid = app.packageManager.getApplicationInfo(pkg, 0).uid
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(
            StorageManager.UUID_DEFAULT, pkg, UserHandle.getUserHandleForUid(uid), StorageStats().apply { cacheBytes = 5120 })
        // Two 1024-byte files of the installed app, one in its cache and one in its files folder,
        // together 2048 B.
        val appData = file("Android/data/$pkg/cache/a.bin", 1024)
        val userData = file("Android/data/$pkg/files/notes.db", 1024)
        // 3000 B of a package that is not installed.
        val residual = file("Android/data/com.example.gone/files/b.bin", 3000)
        val apk = file("Download/notes.apk", 1000)
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Notes apk" }
        })
        val newApk = file("new.apk", 1000)   // at the top, so the APK clean reaches it before notes.apk
        shadowOf(app.packageManager).setPackageArchiveInfo(newApk.path, PackageInfo().apply {
            packageName = "com.example.new"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.new" }
        })
        // The cleaner service is bound before the scan, and its work thread is checked at the end.
        val service = TestStorage.bindCleanerService()

        val scan = Robolectric.buildActivity(CleanUpActivity::class.java, Intent(app, CleanUpActivity::class.java)).setup().get()
        val list = scan.findViewById<RecyclerView>(R.id.recycler_view)
        // The group nodes are captured once; the scan updates these same objects, so their state
        // and children can be read later.
        val groups = (list.adapter as CleanUpAdapter).data.filterIsInstance<CleanTypeNode>()
        // The lambda returns null until the first group's scan state is 2, because waitFor waits
        // for a non-null value.
        waitFor { if (groups[0].mGarbageScanState == 2) true else null }
        list.getChildAt(0).performClick()   // the user opens a scanned group; the end of the scan collapses it
        // Its rows push the next group down: unticking that group and ticking it again touches its own type only.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, 6000)
        val adapter = list.adapter as CleanUpAdapter
        // With group 0 expanded, group 1 comes after it and its children; with three children,
        // group 1 would be at position 4.
        assertEquals(1 + groups[0].childNode!!.size, adapter.getItemPosition(groups[1]))
        val check = list.findViewHolderForAdapterPosition(adapter.getItemPosition(groups[1]))!!.itemView.findViewById<View>(R.id.clean_check)
        check.performClick()
        // Exactly one status, key 1, may be false after unticking; no other type's status changes.
        assertEquals(mapOf(1 to false), adapter.mCleanUpCollectChildAdapter.currentCleanStatus.filterValues { !it })
        check.performClick()
        // After the re-tick, the test waits for the scan screen's next started activity, checked
        // below as the result screen.
        val result = waitFor { shadowOf(scan).nextStartedActivity }

        fun names(group: Int) = groups[group].childNode!!.map { (it as AppInfo).mAppName }
        assertEquals(listOf("Notes"), names(1))
        assertEquals("2.00KB", (groups[1].childNode!![0] as AppInfo).mAppGarbageSize)   // the folder's 2048 B
        assertEquals("2.00KB", groups[1].mGarbageSize)   // the group total is its row's, not the 5120 B cache
        // Group 2 lists only the package whose data remains but which is not installed.
        assertEquals(listOf("com.example.gone"), names(2))
        // Group 4 lists only the APK of an installed app, labelled from its archive info.
        assertEquals(listOf("Notes apk"), names(4))
        assertEquals(CleanCompletedActivity::class.java.name, result.component!!.className)
        assertEquals("clean", result.getStringExtra("intent_key_type"))
        // The files may be deleted after the result screen starts, so the test waits until the
        // cache file, the residual file and notes.apk are all gone.
        waitFor { if (appData.exists() || residual.exists() || apk.exists()) null else true }
        assertTrue(userData.exists())   // an installed app's own files stay; only its cache goes
        assertTrue(newApk.exists())     // an APK of an app not installed is not in the chosen group
        // The cleaner service's work looper thread must still be running after the clean.
        assertTrue(service.mWorkHandler.looper.thread.isAlive)
    }

    @Test
    fun firstRunGuideCleansAndOpensResult() {
        // A 4000-byte file in the cache of an uninstalled package is the only junk.
        val junk = file("Android/data/com.example.gone/cache/a.bin", 4000)
        TestStorage.bindCleanerService()
        val guide = Robolectric.buildActivity(CleanGuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.button_boost).performClick()

        val clean = shadowOf(guide).nextStartedActivity   // startActivities(main, clean): the top one comes first
        assertEquals(CleanAnimationActivity::class.java.name, clean.component!!.className)
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        // The size travels as a string without a unit.
        val size = clean.getStringExtra("garbageSize")
        val animation = Robolectric.buildActivity(CleanAnimationActivity::class.java, clean).setup().get()
        val result = waitFor { shadowOf(animation).nextStartedActivity }

        assertEquals(CleanCompletedActivity::class.java.name, result.component!!.className)
        assertEquals("clean", result.getStringExtra("intent_key_type"))
        // The animation screen hands the same size on to the result screen.
        assertEquals(size, result.getStringExtra("intent_key_in_memory"))
        waitFor { if (junk.exists()) null else true }
        val done = Robolectric.buildActivity(CleanCompletedActivity::class.java, result).setup().get()
        ShadowLooper.idleMainLooper()
        // The result screen appends GB to that size in its message.
        assertEquals(app.getString(R.string.text_junk_cleaned_up, size + "GB"),
            done.findViewById<TextView>(R.id.optimize_success_prompt).text.toString())
    }

    @Test
    fun resultScreenAsksForUsageAccessOpensToolCardsAndGoesBackToMain() {
        // Usage access is denied (IGNORED), which leads the result screen to show the usage-access
        // dialog.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val result = Robolectric.buildActivity(CleanCompletedActivity::class.java,
            CleanCompletedActivity.generateIntent(app, 3, "memory")).setup().get()
        // One second on the main looper lets posted work on the screen run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Three optimized apps use the plural string formatted with 3.
        assertEquals(app.getString(R.string.text_apps_optimized_successfully_plural).format(3),
            result.findViewById<TextView>(R.id.optimize_success_prompt).text.toString())

        // First visit without usage access: the dialog leads to the usage-access settings page.
        val usage = ShadowDialog.getLatestDialog() as CustomDialog
        assertTrue(usage.isShowing)
        usage.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(result).nextStartedActivity.action)
        // Tapping continue both opens the settings page and dismisses the dialog.
        assertFalse(usage.isShowing)

        // The drop-down card opens the tool cards (no booster card after a boost); the last opens device info.
        result.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(3)
        // Scrolling to item 3 and idling lays out the drop-down card, so its view can be found and
        // clicked.
        ShadowLooper.idleMainLooper()
        result.findViewById<View>(R.id.dropDownLv).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val cards = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        // Index 2 is the third card; its button must start the device info screen.
        cards.getChildAt(2).findViewById<View>(R.id.btn_clean).performClick()
        assertEquals(DeviceInfoActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)

        // Back must start the main screen and finish the result screen.
        result.findViewById<View>(R.id.back).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertTrue(result.isFinishing)
    }

    /** Waits (up to 60 s) until get gives a value, and returns it. */
    private fun <T> waitFor(get: () -> T?): T {
        // value keeps the last result of get, so the first non-null one is returned once waitUntil
        // stops polling; the !! cannot fail after the assert passes.
        var value: T? = null
        assertTrue("timed out", TestStorage.waitUntil(60_000) { get().also { value = it } != null })
        return value!!
    }
}
