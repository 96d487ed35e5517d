/*
 * Holds a private flag that this object only reads, set to true.
 */
package com.fennotix.rock.file.explorer.manager.utils

object AppConstants {

    private var isUnistall=true

    /**
     * 是否卸载
     */
    fun isUnistall():Boolean=isUnistall


}
