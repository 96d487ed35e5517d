/*
 * Binds one AppInfo node into a recycler_item_app_info row, filling its icon, name, not-used-days
 * text, formatted size and selection toggle. A toggle tap flips mIsChecked on the node itself and
 * tells no listener. A row tap reaches onClick, which forwards the node and position to the
 * adapter's listener.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.os.Build
import android.view.View
import android.widget.RadioButton

import androidx.annotation.RequiresApi

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager

class AppItemInfoProvider (private val onItemClickListener: AppInstallInfoAdapter.OnItemClickListener) : BaseNodeProvider() {

    companion object{
        private val TAG = AppItemInfoProvider::class.java.simpleName
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder, data: BaseNode) {

        // The cast holds only because the adapter gives AppInfo nodes type 1, and a node of any
        // other class reaching this provider would throw.
        val info = data as AppInfo

        helper.setImageDrawable(R.id.app_icon, info.mAppIcon)
        helper.setText(R.id.app_name, info.mAppName)
        val integer = info.mAppNotUsedDay

        // The string resource acts as the format pattern, with mAppNotUsedDay as its only
        // argument.
        val string = AppConfig.getInstance().resources.getString(R.string.not_used_day_app_text)

        val formatStr = String.format(string, integer)

        helper.setText(R.id.un_usual_app_day, formatStr)

        val mAppSize = info.mAppSize
        helper.setText(R.id.text_view_app_size, DataCleanManager.getFormatSize(mAppSize))
        // Views are recycled, so each bind restores the row's selected flag from mIsChecked rather
        // than keeping a stale one.
        helper.getView<RadioButton>(R.id.btn_app_select).isSelected = info.mIsChecked
        helper.getView<RadioButton>(R.id.btn_app_select).setOnClickListener {
            val radioButton = it as RadioButton
            // Flips the view and the node together, and nothing else is notified.
            if (radioButton.isSelected){
                radioButton.isSelected = false
                info.mIsChecked = false
            }else{
                radioButton.isSelected = true
                info.mIsChecked = true
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onItemClickListener.onItemClicked(data, position)
    }

    /**
     * Must match the type AppInstallInfoAdapter.getItemType returns for AppInfo.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.recycler_item_app_info
    }
}
