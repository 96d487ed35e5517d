/*
 * Delete callback: whatever isSuccess is, it sends message 48 to the service's work handler, then
 * rescans storage usage.
 */
package com.fennotix.rock.file.explorer.manager.service

import com.fennotix.rock.file.explorer.manager.assist.FileDealStatus

class DeleteAudioFilesStatus(private val service: CleanerService) : FileDealStatus {
    override fun deleteStatus(isSuccess: Boolean) {
        service.mWorkHandler!!.sendEmptyMessage(48)
        service.scanStorageUsage()
    }
}
