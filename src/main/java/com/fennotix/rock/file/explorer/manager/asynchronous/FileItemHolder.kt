package com.fennotix.rock.file.explorer.manager.asynchronous

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R

/**
 * Holds a file row of recycler_item_file or recycler_item_video_audio; both layouts use these ids.
 * findViewById checks the view itself first, so R.id.root may be the row itself or a child.
 */
class FileItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val mContainer    : View        = itemView.findViewById(R.id.root)
    val mFileIcon     : ImageView   = itemView.findViewById(R.id.file_icon)
    val mFileName     : TextView    = itemView.findViewById(R.id.file_name)
    val mFileDate     : TextView    = itemView.findViewById(R.id.file_date)
    val mFileSize     : TextView    = itemView.findViewById(R.id.file_size)
    val mBtnFileSelect: RadioButton = itemView.findViewById(R.id.btn_file_select)
}
