/*
 * Binds a list of FileInfo items to file rows and lets the user tick rows on or off. A tick
 * changes both the button state and the item's isSelect flag. After each change the adapter scans
 * the whole list and tells the listener whether any item is selected and whether any is not. Row
 * taps are passed on as positions.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.asynchronous.FileItemHolder
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager

class FileRecycleAdapter(private val mContext: Context, private val mData: List<FileInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickListener: FileRecycleAdapter.OnClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        notifyDataSetChanged()
    }

    /**
     * onItemNoSelectStatus has an empty default body, so implementers need only override it if
     * they care.
     */
    interface OnClickListener {
        fun onItemClicked(position: Int)
        fun onItemNoSelectStatus(status: Boolean) {}
        fun onItemSelectStatus(status: Boolean)
    }

    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflating =
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_file, parent, false)
        return FileItemHolder(mInflating)
    }

    /**
     * The click lambdas capture the bound position. If items are inserted or removed without a
     * rebind, those positions go stale.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FileItemHolder) {
            holder.mFileIcon.setImageDrawable(mData[position].fileIcon)
            holder.mFileName.text = mData[position].fileName
            holder.mFileDate.text = mData[position].fileDate
            holder.mFileSize.text = DataCleanManager.getFormatSize(mData[position].fileSize)
            holder.mBtnFileSelect.isSelected = mData[position].isSelect

            holder.mContainer.setOnClickListener {
                onClickListener?.onItemClicked(position)
            }

            holder.mBtnFileSelect.setOnClickListener {
                LogTracer.print(TAG, "position" + position + " isSelected " + it.isSelected)
                // The view state and the data flag are flipped together so that a later rebind
                // shows the same tick.
                if (it.isSelected) {
                    it.isSelected = false
                    mData[position].isSelect = false
                } else {
                    it.isSelected = true
                    mData[position].isSelect = true
                }

                // The status is recomputed from the full list after every toggle, not updated by a
                // running count.
                obtainSelectStatus(mData)
            }
        }
    }

    /**
     * Example: for three files with one ticked, both flags come out true. With all ticked the
     * result is true and false. An empty list gives false and false.
     */
    private fun obtainSelectStatus(mData: List<FileInfo>) {
        var hasSelect = false
        var hasNoSelect = false

        for (mFileInfo in mData) {
            if (mFileInfo.isSelect) {
                hasSelect = true
            } else {
                hasNoSelect = true
            }
        }

        // Both callbacks are skipped when no listener has been set.
        onClickListener?.onItemSelectStatus(hasSelect)
        onClickListener?.onItemNoSelectStatus(hasNoSelect)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    companion object {
        private val TAG: String = FileRecycleAdapter::class.java.simpleName
    }

}
