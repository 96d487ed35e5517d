/*
 * Sends an action-only broadcast with the action intent_action_app_open_ads_shown, using the
 * application instance from AppConfig as the context.
 */
package com.fennotix.rock.file.explorer.manager.utils.broadcast

import android.app.Application
import android.content.Intent
import com.fennotix.rock.file.explorer.manager.application.AppConfig

object BroadcastUtil {

    fun sendAppOpenDismissBroadcast() {
        sendInAppActionOnlyBroadcast("intent_action_app_open_ads_shown")
    }

    private fun sendInAppActionOnlyBroadcast(action: String?) {
        val context: Application = AppConfig.getInstance()
        val broadcastIntent = Intent(action)
        // Setting the package limits delivery to receivers inside this app.
        broadcastIntent.setPackage(context.getPackageName())
        context.sendBroadcast(broadcastIntent)
    }
}
