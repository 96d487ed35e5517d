/*
 * A node provider for the BaseRecyclerViewAdapter node list. It draws app rows as view type 1,
 * filling the icon, name and garbage-size views from an AppInfo node.
 */
package com.velsavan.booster.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.AppInfo

class GarbageItemProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.recycler_item_clean_app

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // The cast is unchecked, so any node routed to type 1 must be an AppInfo or convert throws
        // a ClassCastException.
        val entity = data as AppInfo
        helper.setImageDrawable(R.id.app_icon, entity.mAppIcon)
        helper.setText(R.id.app_name, entity.mAppName)
        helper.setText(R.id.app_garbage_size, entity.mAppGarbageSize)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

    }

}
