/*
 * Robolectric tests of the ad flow. One checks that the home banner and a battery-saver result
 * screen fall back to promo views and the diversion screen. One feeds paid events into a fake
 * interstitial and checks the stored daily total and the revenue-tier log. One checks the splash
 * promo dialog after a full-screen ad fails to show.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.Activity
import android.content.Context
import android.view.View
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.admob.PaidEventUtil
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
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
import org.robolectric.shadows.ShadowLog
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

        // The flag and the request come first, so the battery result screen opens with the
        // interstitial already requested.
        KVUtils.get()!!.saveAdBatterySaveInter(true)
        AdsUtil.obtainBatterySaveInterstitialAds()
        ShadowLooper.idleMainLooper()
        val result = Robolectric.buildActivity(CleanCompletedActivity::class.java,
            CleanCompletedActivity.generateIntent(app, 1, "battery")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Drains, in order, every activity the result screen started within the second; the
        // diversion screen only has to be among them, and the list becomes the failure message.
        val started = generateSequence { shadowOf(result).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), DiversionAdsActivity::class.java.name in started)
    }

    /** Paid events add up in USD, and each daily revenue tier is logged once. */
    @Test
    fun paidEventsSumInUsdAndLogEachTierOnce() {
        // Every tier threshold from top10 to top50 is zero, so any positive daily total passes all
        // of them on the first event.
        KVUtils.get()!!.setMap(map = listOf(10, 20, 30, 40, 50).associate { "top${it}Threshold" to 0L })
        var paid: OnPaidEventListener? = null
        // This anonymous InterstitialAd only captures the OnPaidEventListener that putPaidEvent
        // registers; paid!! below fails if none was set.
        PaidEventUtil.putPaidEvent(object : InterstitialAd() {
            override fun getAdUnitId() = "unit"
            override fun getResponseInfo() = ResponseInfo(null)
            override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) { paid = listener }
            override fun show(activity: Activity) {}
        })
        paid!!.onPaidEvent(AdValue(20_000, "BBD", 0))   // 2 BBD to the dollar: 10,000 USD micros, a new day
        paid!!.onPaidEvent(AdValue(1_000, "USD", 0))
        paid!!.onPaidEvent(AdValue(1_000, "USD", 0))

        // The converted first event gives 10,000 micros, and adding 1,000 and 1,000 gives 12,000.
        assertEquals(12_000L, AppSettingManager.readTaichiOnDayValue())
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // All three events pass the top-50 threshold, yet its event must appear in the
        // FirebaseAnalytics log exactly once.
        assertEquals(1, events.count { it.startsWith("event AdLTV_OneDay_Top50Percent") })
    }

    @Test
    fun splashShowFailureShowsTheOwnPromoDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The failure callback is called directly with a null error; the latest dialog must then
        // be showing and contain ads_button.
        splash.onAdFailedToShowFullScreenContent(null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ads_button))
    }
}
