/*
 * Reads storage figures for the data partition through StatFs and RAM figures through
 * ActivityManager, and formats them as text. storageSize rounds the partition's total up to a
 * power-of-two number of GB. storageUsed, queryStorage and storage100 are built on that rounded
 * total, while queryTabStorage and queryStorage100 use the raw totalBytes. getUnit turns byte
 * counts into two-decimal strings in steps of 1024. Each call makes a fresh StatFs, so nothing is
 * cached between calls.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

import com.fennotix.rock.file.explorer.manager.R

import java.text.DecimalFormat
import java.util.Locale

object SDCardUtils {
    /**
     * Labels indexed by how many times getUnit divided by 1024.
     */
    private val units = arrayOf("B", "K", "M", "GB", "T")
    /**
     * JVM heap limit in MB, computed once when the object is first used.
     */
    var maxMemory: Int = (Runtime.getRuntime().maxMemory() / 1024L / 1024L).toInt()

    /**
     * Total storage size in bytes, rounded up to a power of two GB
     */
    val storageSize: Float
        get() {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            //Total data blocks
            val count = stat.blockCountLong
            //Block size in bytes
            val size = stat.blockSizeLong
            // Total size in MB, from block count times block size.
            val actualCount: Long = count * size / 1024 / 1024
            var i = 1
            // Doubles i until it reaches the whole-GB total. For example, 60000 MB gives 58 GB, so
            // i goes 1, 2, 4, … 64 and stops at 64.
            while (actualCount / 1024 > i) {
                if (i >= 1024 * 1024) {
                    break
                }
                i *= 2 //First in GB
            }
            // Converts the GB count back to bytes as a float.
            return i * 1024 * 1024 * 1024f
        }

    /**
     * Query storage information
     */
    fun queryStorage(): String {
        return storageUsed + "/" + getUnit(storageSize)
    }

    //Used storage
    val storageUsed: String
        get() {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            // Used space is the rounded total minus free bytes, so the gap added by rounding also
            // counts as used.
            return getUnit(storageSize - stat.availableBytes)
        }

    /**
     * Free available storage
     */
    fun getStorageFree(): String {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        //Free storage
        return getUnit(stat.availableBytes.toFloat())
    }

    val storage100: Float
        get() {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            val storageSize = storageSize
            // Fraction of the rounded total in use, from 0 to 1.
            return (storageSize - stat.availableBytes) / storageSize
        }

    fun queryTabStorage(context: Context): String {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        val total = stat.totalBytes
        val available = stat.availableBytes
        val unit1 = getUnit(available.toFloat())
        val unit2 = getUnit(total.toFloat())
        //Free storage
        return unit1 + " " + context.getString(R.string.tab_available) + "/" + unit2
    }

    fun queryStorage100(): Pair<String, Float> {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        val total = stat.totalBytes
        val available = stat.availableBytes
        // Fraction free, not used, which is the opposite of storage100. DecimalFormat's percent
        // pattern multiplies by 100, so 0.25 becomes "25%".
        val result = available.toFloat() / total
        val df = DecimalFormat("#0%")
        return Pair(df.format(result.toDouble()), result)
    }

    private fun getUnit(size: Float): String {
        var result = size
        var unit = 0
        // The comparison is strict, so exactly 1024 stays "1024.00 B", while 1536 becomes "1.50
        // K". Values stop dividing at the last label.
        while (result > 1024 && unit < units.size - 1) {
            result /= 1024f
            unit++
        }
        return String.format(Locale.getDefault(), "%.2f %s", result, units[unit])
    }

    /**
     * Available RAM as a percentage of total RAM
     */
    fun getRAMSize(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Whole-MB Long divisions come first, then a float division gives GB.
        val totalMemory: Float = memoryInfo.totalMem / 1024 / 1024 / 1024f
        val ram: Float = memoryInfo.availMem / 1024 / 1024 / 1024f
        // toInt truncates, so 3 GB free out of 8 GB gives 37.5, shown as " 37%".
        return " " + (ram / totalMemory * 100).toInt() + "%"
    }
}
