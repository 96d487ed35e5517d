// Stand-in for Google Play Billing's BillingClient: no store here. It connects at once, holds no
// purchases, and every purchase flow ends unpaid (cancelled); callbacks come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    /** How a purchase flow ends. */
    public interface PurchaseFlow {
        void finish(String productId, PurchasesUpdatedListener listener);
    }

    /** The one place a flow's result is decided: unpaid. Only a test may set another. */
    public static PurchaseFlow purchaseFlow = (productId, listener) -> listener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.USER_CANCELED, "No store here."), null);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        MAIN.post(() -> stateListener.onBillingSetupFinished(OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(OK, Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, String productId) {
        MAIN.post(() -> purchaseFlow.finish(productId, listener));
        return OK;
    }
}
