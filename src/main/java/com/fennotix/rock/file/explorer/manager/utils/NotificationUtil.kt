/*
 * Posts app notifications that open a stack of activities when tapped, and cancels them later.
 * createNotification picks a channel from createNotificationChannel based on whether a screen is
 * on, builds the notification and posts it, caching the NotificationManager in notifyManager. The
 * cancel methods reuse that cached manager when it is set and otherwise fetch one from the
 * application context, so they work before any notification has been posted.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.PowerManager
import android.view.Display
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.MyDateUtils
import com.fennotix.rock.file.explorer.manager.assist.Rom

object NotificationUtil {
    /**
     * Null until the first createNotification call sets it.
     */
    private var notifyManager: NotificationManager? = null
    private val mContext = AppConfig.getInstance()
    private val namePush = arrayOf(
        "What\u2018s scores between you and your partner.",
        "Every name has its meaning, test your and your friends."
    )
    private val relationPush = arrayOf(
        "Check your and your partner's horoscope to know all the secrets",
        "We were surprised with your horoscope",
        "Test who are your truely friend"
    )
    private val birthChatPush = arrayOf(
        "We know what awaits you",
        "Your professional life predictions are ready"
    )

    /***
     * show the notification
     */
    fun createNotification(intents: Array<Intent>, text: String?, title: String?, context: Context) {
        // The id falls in 100000..999999, from (1..10) × 100000. A repeated id replaces the
        // earlier notification. It is also the request code, so each notification keeps its own
        // intents.
        val notifyId = ((Math.random() * 9 + 1) * 100000).toInt()
        // The intent array launches as one back stack; FLAG_UPDATE_CURRENT lets a reused request
        // code replace the extras of an existing pending intent.
        val intent: PendingIntent =
            PendingIntent.getActivities(context, notifyId, intents, MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))//PendingIntent 在用户执行属于你的应用程序方面代表你的应用程序的令牌 PendingIntent有用户执行方面。
        // A lit screen selects the silent channel, and a dark one selects the channel with sound.
        val id1 = createNotificationChannel(context, isScreenOn())
        if (!Rom.isEmui() && !Rom.isMiui() && !Rom.isOppo()) {
            Rom.isVivo()
        }
        // Auto cancel removes the notification when tapped; DEFAULT_ALL asks for default sound,
        // vibration and lights, which channel settings override from API 26.
        val notificationBuilder = NotificationCompat.Builder(context,id1)
            .setSmallIcon(R.mipmap.tiny_file_icon)

            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.tiny_file_icon))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(context,R.color.accent_blue))
        notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager!!.notify(notifyId, notificationBuilder.build())
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun isScreenOn(): Boolean {
        val displayManager = AppConfig.getInstance().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        for (display in displays) {
            // STATE_UNKNOWN counts as on, so one such display is enough to return true.
            if (display.state == Display.STATE_ON || display.state == Display.STATE_UNKNOWN) {
                return true

            }
        }
        // Reached only when no display is on; a failure here counts as screen off.
        val powerManager = AppConfig.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        return try {
            powerManager.isInteractive
        } catch (e: Exception) {
            false
        }
    }

    fun cancelAllNotification() {
        try {
            // Exceptions are swallowed, so a failed cancel passes silently.
            if (notifyManager != null) {
                notifyManager!!.cancelAll()
            } else {
                val notifyManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notifyManager.cancelAll()
            }
        } catch (e: Exception) {

        }
    }

    fun cancelNotification(notificationId: Int) {
        // Unlike cancelAllNotification, exceptions here reach the caller.
        if (notifyManager != null) {
            notifyManager!!.cancel(notificationId)
        } else {
            val notifyManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifyManager.cancel(notificationId)

        }
    }

    fun cancelNotificationViaIntent(intent: Intent?) {
        try {
            // A missing extra gives -1 and a null intent gives 0, and neither passes the check;
            // ids from createNotification are always at least 100000.
            val id = intent?.getIntExtra("notification_id", -1) ?: 0
            if (id > 0) {
                val notificationManagerCompat = NotificationManagerCompat.from(AppConfig.getInstance())
                notificationManagerCompat.cancel(id)
            }
        } catch (e: Exception) {

        }
    }
    fun createNotificationChannel(context: Context, soundOn: Boolean): String {
        val CHANNEL_ID: String
        if (Build.VERSION.SDK_INT >= 26) {  // 当sdk版本大于等于26
            // Both branches give "channelId" plus the flag, so the id is "channelIdtrue" or
            // "channelIdfalse" and each sound mode has its own channel.
            val id = if (soundOn) "channelId$soundOn" else "channelId$soundOn"
            val description = "channelDescription"
            val importance = NotificationManager.IMPORTANCE_DEFAULT  //重要性
            val channel = NotificationChannel(id, "channelName", importance)
            channel.description = description
            // 配置通知渠道的属性
            channel.enableVibration(true)
            //通知渠道的音乐铃声
            if (soundOn) {
                // Silences the channel for the screen-on case; otherwise the default sound stays.
                channel.setSound(null, null)
            }
            //锁屏显示通知
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            CHANNEL_ID = id
            //创建通知渠道
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating an id that already exists changes neither its sound nor its importance;
            // only the name and description can update.
            notificationManager.createNotificationChannel(channel)
        } else {
            // Below API 26 channels do not exist, and NotificationCompat ignores this id.
            CHANNEL_ID = "laser id"
        }
        return CHANNEL_ID
    }
}
