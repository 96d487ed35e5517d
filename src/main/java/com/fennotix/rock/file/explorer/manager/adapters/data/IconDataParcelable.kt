package com.fennotix.rock.file.explorer.manager.adapters.data

import androidx.annotation.DrawableRes

/**
 * A row's icon: [path] is the file whose thumbnail is loaded, or null for the plain [image]
 * drawable. [loadingImage] shows while a thumbnail loads.
 */
class IconDataParcelable(
    val path: String?,
    @DrawableRes val image: Int,
    @DrawableRes val loadingImage: Int,
) {
    /** Set once a thumbnail load fails, so the row shows the broken-image drawable. */
    var isImageBroken = false
}
