/*
 * Holds a video count, a hide flag and a list of preview drawables that construction fills with
 * five copies of one image.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

class DeepCleanVideoList {

    companion object {
        private val TAG = DeepCleanVideoList::class.java.simpleName
    }

    var mVideoCount = 0
    var mVideoShot = mutableListOf<Drawable>()
    var mIsHide = false

    init {
        val appConfig = AppConfig.getInstance()
        // Here the try sits inside the loop, so a failed or null drawable skips only that pass
        // while later passes still add. The list can therefore end up with fewer than five
        // entries.
        for (index in 0..4) {
            try {
                val drawable = ContextCompat.getDrawable(
                    appConfig,
                    R.mipmap.home_file_img
                )
                mVideoShot.add(drawable!!)
            } catch (e: Exception) {
                LogTracer.print(TAG, "")
            }
        }
    }
}
