/*
 * A RecyclerView view holder that only wraps the given item view and binds nothing itself.
 */
package com.velsavan.booster.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.adapters.DeepCleanRecycleAdapter

class DeepCleanDefaultHolder(itemView: View, listener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView) {
}
