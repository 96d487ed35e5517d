package com.fennotix.rock.file.explorer.manager.assist.manager

import com.google.android.gms.ads.AdError

/**
 * Full screen AD show Listener
 */
interface OnAdMobShowListener {
    /**
     * Called when ad fails to show.
     */
    fun onAdFailedToShowFullScreenContent(adError: AdError?) {}

    /**
     * Called when ad is dismissed.
     */
    fun onAdDismissedFullScreenContent() {}

    /**
     * Called when ad is clicked.
     */
    fun onAdClicked() {}

    /**
     * Called when ad is shown.
     */
    fun onAdShowedFullScreenContent() {}
}
