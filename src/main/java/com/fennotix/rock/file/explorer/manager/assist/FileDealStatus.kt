/*
 * Callback that receives a Boolean status after a delete.
 */
package com.fennotix.rock.file.explorer.manager.assist

interface FileDealStatus {
    fun deleteStatus(status: Boolean)

}
