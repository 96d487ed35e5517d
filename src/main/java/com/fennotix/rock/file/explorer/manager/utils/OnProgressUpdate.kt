/*
 * Callback contract that receives a progress value of type T.
 */
package com.fennotix.rock.file.explorer.manager.utils

interface OnProgressUpdate<T> {
    fun onUpdate(value:T)
}
