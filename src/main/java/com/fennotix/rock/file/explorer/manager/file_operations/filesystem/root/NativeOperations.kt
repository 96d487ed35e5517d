/*
 * Binds isDirectory to native code and loads its library when the object is first initialized.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.filesystem.root

object NativeOperations {
    @JvmStatic
    external fun isDirectory(path: String): Boolean

    init {
        System.loadLibrary("rootoperations")
    }
}
