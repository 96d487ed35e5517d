package com.fennotix.rock.file.explorer.manager.assist

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Scan and clean progress callbacks. Each category result carries its node list, a display text
 * and the raw size.
 */
interface ScanStatus {
    fun scanStatus(isScanning: Boolean)
    fun cleanStatus(isCleaning: Boolean)
    fun OnUselessPackageScan(list: List<BaseNode>, sizeText: String, size: Long)
    fun OnUninstallResidualsScan(list: List<BaseNode>, sizeText: String, size: Long)
    fun OnAppCacheSizeScan(list: List<BaseNode>, sizeText: String, size: Long)
    fun OnSystemCacheSizeScan(list: List<BaseNode>, sizeText: String, size: Long)
    fun OnAdvertisingSpamScan(list: List<BaseNode>, sizeText: String, size: Long)
    /**
     * Scan progress, keyed by name.
     */
    fun OnScanStatus(status: Map<String, Int>)
    fun OnScanPackage(packageName: String)
    fun cleanCallBack(type: Int, finished: Boolean)
    fun updateGarbage2Ui(size: String, unit: String)
    fun updateGarbage2Ui1(size: String, unit: String)
    fun obtainUsagePermission()
}
