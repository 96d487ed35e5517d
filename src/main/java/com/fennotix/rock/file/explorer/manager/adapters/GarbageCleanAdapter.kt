/*
 * Builds a two-level node list for the garbage-clean screen. Category nodes are drawn by a
 * full-span type provider, and app entries by an item provider. getItemType links each node class
 * to the type number the base adapter uses to pick a provider.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.assist.RootFooterNode
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode
import com.velsavan.booster.adapter.GarbageItemProvider

@Suppress("UNCHECKED_CAST")
class GarbageCleanAdapter : BaseNodeAdapter(){

    private val mGarbageTypeProvider: GarbageTypeProvider = GarbageTypeProvider()
    private val mGarbageItemProvider: GarbageItemProvider = GarbageItemProvider()

    init {
        // The category provider is added as full span so headers stretch across every column of a
        // grid layout.
        addFullSpanNodeProvider(mGarbageTypeProvider)
        addNodeProvider(mGarbageItemProvider)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // CleanTypeNode maps to 0, AppInfo to 1 and RootFooterNode to 2. Any other node gets -1,
        // which matches no provider added here.
        return when(node){
            is CleanTypeNode -> 0
            is AppInfo -> 1
            is RootFooterNode -> 2
            else -> -1
        }
    }
}
