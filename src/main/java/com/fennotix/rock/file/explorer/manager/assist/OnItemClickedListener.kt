/*
 * Callback for an item click, passing the clicked view, its position and a file URL.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View

interface OnItemClickedListener {
    fun onItemClick(view: View, position: Int, fileUrl: String)
}
