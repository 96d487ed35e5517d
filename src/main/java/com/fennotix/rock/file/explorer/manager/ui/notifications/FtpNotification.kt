/*
 * Builds and cancels the FTP server's notification under one fixed id, so each call to
 * updateNotification replaces the notification already shown rather than adding another, and
 * removeNotification cancels that same one.
 */
package com.fennotix.rock.file.explorer.manager.ui.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.assist.MyDateUtils
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpReceiver
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService

/**
 * The ongoing notification that shows the running FTP server's address, with a button that sends
 * the stop broadcast to FtpReceiver. FtpService removes it when the server stops.
 */
object FtpNotification {
    private const val NOTIFICATION_ID = 115
    private const val CHANNEL_ID = "115"
    private const val CHANNEL_NAME = "FTP server"

    /**
     * With noStopButton true the notification has no stop action. The method may be called again
     * on every change, since creating a channel whose id already exists leaves that channel in
     * place.
     */
    fun updateNotification(context: Context, noStopButton: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; on earlier versions NotificationCompat takes the
        // channel id and does not use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Same address as FtpActivity shows: scheme from "ftp_secure", port from "ftpPort".
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val url = (if (prefs.getBoolean("ftp_secure", false)) "ftps://" else "ftp://") +
                (FtpService.getLocalInetAddress(context)?.hostAddress ?: "") + ":" +
                prefs.getInt("ftpPort", 8888)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifiction_logo)
            .setContentTitle(context.getString(R.string.text_transfer_pc))
            .setContentText(url)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        if (!noStopButton) {
            // setPackage limits the broadcast to this app's package, so only its own receiver gets
            // the stop action.
            val stopIntent = Intent(FtpReceiver.ACTION_STOP_FTPSERVER).setPackage(context.packageName)
            // Request code NOTIFICATION_ID with FLAG_UPDATE_CURRENT keeps one PendingIntent, which
            // later updates refresh instead of duplicating.
            builder.addAction(
                R.drawable.ic_notifiction_logo,
                context.getString(R.string.stop_ftp),
                PendingIntent.getBroadcast(
                    context, NOTIFICATION_ID, stopIntent,
                    MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            )
        }
        // setOnlyAlertOnce keeps repeated updates under this id silent after the first one.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    fun removeNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(NOTIFICATION_ID)
    }
}
