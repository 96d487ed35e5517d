package com.fennotix.rock.file.explorer.manager

import android.content.Context
import android.view.View
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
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
    fun splashShowFailureShowsTheOwnPromoDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.onAdFailedToShowFullScreenContent(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ads_button))
    }
}
