/*
 * Groups seven integer fields, each defaulting to zero, so the class can also be built with no
 * arguments.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

data class NotificationRCBean(
    val battery_saver: Int = 0,
    val clean_up: Int = 0,
    val cpu_cooler: Int = 0,
    val cpu_daily_refresh_times: Int = 0,
    val phone_boost: Int = 0,
    val battery_time: Int = 0,
    val boost_time: Int = 0,
)
