/*
 * Entry with nullable ad_attr and unit_id strings, both null until set.
 */
package com.fennotix.rock.file.explorer.manager.assist

class Max {
    var ad_attr: String? = null
    var unit_id: String? = null
}
