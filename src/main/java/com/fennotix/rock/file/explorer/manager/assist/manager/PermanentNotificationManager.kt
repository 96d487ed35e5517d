/*
 * Builds the ongoing notification that AppLockerService posts. It shows custom views with the
 * temperature, shortcut buttons and reminder dots. createNotification makes sure the channel
 * exists, then asks getRemoteViews for a normal and a big view. Each clickable part gets a
 * PendingIntent from getActivityPendingIntent, which stacks MainActivity under a target that
 * onActiveButtonClicked picks from a click type. The dots compare saved last-run times with
 * AppLockerService intervals, so they only change when the notification is rebuilt and posted
 * again.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.utils.TempUtils

class PermanentNotificationManager(val context: Context) {

    companion object {
        private val TAG = PermanentNotificationManager::class.java.simpleName

        /**
         * Each PendingIntent gets its own request code. With FLAG_UPDATE_CURRENT, PendingIntents
         * with the same code and an equal intent are one and the same, and the later extras
         * replace the earlier ones.
         */
        private const val REQUEST_CODE_NORMAL = 9000
        private const val REQUEST_CODE_SAVE_BATTERY = 9001
        private const val REQUEST_CODE_ANTIVIRUS = 9002
        private const val REQUEST_CODE_COOL_CPU = 9003
        private const val REQUEST_CODE_CLEAN = 9004
        private const val REQUEST_CODE_BOOST = 9005
    }

    private var notification: Notification? = null

    /**
     * Removes the notification AppLockerService posts under id 1001. This class builds the
     * notification but never posts it itself.
     */
    fun cancelNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(1001)
    }

    /**
     * Every call rebuilds both views, so the caller posts the result again to refresh the
     * temperature and dots. The builder's channel id must match the one created in
     * createAppLockerServiceChannel.
     */
    fun createNotification(temperature: Int): Notification {
        createAppLockerServiceChannel()
        val remoteViews = getRemoteViews(temperature, false)
        val remoteViewsBig = getRemoteViews(temperature, true)

        val pendingIntent = getActivityPendingIntent(REQUEST_CODE_NORMAL, "intent_action_notification_launch")

        notification = NotificationCompat.Builder(context, "Guardian of Your Phone")
                .setSmallIcon(R.drawable.ic_notifiction_logo)
                .setContentTitle(context.getString(R.string.text_notification_protecting_title))
                .setContentText(context.getString(R.string.text_notification_protecting_description))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setDefaults(-1)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViewsBig)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build()

        return notification!!
    }

    /**
     * On API 31 and later the normal and big views use separate layouts; below that both use
     * layout_notification_ongoing. Each layout must hold every view id set here, since RemoteViews
     * applies these calls by id.
     */
    private fun getRemoteViews(temperature: Int, isBig: Boolean = false): RemoteViews {
        val layoutId = R.layout.layout_notification_ongoing
        val remoteViews = if (isBig) RemoteViews(context.packageName, if (Build.VERSION.SDK_INT >= 31) R.layout.view_notification_permanent_s_big else layoutId) else RemoteViews(context.packageName, if (Build.VERSION.SDK_INT >= 31) R.layout.view_notification_permanent_s else layoutId)

        remoteViews.setTextViewText(R.id.text_view_temperature, TempUtils.getTemp(temperature))

        // The boost button opens YouTubeScanningActivity (click type 2) and the battery button
        // opens DeepCleanActivity (click type 3).
        remoteViews.setOnClickPendingIntent(R.id.not_boost, getActivityPendingIntent(REQUEST_CODE_BOOST, "intent_action_notification_boost", 2))
        remoteViews.setOnClickPendingIntent(R.id.not_battery, getActivityPendingIntent(REQUEST_CODE_SAVE_BATTERY, "intent_action_notification_save_battery", 3))

        // high temperatures are shown in orange
        try {
            // Example: 45 gives deep orange on any version, while 30 gives blue_100 on API 31+ and
            // black below. If the lookup throws, the text keeps the layout's colour.
            val colorId = if (temperature >= 40) R.color.primary_deep_orange else if (Build.VERSION.SDK_INT >= 31) R.color.blue_100 else R.color.black
            remoteViews.setTextColor(R.id.text_view_temperature, ContextCompat.getColor(context, colorId))
        } catch (e: Exception) {
        }

        // Each dot shows only when strictly more than the matching AppLockerService interval has
        // passed since the saved run time. One timestamp serves all three checks.
        val current = System.currentTimeMillis()
        if ((current - AppSettingManager.readLastBoostTime()) > AppLockerService.INTERVAL_BOOST_TIME) {
            remoteViews.setViewVisibility(R.id.image_view_dot_boost, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.image_view_dot_boost, View.INVISIBLE)
        }

        if ((current - AppSettingManager.readLastCleanTime()) > AppLockerService.INTERVAL_CLEAN) {
            remoteViews.setViewVisibility(R.id.image_view_dot_clean, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.image_view_dot_clean, View.INVISIBLE)
        }

        if ((current - AppSettingManager.readLastAntivirusTime()) > AppLockerService.INTERVAL_ANTIVIRUS) {
            remoteViews.setViewVisibility(R.id.image_view_dot_antivirus, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.image_view_dot_antivirus, View.INVISIBLE)
        }

        remoteViews.setViewVisibility(R.id.image_view_dot_save_battery, View.INVISIBLE)

        return remoteViews
    }

    /**
     * The target ends up on top with MainActivity beneath it, so Back leads to the main screen.
     * FLAG_IMMUTABLE exists only from API 23, hence the version check.
     */
    private fun getActivityPendingIntent(requestCode: Int, action: String, clickType: Int = 0): PendingIntent {
        val mainIntent = Intent(context, MainActivity::class.java)

        return PendingIntent.getActivities(
                context,
                requestCode,
                arrayOf(mainIntent, onActiveButtonClicked(clickType, action)),
                if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * saveLastCleanTime fires when the PendingIntent is created; the click events are sent by the
     * opened screen. clickType 0, the default, opens MainActivity.
     */
    private fun onActiveButtonClicked(clickType: Int, action: String): Intent {
        // Click types with no branch here, including 0 used for the body tap, open
        // MainActivity.generateIntent.
        val intent = when (clickType) {
            1 -> {
                AppSettingManager.saveLastCleanTime()
                Intent(context, CleanUpActivity::class.java)
            }
            2 -> {
                YouTubeScanningActivity.generateIntent(context)
            }
            1 -> {
                val intent1 = Intent(context, CleanUpActivity::class.java)
                AppSettingManager.saveLastCleanTime()
                intent1
            }
            2 -> {
                YouTubeScanningActivity.generateIntent(context)
            }
            3 -> {
                DeepCleanActivity.generateIntent(context)
            }
            6 -> {
                DeepCleanActivity.generateIntent(context)
            }
            else -> MainActivity.generateIntent(context)
        }

        // Every target gets the caller's action and the onGoing and clickType extras, so the
        // opened screen can tell it came from this notification and which button was pressed.
        intent.action = action
        intent.putExtra("onGoing", true)
        intent.putExtra("clickType", clickType)

        return intent
    }

    /**
     * Creating the channel before each build does no harm, because creating an existing id again
     * only updates its name and description. Low importance keeps the ongoing notification silent,
     * and exceptions from the system are ignored.
     */
    private fun createAppLockerServiceChannel() {
        if (Build.VERSION.SDK_INT >= 26) {

            val name = "The Keeper and Locker"
            val description = "File Explorer protecting your apps"
            val importance = NotificationManager.IMPORTANCE_LOW

            val channel = NotificationChannel("Guardian of Your Phone", name, importance).apply {
                setDescription(description)
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            try {
                notificationManager.createNotificationChannel(channel)
            } catch (e: Exception) {
            }
        }
    }
}
