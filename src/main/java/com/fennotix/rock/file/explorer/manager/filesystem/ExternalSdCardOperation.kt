package com.fennotix.rock.file.explorer.manager.filesystem

import android.content.Context
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException

/**
 * A removable SD card is writable only through the storage access framework: the user grants the
 * card's root folder once (ACTION_OPEN_DOCUMENT_TREE, kept as a persisted permission).
 */
object ExternalSdCardOperation {

    private fun canonicalPath(file: File): String = try {
        file.canonicalPath
    } catch (e: IOException) {
        file.absolutePath
    }

    /**
     * Root folder of the removable volume holding [file], such as /storage/1A2B-3C4D, or null.
     */
    private fun getExtSdCardFolder(file: File, context: Context): String? {
        val path = canonicalPath(file)
        for (dir in context.getExternalFilesDirs("external")) {
            if (dir == null || !Environment.isExternalStorageRemovable(dir)) continue
            val root = dir.absolutePath.substringBefore("/Android/data")
            if (path == root || path.startsWith("$root/")) return root
        }
        return null
    }

    @JvmStatic
    fun isOnExtSdCard(file: File, context: Context): Boolean = getExtSdCardFolder(file, context) != null

    /**
     * The document for [file] under the granted tree of its card. Missing folders on the way are
     * created, and so is a missing last part: a folder if [isDirectory], else a file. Null when the
     * file is not on a removable card or the card was never granted.
     */
    @JvmStatic
    fun getDocumentFile(file: File, isDirectory: Boolean, context: Context): DocumentFile? {
        val root = getExtSdCardFolder(file, context) ?: return null
        val volume = File(root).name
        val grant = context.contentResolver.persistedUriPermissions.firstOrNull {
            it.isWritePermission &&
                    runCatching { DocumentsContract.getTreeDocumentId(it.uri) }.getOrNull() == "$volume:"
        } ?: return null
        var document = DocumentFile.fromTreeUri(context, grant.uri) ?: return null
        val parts = canonicalPath(file).removePrefix(root).split('/').filter { it.isNotEmpty() }
        for ((index, name) in parts.withIndex()) {
            val folder = isDirectory || index < parts.size - 1
            document = document.findFile(name)
                ?: (if (folder) document.createDirectory(name)
                else document.createFile("application/octet-stream", name))
                ?: return null
        }
        return document
    }
}
