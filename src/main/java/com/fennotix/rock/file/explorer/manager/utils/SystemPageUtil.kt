/*
 * Opens the system usage access settings screen for a result, adding a package URI on API levels
 * above 28 so the screen targets this app's entry. If starting the activity throws, the exception
 * is swallowed and the delayed guide step is never scheduled.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

object SystemPageUtil {

     fun startUsageAccessSettingPage(activity: Activity,requestCode:Int) {
        val inventIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        if (Build.VERSION.SDK_INT> 28){
            val uri = Uri.parse("package:${activity.packageName}")
            inventIntent.data = uri
        }
        try {
            activity.startActivityForResult(inventIntent,requestCode)
            showGuideActivity(activity)
        } catch (e: Exception) {
            // settings page not available; ignore
        }
    }

    private fun showGuideActivity(activity: Activity){
         Handler(Looper.getMainLooper()).postDelayed({

         },1000)
    }
}
