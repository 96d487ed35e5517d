package com.fennotix.rock.file.explorer.manager.admob

import com.applovin.mediation.nativeAds.MaxNativeAdView

//广告监听类
abstract class  CustomMaxListener {

    /**广告加载成功**/
    open fun onMaxAdLoaded(b: Boolean) {}

    /**广告正在播放**/
    open fun onMaxAdDisplayed() {}

    /**广告被关闭**/
    open fun onMaxAdHidden() {}

    /**广告被点击**/
    open fun onMaxAdClicked() {}

    /**广告播放失败**/
    open fun onMaxAdDisplayFailed() {}

    /**原生广告视图**/
    open fun onMaxNativeView(
        nativeAdView: MaxNativeAdView?,
        networkName: String,
        revenue: Double,
        adUnitId: String,
    ) {}

}
