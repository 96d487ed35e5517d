/*
 * Tells the device maker from Build.MANUFACTURER, ignoring case; isEmui accepts either of two
 * maker names.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.os.Build

/**
 * The phone maker's system, told from Build.MANUFACTURER.
 */
object Rom {
    private fun maker(vararg names: String): Boolean =
        names.any { Build.MANUFACTURER.equals(it, ignoreCase = true) }

    fun isEmui() = maker("HUAWEI", "HONOR")

    fun isMiui() = maker("Xiaomi")

    fun isOppo() = maker("OPPO")

    fun isVivo() = maker("vivo")
}
