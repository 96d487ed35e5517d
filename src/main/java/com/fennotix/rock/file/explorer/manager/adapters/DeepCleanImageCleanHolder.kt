/*
 * Holds the views of the deep-clean image card: a progress bar, four image slots, a mask and their
 * container, all found once at creation. Only the container gets a click handler.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R

class DeepCleanImageCleanHolder(itemView: View,listener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView) {
    val mProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val mImage1Root: ConstraintLayout = itemView.findViewById<View>(R.id.file1) as ConstraintLayout
    val mImage2Root: ConstraintLayout = itemView.findViewById<View>(R.id.file2) as ConstraintLayout
    val mImage3Root: ConstraintLayout = itemView.findViewById<View>(R.id.file3) as ConstraintLayout
    val mImage4Root: ConstraintLayout = itemView.findViewById<View>(R.id.file4) as ConstraintLayout
    val mImageMaskRoot: ConstraintLayout = itemView.findViewById<View>(R.id.mask) as ConstraintLayout
    val mImageContainer: ConstraintLayout = itemView.findViewById<View>(R.id.image_container) as ConstraintLayout

    init {
        // A tap on the container reports 3 to the listener; with a null listener the tap does
        // nothing, unlike the file holder, which rejects null.
        mImageContainer.setOnClickListener{listener?.onItemClicked(3)}
    }
}
