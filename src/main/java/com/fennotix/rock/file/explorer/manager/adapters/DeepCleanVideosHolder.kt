/*
 * Caches the views of the deep-clean video row: a progress bar, four video slots and their
 * container. A tap on the container is sent to the shared type-click listener as item index 4.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R

class DeepCleanVideosHolder(itemView: View, listener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView){

    val mProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val mVideo1Root: ConstraintLayout = itemView.findViewById(R.id.video_1)
    val mVideo2Root: ConstraintLayout = itemView.findViewById(R.id.video_2)
    val mVideo3Root: ConstraintLayout = itemView.findViewById(R.id.video_3)
    val mVideo4Root: ConstraintLayout = itemView.findViewById(R.id.video_4)
    val mVideoContainer: ConstraintLayout = itemView.findViewById(R.id.video_container)

    init {
        // The listener is captured once when the holder is created, so rebinding the holder to
        // other data does not change what a tap reports.
        mVideoContainer.setOnClickListener {
            // A null listener makes the tap a no-op instead of a crash.
            if (listener != null){
                listener.onItemClicked(4)
            }
        }
    }
}
