/*
 * Attaches paid-event listeners to loaded ads and turns each reported payment into analytics
 * events. Each payment is first logged as an impression with its raw value. It is then converted
 * to USD micros through a fixed rate table and added to two totals stored by AppSettingManager.
 * One total covers a 24-hour period that restarts once expired, and triggers a one-off event per
 * tier when it passes thresholds read from KVUtils. The other total is released in 10_000-micro
 * steps as a revenue event. Callers only call putPaidEvent once an ad is loaded; the listener then
 * handles every later payment of that ad.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

object PaidEventUtil {
    /**
     * Event name for the per-payment impression event, shared by all five ad kinds.
     */
    private const val TYPE_AD_IMPRESSION: String = "app_ad_impression"
    /**
     * Threshold map, read once when the object is first used. If it is null, no tier event is ever
     * logged, while the impression and revenue-step events still are.
     */
    private val map = KVUtils.get()?.getMap()
    /**
     * Name of the event logged for each completed 10_000-micro step of the running USD total.
     */
    private const val TYPE_TOTAL_ADS_REVENUE_001: String = "Total_Ads_Revenue_001"
    /**
     * Units of each currency per one USD, under a "data" key. exchangeRate divides an amount by
     * its entry, so USD at 1 leaves amounts unchanged, and 3_672_500 AED micros at 3.6725 become
     * 1_000_000 USD micros.
     */
    private val contentArray = """
        {
          "data": {
            "USD": 1,
            "AED": 3.6725,
            "AFN": 80.2119,
            "ALL": 103.3096,
            "AMD": 491.6560,
            "ANG": 1.7900,
            "AOA": 643.9994,
            "ARS": 96.9715,
            "AUD": 1.3604,
            "AWG": 1.7900,
            "AZN": 1.6988,
            "BAM": 1.6628,
            "BBD": 2.0000,
            "BDT": 84.8299,
            "BGN": 1.6638,
            "BHD": 0.3760,
            "BIF": 1975.3271,
            "BMD": 1.0000,
            "BND": 1.3567,
            "BOB": 6.8882,
            "BRL": 5.2213,
            "BSD": 1.0000,
            "BTN": 74.2654,
            "BWP": 11.1726,
            "BYN": 2.5071,
            "BZD": 2.0000,
            "CAD": 1.2498,
            "CDF": 1985.7545,
            "CHF": 0.9226,
            "CLP": 771.9278,
            "CNY": 6.4776,
            "COP": 3910.6791,
            "CRC": 621.7790,
            "CUC": 1.0000,
            "CUP": 25.7500,
            "CVE": 93.7438,
            "CZK": 21.6730,
            "DJF": 177.7210,
            "DKK": 6.3426,
            "DOP": 56.9857,
            "DZD": 135.4295,
            "EGP": 15.6884,
            "ERN": 15.0000,
            "ETB": 44.9648,
            "EUR": 0.8503,
            "FJD": 2.0798,
            "FKP": 0.7226,
            "FOK": 6.3426,
            "GBP": 0.7226,
            "GEL": 3.1095,
            "GGP": 0.7226,
            "GHS": 6.0125,
            "GIP": 0.7226,
            "GMD": 51.9513,
            "GNF": 9755.4521,
            "GTQ": 7.7455,
            "GYD": 209.0603,
            "HKD": 7.7795,
            "HNL": 23.7535,
            "HRK": 6.4056,
            "HTG": 95.7107,
            "HUF": 301.7304,
            "IDR": 14474.6671,
            "ILS": 3.2354,
            "IMP": 0.7226,
            "INR": 74.2656,
            "IQD": 1458.0456,
            "IRR": 41947.9670,
            "ISK": 126.0325,
            "JMD": 154.5614,
            "JOD": 0.7090,
            "JPY": 110.4354,
            "KES": 109.1161,
            "KGS": 84.6496,
            "KHR": 4074.9336,
            "KID": 1.3604,
            "KMF": 418.2553,
            "KRW": 1162.1974,
            "KWD": 0.2996,
            "KYD": 0.8333,
            "KZT": 424.9867,
            "LAK": 9594.6255,
            "LBP": 1507.5000,
            "LKR": 199.2178,
            "LRD": 171.6702,
            "LSL": 14.7423,
            "LYD": 4.5240,
            "MAD": 8.9714,
            "MDL": 17.7483,
            "MGA": 3879.3797,
            "MKD": 52.5087,
            "MMK": 1646.9831,
            "MNT": 2842.9769,
            "MOP": 8.0129,
            "MRU": 36.0880,
            "MUR": 42.5508,
            "MVR": 15.3624,
            "MWK": 811.0522,
            "MXN": 19.9275,
            "MYR": 4.2333,
            "MZN": 63.8193,
            "NAD": 14.7423,
            "NGN": 424.1916,
            "NIO": 35.1417,
            "NOK": 8.8512,
            "NPR": 118.8246,
            "NZD": 1.4258,
            "OMR": 0.3845,
            "PAB": 1.0000,
            "PEN": 4.0920,
            "PGK": 3.5210,
            "PHP": 50.4654,
            "PKR": 163.8707,
            "PLN": 3.9068,
            "PYG": 6956.4247,
            "QAR": 3.6400,
            "RON": 4.1844,
            "RSD": 100.1834,
            "RUB": 73.5487,
            "RWF": 1006.5877,
            "SAR": 3.7500,
            "SBD": 7.9447,
            "SCR": 14.1770,
            "SDG": 444.5382,
            "SEK": 8.6850,
            "SGD": 1.3567,
            "SHP": 0.7226,
            "SLL": 10294.5692,
            "SOS": 578.0902,
            "SRD": 21.4118,
            "SSP": 177.6390,
            "STN": 20.8291,
            "SYP": 1455.5761,
            "SZL": 14.7423,
            "THB": 33.1037,
            "TJS": 11.3099,
            "TMT": 3.4979,
            "TND": 2.7891,
            "TOP": 2.2441,
            "TRY": 8.5821,
            "TTD": 6.7843,
            "TVD": 1.3604,
            "TWD": 27.8202,
            "TZS": 2316.0745,
            "UAH": 26.7384,
            "UGX": 3529.2450,
            "UYU": 43.5322,
            "UZS": 10671.4839,
            "VES": 4100547.7956,
            "VND": 22857.5924,
            "VUV": 111.4398,
            "WST": 2.5608,
            "XAF": 557.6738,
            "XCD": 2.7000,
            "XDR": 0.7041,
            "XOF": 557.6738,
            "XPF": 101.4523,
            "YER": 250.3586,
            "ZAR": 14.7424,
            "ZMW": 19.2832
          }
        }
    """.trimIndent()


    private val TAG = PaidEventUtil::class.java.simpleName
    /**
     * Dispatches on the runtime type of adMob; any type other than the five listed is ignored. id
     * is only used for native ads, whose AdUnitId parameter comes from it rather than from the ad,
     * and the default leaves that parameter empty. Exceptions thrown while attaching a listener
     * are swallowed, so such an ad is simply not tracked.
     */
    fun <T> putPaidEvent(
        adMob: T,
        id: String = ""
    ) {
        LogTracer.print(TAG, "putPaidEvent")
        try {
            when (adMob) {
                is RewardedAd -> putRPaidEvent(adMob)
                is InterstitialAd -> putIPaidEvent(adMob)
                is NativeAd -> putNPaidEvent(adMob, id)
                is AppOpenAd -> putOPaidEvent(adMob)
                is RewardedInterstitialAd -> putRIPaidEvent(adMob)
            }
        } catch (_: Exception) {
        }
    }

    private fun putRIPaidEvent(adMob: RewardedInterstitialAd) {
        // The listener runs for every payment the SDK reports for this ad, not just once, so the
        // totals grow with each paid impression. The impression event keeps the original currency
        // and micros; only cumulativeTotalPrice converts the amount to USD.
        adMob.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent(TYPE_AD_IMPRESSION) {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", adMob.adUnitId)
                param("AdapterClass", adMob.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
            Log.e("papaya", "Currency:${adValue.currencyCode} ++++++++ Value:${adValue.valueMicros}")
        }
    }

    private fun putRPaidEvent(adMob: RewardedAd) {
        // Same flow as the rewarded interstitial case: one impression event per payment, then the
        // amount is added to the stored totals.
        adMob.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent(TYPE_AD_IMPRESSION) {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", adMob.adUnitId)
                param("AdapterClass", adMob.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    private fun putIPaidEvent(adMob: InterstitialAd) {
        adMob.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent(TYPE_AD_IMPRESSION) {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", adMob.adUnitId)
                param("AdapterClass", adMob.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    private fun putOPaidEvent(adMob: AppOpenAd) {
        adMob.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent(TYPE_AD_IMPRESSION) {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", adMob.adUnitId)
                param("AdapterClass", adMob.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    private fun putNPaidEvent(adMob: NativeAd, id: String) {
        // Unlike the other kinds, the ad unit id comes from the caller's id. responseInfo is also
        // read with a safe call, so a null gives an empty adapter name.
        adMob.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent(TYPE_AD_IMPRESSION) {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", id)
                param("AdapterClass", adMob.responseInfo?.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    /**
     * Called only from the in-period branch of cumulativeTotalPrice, with the updated daily total
     * in USD micros, so the thresholds are compared directly against micros. They are checked from
     * top50 downward and the first one met decides the tier, so a total that reaches several
     * thresholds only tries the highest. If that tier was already logged this period, the method
     * returns without trying lower ones. Below the top10 threshold nothing is logged.
     */
    private fun taichiOneDayEvent(oneDayValue: Long, currency: String) {
        map ?: return
        val eventName = when {
            oneDayValue >= map["top50Threshold"] as Double -> {
                "AdLTV_OneDay_Top50Percent"
            }

            oneDayValue >= map["top40Threshold"] as Double -> {
                "AdLTV_OneDay_Top40Percent"
            }

            oneDayValue >= map["top30Threshold"] as Double -> {
                "AdLTV_OneDay_Top30Percent"
            }

            oneDayValue >= map["top20Threshold"] as Double -> {
                "AdLTV_OneDay_Top20Percent"
            }

            oneDayValue >= map["top10Threshold"] as Double -> {
                "AdLTV_OneDay_Top10Percent"
            }

            else -> return
        }
        // Each tier is logged once a day: its flag ("50" to "10") is set here and cleared when a
        // new period starts.
        val tier = eventName.filter { it.isDigit() }
        if (AppSettingManager.readThreshold(tier)) return

        Firebase.analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, currency)
            // The value sent is the daily total converted from micros to whole currency units.
            param(FirebaseAnalytics.Param.VALUE, oneDayValue / 1_000_000.0)
        }
        AppSettingManager.saveThreshold(tier, true)
        AppSettingManager.saveTaichiOneDayValue(oneDayValue)
    }

    /**
     * Synchronized because the stored totals are read, changed and written back in separate steps.
     * Paid events from several ads could otherwise overwrite each other's updates. Amounts are
     * converted from the event's currency to USD micros before they are added.
     */
    @Synchronized
    private fun cumulativeTotalPrice(micros: Long, currency: String) {
        // A Long divided by a Float gives a Float, which is truncated back to whole micros. For
        // example, 1_000_000 EUR micros at 0.8503 become about 1_176_055 USD micros.
        val microsOfUsd = (micros / exchangeRate(currency)).toLong()
        // Read before the period check so the in-period branch can add this payment to it.
        val currentMicrosOfUsd = AppSettingManager.readTaichiOnDayValue()
        val now = System.currentTimeMillis()
        // Accumulate within 24 hours of the last reset; otherwise start a new period.
        if (now - AppSettingManager.read24h() <= 86400000) {
            AppSettingManager.saveTaichiOneDayValue(currentMicrosOfUsd + microsOfUsd).also {
                taichiOneDayEvent(currentMicrosOfUsd + microsOfUsd, "USD")
            }
        } else {
            // A new period starts with this payment's amount alone, clears all five tier flags and
            // records now as its start. This payment is not checked against the thresholds, so a
            // tier can first be reached only on the next payment.
            AppSettingManager.saveTaichiOneDayValue(microsOfUsd)
            AppSettingManager.saveThreshold("50", false)
            AppSettingManager.saveThreshold("40", false)
            AppSettingManager.saveThreshold("30", false)
            AppSettingManager.saveThreshold("20", false)
            AppSettingManager.saveThreshold("10", false)
            AppSettingManager.save24h(now)
        }

        // This second total ignores the 24-hour period and keeps growing across period resets.
        val totalMicros = AppSettingManager.readTaichiTroasValue() + microsOfUsd
        // Each time the total reaches 10_000 micros, one step is logged and the remainder carries
        // over. For example, a stored 7_000 plus 5_000 gives 12_000, which logs 0.01 USD and
        // stores 2_000.
        // One event adds at most one step, so a large value leaves a carry of 10_000 or more for
        // the next events.
        if (totalMicros >= 10_000L) {
            Firebase.analytics.logEvent(TYPE_TOTAL_ADS_REVENUE_001) {
                param(FirebaseAnalytics.Param.VALUE, 10_000L / 1_000_000.0)
                param(FirebaseAnalytics.Param.CURRENCY, "USD")
            }
            AppSettingManager.saveTaichiTroasValue(totalMicros - 10_000L)
        } else {
            AppSettingManager.saveTaichiTroasValue(totalMicros)
        }
    }

    private fun logTaichiOneDayEvent(currency: String, key: String, value: Double) {
        Bundle()
    }

    /**
     * Parses the whole table on every call. A currency missing from the table, or any parse
     * failure, gives 1, so the amount is then added as if it were already USD.
     */
    private fun exchangeRate(currency: String): Float {
        return try {
            val getData = Gson().fromJson(contentArray, ExchangeRatesBean::class.java)
            getData.data[currency] ?: 1f
        } catch (e: Exception) {
            1f
        }
    }

    /**
     * Gson fills data from the JSON's "data" object by reflection, replacing the empty map the
     * field starts with.
     */
    class ExchangeRatesBean {
        val data = mapOf<String, Float>()
    }
}
