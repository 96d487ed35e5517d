/*
 * Receives a broadcast and hands its intent, which may be null, to NotificationUtil to cancel the
 * matching notification.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.utils.NotificationUtil

class NotificationCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        NotificationUtil.cancelNotificationViaIntent(intent)
    }

    /**
     * Initialises KVUtils with the context before the five last-used times are reset to 0; the !!
     * throws if KVUtils.get() returns null.
     */
    private fun refreshHomeCache(context: Context) {
        KVUtils.get()!!.init(context)
        AppSettingManager.saveLastMainBoosterTime(0)
        AppSettingManager.saveLastMainCpuTime(0)
        AppSettingManager.saveLastMainCleanTime(0)
        AppSettingManager.saveLastMainAntivirusTime(0)
        AppSettingManager.saveLastMainBatteryTime(0)
    }
}
