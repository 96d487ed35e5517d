/*
 * Looks up the views of one app-info row by id once, when the holder is built, so binding code
 * reads fields instead of searching the view tree each time. Each id must exist in the inflated
 * layout, because a null lookup assigned to these non-null properties throws.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R

class AppItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val mAppInfoContainer: ConstraintLayout = itemView.findViewById(R.id.app_info_container)
    val mAppIcon        : ImageView         = itemView.findViewById(R.id.app_icon)
    val mAppName        : TextView          = itemView.findViewById(R.id.app_name)
    val mUnUsualAppDay  : TextView          = itemView.findViewById(R.id.un_usual_app_day)
    val mAppSize        : TextView          = itemView.findViewById(R.id.text_view_app_size)
    val mBtnAppSelect   : RadioButton       = itemView.findViewById(R.id.btn_app_select)
}
