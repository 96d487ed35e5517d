/*
 * Linear layout manager whose smooth scrolls to a position run through CustomLinearSmoothScroller,
 * built with true, unlike the grid variant's false.
 */
package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = CustomLinearSmoothScroller(recyclerView!!.context, true)
        smoothScroller.targetPosition = position
        // targetPosition must be set before startSmoothScroll, which rejects a scroller still at
        // no position.
        startSmoothScroll(smoothScroller)
    }
}
