/*
 * Selects a text view after a delay in milliseconds, which starts its marquee; call it on a thread
 * that has a Looper.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.os.Handler
import com.fennotix.rock.file.explorer.manager.ui.views.ThemedTextView

object AnimUtils {
    @JvmStatic
    fun marqueeAfterDelay(delay: Int, marqueeView: ThemedTextView) {
        val handler = Handler()
        handler.postDelayed({ marqueeView.isSelected = true }, delay.toLong())
    }
}
