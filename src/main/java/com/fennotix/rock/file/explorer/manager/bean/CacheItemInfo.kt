/*
 * Holds one app's cache entry: the cache size as preformatted text, the package and app names, and
 * the icon, all null until set.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

/**
 * Description: 缓存信息
 */

class CacheItemInfo {
    var mCacheSize: String? = null
    var mPackageName: String? = null
    var mApplicationName: String? = null
    var mIcon: Drawable? = null

    /**
     * Quotes the two names but not the size or icon.
     */
    override fun toString(): String {
        return "CacheItemInfo{" +
                "mCacheSize=" + mCacheSize +
                ", mPackageName='" + mPackageName + '\'' +
                ", mApplicationName='" + mApplicationName + '\'' +
                ", mIcon=" + mIcon +
                '}'
    }
}
