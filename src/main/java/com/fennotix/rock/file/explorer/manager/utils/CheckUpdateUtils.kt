package com.fennotix.rock.file.explorer.manager.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object CheckUpdateUtils {
    /**
     * Opens the store page of id, which may carry "&referrer=…": the Play Store app, or the web
     * page where no store app is installed.
     */
    fun jumpToGooglePlay(context: Context, id: String) {
        try {
            context.startActivity(viewIntent("market://details?id=$id"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=$id"))
        }
    }

    private fun viewIntent(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
