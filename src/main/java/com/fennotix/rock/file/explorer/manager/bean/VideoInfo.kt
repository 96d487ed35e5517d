/*
 * Mutable record of one video: numeric ID, path, name, resolution text, size, date and duration as
 * Long values, and an optional thumbnail drawable.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

// 视频信息类
class VideoInfo() {
    var id: Int = 0 // 视频ID
    var path: String = "" // 视频路径
    var name: String = "" // 视频名字
    var thumbnail: Drawable? = null // 视频缩略图
    var resolution: String = "" // 视频分辨率
    var size: Long = 0L // 视频大小
    var date: Long = 0L // 视频添加时间
    var duration: Long = 0L // 视频时长

    /**
     * Takes the thumbnail last, unlike the field order. The no-argument primary constructor runs
     * first and sets the defaults, which these assignments then overwrite.
     */
    constructor(
        id: Int,
        path: String,
        name: String,
        resolution: String,
        size: Long,
        date: Long,
        duration: Long,
        thumbnail: Drawable?
    ) : this() {
        this.id = id
        this.path = path
        this.name = name
        this.resolution = resolution
        this.size = size
        this.date = date
        this.duration = duration
        this.thumbnail = thumbnail
    }

    override fun toString(): String {
        return "VideoInfo(id=$id, path='$path', name='$name', thumbnail=$thumbnail, resolution='$resolution', size=$size, date=$date, duration=$duration)"
    }
}
