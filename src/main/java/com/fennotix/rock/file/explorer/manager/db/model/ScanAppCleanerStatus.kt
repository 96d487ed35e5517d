/*
 * Callback for a media scan result, whose list may be null, and a cache scan size; implementing
 * the cache callback is optional.
 */
package com.fennotix.rock.file.explorer.manager.db.model

import com.fennotix.rock.file.explorer.manager.bean.FileInfo

/**
 * 媒体与缓存扫描结果回调
 */
interface ScanAppCleanerStatus {

    fun onMediaScanComplete(success: Boolean, dataList: MutableList<FileInfo>?)

    fun onCacheScanComplete(success: Boolean, size: Long){}
}
