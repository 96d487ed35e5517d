/*
 * Holder for a drop-down card on the optimize screen, with a title, icon, text and a clean button
 * that reports the card's id to a listener.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessDropDownBottomRecycleAdapter

class OptimizeCardSecondHolder(itemView: View, listener: OptimizeSuccessDropDownBottomRecycleAdapter.OnOptimizeDropDownCardClickListener?) : RecyclerView.ViewHolder(itemView) {
    val mTitle: TextView
    val mIcon: ImageView
    val mText: TextView
    val mBtnClean: TextView
    /**
     * Read when the button is tapped, not when the listener is set, so the id assigned at bind
     * time is the one reported; it stays 0 until set.
     */
    var mCleanId = 0

    init {
        mTitle = itemView.findViewById<View>(R.id.card_title) as TextView
        mIcon = itemView.findViewById<View>(R.id.card_icon) as ImageView
        mText = itemView.findViewById<View>(R.id.card_text) as TextView
        mBtnClean = itemView.findViewById<View>(R.id.btn_clean) as TextView
        mBtnClean.setOnClickListener { listener?.onDropDownItemClicked(mCleanId) }
    }
}
