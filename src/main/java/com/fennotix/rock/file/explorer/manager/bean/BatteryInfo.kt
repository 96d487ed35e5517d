/*
 * Pairs a battery title with its value and an icon resource id, defaulting to "-" for both texts
 * and 0 for the id.
 */
package com.fennotix.rock.file.explorer.manager.bean

/**
 * Description: 电池信息
 */

class BatteryInfo(
    var mTitle: String = "-",
    var mValue: String = "-",
    var mIconResId: Int = 0
) {

    override fun toString(): String {
        return "BatteryInfo(mTitle='$mTitle', mValue='$mValue', mIconResId=$mIconResId)"
    }

}
