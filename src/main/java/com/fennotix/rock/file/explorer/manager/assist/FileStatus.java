package com.fennotix.rock.file.explorer.manager.assist;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fennotix.rock.file.explorer.manager.bean.AppInfo;
import java.util.List;
import java.util.Map;

/**
 * Java, so that implementers may take the lists and maps as List or MutableList, nullable or not.
 */
public interface FileStatus {
    /**
     * The two updateAppInfo overloads differ in parameter count, so they do not clash after JVM
     * erasure.
     */
    void updateAppInfo(List<BaseNode> baseNodeList, List<BaseNode> allList, long sumSize);
    void onStorageInfo(Map<String, Double> storageInfo);
    void updateAppInfo(List<AppInfo> appInfoList, long sumSize);
    void updateAppInfrequentUseInfo(List<AppInfo> appInfoList, long sumSize);
    void obtainUsagePermission();
}
