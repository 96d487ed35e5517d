/*
 * Holds a deep-clean file group: a list of names, a separate count, and a hidden flag.
 */
package com.velsavan.booster.bean

class DeepCleanFile {
    val mFileNames: MutableList<String> = ArrayList()
    var mFileCount = 0
    var mIsHide = false

    override fun toString(): String {
        return "DeepCleanFile(mFileNames=$mFileNames, mFileCount=$mFileCount)"
    }

    /**
     * The range 0..4 is inclusive, so each new instance starts with five identical names while
     * mFileCount stays 0.
     */
    init {
        for (i in 0..4) {
            mFileNames.add("miniqb.tbs")
        }
    }
}
