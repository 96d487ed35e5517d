/*
 * One BillingClient is built lazily and shared by every call. connect either uses that client when
 * it is ready or starts a connection and runs the request once setup succeeds. queryProducts and
 * launchBillingFlow both go through connect, and purchase results come back to onPurchasesUpdated
 * because the client is built with this object as its listener. setListener must come before a
 * flow for the screen to hear its outcome, and onDestroy clears it again.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.PayAdsListener
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils

/**
 * The remove-ads purchase over Play Billing. A bought purchase stores its token under
 * payAds_Token, which the ad and pay code read, and the listener hears onAdPaySuccess; any other
 * end of a flow gives onAdPayFailed.
 */
object GooglePayUtil : PurchasesUpdatedListener {
    private const val REMOVE_ADS_PRODUCT_ID = "remove_ads"
    private var billingClient: BillingClient? = null
    private var listener: PayAdsListener? = null
    /**
     * Set by launchBillingFlow and read when a purchase succeeds, so it always names the screen of
     * the last flow started.
     */
    private var page = ""

    fun setListener(listener: PayAdsListener) {
        this.listener = listener
    }

    /**
     * Restores a purchase the store already holds.
     */
    fun queryProducts() {
        connect { client ->
            client.queryPurchasesAsync(BillingClient.ProductType.INAPP) { _, purchases ->
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .forEach(::savePurchase)
            }
        }
    }

    /**
     * page names the screen the purchase starts from, for the success event.
     */
    fun launchBillingFlow(activity: Activity, page: String) {
        this.page = page
        connect { client ->
            val result = client.launchBillingFlow(activity, REMOVE_ADS_PRODUCT_ID)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) listener?.onAdPayFailed()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list, as on a cancel or an error, becomes empty. Pending purchases are not
        // counted as bought.
        val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Success needs both OK and at least one bought purchase; for example, OK with only a
        // pending purchase calls onAdPayFailed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && bought.isNotEmpty()) {
            bought.forEach(::savePurchase)
            AppEvent.payAdsSuccess(page)
            listener?.onAdPaySuccess()
        } else {
            listener?.onAdPayFailed()
        }
    }

    /**
     * Drops the listener and the store connection; the next call connects again.
     */
    fun onDestroy() {
        listener = null
        billingClient?.endConnection()
        billingClient = null
    }

    private fun savePurchase(purchase: Purchase) {
        KVUtils.get()?.putString("payAds_Token", purchase.purchaseToken)
    }

    private fun connect(then: (BillingClient) -> Unit) {
        val client = billingClient
            ?: BillingClient.newBuilder(AppConfig.getInstance()).setListener(this).build()
                .also { billingClient = it }
        // A ready client runs the request at once, on the caller's thread.
        if (client.isReady) return then(client)
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    then(client)
                } else {
                    // A failed setup reports onAdPayFailed for any request, including
                    // queryProducts.
                    listener?.onAdPayFailed()
                }
            }

            // Clearing the field makes the next connect build a new client instead of reusing the
            // disconnected one.
            override fun onBillingServiceDisconnected() {
                billingClient = null
            }
        })
    }
}
