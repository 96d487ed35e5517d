/*
 * Holds the views of one app row in a RecyclerView list, looked up once so binding code can reach
 * them directly.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.views.ThemedTextView

/**
 * Creates a holder of the APK's
 *
 */
class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
    val apkIcon: ImageView
    val txtTitle: ThemedTextView
    val rl: RelativeLayout
    val txtDesc: TextView
    val about: ImageButton
    val summary: RelativeLayout

    /**
     * Each lookup is cast to a non-null type, so a layout missing any of these ids fails here
     * rather than at bind time.
     */
    init {
        apkIcon = view.findViewById<View>(R.id.apk_icon) as ImageView
        txtTitle = view.findViewById<View>(R.id.firstline) as ThemedTextView
        rl = view.findViewById<View>(R.id.second) as RelativeLayout
        txtDesc = view.findViewById<View>(R.id.date) as TextView
        about = view.findViewById<View>(R.id.properties) as ImageButton
        summary = view.findViewById<View>(R.id.summary) as RelativeLayout

        // The row layout carries three icon slots; only the app icon is shown, and the picture and
        // generic icons are hidden.
        apkIcon.visibility = View.VISIBLE

        (view.findViewById<View>(R.id.picture_icon) as ImageView).visibility = View.GONE
        (view.findViewById<View>(R.id.generic_icon) as ImageView).visibility = View.GONE
    }
}
