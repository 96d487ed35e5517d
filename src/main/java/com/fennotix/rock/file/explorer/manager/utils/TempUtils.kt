/*
 * Turns an integer Celsius value into display text, switching to Fahrenheit when the default time
 * zone ID contains America or Pacific.
 */
package com.fennotix.rock.file.explorer.manager.utils

import java.util.TimeZone

object TempUtils {

    fun getTemp(temp: Int): String {
        var temp = temp
        var isAm = false
        if (TimeZone.getDefault().id.indexOf("America") > -1 || TimeZone.getDefault().id.indexOf("Pacific") > -1) {
            isAm = true
        }

        if (isAm) {
            // Truncates toward zero, so 21 becomes 69.8 and is shown as 69℉.
            temp = (temp * 1.8 + 32).toInt()
            return "$temp℉"
        } else {
            return "$temp℃"
        }
    }
}
