/*
 * Preference row with edit and delete buttons that share the preference's click listener. Each
 * button stores its index in lastItemClicked, 0 for edit and 1 for delete, and then calls
 * onPreferenceClickListener, so that listener reads lastItemClicked to tell which button fired.
 */
package com.fennotix.rock.file.explorer.manager.ui.views.preference

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.fennotix.rock.file.explorer.manager.R

class PathSwitchPreference protected constructor(context: Context) : Preference(context) {
    var lastItemClicked = 0
        private set
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val itemView = holder.itemView
        setListener(itemView, R.id.edit, 0)
        setListener(itemView, R.id.delete, 1)
        itemView?.setOnClickListener(null)
        super.onBindViewHolder(holder)
    }

    private fun setListener(view: View?, @IdRes id: Int, index: Int): View.OnClickListener {
        val listener = View.OnClickListener {
            lastItemClicked = index
            // The !! throws if a button is tapped before a click listener is set on this
            // preference.
            onPreferenceClickListener!!.onPreferenceClick(this@PathSwitchPreference)
        }
        view?.findViewById<View>(id)?.setOnClickListener(listener)
        return listener
    }

    companion object
}
