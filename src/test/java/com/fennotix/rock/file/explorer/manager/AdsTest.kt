package com.fennotix.rock.file.explorer.manager

import adconfig.AdConfigServer
import android.content.Context
import android.view.View
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FirstStartAniActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 24 (ads over the no-fill stand-ins) and 25 (cross-promotion). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun slotsWithNoFillGoOnToTheirFallbacks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNotNull(main.findViewById<View>(R.id.layout_banner_home).findViewById(R.id.ads_content_app_name))

        KVUtils.get()!!.saveAdBatterySaveInter(true)
        AdsUtil.obtainBatterySaveInterstitialAds()
        ShadowLooper.idleMainLooper()
        val result = Robolectric.buildActivity(CleanCompletedActivity::class.java,
            CleanCompletedActivity.generateIntent(app, 1, "battery")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val started = generateSequence { shadowOf(result).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), DiversionAdsActivity::class.java.name in started)
    }

    @Test
    fun adUnitIdsFromTheAdConfigServerLandWhereTheAdCodeReadsThem() {
        val server = AdConfigServer.start(8765, File("stubs/adconfig/ad_units.json"))
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val deadline = System.currentTimeMillis() + 10_000
            while (KVUtils.get()!!.getString("is_int_all", "").isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
        } finally {
            server.stop()
        }
        assertEquals("ca-app-pub-3940256099942544/1033173712", KVUtils.get()!!.getString("is_int_all", ""))
        assertEquals("ca-app-pub-3940256099942544/1033173712", KVUtils.get()!!.getString("int_cold_start", ""))
        assertEquals("ca-app-pub-3940256099942544/6300978111", AdsUtil.banner_home)
    }

    @Test
    fun promoCardCloseGoesToTheNextScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        val promo = Robolectric.buildActivity(DiversionAdsActivity::class.java,
            shadowOf(splash).nextStartedActivity).setup().get()

        promo.findViewById<View>(R.id.ads_close).performClick()

        assertEquals(FirstStartAniActivity::class.java.name, shadowOf(promo).nextStartedActivity.component!!.className)
        assertTrue(promo.isFinishing)
    }

    @Test
    fun splashShowFailureShowsTheOwnPromoDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.onAdFailedToShowFullScreenContent(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ads_button))
    }
}
