package com.fennotix.rock.file.explorer.manager.assist

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.bean.AppInfo

interface FileStatus {
    /**
     * The two updateAppInfo overloads differ in parameter count, so they do not clash after JVM
     * erasure.
     */
    fun updateAppInfo(baseNodeList: MutableList<BaseNode>, allList: MutableList<BaseNode>, sumSize: Long)
    fun onStorageInfo(storageInfo: MutableMap<String, Double>)
    fun updateAppInfo(appInfoList: MutableList<AppInfo>, sumSize: Long)
    fun updateAppInfrequentUseInfo(appInfoList: MutableList<AppInfo>, sumSize: Long)
    fun obtainUsagePermission()
}
