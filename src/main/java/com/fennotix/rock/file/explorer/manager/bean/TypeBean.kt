/*
 * Holds a generic payload together with its type, title, icon and size text.
 */
package com.fennotix.rock.file.explorer.manager.bean

data class TypeBean<T>(
    var type:Int = 0,
    var data:T,
    var title:String = "-",
    var icon:Int = 0,
    var size:String = "0B")
