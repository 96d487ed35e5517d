package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileOpenUtils {
    /**
     * A view intent for the file with its MIME type from the extension, through this app's
     * FileProvider; null when the file is missing or the provider can't serve its path.
     */
    fun openFile(context: Context, path: String): Intent? {
        val file = File(path)
        if (!file.isFile) return null
        val uri = try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
