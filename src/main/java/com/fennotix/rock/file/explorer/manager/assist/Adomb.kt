/*
 * Plain holder of two nullable strings, both null until assigned.
 */
package com.fennotix.rock.file.explorer.manager.assist

class Adomb {
    var ad_attr: String? = null
    /*广告id*/
    var unit_id: String? = null
}
