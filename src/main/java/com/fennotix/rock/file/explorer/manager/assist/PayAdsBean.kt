/*
 * Response wrapper with code, message and optional data, read-only to callers.
 */
package com.fennotix.rock.file.explorer.manager.assist

class PayAdsBean {
    var code = 0
        private set
    var data: PayAdsData? = null
        private set
    var msg: String? = null
        private set
}
