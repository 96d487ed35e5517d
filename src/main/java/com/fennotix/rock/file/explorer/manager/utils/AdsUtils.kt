/*
 * Picks which promotion to show, in rotation per key, and opens its store page. getCurrentAdsType
 * returns the stored type and advances it, getAdsBean maps a type to a bean, and startToGooglePlay
 * builds the store target for the same type.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Activity
import com.fennotix.rock.file.explorer.manager.bean.DiversionAdsBean
import com.fennotix.rock.file.explorer.manager.bean.QRBeanAds
import com.fennotix.rock.file.explorer.manager.bean.ZenBeanAds
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager

object AdsUtils {

    fun getCurrentAdsType(adsType: String): Int {
        var currentAdsType = AppSettingManager.readFakeAdsType(adsType)
        // Advances through 0, 1, 2, 3 and then back to 0, so successive calls for one key return
        // 0, 1, 2, 3, 0 when the stored value starts in that range.
        val nextAdsType = if (currentAdsType == 3) 0 else currentAdsType + 1
        AppSettingManager.saveFakeAdsType(nextAdsType, adsType)
        return currentAdsType
    }

    /**
     * Only type 2 yields ZenBeanAds; every other value, 3 included, yields QRBeanAds.
     */
    fun getAdsBean(adsType: Int): DiversionAdsBean {
        return when (adsType) {
            1 -> {
                QRBeanAds()
            }

            2 -> {
                ZenBeanAds()
            }

            0 -> {
                QRBeanAds()
            }

            else -> {
                QRBeanAds()
            }
        }
    }

    fun startToGooglePlay(activity: Activity, adsType: Int, temp: String) {
        var startMarket = "com.rock.wash.reader&referrer=utm_source%3Dtiny%26utm_medium%3D$temp"
        when (adsType) {
            0, 1 -> {
                startMarket = "com.rock.wash.reader&referrer=utm_source%3Dtiny%26utm_medium%3D$temp"
            }

            2 -> {
                startMarket = "com.velsavan.booster&referrer=utm_source%3Dtiny%26utm_medium%3D$temp"
            }
        }
        CheckUpdateUtils.jumpToGooglePlay(activity,startMarket)
    }
}
