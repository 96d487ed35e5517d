/*
 * Node provider for a BaseNodeAdapter that draws AppInfo nodes with the item_clean_app layout,
 * filling in the icon, the name and the garbage-size text. Clicks are accepted and do nothing.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.AppInfo

class CLeanUpExpandChildAdapter(private val type: Int) : BaseNodeProvider() {
    /**
     * The view type is the number given to the constructor, so the owning adapter must return that
     * same number for AppInfo nodes to send them here.
     */
    override val itemViewType: Int get() {
        return type
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // The cast throws ClassCastException if a node of another class is routed to this view
        // type.
        val fileNode = data as AppInfo
        helper.setImageDrawable(R.id.app_icon, fileNode.mAppIcon)
        helper.setText(R.id.app_name, fileNode.mAppName)
        helper.setText(R.id.app_garbage_size, fileNode.mAppGarbageSize)
    }

    override val layoutId: Int get() {
        return R.layout.item_clean_app
    }

    override fun onClick(
        helper: BaseViewHolder, view: View, data: BaseNode,
        position: Int
    ) {

    }
}
