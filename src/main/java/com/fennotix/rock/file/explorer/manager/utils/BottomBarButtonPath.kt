/*
 * A button exposing a path and a root drawable, and able to change its path.
 */
package com.fennotix.rock.file.explorer.manager.utils

import androidx.annotation.DrawableRes

interface BottomBarButtonPath {

    val path: String

    @get:DrawableRes
    val rootDrawable: Int

    fun changePath(path: String?)
}
