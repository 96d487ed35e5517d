package com.fennotix.rock.file.explorer.manager.bean

/**
 * 状态接口
 */
interface VideoAudioStatus {
    // 获取权限
    fun obtainStoragePermission(){}

    // 所有文件的类型
    fun onAllFileStatus(fileList: MutableList<FileInfo>){}

    // 视频
    fun onVideoStatus(videoList: MutableList<VideoInfo>,type:Int,total:Long){}

    // 图片
    fun onImageStatus(imageList: MutableList<ImageInfo>,type:Int,total:Long){}

    // 音频
    fun onAudioStatus(audioList: MutableList<MusicInfo>,type:Int,total:Long){}

}
