/*
 * Writes debug-level messages to Logcat under the caller's tag.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

import android.util.Log

object LogTracer {
    fun print(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
