/*
 * Holds two integer fields, both zero by default, compared by value.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

data class RemoveAds2Bean(
    val days_interval: Int = 0,
    val show_time_per_day: Int = 0,
)
