/*
 * Holds a list row whose ads_pay_bg image reports taps to the optimize card listener.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

class OptimizeAdsPayHolder (
    itemView: View,
    listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?
) : RecyclerView.ViewHolder(itemView) {

    val layoutImg = itemView.findViewById<ImageView>(R.id.ads_pay_bg)

    init {
        // Sends the fixed value 5 rather than the adapter position; with a null listener, taps do
        // nothing.
        layoutImg.setOnClickListener {
            listener?.onItemClicked(5)
        }
    }

}
