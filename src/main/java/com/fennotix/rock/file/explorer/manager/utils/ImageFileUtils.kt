/*
 * Sorts an image folder path by its lowercase ending into camera, screenshots or other.
 */
package com.fennotix.rock.file.explorer.manager.utils

import java.util.Locale

object ImageFileUtils {
    fun isCameraImage(dir: String):Boolean {
        // This is a suffix match only, so "MyCamera" also counts.
        return dir.lowercase(Locale.ROOT).endsWith("camera")
    }

    fun isScreenshotsImage(dir: String):Boolean {
        return dir.lowercase(Locale.ROOT).endsWith("screenshots")
    }

    fun isOtherImage(dir: String):Boolean {
        return !isCameraImage(dir) && !isScreenshotsImage(dir)
    }
}
