// Stand-in for Google Mobile Ads' initialisation callback (AdMob).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
