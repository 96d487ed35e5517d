package com.fennotix.rock.file.explorer.manager.assist

/**
 * The ad-config answer: code 200 on success, and the ad-unit lists in data.
 */
class JsonsRootBean {
    var code = 0
    var data: Data? = null
}
