/*
 * Makes the status and navigation bars transparent through UltimateBarX, with light passed on to
 * set the bar content style; the context must be a FragmentActivity or the cast throws.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

object BarUtils {

    fun transparentStatusBar(context: Context, light: Boolean) {
        UltimateBarX.with(context as FragmentActivity)
            .transparent()
            .light(light)
            .applyStatusBar()
    }

    fun transparentNavigationBar(context: Context, light: Boolean) {
        UltimateBarX.with(context as FragmentActivity)
            .transparent()
            .light(light)
            .applyNavigationBar()
    }

    /**
     * light defaults to true, and the status bar is set before the navigation bar.
     */
    fun transparentAll(context: Context, light: Boolean = true) {
        transparentStatusBar(context, light)
        transparentNavigationBar(context, light)
    }

}
