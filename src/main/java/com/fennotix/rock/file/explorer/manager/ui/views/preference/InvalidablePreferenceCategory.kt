/*
 * Preference category that can recolor its title after the normal binding; a titleColor of zero
 * keeps the default color.
 */
package com.fennotix.rock.file.explorer.manager.ui.views.preference

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder

class InvalidablePreferenceCategory(context: Context?, attrs: AttributeSet?) : PreferenceCategory(context!!, attrs) {

    private var titleColor = 0

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast expects the layout's title view to be an AppCompatTextView; any other view type
        // throws here.
        if (titleColor != 0) {
            (holder.findViewById(android.R.id.title) as AppCompatTextView).setTextColor(titleColor)
        }
    }
}
