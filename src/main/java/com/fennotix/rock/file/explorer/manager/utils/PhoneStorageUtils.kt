package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.text.SpannableStringBuilder
import com.fennotix.rock.file.explorer.manager.assist.SDCardUtils

/**
 * The device info screen's storage figures, from SDCardUtils' StatFs readings.
 */
object PhoneStorageUtils {
    /**
     * The total rounded up to a power of two GB, without its final "B" (e.g. "128G"):
     * DeviceUtils.getStorage adds it.
     */
    fun getTotalStorage(context: Context?): SpannableStringBuilder =
        SpannableStringBuilder("${(SDCardUtils.storageSize / (1024 * 1024 * 1024)).toInt()}G")

    fun getAvailableStorage(context: Context): String = SDCardUtils.queryTabStorage(context)

    /**
     * Available over total, from 0 to 1.
     */
    fun getAvailableStoragePercentage(context: Context): Float = SDCardUtils.queryStorage100().second
}
