/*
 * Tree node carrying only a title, with no children, so it is a leaf.
 */
package com.fennotix.rock.file.explorer.manager.assist

import com.chad.library.adapter.base.entity.node.BaseNode

class RootFooterNode(val title: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
