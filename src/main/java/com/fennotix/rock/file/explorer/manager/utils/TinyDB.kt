/*
 * Stores a Boolean array in SharedPreferences as one string joined with a fixed separator, and
 * splits that string back into Booleans on read.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.SharedPreferences
import android.text.TextUtils

public object TinyDB {
    @JvmStatic
    fun getBooleanArray(preferences: SharedPreferences, key: String?, defaultArray: Array<Boolean>?): Array<Boolean>? {
        val varray = preferences.getString(key, "")
        // A missing key or a stored empty string both return defaultArray.
        if (varray == "") return defaultArray
        val array = TextUtils.split(varray, "‚‗‚")
        // toBoolean ignores case, so only pieces equal to "true" give true and every other piece
        // gives false.
        return array.map { s -> s.toBoolean() }.toTypedArray()
    }

    @JvmStatic
    fun putBooleanArray(preferences: SharedPreferences, key: String?, array: Array<Boolean>) {
        preferences.edit()
                .putString(key, TextUtils.join("‚‗‚", array))
                .apply()
    }
}
