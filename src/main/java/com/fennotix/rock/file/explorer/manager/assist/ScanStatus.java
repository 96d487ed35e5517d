package com.fennotix.rock.file.explorer.manager.assist;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;
import java.util.Map;

/**
 * Scan and clean progress callbacks. Each category result carries its node list, a display text
 * and the raw size. Java, so that implementers may take the lists and maps as List or MutableList.
 */
public interface ScanStatus {
    void scanStatus(boolean isScanning);
    void cleanStatus(boolean isCleaning);
    void OnUselessPackageScan(List<BaseNode> list, String sizeText, long size);
    void OnUninstallResidualsScan(List<BaseNode> list, String sizeText, long size);
    void OnAppCacheSizeScan(List<BaseNode> list, String sizeText, long size);
    void OnSystemCacheSizeScan(List<BaseNode> list, String sizeText, long size);
    void OnAdvertisingSpamScan(List<BaseNode> list, String sizeText, long size);
    /**
     * Scan progress, keyed by name.
     */
    void OnScanStatus(Map<String, Integer> status);
    void OnScanPackage(String packageName);
    void cleanCallBack(int type, boolean finished);
    void updateGarbage2Ui(String size, String unit);
    void updateGarbage2Ui1(String size, String unit);
    void obtainUsagePermission();
}
