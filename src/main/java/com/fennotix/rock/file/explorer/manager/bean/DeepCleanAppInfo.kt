/*
 * Holds an app count and a placeholder flag, along with an icon list that construction fills with
 * five copies of one drawable from the application context.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

class DeepCleanAppInfo {

    companion object {
        private val TAG = DeepCleanAppInfo::class.java.simpleName
    }

    var mAppCount = 0
    var mAppIcon = mutableListOf<Drawable>()
    var mIsHoldPlace: Boolean = false

    /**
     * The range 0..4 is inclusive, so five icons are added. The try wraps the whole loop, so a
     * failure, including a null drawable reaching !!, stops further adds, keeps the icons already
     * added and only logs the message.
     */
    init {
        val appConfig = AppConfig.getInstance()
        try {
            for (index in 0..4) {
                val drawable = ContextCompat.getDrawable(
                    appConfig,
                    R.drawable.icon_antivirus_in_main_page
                )
                mAppIcon.add(drawable!!)
            }
        } catch (e: Exception) {
            LogTracer.print(TAG, "e.message = ${e.message}")
        }
    }

}
