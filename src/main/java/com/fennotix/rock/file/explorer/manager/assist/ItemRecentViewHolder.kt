/*
 * View holder for a recent-items entry. It looks up its icon frame, generic icon and count text
 * once at creation, so binding only sets their contents.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R

class ItemRecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconLayout: RelativeLayout = itemView.findViewById(R.id.icon_frame_grid)
    val genericIcon: ImageView = itemView.findViewById(R.id.generic_icon)
    val num: TextView = itemView.findViewById(R.id.num)

}
