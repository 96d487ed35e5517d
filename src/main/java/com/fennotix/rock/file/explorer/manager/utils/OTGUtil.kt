package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import androidx.documentfile.provider.DocumentFile

object OTGUtil {
    /**
     * OTG paths need a USB drive attached and its storage granted to the app; the app keeps no
     * such grant, so no document is available and the answer is always null.
     */
    @JvmStatic
    fun getDocumentFile(path: String, context: Context, createRecursive: Boolean): DocumentFile? = null
}
