/*
 * Tests the remove-ads purchase started from MainActivity's ads_pay_bg button.
 * BillingClient.purchaseFlow is a static hook the test replaces to decide what the purchase
 * listener hears. With the default flow, no token is stored and the button stays visible. With a
 * flow reporting one purchased item, the token is stored under payAds_Token, the button is hidden,
 * and the start interstitial reports no failure and holds no loaded ad.
 */
package com.fennotix.rock.file.explorer.manager

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobInterListener
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 23: the remove-ads purchase from Home's adsPayBg over the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val unpaid = BillingClient.purchaseFlow

    @After
    fun restoreUnpaidStore() {
        BillingClient.purchaseFlow = unpaid
    }

    private fun buyFromHome(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val payButton = main.findViewById<View>(R.id.ads_pay_bg)
        payButton.performClick()
        // Runs the work the click posted before the token and the button's visibility are read.
        ShadowLooper.idleMainLooper()
        return payButton
    }

    /**
     * Returns "" when no token has been saved.
     */
    private fun token() = KVUtils.get()!!.getString("payAds_Token", "")

    @Test
    fun purchaseOverTheStandInEndsUnpaidAndThePayButtonStays() {
        val payButton = buyFromHome()
        assertEquals("", token())
        assertEquals(View.VISIBLE, payButton.visibility)
    }

    @Test
    fun paidStandInStoresTheTokenHidesThePayButtonAndSkipsInterstitials() {
        // Calls the listener directly with an OK result and one PURCHASED purchase whose token is
        // "test-token".
        BillingClient.purchaseFlow = BillingClient.PurchaseFlow { _, listener ->
            listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""),
                listOf(Purchase("test-token", Purchase.PurchaseState.PURCHASED)))
        }
        val payButton = buyFromHome()
        assertEquals("test-token", token())
        assertEquals(View.GONE, payButton.visibility)

        // Even with the first-start interstitial flag set, loading and showing hear no failure and
        // mInterstitialAd stays null once the purchase is stored.
        KVUtils.get()!!.saveAdFirstStartInter(true)
        val heard = mutableListOf<String>()
        AdsUtil.obtainStartAniInterstitialAds(object : OnAdMobInterListener {
            override fun onAdFailedToLoad(adError: LoadAdError) { heard += "load failed" }
        })
        ShadowLooper.idleMainLooper()
        val ad = AdsUtil.startAniInterstitialAds!!
        ad.showAd(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "int_newuser_scan",
            object : OnAdMobShowListener {
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) { heard += "show failed" }
            })
        assertEquals(listOf<String>(), heard)
        assertNull(ad.mInterstitialAd)
    }
}
