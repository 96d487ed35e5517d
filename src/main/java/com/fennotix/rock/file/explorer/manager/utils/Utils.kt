/*
 * Holds two static helpers for Java and Kotlin callers: one resolves a colour resource against a
 * context, the other builds a themed Snackbar without showing it.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

object Utils {
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * A snackbar on [parent] in the given colours, with one action; the caller shows it.
     */
    @JvmStatic
    fun showThemedSnackbar(
        parent: View,
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int,
        text: CharSequence,
        length: Int,
        @StringRes actionText: Int,
        action: () -> Unit,
    ): Snackbar {
        // The click lambda ignores the clicked view and just runs action; the message and the
        // action text share textColor.
        return Snackbar.make(parent, text, length)
            .setAction(actionText) { action() }
            .setBackgroundTint(backgroundColor)
            .setTextColor(textColor)
            .setActionTextColor(textColor)
    }
}
