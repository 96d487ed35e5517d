/*
 * Holder for a section title row that shows either the files or the folders heading, chosen once
 * from type at construction.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.provider.UtilitiesProvider
import com.fennotix.rock.file.explorer.manager.utils.Utils

/**
 * Creates a special holder for the "Files" and "Folders" titles
 */
class SpecialViewHolder(c: Context, view: View, utilsProvider: UtilitiesProvider, private val type: Int) : RecyclerView.ViewHolder(view) {
    private val txtTitle: TextView

    init {
        txtTitle = view.findViewById<View>(R.id.text) as TextView
        // Type 0 gives the files heading and 1 the folders heading; any other value throws
        // IllegalStateException, so the holder cannot be created.
        when (type) {
            0 -> txtTitle.setText(R.string.files)
            1 -> txtTitle.setText(R.string.folders)
            else -> throw IllegalStateException(": $type")
        }
        txtTitle.setTextColor(Utils.getColor(c, R.color.text_light))
    }

    companion object
}
