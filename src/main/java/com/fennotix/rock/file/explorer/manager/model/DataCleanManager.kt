/*
 * Deletes files and folder trees, and converts byte counts to and from short strings with B, KB,
 * MB, GB or TB units in powers of 1024. All methods sit on the companion, and the private
 * constructor keeps the class from being instantiated. getFormatSize and sizeToLong use the same
 * suffixes, but formatting rounds to two decimals. Parsing a formatted string therefore returns
 * the size only to that precision: 1600 bytes formats as "1.56KB" and parses back as 1597.
 */
package com.fennotix.rock.file.explorer.manager.model

import android.text.TextUtils
import java.io.File
import java.math.BigDecimal

/**
 * 文件删除与文件大小格式化
 */
class DataCleanManager private constructor() {

    companion object {

        private val TAG = DataCleanManager::class.java.simpleName

        /**
         * Delete all folder and under data & files
         */
        fun deleteFolderFile(path: String?, removeSelf: Boolean) {
            if (TextUtils.isEmpty(path)) {
                return
            }
            // Each recursive call has its own try, so a failure on one entry is logged and its
            // siblings are still processed.
            try {
                val folder = File(path)
                if (!folder.exists()) {
                    return
                }
                // Depth-first: children are always removed (removeSelf true) before this folder is
                // considered. With removeSelf false the folder itself stays but ends up emptied.
                if (folder.isDirectory) {
                    val files = folder.listFiles()
                    if (files != null) {
                        for (file in files) {
                            deleteFolderFile(file.absolutePath, true)
                        }
                    }
                }

                // A folder goes only if every child was actually removed. One leftover entry keeps
                // it, and no error is reported.
                if (removeSelf) {
                    if (!folder.isDirectory) { //如果是文件的话直接删除
                        folder.delete()
                    } else if (folder.listFiles().isEmpty()) { //如果文件夹中有文件的话，直接放弃，如果空的文件夹则删除
                        folder.delete()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }

        /**
         * 格式化数据文件大小
         */
        fun getFormatSize(size: Long): String {
            if (size < 0) return "Invalid Size"
            // Below 1024 there are no decimals, so 512 gives "512B". 1536 reaches the KB branch as
            // 1.5 and gives "1.50KB".
            if (size < 1024) return size.toString() + "B"
            val kb = 1024.0
            val value = size / kb
            val value1 = size / 1048576.0
            if (value1 < 1) {
                // The BigDecimal is built from the double's string form, so its shortest decimal
                // text is what gets rounded half-up to two places.
                val dfS = BigDecimal(value.toString())
                return dfS.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
            }
            val value2 = value1 / kb
            if (value2 < 1) {
                val dfS = BigDecimal(value1.toString())
                return dfS.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
            }
            val value3 = value2 / kb
            if (value3 < 1) {
                val dfS = BigDecimal(value2.toString())
                return dfS.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
            }
            // Sizes of 1024 GB or more end here, so 2 * 1024^4 bytes gives "2.00TB".
            return BigDecimal(value3).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }


        /**
         * 将带单位的大小字符串解析为字节数, 含逗号或无法解析时返回 0
         */
        fun sizeToLong(size: String): Long {
            try {
                if (0 > size.indexOf(",")) {
                    // Longer suffixes are tested first because each also ends in "B". For example
                    // "1.5MB" gives 1.5 * 1048576 = 1572864. An unknown suffix returns 0, and bad
                    // number text also ends at 0 through the caught NumberFormatException.
                    if (size.endsWith("TB")) {
                        return (size.replace("TB", "").toDouble() * 1024.0 * 1024.0 * 1024.0 * 1024.0).toLong()
                    } else if (size.endsWith("GB")) {
                        return (size.replace("GB", "").toDouble() * 1024.0 * 1024.0 * 1024.0).toLong()
                    } else if (size.endsWith("MB")) {
                        return (size.replace("MB", "").toDouble() * 1024.0 * 1024.0).toLong()
                    } else if (size.endsWith("KB")) {
                        return (size.replace("KB", "").toDouble() * 1024.0).toLong()
                    } else if (size.endsWith("B")) {
                        // toLong truncates the fraction, so "2.9B" gives 2.
                        return size.replace("B", "").toDouble().toLong()
                    }
                }
            } catch (e: Exception) {
            }

            return 0
        }
    }
}
