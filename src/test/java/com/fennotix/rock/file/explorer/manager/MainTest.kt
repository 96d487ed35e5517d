/*
 * Checks MainActivity's bottom navigation, its Home and Tools tabs and the review dialog under
 * Robolectric. Tabs are identified by their position in the fragment manager's list, home, files,
 * tools, which `visibleTabs` turns into visibility flags. Clicks go through `open`, which idles
 * the main looper and returns the class of the next activity the shadow recorded, or null when
 * none started. Shared state sits in the KVUtils store, reached through `kv`. Storage stats and
 * media store entries are set up before the activity is built.
 */
package com.fennotix.rock.file.explorer.manager

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.LargeFilesScanningActivity
import com.fennotix.rock.file.explorer.manager.large.WhatsAppScanningActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FtpListActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SettingActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** Jobs 3 to 5: the main screen, its Home tab and its Tools tab. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests set and read the flags isShowReview and payAds_Token directly through this store.
     */
    private val kv = KVUtils.get()!!

    /**
     * isShowAds defaults to false, so most tests build the screen without the ad extra turned on.
     */
    private fun main(isShowAds: Boolean = false): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("isShowAds", isShowAds)
    ).setup().get()

    /**
     * Flag order follows the fragment manager's list: Home, Files, Tools.
     */
    private fun MainActivity.visibleTabs() = supportFragmentManager.fragments.map { it.isVisible }

    private fun MainActivity.select(item: Int) {
        requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        // Idling lets the tab switch finish before any visibility is read.
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the view and returns the class name of the screen that starts. */
    private fun MainActivity.open(view: View): String? {
        view.performClick()
        ShadowLooper.idleMainLooper()
        // Reading nextStartedActivity consumes it, so each call sees only the screen its own click
        // started.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun bottomNavigationShowsOneTabAtATimeAboveTheBannerSlot() {
        val main = main()
        assertEquals(listOf(true, false, false), main.visibleTabs())
        main.select(R.id.navigation_files)
        assertEquals(listOf(false, true, false), main.visibleTabs())
        main.select(R.id.navigation_tools)
        assertEquals(listOf(false, false, true), main.visibleTabs())
        main.select(R.id.navigation_home)
        assertEquals(listOf(true, false, false), main.visibleTabs())
        // The banner slot's first child must be an AdView, even though this screen was built with
        // isShowAds false.
        assertTrue(main.requireViewById<ViewGroup>(R.id.layout_banner_home).getChildAt(0) is AdView)
    }

    /** CleanCompleted's back sets isShowReview; an interstitial shown over Main delays it to the next resume. */
    @Test
    fun reviewDialogShowsOnceAfterTheAdOverMainIsGone() {
        kv.putBoolean("isShowReview", true)
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("isShowAds", true)
        ).setup()
        // Right after setup, with the ad extra true, no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog())
        // The pause and resume pair is the next resume. After it the dialog must be showing and
        // the flag cleared, so the dialog appears only once.
        controller.pause().resume()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(kv.getBoolean("isShowReview"))
    }

    @Test
    fun homeShowsStorageUsedAndItsCardsAndButtonsOpenTheirScreens() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_777_216, 4_194_304, 4_194_304)   // 64 GB, 16 GB free
        val main = main()
        // 64 − 16 = 48 GB used, and 48 / 64 = 75%.
        assertEquals("75%", main.requireViewById<TextView>(R.id.tv_storage_percentage).text.toString())
        assertEquals("48.00 GB/64.00 GB", main.requireViewById<TextView>(R.id.tv_storage_size).text.toString())
        val screens = mapOf(
            R.id.card1 to YouTubeScanningActivity::class.java, R.id.card2 to DeepCleanActivity::class.java,
            R.id.card3 to BatteryInfoActivity::class.java, R.id.card4 to DeviceInfoActivity::class.java,
            R.id.iv_set to SettingActivity::class.java, R.id.v_top to CleanUpActivity::class.java,
            R.id.clean_bg to CleanUpActivity::class.java,
        )
        // Each card or button must start exactly its mapped screen; v_top and clean_bg both lead
        // to CleanUpActivity.
        for ((id, screen) in screens) assertEquals(screen.name, main.open(main.requireViewById<View>(id)))

        // The pay button starts no screen, stays visible and stores no token.
        assertNull(main.open(main.requireViewById<View>(R.id.ads_pay_bg)))
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.ads_pay_bg).visibility)
        assertEquals("", kv.getString("payAds_Token", ""))

        main.requireViewById<View>(R.id.iv_search).performClick()
        ShadowLooper.idleMainLooper()
        // The Home search icon must switch to the Files tab with its search bar shown.
        assertEquals(listOf(false, true, false), main.visibleTabs())
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.search_include).visibility)
    }

    @Test
    fun toolsGridItemsAndCleanButtonOpenTheirScreens() {
        val main = main()
        main.select(R.id.navigation_tools)
        // Index 2 is the Tools tab's fragment.
        val tools = main.supportFragmentManager.fragments[2].requireView()
        val grid = tools.requireViewById<RecyclerView>(R.id.recycler_view)
        val screens = listOf(
            DeepCleanActivity::class.java, YouTubeScanningActivity::class.java, WhatsAppScanningActivity::class.java,
            LargeFilesScanningActivity::class.java, BatteryInfoActivity::class.java, DeviceInfoActivity::class.java,
            FtpActivity::class.java, FtpListActivity::class.java,
        )
        // The grid must hold exactly these eight tools, and item i must open screens[i].
        assertEquals(screens.size, grid.adapter!!.itemCount)
        screens.forEachIndexed { i, screen ->
            grid.scrollToPosition(i)
            ShadowLooper.idleMainLooper()
            assertEquals(screen.name, main.open(grid.findViewHolderForAdapterPosition(i)!!.itemView))
        }
        assertEquals(CleanUpActivity::class.java.name, main.open(tools.requireViewById<View>(R.id.tv_clean_up)))
    }

    /** Media-store files changed in the last two days show in the recent row; a tile opens them in the Files tab. */
    @Test
    fun toolsRecentFilesShowTheLastTwoDaysAndOpenInTheFilesTab() {
        TestStorage.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "new.jpg")
        TestStorage.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "old.jpg")
            .setLastModified(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
        val main = main()
        main.select(R.id.navigation_tools)
        val tools = main.supportFragmentManager.fragments[2].requireView()
        val recent = tools.requireViewById<RecyclerView>(R.id.rv_midea)
        assertTrue(TestStorage.waitUntil { recent.adapter != null })
        // Only new.jpg falls in the window, so the row holds a single tile.
        assertEquals(1, recent.adapter!!.itemCount)
        // With at least one recent tile, the no-recent view is expected to be INVISIBLE.
        assertEquals(View.INVISIBLE, tools.requireViewById<View>(R.id.v_no_recent).visibility)

        recent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val files = main.supportFragmentManager.fragments[1].requireView()
        // The Files tab must list that single recent file, and its title must read the
        // recent-files label.
        assertTrue(TestStorage.waitUntil { files.findViewById<RecyclerView>(R.id.listView)?.adapter?.itemCount == 1 })
        assertEquals(listOf(false, true, false), main.visibleTabs())
        assertEquals(app.getString(R.string.label_recent_files), files.requireViewById<TextView>(R.id.tv_title).text.toString())
    }
}
