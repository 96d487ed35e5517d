/*
 * Pairs a device property title with its value, both showing "-" until set.
 */
package com.fennotix.rock.file.explorer.manager.bean

/**
 * Description: 设备信息
 */

class DeviceInfo(var mTitle: String = "-", var mValue: String = "-") {
    override fun toString(): String {
        return "DeviceInfo(mTitle='$mTitle', mValue='$mValue')"
    }
}
