/*
 * Callback contract that receives a found file, which may be null.
 */
package com.fennotix.rock.file.explorer.manager.utils

import com.fennotix.rock.file.explorer.manager.filesystem.HybridFileParcelable

interface OnFileFound {
    fun onFileFound(file: HybridFileParcelable?)
}
