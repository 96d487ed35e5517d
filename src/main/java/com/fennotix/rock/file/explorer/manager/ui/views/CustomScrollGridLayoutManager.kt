/*
 * Grid layout manager whose smooth scrolls to a position run through CustomLinearSmoothScroller,
 * built with false as its second argument.
 */
package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomScrollGridLayoutManager(
    context: Context?,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The !! throws if no RecyclerView is passed, since the scroller is built from its
        // context.
        val smoothScroller: RecyclerView.SmoothScroller = CustomLinearSmoothScroller(recyclerView!!.context, false)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
