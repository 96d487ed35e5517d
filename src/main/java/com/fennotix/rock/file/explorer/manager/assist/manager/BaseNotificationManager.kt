/*
 * Builds and posts custom RemoteViews notifications from values each subclass declares: ids,
 * channel, layout, icons, strings and request code. createNotification asks the overridable
 * getRemoteViews and getStowRemoteViews for an expanded view and a collapsed view. Each view's
 * root click goes through getActivityPendingIntent, which picks the target screen from a click
 * type. notifyNotification clears the app's notifications, makes sure the channel exists, then
 * posts under notificationId, and cancelNotification removes the notification by that same id.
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
import androidx.core.app.NotificationManagerCompat

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity

/**
 * The base class reads these values only while building a notification, view or intent, so
 * subclasses may supply them either as getters or as initialized properties.
 */
abstract class BaseNotificationManager(private val context: Context) {
    abstract val mainImageResourceId: Int
    abstract val stowImageResourceId: Int
    abstract val pendingIntentAction: String
    abstract val notificationChannelId: String
    abstract val notificationChannelName: String
    abstract val remoteViewLayoutId: Int
    abstract val tipsTextStringId: Int
    abstract val pendingIntentRequestCode: Int
    abstract val actionButtonStringId: Int
    abstract val notificationId: Int

    /**
     * Cancels only this subclass's notificationId and leaves the channel in place.
     */
    fun cancelNotification() {
        val manager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)
    }
    fun notifyNotification(notification: Notification) {
        val notificationManagerCompat: NotificationManagerCompat = createChargingProtectorServiceChannel()
        notificationManagerCompat.notify(notificationId, notification)
    }
    /**
     * The broadcast hands notificationId to NotificationCancelReceiver under the key
     * "notification_id". FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request
     * code and an equal intent before the new one is made.
     */
    protected fun getCancelNotificationPendingIntent(requestCode: Int): PendingIntent {
        val intent = Intent(
            context,
            NotificationCancelReceiver::class.java
        )
        intent.putExtra("notification_id", notificationId)
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * getRemoteViews runs before getStowRemoteViews, so when both build equal intents under one
     * request code, the shared PendingIntent ends up with the extras from the collapsed view's
     * call.
     */
    fun createNotification(): Notification {
        val remoteViews = getRemoteViews()

        //小卡片
        val stowRemoteViews = getStowRemoteViews()
        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.ic_notifiction_logo)
            .setPriority(NotificationCompat.PRIORITY_MAX)
        // From Android 12 the collapsed and heads-up slots use the compact stow layout, and the
        // full layout appears only when expanded; older versions show only the full layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(stowRemoteViews)
                .setCustomBigContentView(remoteViews)
                .setCustomHeadsUpContentView(stowRemoteViews)
        } else {
            builder.setCustomContentView(remoteViews)
        }
        return builder.build()
    }

    open fun getStowRemoteViews(): RemoteViews {
        val customRemoteViews = RemoteViews(context.packageName, R.layout.notification_s_stow)
        val tipsText = context.getString(tipsTextStringId)
        customRemoteViews.setTextViewText(R.id.tv_content, tipsText)
        val actionText = context.getString(actionButtonStringId)
        // The action label gets a trailing " >>", so a label "Scan" shows as "Scan >>".
        customRemoteViews.setTextViewText(R.id.tv_optimize, "$actionText >>")
        customRemoteViews.setImageViewResource(R.id.icon, stowImageResourceId)
        customRemoteViews.setOnClickPendingIntent(
            R.id.root,
            getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 0)
        )
        return customRemoteViews
    }
    open fun getRemoteViews(): RemoteViews {
        val customRemoteViews = RemoteViews(context.packageName, remoteViewLayoutId)
        val tipsText = context.getString(tipsTextStringId)
        customRemoteViews.setTextViewText(R.id.text_view_tips, tipsText)
        val actionText = context.getString(actionButtonStringId)
        customRemoteViews.setTextViewText(R.id.btn_positive, actionText)
        customRemoteViews.setImageViewResource(R.id.image_view_notice_icon, mainImageResourceId)
        // INVISIBLE hides the cross image but keeps its space; dismissal goes through
        // tv_push_cancel, which sends the cancel broadcast.
        customRemoteViews.setViewVisibility(R.id.image_view_cross, View.INVISIBLE)
        customRemoteViews.setOnClickPendingIntent(R.id.tv_push_cancel, getCancelNotificationPendingIntent(pendingIntentRequestCode))
        customRemoteViews.setOnClickPendingIntent(
            R.id.root,
            getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 0)
        )
        return customRemoteViews
    }

    /**
     * Builds a two-screen back stack with MainActivity under the target, so leaving the target
     * returns to the main screen. FLAG_UPDATE_CURRENT makes a later call with the same request
     * code and equal intents replace the existing PendingIntent's extras. FLAG_IMMUTABLE is added
     * only from API 23, where it exists.
     */
    protected fun getActivityPendingIntent(requestCode: Int, action: String, clickType: Int, typeSource: String = ""): PendingIntent {
        val intent = onActiveButtonClicked(clickType, action, typeSource)
        val value = PendingIntent.getActivities(
            context,
            requestCode,
            arrayOf(
                Intent(context, MainActivity::class.java), intent
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        return value
    }


    /**
     * Click type 6 opens deep clean, 2 opens the YouTube scan, and any other value opens
     * CleanUpActivity. The saved settings here take effect when the PendingIntent is built, not
     * when it is clicked; the click events are sent by the opened screen.
     */
    private fun onActiveButtonClicked(
        clickType: Int,
        action: String,
        typeSource: String = ""
    ): Intent {
        val intent: Intent
        when (clickType) {
            6 -> {
                intent = DeepCleanActivity.generateIntent(context)
            }

            2 -> {
                intent = YouTubeScanningActivity.generateIntent(context)
            }

            else -> {
                KVUtils.get()?.putBoolean("control_group_is_push", false)
                AppSettingManager.saveLastCleanTime()
                intent = Intent(context, CleanUpActivity::class.java)
                // A non-empty typeSource asks CleanUpActivity for an automatic clean with
                // garbageSize set to that string. The "onGoing" and "clickType" values set here
                // are overwritten below, so the final intent always carries onGoing true and the
                // passed click type. For example, type 0 with "7" ends as clickType 0, autoClean
                // true, garbageSize "7".
                if (typeSource.isNotEmpty()) {
                    intent.putExtra("onGoing", false)
                    intent.putExtra("clickType", 1)
                    intent.putExtra("autoClean", true)
                    intent.putExtra("garbageSize", typeSource)
                }
            }
        }
        intent.action = action
        // Assigning flags replaces any flags the generateIntent helpers set, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("onGoing", true)
        intent.putExtra("clickType", clickType)
        intent.putExtra("notification_id", notificationId)
        return intent
    }

    /**
     * Cancels every notification the app currently shows before returning, so posting one
     * notification removes all the others. On Android 8 and later it creates the channel with high
     * importance first, because posting needs an existing channel. Re-creating an existing id
     * keeps the user's importance setting and only refreshes the name and description.
     */
    private fun createChargingProtectorServiceChannel(): NotificationManagerCompat {
        val notificationManagerCompat =
            NotificationManagerCompat.from(AppConfig.getInstance())
        notificationManagerCompat.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val name = notificationChannelName
            // Create the channel for the notification
            // The user-visible description of the channel.
            val description = "File Explorer protecting your apps"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                name,
                importance
            )
            notificationChannel.description = description
            notificationManagerCompat.createNotificationChannel(notificationChannel)
        }
        return notificationManagerCompat
    }

    /**
     * Each notification type gets its own request code so their PendingIntents stay apart, since
     * the system matches pending intents on request code plus intent.
     */
    companion object {
        const val REQUEST_CODE_COOL_CPU = 9001
        const val REQUEST_CODE_BOOST_PHONE = 9002
        const val REQUEST_CODE_CLEAN_JUNK = 9003
        const val REQUEST_CODE_ANTIVIRUS = 9004
        const val REQUEST_CODE_CHARGING_PROTECTED = 9005
    }
}
