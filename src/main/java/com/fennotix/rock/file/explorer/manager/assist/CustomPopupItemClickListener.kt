/*
 * Callback for a click on a custom popup view, with an optional Bundle of extras.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.os.Bundle
import android.view.View

interface CustomPopupItemClickListener {
    fun customViewClick(view: View, position: Int, data: Bundle? = null)
}
