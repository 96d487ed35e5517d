/*
 * Lists FileInfo entries as rows showing icon, name, date, formatted size and a selection toggle.
 * Tapping a row reports its position to OnClickListener. Tapping the toggle flips both the
 * button's selected state and the FileInfo's isSelect flag. It then scans the whole list and
 * reports whether any item is selected and whether any is unselected. Because mData is the
 * caller's own list, selection state lives in the FileInfo objects the caller passed in.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.asynchronous.FileItemHolder
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager

class VideoAudioAdapter(context: Context, data: MutableList<FileInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG: String = VideoAudioAdapter::class.java.simpleName
    }

    private var mContext = context

    private var mData = data

    /**
     * Optional. While it is null, taps and selection changes are not reported, but isSelect still
     * changes.
     */
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileItemHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.recycler_item_video_audio, parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FileItemHolder) {
            viewHolder.mFileIcon.setImageDrawable(mData[position].fileIcon)
            viewHolder.mFileName.text = mData[position].fileName
            viewHolder.mFileDate.text = mData[position].fileDate
            viewHolder.mFileSize.text = DataCleanManager.getFormatSize(mData[position].fileSize)
            // Restored from the model on every bind so that a recycled holder does not carry over
            // the previous row's toggle state.
            viewHolder.mBtnFileSelect.isSelected = mData[position].isSelect

            viewHolder.mContainer.setOnClickListener {
                onClickListener?.onItemClicked(position)
            }

            viewHolder.mBtnFileSelect.setOnClickListener {
                LogTracer.print(TAG, "position$position isSelected ${it.isSelected}")
                // Updates the view and the model together, so the row stays consistent without a
                // rebind before the listener is told.
                if (it.isSelected) {
                    it.isSelected = false
                    mData[position].isSelect = false
                } else {
                    it.isSelected = true
                    mData[position].isSelect = true
                }
                obtainSelectStatus(mData)
            }
        }
    }

    /**
     * Walks every item on each toggle. For example, three files with one selected report
     * onItemSelectStatus(true) and onItemNoSelectStatus(true). All selected reports true and
     * false. An empty list would report false and false.
     */
    private fun obtainSelectStatus(data: List<FileInfo>) {

        var hasSelected = false
        var hasUnselected = false

        for (fileInfo in data) {
            if (fileInfo.isSelect) {
                hasSelected = true
            } else {
                hasUnselected = true
            }
        }

        if (onClickListener != null) {
            onClickListener?.onItemSelectStatus(hasSelected)
            onClickListener?.onItemNoSelectStatus(hasUnselected)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * onItemSelectStatus receives whether at least one item is selected; onItemNoSelectStatus
     * receives whether at least one item is not.
     */
    interface OnClickListener {
        fun onItemClicked(position: Int)

        fun onItemSelectStatus(select: Boolean)

        fun onItemNoSelectStatus(noSelect: Boolean)
    }
}
