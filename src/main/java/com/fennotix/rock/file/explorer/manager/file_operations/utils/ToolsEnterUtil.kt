/*
 * Checks the usage-access app op for this app's own uid and package, taking the context from
 * AppConfig's instance.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.fennotix.rock.file.explorer.manager.application.AppConfig

object ToolsEnterUtil {
    /**
     * True only when usage access is granted (MODE_ALLOWED), as BaseActivity checks it.
     */
    fun isHasUsageStatsPermission(): Boolean {
        // Throws if AppConfig.onCreate has not run yet.
        val context = AppConfig.getInstance()
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing. MODE_DEFAULT and MODE_IGNORED both
        // yield false below.
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
