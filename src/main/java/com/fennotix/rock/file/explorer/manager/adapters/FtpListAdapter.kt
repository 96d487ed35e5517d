/*
 * Shows FTP connection rows built on BaseAdapter. Row 0 is always the fixed transfer-to-PC entry
 * with its menu hidden. Later rows show a saved connection with its scheme, this device's local
 * address and its port. The insert, remove and update helpers only notify RecyclerView, except
 * updateAdapterForPosition, which also writes to the list. Callers must therefore change the
 * shared list before calling the other helpers.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.assist.OnItemClickedListener
import com.fennotix.rock.file.explorer.manager.bean.FtpConnectionEntry
import com.fennotix.rock.file.explorer.manager.service.ftp.FtpService

import java.util.ArrayList

class FtpListAdapter(private val mContext: Context) : BaseAdapter() {

    private var listData: ArrayList<FtpConnectionEntry>? = null

    /**
     * An empty list is ignored and the previous list (possibly null) is kept, but a full redraw is
     * still triggered.
     */
    fun setListData(listData: ArrayList<FtpConnectionEntry>) {
        if (listData.size > 0){
            this.listData = listData
        }
        notifyDataSetChanged()
    }

    /**
     * Only notifies. The entry must already be gone from the same list object, or the item count
     * will not match.
     */
    fun deleteAdapterForPosition(position: Int) {
        notifyItemRemoved(position)
    }

    fun updateAdapterForPosition(entry: FtpConnectionEntry, position: Int) {
        // If no list has been set, nothing is stored, yet the row is still told it changed.
        listData?.set(position, entry)
        notifyItemChanged(position) //改变列表中指定位置的值
    }

    /**
     * Only notifies. The entry must already be inserted into the shared list at this position.
     */
    fun addNewFtpEntry(position: Int) {
        notifyItemInserted(position)
    }

    fun updateListItemAll() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ftp_list, parent, false)
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val entry: FtpConnectionEntry? = listData?.get(position)
            // Row 0 gets the transfer-to-PC icon and label, and only its share path is taken from
            // the entry.
            if(position == 0) {
            holder.conImage.setImageResource(R.mipmap.icon_transfer_pc)
            holder.conName.text = mContext.getString(R.string.text_transfer_pc)
            holder.conAddress.text = entry?.share_path
            holder.conMenu.visibility = View.INVISIBLE
        } else {
            holder.conImage.setImageResource(R.mipmap.icon_connections)
            holder.conName.text = entry?.connection_name
            var ipAddress: String? = null
            // The local address is looked up again on every bind of a connection row. A literal
            // prefix is used when no address is found.
            val localInetAddress = FtpService.getLocalInetAddress(mContext)
            if (localInetAddress != null) {
                ipAddress = localInetAddress.hostAddress
            }
            holder.conAddress.text = entry?.ftp_ftps + ": //" + (ipAddress ?: "192.168.8") +
                    ":" + entry?.port
            holder.conMenu.visibility = View.VISIBLE
        }
        // bindingAdapterPosition is read at tap time, so the position is current even after moves.
        // The listener is forced non-null, so a tap with no listener set throws an exception.
        holder.itemView.setOnClickListener { view ->
            getMOnItemClickedListener()!!.onItemClick(view, holder.bindingAdapterPosition, "item")
        }
        holder.conMenu.setOnClickListener { view ->
            getMOnItemClickedListener()!!.onItemClick(
                view,
                holder.bindingAdapterPosition,
                "menu"
            )
        }
    }

    override fun getItemCount(): Int {
        // With no list set the count is 1, so the fixed first row still shows, with a null entry
        // and an empty address.
        return if(listData != null) listData!!.size  else 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conImage: ImageView
        val conName: TextView
        val conAddress: TextView
        val conMenu: ImageButton

        init {
            conImage = itemView.findViewById(R.id.item_ftp_image)
            conName = itemView.findViewById(R.id.item_ftp_name)
            conAddress = itemView.findViewById(R.id.item_ftp_address)
            conMenu = itemView.findViewById(R.id.item_ftp_menu)
        }
    }

}
