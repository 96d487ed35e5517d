/*
 * Caches the views of one deep-clean category row (icon, title, size, divider and container) so a
 * RecyclerView adapter can fill them in on each bind without looking them up again.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R

class DeepCleanTypeHolder(itemView: View, typeClickListener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView){
    /**
     * The constructor accepts a nullable listener but forces it non-null here, so creating this
     * holder with null throws a NullPointerException straight away.
     */
    val typeClickListener: DeepCleanRecycleAdapter.OnTypeClickListener = typeClickListener!!
    val mTypeIcon: ImageView = itemView.findViewById(R.id.image_view_type_icon)
    private val mRightArrow: ImageView = itemView.findViewById(R.id.right_arrow)
    val mTypeTitle: TextView = itemView.findViewById(R.id.text_view_type_title)
    val mTypeSize: TextView = itemView.findViewById(R.id.text_view_type_size)
    val mDivider: View = itemView.findViewById(R.id.view_divider)
    val mTypeContainer: ConstraintLayout = itemView.findViewById(R.id.deep_clean_type_container)
}
