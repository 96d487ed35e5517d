package com.fennotix.rock.file.explorer.manager.assist

/**
 * One ad attribute and the unit ids given for it, in order.
 */
class NetWorkIdBean {
    var name: String? = null
    var ids: MutableList<String> = ArrayList()
}
