/*
 * Turns each incoming push message into a local notification that opens SplashActivity with a
 * "jump" extra. Each new messaging token is saved through AppSettingManager. A message without
 * data always uses the default target and texts, even if it carries a notification title or body.
 */
package com.fennotix.rock.file.explorer.manager.service

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
import com.fennotix.rock.file.explorer.manager.utils.NotificationUtil

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Taken from AppConfig.getInstance() when the service is constructed. It is used for the
     * intent and the notification instead of the service itself.
     */
    private val context = AppConfig.getInstance()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A data message takes its target from "jump", defaulting to "cleanfile". Its title and
        // body come from the notification part, or the defaults when it has none.
        if (remoteMessage.data.isNotEmpty()) {
            createIntent(remoteMessage.data["jump"] ?: "cleanfile", remoteMessage.notification?.title
                    ?: "File Cleanup", remoteMessage.notification?.body
                    ?: "Your phone has a lot of junk files, clean it up now")
        } else {
            createIntent("cleanfile", "File Cleanup", "Your phone has a lot of junk files, clean it up now")
        }
    }

    /**
     * Called by the messaging library when a new token is issued; the token is stored as given.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppSettingManager.saveFCMToken(token)
    }



    /**
     * The intent goes to NotificationUtil as a one-element array, with body passed before title in
     * that method's argument order.
     */
    private fun createIntent(jump: String, title: String, body: String) {
        val bundle = Bundle()
        val intent = Intent(this.context, SplashActivity::class.java)
        bundle.putString("jump", jump)
        intent.putExtras(bundle)
        NotificationUtil.createNotification(arrayOf(intent), body, title, this.context)
    }
}
