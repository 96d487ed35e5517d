package com.fennotix.rock.file.explorer.manager.filesystem

import android.content.Context

import com.fennotix.rock.file.explorer.manager.file_operations.filesystem.OpenMode
import com.fennotix.rock.file.explorer.manager.filesystem.ExternalSdCardOperation.getDocumentFile
import com.fennotix.rock.file.explorer.manager.filesystem.ExternalSdCardOperation.isOnExtSdCard
import com.fennotix.rock.file.explorer.manager.utils.OTGUtil

import java.io.File

object MakeDirectoryOperation {
    /**
     * mkdir function extended to include SAF compatibility for creating new folders in external directories
     *
     * @return true if files/folder is created successfully
     */
    @JvmStatic
    fun mkdir(file: File?, context: Context): Boolean {
        if (file == null)
            return false
        // An existing path counts as success only if it is a directory, so an existing regular
        // file gives false.
        if (file.exists()) {
            return file.isDirectory
        }
        // mkdirs also creates any missing parent directories.
        if (file.mkdirs())
            return true
        if (isOnExtSdCard(file, context)) {
            // Fall back to the document file API, and succeed only if the folder exists
            // afterwards.
            val documentFile = getDocumentFile(file, true, context)
            return documentFile != null && documentFile.exists()
        }
        return false
    }

    @JvmStatic
    fun mkdirs(context: Context, file: HybridFile): Boolean {
        // Modes other than FILE and OTG are treated as created
        var isFileCreated = true
        when (file.mode) {
            OpenMode.FILE -> {
                isFileCreated = mkdir(File(file.path), context)
            }
            OpenMode.OTG -> {
                // For OTG, success means a non-null document file was returned for the path.
                isFileCreated = OTGUtil.getDocumentFile(file.path, context, true) != null
            }
            else -> {}
        }
        return isFileCreated
    }
}
