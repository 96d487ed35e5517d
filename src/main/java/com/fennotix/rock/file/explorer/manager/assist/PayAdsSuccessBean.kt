/*
 * Carries device info text and a purchase status integer, read-only outside this class.
 */
package com.fennotix.rock.file.explorer.manager.assist

class PayAdsSuccessBean {
    var device_info: String? = null
        private set
    var purchase_status = 0
        private set
}
