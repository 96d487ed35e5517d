/*
 * Wraps MMKV as a process-wide key-value store for flags, numbers, strings and a JSON map. get()
 * returns the single instance, and init() must run once with a Context before any read or write.
 * Every typed getter and setter then opens the default store through getMMKV(). The ad and
 * guide-bubble methods are fixed-key pairs over putBoolean and getBoolean, and setMap and getMap
 * keep a map as a Gson JSON string.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

/**
 * The private constructor leaves get() as the only way to obtain an instance.
 */
class KVUtils private constructor() {

    private var reference: WeakReference<Context>? = null
    /**
     * With encrypt false, getMMKV ignores cryptKey and opens stores without a key.
     */
    private var encrypt = false
    private var cryptKey: String? = null
    /**
     * These strings are the stored key names. Changing one leaves earlier saved values
     * unreachable, so the reader returns its default.
     */
    private val KEY_AD_APP_OPEN = "key_ad_app_open"
    private val KEY_AD_APP_OPEN_INTER = "key_ad_app_open_inter"
    private val KEY_AD_DEEP_BACK_INTER = "key_ad_deep_back_inter"
    private val KEY_AD_BATTERY_INFO_INTER = "key_ad_battery_info_inter"
    private val KEY_AD_BATTERY_SAVE_INTER = "key_ad_battery_save_inter"
    private val KEY_AD_DEVICE_INFO_INTER = "key_ad_device_info_inter"
    private val KEY_AD_ANTIVIRUS_INTER = "key_ad_antivirus_inter"
    private val KEY_AD_BOOST_INTER = "key_ad_boost_inter"
    private val KEY_AD_CPU_COOL_INTER = "key_ad_cpu_cool_inter"
    private val KEY_AD_YOUTUBE_INTER = "key_ad_youtube_inter"
    private val KEY_AD_JUNK_CLEAN_INTER = "key_ad_junk_clean_inter"
    private val KEY_AD_FIRST_START_INTER = "key_ad_first_start_inter"
    private val KEY_AD_CLEAN_NATIVE = "key_ad_clean_native"
    private val KEY_AD_APP_EXECOMPLETE_INTER = "key_ad_exec_complete_inter"

    companion object {
        @Volatile
        private var instance: KVUtils? = null
        fun get(): KVUtils? {
            if (instance == null) {
                synchronized(KVUtils::class.java) {
                    if (instance == null) {
                        instance = KVUtils()
                    }
                }
            }
            return instance
        }
    }

    /**
     * MMKV must be initialized before any store is opened, so call this before getMMKV().
     */
    fun init(context: Context) {
        reference = WeakReference(context)
        MMKV.initialize(context)
    }

    /**
     * Delegates with a null id, so it returns the default store.
     */
    fun getMMKV(): MMKV {
        return getMMKV(null)
    }

    /**
     * A null or empty id picks the default store, and any other id picks a separate named store.
     * Both use MULTI_PROCESS_MODE so several processes can share the file.
     */
    fun getMMKV(mmkvId: String?): MMKV {
        var kv: MMKV
        if (TextUtils.isEmpty(mmkvId)) {
            kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, if (encrypt) cryptKey else null)
        } else {
            kv = if (encrypt) {
                MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE, cryptKey)
            } else {
                MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE)
            }
        }
        return kv
    }

    /**
     * needShowGuideBubble() is true until this writes false once; nothing here resets it.
     */
    fun saveShowGuideBubble() {
        putBoolean("key_show_guide_bubble", false)
    }

    fun needShowGuideBubble(): Boolean {
        return getBoolean("key_show_guide_bubble", true)
    }

    /**
     * Every ad flag reads false until saved, so a fresh install reports all of them off.
     */
    fun saveAdAppOpen(flag: Boolean) {
        putBoolean(KEY_AD_APP_OPEN, flag)
    }

    fun readAdAppOpen(): Boolean {
        return getBoolean(KEY_AD_APP_OPEN, false)
    }

    fun saveAdAppOpenInter(flag: Boolean) {
        putBoolean(KEY_AD_APP_OPEN_INTER, flag)
    }

    fun readAdAppOpenInter(): Boolean {
        return getBoolean(KEY_AD_APP_OPEN_INTER, false)
    }


    fun saveAdBatteryInfoInter(flag: Boolean) {
        putBoolean(KEY_AD_BATTERY_INFO_INTER, flag)
    }

    fun readAdExecCompleteInter(): Boolean {
        return getBoolean(KEY_AD_APP_EXECOMPLETE_INTER, false)
    }

    fun saveAdExecCompleteInter(flag: Boolean) {
        putBoolean(KEY_AD_APP_EXECOMPLETE_INTER, flag)
    }

    fun readAdBatteryInfoInter(): Boolean {
        return getBoolean(KEY_AD_BATTERY_INFO_INTER, false)
    }


    fun saveAdDeepBackInter(flag: Boolean) {
        putBoolean(KEY_AD_DEEP_BACK_INTER, flag)
    }

    fun readAdDeepBackInter(): Boolean {
        return getBoolean(KEY_AD_DEEP_BACK_INTER, false)
    }

    fun saveAdDeviceInfoInter(flag: Boolean) {
        putBoolean(KEY_AD_DEVICE_INFO_INTER, flag)
    }

    fun readAdDeviceInfoInter(): Boolean {
        return getBoolean(KEY_AD_DEVICE_INFO_INTER, false)
    }


    fun readAdBoostInter(): Boolean {
        return getBoolean(KEY_AD_BOOST_INTER, false)
    }

    fun saveAdBoostInter(flag: Boolean) {
        putBoolean(KEY_AD_BOOST_INTER, flag)
    }

    fun readAdBatterySaveInter(): Boolean {
        return getBoolean(KEY_AD_BATTERY_SAVE_INTER, false)
    }

    fun saveAdBatterySaveInter(flag: Boolean) {
        putBoolean(KEY_AD_BATTERY_SAVE_INTER, flag)
    }

    fun saveAdCoolCpuInter(flag: Boolean) {
        putBoolean(KEY_AD_CPU_COOL_INTER, flag)
    }

    fun readAdCoolCpuInter(): Boolean {
        return getBoolean(KEY_AD_CPU_COOL_INTER, false)
    }


    fun saveAdYoutubeInter(flag: Boolean) {
        putBoolean(KEY_AD_YOUTUBE_INTER, flag)
    }

    fun readAdYoutubeInter(): Boolean {
        return getBoolean(KEY_AD_YOUTUBE_INTER, false)
    }


    fun saveAdJunkCleanInter(flag: Boolean) {
        putBoolean(KEY_AD_JUNK_CLEAN_INTER, flag)
    }

    fun readAdJunkCleanInter(): Boolean {
        return getBoolean(KEY_AD_JUNK_CLEAN_INTER, false)
    }


    fun saveAdFirstStartInter(flag: Boolean) {
        putBoolean(KEY_AD_FIRST_START_INTER, flag)
    }

    fun readAdFirstStartInter(): Boolean {
        return getBoolean(KEY_AD_FIRST_START_INTER, false)
    }

    fun saveAdAdAntivirusInter(flag: Boolean) {
        putBoolean(KEY_AD_ANTIVIRUS_INTER, flag)
    }

    fun readAdAntivirusInter(): Boolean {
        return getBoolean(KEY_AD_ANTIVIRUS_INTER, false)
    }

    fun saveAdCleanNative(flag: Boolean) {
        putBoolean(KEY_AD_CLEAN_NATIVE, flag)
    }

    fun readAdCleanNative(): Boolean {
        return getBoolean(KEY_AD_CLEAN_NATIVE, false)
    }

    /**
     * Missing keys yield "" rather than null.
     */
    fun getString(key: String?): String {
        return getMMKV().getString(
            key, ""
        ) ?: ""
    }

    /**
     * Even with defVal null, the result falls back to "".
     */
    fun getString(key: String?, defVal: String?): String {
        return getMMKV().getString(
            key, defVal
        ) ?: ""
    }

    fun putString(key: String?, value: String?) {
        getMMKV().putString(key, value)

    }

    fun getBoolean(key: String?): Boolean {
        return getMMKV().getBoolean(key, false)
    }

    fun getBoolean(key: String?, defVal: Boolean): Boolean {
        return getMMKV().getBoolean(key, defVal)
    }

    /**
     * Like every typed helper, this reopens the default store on each call and never a named one.
     */
    fun putBoolean(key: String?, value: Boolean) {
        var kv: MMKV = getMMKV()
        kv.putBoolean(key, value)
    }

    fun putInt(key: String?, value: Int) {
        getMMKV().putInt(key, value)
    }

    fun getInt(key: String?, defVal: Int): Int {
        return getMMKV().getInt(key, defVal)
    }

    fun putLong(key: String?, value: Long) {
        getMMKV().putLong(key, value)
    }

    /**
     * A missing long reads as 0.
     */
    fun getLong(key: String?): Long {
        return getMMKV().getLong(key, 0)
    }

    fun getLong(key: String?, defVal: Long): Long {
        return getMMKV().getLong(key, defVal)
    }

    /**
     * Saved under remoteConfigMap unless another key is given; for example, mapOf("a" to 5L) is
     * stored as {"a":5}.
     */
    fun setMap(key: String = "remoteConfigMap", map: Map<String, Long>) {
        putString(key, Gson().toJson(map))
    }

    /**
     * A raw Map parses JSON numbers as Double, so that 5L comes back as 5.0. A missing key gives
     * "", which Gson parses to null.
     */
    fun getMap(key: String = "remoteConfigMap"): Map<*, *>? {
        return Gson().fromJson(getString(key), Map::class.java)
    }
}
