package com.fennotix.rock.file.explorer.manager.utils

import java.io.File

class DataUtils private constructor() {

    /**
     * A hidden file, one whose name starts with a dot.
     */
    fun isFileHidden(path: String): Boolean = File(path).isHidden

    companion object {
        private val instance = DataUtils()

        fun getInstance(): DataUtils = instance
    }
}
