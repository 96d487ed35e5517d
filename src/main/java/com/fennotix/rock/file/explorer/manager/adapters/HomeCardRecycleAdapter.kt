/*
 * Shows home tool cards in a RecyclerView and keeps a single ad slot at position 8. When the
 * caller's list holds more than eight cards, init inserts a placeholder card at index 8.
 * getItemViewType reports 4322 for position 8 and 4321 for every other position, and
 * onCreateViewHolder inflates the empty ad layout for 4322 and a card layout otherwise. Card
 * holders get an icon, a name, an id and the click listener. The ad holder shows adView once it is
 * set.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.assist.HomeCardHolder
import com.fennotix.rock.file.explorer.manager.bean.HomeCard
import com.fennotix.rock.file.explorer.manager.ui.activities.MoreToolsActivity

class HomeCardRecycleAdapter(private val mContext: Context, private val mData: ArrayList<HomeCard>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var adView: View? = null

    init {
        // placeholder item at position 8 for the ad view
        if (mData.size > 8) {
            // This inserts into the list the caller passed in, so the caller sees the extra entry
            // too. For example, 10 cards become 11 items and the original ninth card moves to
            // index 9.
            mData.add(8, HomeCard("-", 0, 0))
        }
    }

    private var onItemClickListener: HomeCardRecycleAdapter.OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (4322 == viewType) {
            val view: View = LayoutInflater.from(mContext).inflate(
                    R.layout.recycler_view_item_ad_empty, parent,
                    false
            )
            holder = AdViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(mContext).inflate(
                    R.layout.recycler_item_fragment_main_card, parent,
                    false
            )
            // The listener is captured when the holder is created. setOnItemClickListener has to
            // run before holders are built for those holders to receive it.
            holder = HomeCardHolder(view, onItemClickListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeCardHolder) {
            holder.mIcon.setImageResource(mData[position].mIconResId)
            holder.mFunName.text = mData[position].mFunName
            holder.mFunId = mData[position].mFunId
            // Card names are drawn in black only when the adapter is hosted by MoreToolsActivity;
            // other hosts keep the layout's text color.
            if (mContext is MoreToolsActivity) {
                holder.mFunName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
        if (holder is AdViewHolder) {
            // While no ad view is set, the slot binds nothing and stays an empty frame.
            if (adView == null) {
                return
            }
            // Clears whatever this recycled slot held before adding the ad view.
            holder.layoutRoot.removeAllViews()
            holder.layoutRoot.addView(adView)
        }
    }

    override fun getItemCount() = mData.size

    override fun getItemViewType(position: Int): Int {
        val type: Int
        // Position 8 is the ad slot whenever it exists. Type 4322 makes onCreateViewHolder build
        // an AdViewHolder.
        if (position == 8) {
            type = 4322
        } else {
            type = 4321
        }

        return type
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutRoot: FrameLayout = itemView.findViewById<View>(R.id.root)!! as FrameLayout
    }
}
