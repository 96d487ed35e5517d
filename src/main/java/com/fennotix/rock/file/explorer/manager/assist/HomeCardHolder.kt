/*
 * View holder for a home card. It caches the background, icon and name views, and a tap anywhere
 * on the item passes mFunId to the listener.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.HomeCardRecycleAdapter

class HomeCardHolder(itemView: View, listener: HomeCardRecycleAdapter.OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    val mBackGround: LinearLayoutCompat  = itemView.findViewById(R.id.card_back)

    val mIcon: ImageView = itemView.findViewById(R.id.icon)

    val mFunName: TextView = itemView.findViewById(R.id.fun_name)

    /**
     * This is read at click time, so the value set on the latest bind is the one reported. It
     * defaults to 0.
     */
    var mFunId = 0


    init {

        itemView.setOnClickListener {
                listener?.onItemClicked(mFunId)
        }
    }

}
