/*
 * Mutable record of one media file for a list: icon, name, date and size as display text, a
 * selection flag and a path.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

class VideoAudioFile() {

    var fileIcon: Drawable? = null // 文件的图标
    var fileName: String = "" // 文件的名字
    var fileDate: String = "" // 文件的日期
    var fileSize: String = "" // 文件的大小
    var isSelect: Boolean = false // 是否被选中
    var filePath: String = "" // 获取文件的路径

    /**
     * Sets every field except filePath, which keeps its empty default until assigned separately.
     */
    constructor(
        fileIcon: Drawable?,
        fileName: String,
        fileDate: String,
        fileSize: String,
        isSelect: Boolean
    ) : this() {
        this.fileIcon = fileIcon
        this.fileName = fileName
        this.fileDate = fileDate
        this.fileSize = fileSize
        this.isSelect = isSelect
    }

    override fun toString(): String {
        return "VideoAudioFile(fileIcon=$fileIcon, fileName='$fileName', fileDate='$fileDate', fileSize='$fileSize', isSelect=$isSelect, filePath='$filePath')"
    }


}
