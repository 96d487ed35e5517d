package com.fennotix.rock.file.explorer.manager.service

import com.fennotix.rock.file.explorer.manager.assist.FileDealStatus

class DeleteAppImageVideoFilesStatus(private val service: CleanerService) : FileDealStatus {
    /**
     * After a delete, rescans the media folder with true, whatever isSuccess was.
     */
    override fun deleteStatus(isSuccess: Boolean) {
        service.scanWhatsAppMedia(true)
    }
}
