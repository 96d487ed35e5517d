/*
 * Formats a positive timestamp as a yyyy-MM-dd string in the default time zone, and returns an
 * empty string otherwise.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    @SuppressLint("SimpleDateFormat")
    fun  timeStamp2Time(timeStamp:Long):String{
        val format = "yyyy-MM-dd"
        val time = if (timeStamp > 0) {
            timeStamp.let {
                // 10-digit timestamps are in seconds
                val stamp= if (it.toString().length == 10) {
                    // Example: 1234567890 has 10 digits and becomes 1234567890000; an 11-digit or
                    // 13-digit value passes through unchanged.
                    it * 1000
                } else it
                val dateFormat: SimpleDateFormat = SimpleDateFormat(format)
                return@let dateFormat.format(Date(stamp))
            }
        } else {
           ""
        }
        return time
    }
}
