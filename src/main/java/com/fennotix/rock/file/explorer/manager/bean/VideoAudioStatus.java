package com.fennotix.rock.file.explorer.manager.bean;

import java.util.List;

/**
 * 状态接口 (Java, so that implementers may take the lists as List or MutableList, nullable or not)
 */
public interface VideoAudioStatus {
    // 获取权限
    default void obtainStoragePermission() {}

    // 所有文件的类型
    default void onAllFileStatus(List<FileInfo> fileList) {}

    // 视频
    default void onVideoStatus(List<VideoInfo> videoList, int type, long total) {}

    // 图片
    default void onImageStatus(List<ImageInfo> imageList, int type, long total) {}

    // 音频
    default void onAudioStatus(List<MusicInfo> audioList, int type, long total) {}

}
