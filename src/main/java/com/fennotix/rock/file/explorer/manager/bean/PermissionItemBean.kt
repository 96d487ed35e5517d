/*
 * Holds one permission row: title, subtitle and an optional icon. The no-arg constructor leaves
 * both texts empty and the icon null.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

class PermissionItemBean {
    var title: String = ""
    var subTitle: String = ""
    var icon: Drawable? = null

    constructor()
    constructor(title: String, subTitle: String, icon: Drawable?) {
        this.title = title
        this.subTitle = subTitle
        this.icon = icon
    }
}
