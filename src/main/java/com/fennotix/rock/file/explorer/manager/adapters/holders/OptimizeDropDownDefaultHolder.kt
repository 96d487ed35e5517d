package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessDropDownBottomRecycleAdapter

/**
 * 优化界面下拉量---卡片默认布局
 */
class OptimizeDropDownDefaultHolder(itemView: View, listener: OptimizeSuccessDropDownBottomRecycleAdapter.OnOptimizeDropDownCardClickListener?) : RecyclerView.ViewHolder(itemView)
