/*
 * Binds the group header of the deep-clean app list and toggles its children on tap. convert
 * formats the title from the node's install type and count, and picks the arrow from its expanded
 * state. onClick asks the owning adapter to expand or collapse that position.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class DeepCleanAppTypeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.recycler_item_deep_clean_app_type

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val typeNode = data as DeepCleanAppTypeNode
        // Stays empty when the install type is null or not 1 or 2, so the header shows a blank
        // title. Example: type 1 with count 3 formats the install string with 3.
        var title : String = "";
        when (typeNode.mAppInstallType) {
            1 -> {
                title = String.format(AppConfig.getInstance().getString(R.string.deep_clean_app_install_text),typeNode.mAppCount)
            }
            2 -> {
                title = String.format(AppConfig.getInstance().getString(R.string.deep_clean_app_un_install_text),typeNode.mAppCount)
            }
            else -> {
            }
        }
        helper.setText(R.id.app_status_title,title)
        helper.setImageDrawable(R.id.up_down_arrow, if (typeNode.isExpanded)
            ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_up_app)
        else
            ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_down_app))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter = getAdapter()
        adapter?.expandOrCollapse(position)
    }
}
