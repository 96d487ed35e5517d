/*
 * Supplies the pages of a banner that presents permission-related items, each page inflated from
 * item_banner_set. The banner base class receives the nullable list, and onBindView fills each
 * page from the PermissionItemBean it is given: title, subtitle and icon. Only
 * PermissionItemViewHolder instances are filled; any other holder is left untouched.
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
import com.fennotix.rock.file.explorer.manager.bean.PermissionItemBean
import com.youth.banner.adapter.BannerAdapter

class PermissionItemAdapter(
    private val context: Context,
    private val datas: List<PermissionItemBean>?
) : BannerAdapter<PermissionItemBean, RecyclerView.ViewHolder>(datas) {

    inner class PermissionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_banner_set, parent, false)
        return PermissionItemViewHolder(view)
    }

    /**
     * Both holder and data may be null. A null data sets both texts and the background to null,
     * which shows empty text and no icon.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: PermissionItemBean?, position: Int, size: Int) {
        if (holder is PermissionItemViewHolder) {
            holder.title.text = data?.title
            holder.subTitle.text = data?.subTitle
            // The drawable is set as the view's background, not as its image source, so it
            // stretches to the ImageView's bounds.
            holder.icon.background = data?.icon
        }
    }
}
