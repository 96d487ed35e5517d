/*
 * Represents one expandable category in a cleanup list. It holds the child nodes plus the category
 * title, the garbage size both as text and as a Long, a cleanup flag, a scan state and a
 * background type.
 */
package com.fennotix.rock.file.explorer.manager.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

class CleanTypeNode : BaseExpandNode, NodeFooterImp {

    override var childNode: MutableList<BaseNode>? = null
    var mCleanTypeTitle: String? = null
    var mGarbageSize: String? = null
    var mIsWhetherCleanUp: Boolean = false
    var mGarbageScanState: Int = 1
    var mBackGroundType: Int = 0
    var mGarbageSizeLong: Long = 0

    constructor()

    /**
     * Always sets mBackGroundType to 4 and mGarbageSizeLong to 0. The empty constructor instead
     * keeps mBackGroundType at 0 and mGarbageScanState at 1.
     */
    constructor(
        childNode: MutableList<BaseNode>?,
        cleanTypeTitle: String?,
        garbageSize: String?,
        isWhetherCleanUp: Boolean,
        garbageScanState: Int,
    ) {
        this.childNode = childNode
        this.mCleanTypeTitle = cleanTypeTitle
        this.mGarbageSize = garbageSize
        this.mIsWhetherCleanUp = isWhetherCleanUp
        this.mGarbageScanState = garbageScanState
        this.mBackGroundType = 4
        this.mGarbageSizeLong = 0
    }

    /**
     * Always returns null, so the node adds no footer row under its children.
     */
    override val footerNode: BaseNode? get() {
        return null
    }


}
