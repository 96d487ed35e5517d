/*
 * ProgressBar subclass whose two overrides just delegate to the base class; setProgress is
 * synchronized, so calls serialize on the view instance.
 */
package com.fennotix.rock.file.explorer.manager.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar

class HorizontalWidgetProgressBar (context: Context, attrs: AttributeSet): ProgressBar(context,attrs) {



    override fun setBackground(drawable: Drawable) {
        super.setBackground(drawable)
    }

    @Synchronized
    override fun setProgress(progress: Int) {

        super.setProgress(progress)
    }

}
