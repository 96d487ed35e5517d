/*
 * Tree-style list adapter that maps each node class to a view type and registers one provider for
 * each rendered type. CleanTypeNode gets 0, AppInfo gets 1, RootFooterNode gets 2, and any other
 * node gets -1.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.assist.RootFooterNode
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode

class CleanUpAdapter(private val mContext: Context) : BaseNodeAdapter() {

    private var typeCleanTypeNode = 0
    private val typeNone = -1
    private val typeAppInfo = 1
    private val typeRootFooterNode = 2

    /**
     * Public so that callers can change its state, as removeData does.
     */
    val mCleanUpCollectChildAdapter =
        CleanUpCollectChildAdapter(mContext)
    /**
     * Built with typeAppInfo so its view type equals what getItemType returns for AppInfo nodes.
     */
    private val mCLeanUpExpandChildAdapter =
        CLeanUpExpandChildAdapter(typeAppInfo)

    /**
     * Providers are added at construction, before the list asks for any row type.
     */
    init {
        // Registered as full-span, so its rows take the whole width in a grid layout.
        addFullSpanNodeProvider(mCleanUpCollectChildAdapter)
        addNodeProvider(mCLeanUpExpandChildAdapter)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is CleanTypeNode -> {
                typeCleanTypeNode
            }
            is AppInfo -> {
                typeAppInfo
            }
            is RootFooterNode -> {
                typeRootFooterNode
            }
            else -> {
                typeNone
            }
        }
    }

    /**
     * Only turns off expansion in the collect-group provider.
     */
    fun removeData(view: View) {
        mCleanUpCollectChildAdapter.setCanBeExpanded(false)
    }
}
