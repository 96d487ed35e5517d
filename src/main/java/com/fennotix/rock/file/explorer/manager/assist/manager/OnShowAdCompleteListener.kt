/*
 * Callback reporting that showing an ad has finished, with an integer status.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

interface OnShowAdCompleteListener {
    fun onShowAdComplete(status: Int)
}
