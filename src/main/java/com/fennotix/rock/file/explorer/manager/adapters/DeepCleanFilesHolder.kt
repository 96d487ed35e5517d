/*
 * Holds the views of the deep-clean file-type card: a progress bar, four file slots and their
 * container, all looked up once when the holder is created.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R

/**
 * desc   : DeepCleanFilesHolder  深度清理文件类型
 */
class DeepCleanFilesHolder(itemView: View, typeClickListener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView) {
    val mProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    /**
     * The nullable constructor argument is asserted non-null here, so creating the holder with
     * null throws at once rather than on first use.
     */
    val typeClickListener: DeepCleanRecycleAdapter.OnTypeClickListener = typeClickListener!!
    val mFile1Root: ConstraintLayout = itemView.findViewById<View>(R.id.file1) as ConstraintLayout
    val mFile2Root: ConstraintLayout = itemView.findViewById<View>(R.id.file2) as ConstraintLayout
    val mFile3Root: ConstraintLayout = itemView.findViewById<View>(R.id.file3) as ConstraintLayout
    val mFile4Root: ConstraintLayout = itemView.findViewById<View>(R.id.file4) as ConstraintLayout
    val mFileContainer: ConstraintLayout = itemView.findViewById<View>(R.id.file_container) as ConstraintLayout
}
