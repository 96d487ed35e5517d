/*
 * On any broadcast it receives, starts AppLockerService through ServiceHelper, which picks
 * foreground start by setting, and starts CleanerService with a plain startService. A null context
 * does nothing. Any exception, such as a refused background start, is dropped silently.
 */
package com.fennotix.rock.file.explorer.manager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

class BootCompleteReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = BootCompleteReceiver::class.java.simpleName
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogTracer.print(TAG, "onReceive")
        try {
            context?.apply {
                ServiceHelper.startService(this, AppLockerService::class.java)
                startService(Intent(context, CleanerService::class.java))
            }
        } catch (e: Exception) {
        }
    }
}
