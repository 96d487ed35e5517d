/*
 * A node-tree adapter that draws DeepCleanAppTypeNode entries as full-span rows and AppInfo
 * entries through AppItemInfoProvider. Row clicks go to the listener passed in at construction.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.assist.RootFooterNode
import com.fennotix.rock.file.explorer.manager.bean.AppInfo

class AppInstallInfoAdapter(private val onItemClickListener: OnItemClickListener) : BaseNodeAdapter() {

    private val mDeepCleanAppTypeProvider = DeepCleanAppTypeProvider()
    private val mAppItemInfoProvider      = AppItemInfoProvider(onItemClickListener)

    init {
        addFullSpanNodeProvider(mDeepCleanAppTypeProvider)
        addNodeProvider(mAppItemInfoProvider)
    }

    /**
     * Maps each node's class to a view type, and type 1 must equal
     * AppItemInfoProvider.itemViewType. RootFooterNode gets 2 and any other node gets -1, and
     * neither type has a provider registered here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]){
            is DeepCleanAppTypeNode     -> 0
            is AppInfo                  -> 1
            is RootFooterNode           -> 2
            else                        -> -1
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(v: BaseNode, position: Int)
    }
}
