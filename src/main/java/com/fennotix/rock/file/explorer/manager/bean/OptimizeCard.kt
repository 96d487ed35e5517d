/*
 * Holds the data for one optimize card: title, icon, body text, button text and id. Every field is
 * nullable, so toString prints "null" for any unset value.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

class OptimizeCard(var mCleanTitle: String?, var mCleanIcon: Drawable?, var mCleanText: String?, var mBtnText: String?, var mCleanId: Int?) {
    override fun toString(): String {
        return ("CleanCard(" +
                "mCleanTitle=" + mCleanTitle +
                ", mCleanIcon=" + mCleanIcon +
                ", mCleanText=" + mCleanText +
                ", mBtnText=" + mBtnText +
                ", mCleanId=" + mCleanId +
                ")")
    }
}
