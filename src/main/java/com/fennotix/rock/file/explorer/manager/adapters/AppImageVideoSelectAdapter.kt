/*
 * Shows a list of ImageInfo entries, each with a rounded thumbnail, a formatted size and a
 * selection toggle, and reports selection changes to a listener. The adapter keeps the caller's
 * ArrayList itself, so toggles write isSelect straight into the caller's entries. After each
 * toggle, obtainSelectStatus scans the whole list and reports whether any entry is selected and
 * whether any is unselected. Thumbnail taps forward the view and its position. With no listener
 * set, these events are simply dropped.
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

class AppImageVideoSelectAdapter(private val context: Context, private val data: ArrayList<ImageInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickListener: OnClickListener? = null


    fun setOnClickListener(mListener: OnClickListener?) {
        this.onClickListener = mListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(){
        notifyDataSetChanged()
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_app_image_video_select, parent, false)

        return ItemHolder((view))
    }


    // 绑定ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            ImageLoadUtils.loadRoundedImage(context, data[position].fistImgPath, holder.iv)

            holder.size.text = DataCleanManager.getFormatSize(data[position].size)
            // The row's selected flag, not its checked state, mirrors isSelect, and the click
            // handler below reads that flag back.
            holder.radioButton.isSelected = data[position].isSelect
            holder.radioButton.setOnClickListener {
                LogTracer.print("ImageSelectAdapter","position$position isSelected ${it.isSelected}")

                // Flips the view and the model together so they stay in step. For example, an
                // unselected entry becomes true in both, and then the whole list is rescanned.
                if (it.isSelected){
                    it.isSelected = false
                    data[position].isSelect = false
                }else{
                    it.isSelected = true
                    data[position].isSelect = true
                }
                obtainSelectStatus()
            }

            holder.iv.setOnClickListener {
                onClickListener?.onItemClicked(holder.iv, position)
            }
        }
    }

    /**
     * The two flags are independent. With [selected, unselected] both reports get true, an
     * all-selected list gives true and false, and an empty list gives false for both.
     */
    private fun obtainSelectStatus(){
        var select = false
        var unSelect = false
        for (datum in data) {
            if (datum.isSelect){
                select = true
            }else{
                unSelect = true
            }
        }
        onClickListener?.onItemSelectStatus(select)
        onClickListener?.onItemNoSelectStatus(unSelect)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //根据id在view中找到对应的组件
        val iv: ImageView = itemView.findViewById(R.id.iv)

        val radioButton : RadioButton = itemView.findViewById(R.id.select)
        val size : TextView = itemView.findViewById(R.id.size)
    }
    /**
     * onItemSelectStatus gets true when at least one entry is selected, and onItemNoSelectStatus
     * gets true when at least one is unselected.
     */
    interface OnClickListener {
        fun onItemClicked(iv: ImageView, position: Int)

        fun onItemSelectStatus(isSelect: Boolean)

        fun onItemNoSelectStatus(isSelect: Boolean)
    }
}
