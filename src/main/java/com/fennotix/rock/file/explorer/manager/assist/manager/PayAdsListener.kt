/*
 * Callback for paid ad outcomes; every method defaults to doing nothing.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

interface PayAdsListener {
    fun onAdPaySuccess() {}

    fun onAdPayFailed() {}

    fun onAdClicked() {}
}
