/*
 * Lists image groups that the user can mark for selection. Each row shows a rounded thumbnail of
 * the group's first image, its formatted size and a toggle, and tapping the thumbnail opens a
 * large preview. A toggle flips the item's isSelect flag in the shared list, then scans the whole
 * list. The listener is told whether any item is selected and whether any item is unselected.
 * refreshData rebinds every row after the list or its flags change outside the adapter.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.utils.ImageLoadUtils

class ImageSelectAdapter(private val context: Context, private val data: ArrayList<ImageInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onItemSelectStatus(hasSelect: Boolean)

        fun onItemNoSelectStatus(hasNoSelect: Boolean)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_image_select, parent, false
            )
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemHolder) {

            val fistImgPath = data[position].fistImgPath

            ImageLoadUtils.loadRoundedImage(context, fistImgPath, holder.iv)

            holder.size.text = DataCleanManager.getFormatSize(data[position].size)

            // The toggle's state lives in isSelected rather than in the RadioButton's checked
            // state, and the item flag is the source of truth on each bind.
            holder.radioButton.isSelected = data[position].isSelect

            // The lambda uses the position captured at bind time and writes the new state into the
            // item, so a later rebind shows the same state.
            holder.radioButton.setOnClickListener {
                LogTracer.print("ImageSelectAdapter", "position" + position + " isSelected " + it.isSelected)
                if (it.isSelected) {
                    it.isSelected = false
                    data[position].isSelect = false
                } else {
                    it.isSelected = true
                    data[position].isSelect = true
                }
                obtainSelectStatus()
            }

            holder.iv.setOnClickListener {
                ImageLoadUtils.showBigPicture(context, holder.iv, data[position].fistImgPath)
            }
        }
    }

    /**
     * Both callbacks fire after every toggle. Flags [true, false, true] give true and true; all
     * true give true and false; all false give false and true; an empty list gives false and
     * false.
     */
    private fun obtainSelectStatus() {
        var hasSelect = false
        var hasNoSelect = false
        for (item in data) {
            if (item.isSelect) {
                hasSelect = true
            } else {
                hasNoSelect = true
            }
        }
        onClickListener?.apply {
            this.onItemSelectStatus(hasSelect)
            this.onItemNoSelectStatus(hasNoSelect)
        }
    }

    override fun getItemCount() = data.size

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv = itemView.findViewById<ImageView>(R.id.iv)
        val radioButton = itemView.findViewById<RadioButton>(R.id.select)
        val size = itemView.findViewById<TextView>(R.id.size)
    }
}
