/*
 * Callback contract that hands over one result of type T when asynchronous work completes.
 */
package com.fennotix.rock.file.explorer.manager.utils

interface OnAsyncTaskFinished<T> {
    fun onAsyncTaskFinished(result:T)
}
