// Stand-in for Google Mobile Ads' RewardItem (AdMob).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
