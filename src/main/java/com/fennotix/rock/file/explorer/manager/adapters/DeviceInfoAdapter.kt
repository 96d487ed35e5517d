/*
 * Shows a list of title and value pairs, one row per DeviceInfo, in a RecyclerView. The adapter
 * keeps the caller's list by reference, so a caller changes that list in place and then calls
 * refreshData to redraw it.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.DeviceInfo

import java.util.ArrayList

class DeviceInfoAdapter(private val context: Context, private val data: ArrayList<DeviceInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    /**
     * Redraws every row, because the adapter cannot tell which entries of the shared list were
     * changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(){
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflating = LayoutInflater.from(context).inflate(R.layout.recycler_item_device_info, parent, false)
        return ItemHolder(mInflating)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only ItemHolder is ever created, so this check just narrows the type before its two
        // TextViews are read.
        if(holder is ItemHolder){
            holder.mTitle.text = data[position].mTitle
            holder.mValue.text = data[position].mValue
        }

    }

    /**
     * An empty list gives zero rows, and nothing is ever bound.
     */
    override fun getItemCount(): Int {
        return data.size
    }


    class ItemHolder(itemview: View) : RecyclerView.ViewHolder(itemview){

        val mTitle: TextView = itemview.findViewById(R.id.tv_title)
        val mValue: TextView = itemview.findViewById(R.id.tv_value)

    }

}
