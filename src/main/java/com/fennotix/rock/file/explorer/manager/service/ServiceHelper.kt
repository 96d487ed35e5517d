/*
 * Starts AppLockerService in the mode the toolbar setting allows. With the setting on and API 26
 * or later it uses startForegroundService, which the service meets by calling startForeground
 * under the same setting. Otherwise it uses a plain startService. Exceptions, such as a refused
 * background start, are swallowed, so a failed start leaves no trace.
 */
package com.fennotix.rock.file.explorer.manager.service

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

object ServiceHelper {

    private val TAG = ServiceHelper::class.java.simpleName

    fun startService(context: Context, clazz: Class<AppLockerService>) {
        LogTracer.print(TAG, "startService")
        try {
            if (AppSettingManager.readSetValue("key_toolbar_set_value")) {
                if (Build.VERSION.SDK_INT < 26) {
                    context.startService(Intent(context, clazz))
                } else {
                    ContextCompat.startForegroundService(context, Intent(context, clazz))
                }
            } else {
                context.startService(Intent(context, clazz))
            }
        } catch (exception: Exception) {
        }
    }

}
