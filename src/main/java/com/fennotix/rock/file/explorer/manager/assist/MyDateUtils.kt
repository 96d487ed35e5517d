/*
 * Formats today, yesterday, tomorrow or a day some days ahead as strings, using the device's
 * default locale and time zone, and computes millisecond timestamps from local midnight. The
 * MothOrDay helpers format a date with yearMonthDay and split it on "-" to pick one part.
 * returnIntentFlag adjusts PendingIntent flags by API level.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.PendingIntent
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MyDateUtils {

    /**
     * Unpadded pattern: 5 January 2023 prints as 2023-1-5, so the picked parts can be one or two
     * digits long.
     */
    const val yearMonthDay = "yyyy-M-d"

    // 根据类型返回当前月份或者日子
    // type 可以是 year moth day
    fun getCurrentMonthOrDay(type: String = "moth") : String {
        val list = getCurrentDate(yearMonthDay).split("-")
        // "year", "moth" and "day" pick parts 0, 1 and 2; any other string falls back to the
        // month.
        return when (type) {
            "year" -> list[0]
            "moth" -> list[1]
            "day" -> list[2]
            else -> list[1]
        }
    }

    // 返回当前时间 时间格式为 2023-1-1
    fun getCurrentDate(type: String = yearMonthDay): String {
        val date = System.currentTimeMillis()
        val format = SimpleDateFormat(type, Locale.getDefault())
        return format.format(date)
    }

    // 根据类型返回前一天的月份或者日子
    // type 可以是 year moth day
    fun getBeforeMothOrDay(type: String = "moth") : String {
        val list = getBeforeDate(yearMonthDay).split("-")
        return when (type) {
            "year" -> list[0]
            "moth" -> list[1]
            "day" -> list[2]
            else -> list[1]
        }
    }


    fun getBeforeDate(type: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar rolls the larger fields over, so on 1 March this gives the last day of
        // February, and on 1 January a date in the previous year.
        calendar.add(Calendar.DATE, -1)
        val startTime = calendar.time
        return SimpleDateFormat(type, Locale.getDefault()).format(startTime)
    }

    // 根据类型返回后一天的月份或者日子
    // type 可以是 year moth day
    fun getAfterMothOrDay(type: String = "moth") : String {
        val list = getAfterDate(yearMonthDay).split("-")
        return when (type) {
            "year" -> list[0]
            "moth" -> list[1]
            "day" -> list[2]
            else -> list[1]
        }
    }


    fun getAfterDate(type: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, +1)
        val startTime = calendar.time
        return SimpleDateFormat(type, Locale.getDefault()).format(startTime)
    }

    // 获取一个周内的日子
    // end 代表终点数 例如一个周内就是 7，一个月就是28或者30 或者31
    fun get15Date(type: String, end: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Adds end - 1 days so that today counts as day one: end 7 gives the date six days from
        // today, the last day of a seven-day span.
        val day = end - 1
        calendar.add(Calendar.DATE, day)
        val startTime = calendar.time
        return SimpleDateFormat(type, Locale.getDefault()).format(startTime)
    }

    fun currentDayDatetime(end: Int): Long {
        // end counts hours past local midnight: end 9 adds 9 * 3,600,000 = 32,400,000 ms.
        return currentDayZero()+end * 60 * 60 * 1000.toLong()
    }

    fun currentDayZero(): Long {
        val calendar = Calendar.getInstance()
        // Zeroes every time field below the day, giving the start of today in the default time
        // zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // 设置分钟数为0
        calendar.set(Calendar.MINUTE, 0)
        // 设置秒数为0
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    fun returnIntentFlag(
        flags: Int
    ): Int {
        var intentFlags = flags
        // FLAG_IMMUTABLE exists from API 23, so earlier versions get their flags back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intentFlags = intentFlags or PendingIntent.FLAG_IMMUTABLE
        }
        return intentFlags
    }

}
