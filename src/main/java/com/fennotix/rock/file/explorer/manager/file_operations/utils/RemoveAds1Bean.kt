/*
 * Holds three integer fields, each zero unless given, compared by value.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

data class RemoveAds1Bean(
    val first_show_days: Int = 0,
    val show_time_per_day: Int = 0,
    val days_interval: Int = 0,
)
