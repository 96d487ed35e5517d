/*
 * Holder for the first card on the optimize screen, exposing the success text and prompt TextViews
 * for the adapter to fill.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

/**
 * 优化界面---第一个优化卡片搭配文字
 */
class OptimizeCardFirstHolder(itemView: View, listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?) : RecyclerView.ViewHolder(itemView) {
    val mSuccessText: TextView
    val mSuccessPrompt: TextView

    /**
     * Both views are looked up once here; a missing id makes the non-null cast fail when the
     * holder is created.
     */
    init {
        mSuccessText = itemView.findViewById<View>(R.id.optimize_success_text) as TextView
        mSuccessPrompt = itemView.findViewById<View>(R.id.optimize_success_prompt) as TextView
    }
}
