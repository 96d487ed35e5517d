package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

/**
 * 优化界面---卡片默认布局
 */
class OptimizeDefaultHolder(itemView: View, listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?) : RecyclerView.ViewHolder(itemView)
