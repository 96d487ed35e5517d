/*
 * Holds one status integer, which can only be set from inside this class.
 */
package com.fennotix.rock.file.explorer.manager.assist

class PayAdsData {
    var status = 0
        private set
}
