package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * With snapToStart the target item ends at the top of the list (the linear manager passes true);
 * otherwise it is scrolled only until it shows (the grid manager passes false).
 */
class CustomLinearSmoothScroller(context: Context, private val snapToStart: Boolean) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int =
        if (snapToStart) SNAP_TO_START else SNAP_TO_ANY
}
