/*
 * Plain holder for a home-screen entry: a label, an icon resource id and a numeric id, with
 * defaults "-", 0 and 0.
 */
package com.fennotix.rock.file.explorer.manager.bean

class HomeCard(var mFunName: String = "-", var mIconResId: Int = 0, var mFunId: Int = 0) {
    override fun toString(): String {
        return ("HomeCard{" +
                ", mFunName='" + mFunName + '\'' +
                ", mIcon=" + mIconResId +
                ", mFunId=" + mFunId +
                '}')
    }
}
