/*
 * Shows a fixed list of two tool cards, with no data list behind them. Position 0 is the
 * transfer-to-PC card and position 1 is the connections card; each gets its icon, title and
 * description from resources. A tap on a card passes the view, its position and an empty string to
 * the listener returned by getMOnItemClickedListener from BaseAdapter.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R

/**
 * mContext is used only for string lookups; inflation uses the parent's context instead.
 */
class ToolsAdapter(private val mContext: Context) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tools, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The branches match getItemCount. Adding a card needs both a new branch and a higher
        // count; otherwise the extra row keeps whatever the layout or a recycled holder last
        // showed.
        when (position) {
            0 -> {
                viewHolder.toolsImage.setImageResource(R.drawable.ic_icon_ftp_card_icon)
                viewHolder.titleView.text = mContext.getString(R.string.text_transfer_pc)
                viewHolder.contentView.text = mContext.getString(R.string.text_transfer_pc_text)
            }
            1 -> {
                viewHolder.toolsImage.setImageResource(R.drawable.ic_icon_connections)
                viewHolder.titleView.text = mContext.getString(R.string.label_connections)
                viewHolder.contentView.text = mContext.getString(R.string.text_connections_text)
            }
        }
        holder.itemView.setOnClickListener {
            // The third argument is always an empty string for these cards.
            getMOnItemClickedListener()!!.onItemClick(it, position, "")
        }
    }

    override fun getItemCount() = 2

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val toolsImage: ImageView = itemView.findViewById(R.id.tools_item_icon)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val contentView: TextView = itemView.findViewById(R.id.item_content)
    }
}
