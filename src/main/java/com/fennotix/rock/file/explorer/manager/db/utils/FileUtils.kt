/*
 * Stateless helpers built on java.io.File. They sum byte lengths recursively, check whether a path
 * exists, test image extensions and collect every file path under a folder into a list supplied by
 * the caller. getAllFileTotal sums sizes by first calling getAllFilePath and then reading each
 * collected file's length.
 */
package com.fennotix.rock.file.explorer.manager.db.utils

import android.text.TextUtils

import java.io.File

/**
 * 文件 工具类
 */
object FileUtils {
    private val TAG = FileUtils::class.java.simpleName

    /**
     * 获取文件/文件夹大小
     * @param dirOrFile 文件/文件夹
     */
    fun getTotalSizeOfFilesInDir(dirOrFile: File): Long {
        // A plain file returns its own length, and anything else goes on to the directory listing.
        if (dirOrFile.isFile) {
            return dirOrFile.length()
        }
        val listFiles: Array<File>? = dirOrFile.listFiles()
        var total: Long = 0
        // listFiles gives null for a missing path, a non-directory or an I/O error, so those count
        // as 0, as does an empty folder.
        if (listFiles == null || listFiles.isEmpty()) {
            return total
        }
        for (file in listFiles) {
            // A folder holding a 100-byte file and a subfolder with a 50-byte file totals 150.
            total += getTotalSizeOfFilesInDir(file)
        }
        return total
    }

    /**
     * 判断文件是否存在
     * @param filePath String
     * @return Boolean
     */
    fun isExists(filePath: String?): Boolean {
        // A null path returns false before any File is built.
        var file = File(filePath ?: return false)
        if (file != null && file.exists()) {
            return true
        }
        return false
    }

    /**
     * 判断是否为图片文件
     * @param fileName String
     * @return Boolean
     */
    fun isPicFile(fileName: String): Boolean {
        // Lower-casing makes the check case-insensitive, so "A.JPG" is true while ".gif" is false.
        fileName.toLowerCase().apply {
            return endsWith(".jpg") || endsWith(".jpeg") || endsWith(".png")
        }
    }

    /**
     * 获取文件夹下所有文件的路径
     * @param filePathLit ArrayList
     * @param filePath String
     * @return ArrayList
     */
    fun getAllFilePath(filePathLit: ArrayList<String>, filePath: String): ArrayList<String> {
        if (TextUtils.isEmpty(filePath)) {
            return filePathLit
        }

        try {
            val file = File(filePath)
            if (!file.exists()) return filePathLit
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (f in files) {
                    if (f.isDirectory) {
                        // The recursion appends into the same list, so its return value is not
                        // needed. Folders themselves are never added, only files.
                        getAllFilePath(filePathLit, f.absolutePath)
                    } else {
                        filePathLit.add(f.absolutePath)
                    }
                }
                return filePathLit
            } else {
                return filePathLit
            }
        } catch (e: Exception) {
            // Any exception thrown during the walk is printed, and the list is returned with
            // whatever it held so far.
            e.printStackTrace()
        }
        return filePathLit

    }

    /**
     * 获取文件夹下所有文件的大小
     * @param filePath String
     * @return Long
     */
    fun getAllFileTotal(filePath: String): Long {
        var total : Long = 0L
        // A fresh list on each call keeps totals from building up across calls.
        var filePathList = ArrayList<String>()
        if (File(filePath).exists()) {
            for (path in getAllFilePath(filePathList, filePath)) {
                var file = File(path)
                // Checking again skips any path that no longer exists by the time its length is
                // read.
                if (file.exists()) {
                    total += file.length()
                }
            }
        }
        return total
    }
}
