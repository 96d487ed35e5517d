/*
 * Binds a list of AppInfo entries into rows inflated from recycler_item_app_info, each showing an
 * icon, a name, a not-used-days line, a formatted size and a select button. A tap on a row's
 * container goes by position to the listener set through setOnItemClickListener. The select button
 * flips its own selected state and writes the same value into the entry's mIsChecked. Because of
 * that write-back, the list handed in holds the current checked set after rows scroll away.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager

class AppRecycleAdapter(
    private val mContext: Context,
    private val mData: List<AppInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private val TAG = AppRecycleAdapter::class.java.simpleName
    }

    /**
     * Stays null until setOnItemClickListener is called; row taps before then are dropped by the
     * safe call in onBindViewHolder.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.recycler_item_app_info, parent, false)
        return AppItemHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is returned without being bound.
        if (viewHolder is AppItemHolder) {
            val holder = viewHolder
            holder.mAppIcon.setImageDrawable(mData[position].mAppIcon)
            holder.mAppName.text = mData[position].mAppName
            // The string resource is a format pattern, so the entry's not-used-day count is filled
            // into its placeholder before the text is shown.
            var date = mContext.resources.getString(R.string.not_used_day_app_text)
            date = String.format(date, mData[position].mAppNotUsedDay)
            holder.mUnUsualAppDay.text = date
            holder.mAppSize.text = DataCleanManager.getFormatSize(mData[position].mAppSize)
            // The click reports the position this row was bound with, so the listener can index
            // the same list.
            holder.mAppInfoContainer.setOnClickListener {
                run {
                    onItemClickListener?.onItemClicked(position)
                }
            }
            // A recycled holder still shows the selection of the row it held before, so selection
            // is reset here from the model flag.
            holder.mBtnAppSelect.isSelected = mData[position].mIsChecked
            holder.mBtnAppSelect.setOnClickListener {
                LogTracer.print(
                    TAG,
                    "position" + position + " isSelected " + it.isSelected
                )
                // The view state and mIsChecked are changed together so they stay equal; no notify
                // call is needed because the button already shows the new state.
                if (it.isSelected) {
                    it.isSelected = false
                    mData[position].mIsChecked = false
                } else {
                    it.isSelected = true
                    mData[position].mIsChecked = true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
