/*
 * One deep-clean category row: an icon resource, a title and a size text that can change later.
 * Both texts default to "-".
 */
package com.velsavan.booster.bean

class DeepCleanType(
        val mTypeIconResId: Int = 0,
        val mTypeTitle: String = "-",
        var mTypeSize: String = "-") {

    override fun toString(): String {
        return "DeepCleanType(mTypeIcon=$mTypeIconResId, mTypeTitle=$mTypeTitle, mTypeSize=$mTypeSize)"
    }
}
