/*
 * Holds two nullable, mutable lists, one of Adomb entries and one of Max entries.
 */
package com.fennotix.rock.file.explorer.manager.assist

class Data {
    var admob: MutableList<Adomb>? = null
    var max: MutableList<Max>? = null
}
