/*
 * Robolectric tests of where SplashActivity leads. The KVUtils flag isShowFront, unset for a first
 * run and set for a later one, decides the next screen together with network state and a jump
 * extra. A promo card then routes by its next_act extra when it is closed. Further tests check the
 * storage figures on the clean guide, and check that ad-unit ids served by the local ad-config
 * server end up in KVUtils and AdsUtil.
 */
package com.fennotix.rock.file.explorer.manager

import adconfig.AdConfigServer
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanAnimationActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanGuideActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FirstStartAniActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 1 and 2: the launcher's Splash routes a first run, a later run and a jump extra. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The key-value store the app reads; a test sets isShowFront here before starting Splash to
     * get the later-run path.
     */
    private val kv = KVUtils.get()!!

    /** Shows the Splash of intent for its 10 s of progress and returns the screen it starts. */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Eleven seconds of main-looper time, one past the 10 s progress, so the step that starts
        // the next screen has run.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Clears the active network so the app sees no connection; each test using it expects no promo
     * card to come next.
     */
    private fun noNetwork() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    @Test
    fun firstRunShowsThePromoCardWhoseCloseOpensFirstStartAni() {
        val promo = splash()
        assertEquals(DiversionAdsActivity::class.java.name, promo.component!!.className)
        // The card's close button follows next_act: First leads to FirstStartAni here, and Main
        // leads to MainActivity in the later-run test.
        assertEquals("First", promo.getStringExtra("next_act"))

        val card = Robolectric.buildActivity(DiversionAdsActivity::class.java, promo).setup().get()
        card.requireViewById<View>(R.id.ads_close).performClick()
        assertEquals(FirstStartAniActivity::class.java.name, shadowOf(card).nextStartedActivity.component!!.className)
        assertTrue(card.isFinishing)
    }

    @Test
    fun firstRunWithoutNetworkGoesThroughFirstStartAniToCleanGuide() {
        noNetwork()
        val first = splash()
        assertEquals(FirstStartAniActivity::class.java.name, first.component!!.className)
        val ani = Robolectric.buildActivity(FirstStartAniActivity::class.java, first).setup().get()
        // Three seconds of looper time let the animation screen finish and start the guide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(CleanGuideActivity::class.java.name, shadowOf(ani).nextStartedActivity.component!!.className)
        assertTrue(ani.isFinishing)
    }

    @Test
    fun cleanGuideShowsStorageAndItsBoostOpensCleanAnimationOverMainAndSkipOpensMain() {
        // ShadowStatFs uses 4096-byte blocks, so 16,777,216 blocks are 64 GiB and 4,194,304 free
        // blocks are 16 GiB. That leaves 48 GiB used, and 48/64 gives 75%. The strings expect GB
        // counted in units of 1024³ bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_777_216, 4_194_304, 4_194_304)   // 64 GB, 16 GB free
        val guide = Robolectric.buildActivity(CleanGuideActivity::class.java).setup().get()
        assertEquals("75%", guide.requireViewById<TextView>(R.id.tv_pb_num).text.toString())
        assertEquals("48.00 GB", guide.requireViewById<TextView>(R.id.text_view_used_space).text.toString())
        assertEquals("16.00 GB", guide.requireViewById<TextView>(R.id.text_view_free_space).text.toString())
        guide.requireViewById<View>(R.id.button_boost).performClick()
        // The boost tap queues two starts; the queue gives CleanAnimation first, with a non-empty
        // garbageSize extra, then MainActivity.
        val animation = shadowOf(guide).nextStartedActivity
        assertEquals(CleanAnimationActivity::class.java.name, animation.component!!.className)
        assertTrue(animation.getStringExtra("garbageSize")!!.isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        // A new guide, so its queue holds only what the skip tap starts.
        val again = Robolectric.buildActivity(CleanGuideActivity::class.java).setup().get()
        again.requireViewById<View>(R.id.tv_skip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterRunShowsThePromoCardWhoseCloseOpensMainOnTheHomeTab() {
        kv.putBoolean("isShowFront", true)
        val promo = splash()
        assertEquals("Main", promo.getStringExtra("next_act"))
        val card = Robolectric.buildActivity(DiversionAdsActivity::class.java, promo).setup().get()
        card.requireViewById<View>(R.id.ads_close).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
        val tabs = main.supportFragmentManager.fragments
        // Of the three tab fragments, only the first, HomeFragment, may be visible.
        assertEquals(listOf(true, false, false), tabs.map { it.isVisible })
        assertEquals("HomeFragment", tabs[0].javaClass.simpleName)
    }

    @Test
    fun jumpExtraOpensItsScreenOverMain() {
        kv.putBoolean("isShowFront", true)
        noNetwork()
        val top = splash(Intent(app, SplashActivity::class.java).putExtra("jump", "cleanfile"))
        assertEquals(CleanUpActivity::class.java.name, top.component!!.className)
        // Main is read from the application's queue rather than the Splash's, while CleanUp comes
        // from the Splash.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** A push message opens Splash again while the process lives; the ids must land both times. */
    @Test
    fun adUnitIdsFromTheAdConfigServerLandWhereTheAdCodeReadsThem() {
        // The data file path is relative to the process's working directory.
        val server = AdConfigServer.start(8765, File("stubs/adconfig/ad_units.json"))
        try {
            // Two launches in one process; the stored id must be present after each one.
            for (launch in 1..2) {
                Robolectric.buildActivity(SplashActivity::class.java).setup()
                // Waits in real time, up to waitUntil's default 10 s, since the HTTP answer
                // arrives on another thread.
                TestStorage.waitUntil { kv.getString("is_int_all", "").isNotEmpty() }
                assertEquals("launch $launch", "ca-app-pub-3940256099942544/1033173712", kv.getString("is_int_all", ""))
            }
            assertEquals("ca-app-pub-3940256099942544/1033173712", kv.getString("int_cold_start", ""))
            // A default of -1 shows that 0 was actually written, not just missing.
            assertEquals(0L, kv.getLong("ad_use_max", -1))
            assertEquals("ca-app-pub-3940256099942544/6300978111", AdsUtil.banner_home)
            assertEquals("ca-app-pub-3940256099942544/2247696110", AdsUtil.native_result)
            assertEquals("ca-app-pub-3940256099942544/9257395921", AdsUtil.ad_unit_id_for_app_open)
            assertEquals(listOf("ca-app-pub-3940256099942544/1033173712"), AdsUtil.netIds["int_cleanup"])
        } finally {
            server.stop()
        }
    }
}
