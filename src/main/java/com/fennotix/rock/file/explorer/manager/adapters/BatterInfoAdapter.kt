/*
 * Shows BatteryInfo entries as rows inflated from recycler_item_battery_info, each with an icon, a
 * title and a value. The adapter keeps a reference to the caller's ArrayList, not a copy. Changes
 * made to that list therefore appear once refreshData is called.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.BatteryInfo

import java.util.ArrayList

class BatterInfoAdapter(private val context: Context, private val data: ArrayList<BatteryInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rebinds every row because no per-item change is reported; the lint warning about a full
     * refresh is suppressed for that reason.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        notifyDataSetChanged()
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no view lookups.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mValue: TextView = itemView.findViewById(R.id.tv_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_battery_info, parent, false)
        return ItemHolder(view)
    }

    /**
     * A holder that is not an ItemHolder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val itemHolder = holder
            itemHolder.mTitle.text = data[position].mTitle
            itemHolder.mIcon.setImageResource(data[position].mIconResId)
            itemHolder.mValue.text = data[position].mValue
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
