/*
 * Holder for the advertisement slot on the optimize screen; it exposes only the root FrameLayout
 * of the item view.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

/**
 * 优化界面---广告位
 */
class OptimizeAdvertisHolder(itemView: View, listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?) : RecyclerView.ViewHolder(itemView) {

    val layoutRoot: FrameLayout

    init {
        layoutRoot = itemView.findViewById<View>(R.id.root) as FrameLayout
    }
}
