package com.fennotix.rock.file.explorer.manager.filesystem

import android.content.Context

import com.fennotix.rock.file.explorer.manager.filesystem.ExternalSdCardOperation.getDocumentFile
import com.fennotix.rock.file.explorer.manager.filesystem.ExternalSdCardOperation.isOnExtSdCard

import java.io.File

object DeleteOperation {
    private val LOG: String = "DeleteFileOperation"

    /**
     * Recursively delete files and folders.
     *
     * @return true if folder deleted successfully
     */
    @JvmStatic
    private fun rmdir(file: File, context: Context): Boolean {
        //Need to check since we are doing a recursive delete
        if (!file.exists()) {
            return true
        }
        // listFiles returns null for plain files or on an I/O error, so those skip the loop.
        val files = file.listFiles()
        if (files != null && files.size > 0) {
            for (child in files) {
                // Child results are ignored; a leftover child makes the parent delete below fail
                // instead.
                rmdir(child, context)
            }
        }
        if (file.delete()) return true
        // If java.io deletion fails, the document file API is tried as a fallback.
        val documentFile = getDocumentFile(file, true, context)
        return if (documentFile != null && documentFile.delete()) {
            // A file that is already gone counts as deleted.
            true
        } else !file.exists()

    }

    /**
     * Delete a file or directory from the device
     *
     * @return true if the file is deleted
     */
    @JvmStatic
    fun deleteFile(file: File, context: Context): Boolean {
        val isRoot = rmdir(file, context)
        val delete = file.delete()
        if (!delete && !isRoot) {
            if (isOnExtSdCard(file, context)) {
                val documentFile = getDocumentFile(file, false, context)
                return documentFile?.delete() ?: false
            }
            //Re-checking for the file already deleted or not
            return !file.exists()
        }
        return true

    }
}
