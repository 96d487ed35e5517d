/*
 * Supplies one RecyclerView row per OptimizeCard in mData. getItemViewType gives each position a
 * type, onCreateViewHolder turns that type into a layout and holder, and onBindViewHolder copies
 * the card's title, icon, text, id and button label into the custom holder. The click listener is
 * handed to each holder when it is created, so it must be set before the RecyclerView creates its
 * rows.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities.texteditor

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeCardSecondHolder
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeDefaultHolder
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeDropDownDefaultHolder
import com.fennotix.rock.file.explorer.manager.bean.OptimizeCard
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

class OptimizeSuccessDropDownBottomRecycleAdapter(private val mContext: Context, private val mData: ArrayList<OptimizeCard>)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Null until the setter runs; holders created before that keep the value they received at
	 * creation.
	 */
	private var onOptimizeDropDownCardClickListener: OnOptimizeDropDownCardClickListener? = null

	fun setOnOptimizeDropDownCardClickListener(onOptimizeDropDownCardClickListener: OnOptimizeDropDownCardClickListener?) {
		this.onOptimizeDropDownCardClickListener = onOptimizeDropDownCardClickListener
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: RecyclerView.ViewHolder
		// Type 3 gets the custom card layout; any other type falls back to the default card layout
		// and holder.
		if (viewType == 3) {
			val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_custom_card, parent, false)
			viewHolder = OptimizeCardSecondHolder(view, onOptimizeDropDownCardClickListener)
		} else {
			val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_default_card, parent, false)
			viewHolder = OptimizeDropDownDefaultHolder(view, onOptimizeDropDownCardClickListener)
		}
		return viewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is OptimizeCardSecondHolder) {
			val viewHolder = holder
			viewHolder.mTitle.text = mData[position].mCleanTitle
			viewHolder.mIcon.setImageDrawable(mData[position].mCleanIcon)
			viewHolder.mText.text = mData[position].mCleanText
			// The !! means a card with a null mCleanId throws a NullPointerException while
			// binding.
			viewHolder.mCleanId = mData[position].mCleanId!!
			viewHolder.mBtnClean.text = mData[position].mBtnText
			Log.i(TAG, "onBindViewHolder: ======" + mData[position].mCleanId)
		} else if (holder is OptimizeDefaultHolder) {
			LogTracer.print(TAG, "OptimizeDefaultHolder")
		}
	}

	override fun getItemCount(): Int {
		return mData.size
	}

	/**
	 * Since getItemCount equals mData.size, every position from 0 to size - 1 is below size and
	 * gets type 3; for example, 4 cards give types 3,3,3,3.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (position < mData.size) {
			3
		} else {
			4
		}
	}

	interface OnOptimizeDropDownCardClickListener {
		fun onDropDownItemClicked(position: Int)
	}

	companion object {
		private val TAG = OptimizeSuccessDropDownBottomRecycleAdapter::class.java.simpleName
	}
}
