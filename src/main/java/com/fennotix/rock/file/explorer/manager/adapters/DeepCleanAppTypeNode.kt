/*
 * Expandable group node for the deep-clean app list, with child nodes set from outside and no
 * footer; the provider builds its title from install type and app count.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

class DeepCleanAppTypeNode : BaseExpandNode(), NodeFooterImp {
    override var childNode: MutableList<BaseNode>? = null

    override val footerNode: BaseNode?
        get() = null

    // 1: installed apps, 2: uninstalled apps
    var mAppInstallType: Int? = null

    var mAppCount:Int ? = null

    companion object{
        private val TAG = DeepCleanAppTypeNode::class.java.simpleName
    }


}
