/*
 * Shows long-duration toasts from either a literal message or a string resource ID resolved
 * through the given context.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showLongToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showLongToast(context: Context, resId: Int) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_LONG).show()
    }
}
