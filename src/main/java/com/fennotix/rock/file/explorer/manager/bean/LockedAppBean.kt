/*
 * Holds one app-name string that stays "-" until it is assigned.
 */
package com.fennotix.rock.file.explorer.manager.bean

class LockedAppBean {
    //应用名称
    var mAppName: String = "-"
}
