package com.fennotix.rock.file.explorer.manager.filesystem

import com.fennotix.rock.file.explorer.manager.file_operations.filesystem.OpenMode
import java.io.File
import java.io.IOException

object RootHelper {
    /**
     * Reads a local file's details through java.io, which needs no root. Hidden files (name
     * starting with a dot) give null unless [showHidden]. A directory's size is 0.
     */
    @JvmStatic
    fun generateBaseFile(file: File, showHidden: Boolean): HybridFileParcelable? {
        if (!showHidden && file.isHidden) return null
        val permission = (if (file.isDirectory) "d" else "-") +
                (if (file.canRead()) "r" else "-") +
                (if (file.canWrite()) "w" else "-") +
                (if (file.canExecute()) "x" else "-")
        // A symlink resolves elsewhere than its own name inside its resolved parent folder.
        val link = try {
            val target = file.canonicalFile
            if (target != File(file.absoluteFile.parentFile?.canonicalFile, file.name)) target.path else ""
        } catch (e: IOException) {
            ""
        }
        return HybridFileParcelable(
            OpenMode.FILE, file.path, permission, link,
            if (file.isDirectory) 0L else file.length(), file.lastModified(), file.isDirectory
        )
    }
}
