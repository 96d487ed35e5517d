/*
 * Stores app settings, flags, counters and timestamps as typed key-value pairs through
 * KVUtils.get(). Most public read/save pairs go through the private typed helpers at the bottom,
 * which force a non-null store with !!. A few timestamp methods use ?. instead, so they skip the
 * write or return null when no store is available. Each reader gives its own default for a missing
 * key, and a pair only works together when both sides use the same key string and the same value
 * type.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.setting

import com.fennotix.rock.file.explorer.manager.assist.MyDateUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils

object AppSettingManager {

    fun saveFCMToken(value: String) {
        saveString(value, "key_fcm_token")
    }

    fun saveColdAdType(value: Boolean) {
        saveBoolean(value, "key_cold_ad_type")
    }

    fun readColdAdType(): Boolean {
        return readBoolean("key_cold_ad_type", false)
    }

    /**
     * Stores the result of MyDateUtils.currentDayZero(), not the raw current time.
     */
    fun saveInstallTime() {
        saveLong(MyDateUtils.currentDayZero(), "key_install_time")
    }

    /**
     * -1 is returned until saveInstallTime has run.
     */
    fun readInstallTime(): Long {
        return readLong("key_install_time", -1)
    }

    /**
     * Any unrecognised adsType falls through to the native key, so "video" writes
     * key_fake_ads_native just as "native" does. This mapping must stay identical to the one in
     * readFakeAdsType.
     */
    fun saveFakeAdsType(value: Int, adsType: String) {
        saveInt(
            value, when (adsType) {
                "banner" -> "key_fake_ads_banner"
                "int" -> "key_fake_ads_inter"
                "native" -> "key_fake_ads_native"
                else -> "key_fake_ads_native"
            }
        )
    }

    /**
     * Uses the same type-to-key mapping as saveFakeAdsType and returns 0 when nothing has been
     * saved for that key.
     */
    fun readFakeAdsType(adsType: String): Int {
        return readInt(
            when (adsType) {
                "banner" -> "key_fake_ads_banner"
                "int" -> "key_fake_ads_inter"
                "native" -> "key_fake_ads_native"
                else -> "key_fake_ads_native"
            }, 0
        )
    }


    fun readIsAddShortCutShown(): Boolean {
        return readBoolean("key_is_add_shortcut_shown", false)
    }

    /**
     * Only ever writes true; no method in this object sets the flag back to false.
     */
    fun saveAddShortCutShown() {
        saveBoolean(true, "key_is_add_shortcut_shown")
    }

    /**
     * This reader and the related interval and per-day readers below all default to 1 when the key
     * is missing.
     */
    fun readFirstShowDays(): Int {
        return readInt("first_show_days", 1)
    }

    fun saveFirstShowDays(value: Int) {
        saveInt(value, "first_show_days")
    }

    fun readShowTimePerDay(): Int {
        return readInt("show_time_per_day", 1)
    }

    fun saveShowTimePerDay(value: Int) {
        saveInt(value, "show_time_per_day")
    }

    fun readDaysInterval(): Int {
        return readInt("days_interval", 1)
    }

    fun saveDaysInterval(value: Int) {
        saveInt(value, "days_interval")
    }

    fun readDaysInterval2(): Int {
        return readInt("days_interval2", 1)
    }

    fun saveDaysInterval2(value: Int) {
        saveInt(value, "days_interval2")
    }

    fun readShowTimePerDay2(): Int {
        return readInt("show_time_per_day2", 1)
    }

    fun saveShowTimePerDay2(value: Int) {
        saveInt(value, "show_time_per_day2")
    }

    /**
     * Returns "0" when the key is unset. The ?: "" only applies if the store itself hands back
     * null.
     */
    fun readLocalActiveDays(): String {
        return readString("active_days", "0") ?: ""
    }

    fun saveLocalActiveDays(days: String) {
        saveString(days, "active_days")
    }

    fun readAdsUserActiveDays(): Int {
        return readInt("user_active_days", 1)
    }

    fun saveAdsUserActiveDays(value: Int) {
        saveInt(value, "user_active_days")
    }

    fun readAdsUserDayCycle(): Boolean {
        return readBoolean("isDayCycle", false)
    }

    fun saveAdsUserDayCycle(value: Boolean) {
        saveBoolean(value, "isDayCycle")
    }

    /**
     * Defaults to true, unlike the day-cycle flags, which default to false.
     */
    fun readAdsUserDayCount(): Boolean {
        return readBoolean("isDayCount", true)
    }

    fun saveAdsUserDayCount(value: Boolean) {
        saveBoolean(value, "isDayCount")
    }

    fun readAdsUserCurrentCount(): Int {
        return readInt("currentCount", 0)
    }

    fun saveAdsUserCurrentCount(value: Int) {
        saveInt(value, "currentCount")
    }

    fun readIsDayCycle2(): Boolean {
        return readBoolean("isDayCycle2", false)
    }

    fun saveIsDayCycle2(value: Boolean) {
        saveBoolean(value, "isDayCycle2")
    }

    /**
     * Nullable result: "" when unset, and null only if the store returns null.
     */
    fun readIsDayCycleStr(): String? {
        return readString("isDayCycleStr", "")
    }

    fun saveIsDayCycleStr(days: String) {
        saveString(days, "isDayCycleStr")
    }


    fun saveAdsUserDayCycle3(value: Boolean) {
        saveBoolean(value, "isDayCycle3")
    }

    fun readAdsUserDayCount3(): Boolean {
        return readBoolean("isDayCount3", true)
    }

    fun saveAdsUserDayCount3(value: Boolean) {
        saveBoolean(value, "isDayCount3")
    }

    fun readAdsUserCurrentCount3(): Int {
        return readInt("currentCount3", 0)
    }

    fun saveAdsUserCurrentCount3(value: Int) {
        saveInt(value, "currentCount3")
    }


    fun readIsDayCycle4(): Boolean {
        return readBoolean("isDayCycle4", false)
    }

    fun saveIsDayCycle4(value: Boolean) {
        saveBoolean(value, "isDayCycle4")
    }

    fun readIsDayCycle4Str(): String? {
        return readString("isDayCycle4Str", "")
    }

    fun saveIsDayCycle4Str(days: String) {
        saveString(days, "isDayCycle4Str")
    }

    fun readIsNewUserStr(): String? {
        return readString("isNewUserStr", "")
    }

    fun saveIsNewUserStr(days: String) {
        saveString(days, "isNewUserStr")
    }

    fun readIsNewUser(): Boolean {
        return readBoolean("isNewUser", false)
    }

    fun saveIsNewUser(value: Boolean) {
        saveBoolean(value, "isNewUser")
    }


    /**
     * The caller's string is used as the raw key, with -1 when it is absent. readRemoteConfigHour
     * reads the same key space with the same default, and saveRemoteConfigCon writes to it.
     */
    fun readRemoteConfigCon(type: String): Int {
        return readInt(type, -1)
    }

    fun saveDeviceADID(value: String) {
        saveString(value, "deviceid")
    }

    fun readDeviceADID(): String {
        return readString("deviceid", "") ?: ""
    }

    /**
     * Uses ?. rather than !!, so it yields "" when the store is unavailable instead of throwing.
     */
    private fun readCurrentDayLogIn(): String {
        return KVUtils.get()?.getString("dayLogIn", "") ?: ""
    }

    /**
     * isNewUser compares against this same MyDateUtils.getCurrentMonthOrDay("day") call, so both
     * must keep using the same argument.
     */
    fun saveCurrentDayLogIn() {
        KVUtils.get()!!.putString("dayLogIn", MyDateUtils.getCurrentMonthOrDay("day"))
    }

    /**
     * Writes under "firstDay" in the same day-value form that saveCurrentDayLogIn uses.
     */
    fun saveCurrentDayAdsPay() {
        KVUtils.get()!!.putString("firstDay", MyDateUtils.getCurrentMonthOrDay("day"))
    }


    fun saveRemoteConfigCon(type: String, value: Int) {
        saveInt(value, type)
    }

    /**
     * Returns the string "true" or "false", not a Boolean. The result is "false" only when the
     * saved login day equals today's value. For example, if it was saved earlier today the result
     * is "false", and if it was saved on any other day the result is "true".
     */
    fun isNewUser(): String {
        var isNewUser = "true"
        val dayLogIn = readCurrentDayLogIn()
        // An empty value means no login day was ever saved or the store was unavailable, and both
        // cases count as a new user.
        if (dayLogIn.isEmpty()){
            return isNewUser
        }else if (dayLogIn == MyDateUtils.getCurrentMonthOrDay("day")){
            isNewUser = "false"
        }else{
            isNewUser = "true"
        }
        return isNewUser
    }

    fun readRemoteConfigHour(type: String): Int {
        return readInt(type, -1)
    }

    /**
     * Prefixes the caller's key, so key "x" is stored as "KEY_THRESHOLD_x". readThreshold applies
     * the same prefix and defaults to false.
     */
    fun saveThreshold(key: String, value: Boolean) {
        saveBoolean(value, "KEY_THRESHOLD_" + key)
    }

    fun readThreshold(key: String): Boolean {
        return readBoolean("KEY_THRESHOLD_" + key, false)
    }

    fun save24h(value: Long) {
        saveLong(value, "one_day_time")
    }

    fun read24h(): Long {
        return readLong("one_day_time", 0)
    }

    /**
     * Reads the current count, using 0 if it is missing, and writes it plus one, so the first call
     * stores 1. The other save*Count methods below follow the same read-then-write pattern on
     * their own keys.
     */
    fun saveAppLaunchCount() {
        saveInt(readAppLaunchCount() + 1, "key_app_launch_count")
    }

    fun readAppLaunchCount(): Int {
        return readInt("key_app_launch_count", 0)
    }

    fun saveCoolCpuCount() {
        saveInt(readCoolCpuCount() + 1, "key_cool_cpu_count")
    }

    fun readCoolCpuCount(): Int {
        return readInt("key_cool_cpu_count", 0)
    }

    fun saveCleanCount() {
        saveInt(readCleanCount() + 1, "key_clean_count")
    }

    fun readCleanCount(): Int {
        return readInt("key_clean_count", 0)
    }

    fun saveSaveBatteryCount() {
        saveInt(readSaveBatteryCount() + 1, "key_save_battery_count")
    }

    fun readSaveBatteryCount(): Int {
        return readInt("key_save_battery_count", 0)
    }

    fun saveBoostCount() {
        saveInt(readBoostCount() + 1, "key_boost_count")
    }

    fun readBoostCount(): Int {
        return readInt("key_boost_count", 0)
    }

    fun saveTaichiTroasValue(value: Long) {
        saveLong(value, "key_taichi_troas_cache")
    }

    fun readTaichiTroasValue(): Long {
        return readLong("key_taichi_troas_cache", 0)
    }

    fun readTaichiOnDayValue(): Long {
        return readLong("key_taichi_one_day_cache", 0)
    }

    fun saveTaichiOneDayValue(value: Long) {
        saveLong(value, "key_taichi_one_day_cache")
    }

    /**
     * When KVUtils.get() is null, the ?. skips the write silently and the matching reader returns
     * null. The value for a missing key is whatever KVUtils's getLong uses, since no default is
     * passed.
     */
    fun saveLastMainBoosterTime(value: Long) {
        KVUtils.get()?.putLong("key_last_main_booster_time", value)
    }

    fun readLastMainBoosterTime(): Long? {
        return KVUtils.get()?.getLong("key_last_main_booster_time")
    }

    fun saveLastMainBatteryTime(value: Long) {
        KVUtils.get()?.putLong("key_last_main_battery_time", value)
    }

    fun readLastMainBatteryTime(): Long? {
        return KVUtils.get()?.getLong("key_last_main_battery_time")
    }

    /**
     * The time is stored as a String, so it is read back with readLastMainAntivirusTime as a
     * String rather than with getLong.
     */
    fun saveLastMainAntivirusTime(value: Long) {
        KVUtils.get()?.putString("key_last_main_antivirus_time", value.toString())
    }

    fun readLastMainAntivirusTime(): String? {
        return KVUtils.get()?.getString("key_last_main_antivirus_time")
    }

    fun saveLastMainCpuTime(value: Long) {
        KVUtils.get()?.putLong("key_last_main_cpu_time", value)
    }

    fun readLastMainCpuTime(): Long? {
        return KVUtils.get()?.getLong("key_last_main_cpu_time")
    }

    /**
     * Stored as a String like the antivirus time, and read back by readLastMainCleanTime.
     */
    fun saveLastMainCleanTime(value: Long) {
        KVUtils.get()?.putString("key_last_main_clean_time", value.toString())
    }

    fun saveLastMainPid(value: Int) {
        saveInt(value, "key_last_main_all_pid")
    }

    /**
     * Declared nullable, but readInt always returns an Int, with 0 when the key is missing.
     */
    fun readLastMainPid(): Int? {
        return readInt("key_last_main_all_pid", 0)
    }

    /**
     * Stores the string returned by MyDateUtils.getCurrentDate() rather than a millisecond
     * timestamp.
     */
    fun saveLastMainAllDate() {
        saveString(MyDateUtils.getCurrentDate(), "key_last_main_all_Date")
    }

    fun readLastMainCleanTime(): String? {
        return KVUtils.get()?.getString("key_last_main_clean_time")
    }

    /**
     * Reads key_last_antivirus_time, which is a different key from the
     * key_last_main_antivirus_time written by saveLastMainAntivirusTime.
     */
    fun readLastAntivirusTime(): Long {
        return readLong("key_last_antivirus_time", 0)
    }

    /**
     * Reads the key that saveLastOptimisationTime writes when it is called without an argument.
     */
    fun readLastBoostTime(): Long {
        return readLong("APP_LAST_TIME_BOOST", 0)
    }

    fun saveLastCleanTime() {
        saveLong(System.currentTimeMillis(), "key_last_clean_time")
    }

    fun readLastCleanTime(): Long {
        return readLong("key_last_clean_time", 0)
    }

    fun saveLastNotificationChargingTime() {
        saveLong(System.currentTimeMillis(), "key_notification_charging_protect")
    }

    /**
     * Each package gets its own key, e.g. "key_last_clean_app_time_stamp_" plus the package name.
     * It throws if the store is null, and the reader defaults to 0.
     */
    fun saveLastCleanAppTimeStamp(value: Long, packageName: String) {
        KVUtils.get()!!
            .putLong("key_last_clean_app_time_stamp_" + packageName, value)
    }

    fun readLastCleanAppTimeStamp(packageName: String): Long {
        return KVUtils.get()!!
            .getLong("key_last_clean_app_time_stamp_" + packageName, 0)
    }

    /**
     * Stores the current epoch millis under the given key. The default key pairs it with
     * readLastBoostTime, not with readLastBoostTimeStamp.
     */
    fun saveLastOptimisationTime(key: String = "APP_LAST_TIME_BOOST") {
        saveLong(System.currentTimeMillis(), key)
    }

    /**
     * Reads key_last_boost_time_stamp, a different key from the APP_LAST_TIME_BOOST key used by
     * readLastBoostTime.
     */
    fun readLastBoostTimeStamp(): Long {
        return readLong("key_last_boost_time_stamp", 0)
    }

    fun saveSetValue(value: Boolean, key: String) {
        saveBoolean(value, key)
    }


    /**
     * Defaults to true, unlike the other Boolean readers here, so an unset key reads as enabled.
     */
    fun readSetValue(key: String): Boolean {
        return readBoolean(key, true)
    }

    /**
     * Every typed helper from here down dereferences KVUtils.get() with !!, so any public method
     * routed through them throws NullPointerException if the store is not available.
     */
    private fun saveBoolean(value: Boolean, key: String) {
        KVUtils.get()!!.putBoolean(key, value)
    }

    private fun readBoolean(key: String, default: Boolean): Boolean {
        return KVUtils.get()!!.getBoolean(key, default)
    }

    private fun saveString(value: String, key: String) {
        KVUtils.get()!!.putString(key, value)
    }

    /**
     * Passes the store's nullable String through unchanged; each caller decides whether to coerce
     * null to "".
     */
    private fun readString(key: String, default: String): String? {
        return KVUtils.get()!!.getString(key, default)
    }

    private fun saveInt(value: Int, key: String) {
        KVUtils.get()!!.putInt(key, value)
    }

    private fun saveLong(value: Long, key: String) {
        KVUtils.get()!!.putLong(key, value)
    }

    private fun readLong(key: String, default: Long): Long {
        return KVUtils.get()!!.getLong(key, default)
    }

    private fun readInt(key: String, default: Int): Int {
        return KVUtils.get()!!.getInt(key, default)
    }
}
