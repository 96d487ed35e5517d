/*
 * Serves as a generic base activity that inflates its view binding by reflection, opens links in
 * Custom Tabs and shows adaptive AdMob banners with a local promotional fallback. onCreate makes
 * the bars transparent and then, after super.onCreate, sets the binding's root as content, so
 * subclasses can use binding once their own super.onCreate returns. loadBanner sizes the AdView
 * with getAdSize and attaches a listener that reports fills, clicks and impressions through
 * AppEvent. On a failed load it either retries with the next id from AdsUtil.netIds, tracked in
 * the shared postion field, or shows a local banner from loadLocalAds that the next impression
 * removes.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities.superclasses

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.utils.AdsUtils
import com.fennotix.rock.file.explorer.manager.utils.BarUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * T is the generated binding class; a subclass must extend BaseActivity with a concrete binding
 * type argument, because initViewBinding reads it from the generic superclass.
 */
open class BaseActivity<T : ViewBinding?> : PermissionsActivity() {
    /**
     * Built on first use; it follows the system color scheme, with a grey toolbar in light mode
     * and primary_blue in dark mode.
     */
    val customTabsIntent by lazy {
        val customTabsBuilder =
            CustomTabsIntent.Builder().setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                .setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_LIGHT,
                    CustomTabColorSchemeParams.Builder().setToolbarColor(
                        ContextCompat.getColor(this, R.color.grey)
                    ).build()
                )
                .setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_DARK,
                    CustomTabColorSchemeParams.Builder().setToolbarColor(
                        ContextCompat.getColor(this, R.color.primary_blue)
                    ).build()
                )
        customTabsBuilder.build()
    }

    fun launchUrl(uri: String) {
        try {
            // 尝试打开
            customTabsIntent.launchUrl(this, uri.toUri())
        } catch (e: Exception) {
            // Any exception while launching is swallowed and reported only with a short toast.
            Toast.makeText(this, "error:to late", Toast.LENGTH_SHORT).show()
        }
    }

    val isAdMob: Boolean
        get() {
            val mmkvUtils = KVUtils.get()
            val maxVale = mmkvUtils?.getLong("ad_use_max")
            // Logs the stored ad_use_max value and whether it equals value, which starts at 0,
            // then returns true whatever was read.
            Log.e("BaseActivity", "maxVale = $maxVale \n===${maxVale != null && maxVale == value.toLong()}")
            return true
        }

    private var value = 0
    val mUsageRequestCode = 50
    private var serviceName = "com.fennotix.rock.file.explorer.manager.service.CleanerService"
    private var mAdUnitId = ""

    /**
     * Load banner
     */
    fun loadBanner(
        adView: AdView, adUnit: String, adsLayout: ViewGroup, position: String,
    ): AdView {
        // This local copy shadows the mAdUnitId field; the listener closures capture and update
        // it, so fill, click and impression events report the id of the latest retry.
        var mAdUnitId = adUnit
        var view: View? = null

        // Throws if KVUtils returns no instance.
        val mmkvUtils = KVUtils.get()!!
        val payAds_token = mmkvUtils.getString("payAds_Token", "")
        if (!payAds_token.isNullOrEmpty()) {
            view?.let { adsLayout.removeView(it) }
        }

        adView.adUnitId = adUnit
        adView.adSize = getAdSize(adsLayout)
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // Each call, retries included, installs a new listener on the same AdView, replacing the
        // previous one.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(
                    "WsBanner",
                    "广告/isAdMob/banner/onAdFailedToLoad adError = ${adError.message}=$mAdUnitId"
                )
                try {
                    val pair = AdsUtil.netIds
                    var retried = false
                    // postion is a class field, so the index carries across retries and later
                    // banners. Example: with three ids and postion 0, a failure loads list[1], the
                    // next loads list[2], and the one after makes postion 3, so list[3] throws and
                    // the catch shows the local banner.
                    for ((ungetId, list) in pair) {
                        if (ungetId == "banner_home" &&
                            postion < list.size
                        ) {
                            postion += 1
                            mAdUnitId = list[postion]
                            retried = true
                            // The recursive call issues a fresh request on the same AdView and
                            // layout and sends new request events.
                            loadBanner(adView, mAdUnitId, adsLayout, position)
                        }
                    }
                    // The local fallback banner is added only when no retry was started; it stays
                    // until a real ad records an impression.
                    if (!retried) view = loadLocalAds(adsLayout)
                } catch (e: Exception) {
                    // Any exception during the retry, including an out-of-range index, ends here
                    // and shows the local banner.
                    Log.i("GoogleNativeAd", "loadAd:$mAdUnitId")
                    view = loadLocalAds(adsLayout)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AppEvent.sendEventAdFill("null", 3, mAdUnitId, position)
                Log.e("WsBanner", "AdListener, onAdLoaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                AppEvent.sendEventAdClick("banner_main", "null", mAdUnitId, "banner")
                Log.e("WsBanner", "AdListener, onAdOpened")
            }

            /**
             * 广告展示了
             */
            override fun onAdImpression() {
                super.onAdImpression()
                try {
                    // Removes the local fallback once a real ad is shown; when no fallback was
                    // added, view is null and nothing happens.
                    view?.let { adsLayout.removeView(it) }
                } catch (e: Exception) {
                }
                AppEvent.sendEventAdDisplay(0.0, "banner_main", "null", mAdUnitId, "banner")
                Log.e("WsBanner", "AdListener, onAdImpression")
            }
        }
        // loadAd returns before the ad loads, so the request events below are sent before any
        // listener callback.
        adView.loadAd(adRequest)
        AppEvent.sendEventAdRequest(3, mAdUnitId, position)
        AppEvent.sendEventAdShouldDisplay("banner_main", "null", mAdUnitId, "banner")
        return adView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.transparentAll(this)
        super.onCreate(savedInstanceState)
        initViewBinding()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding() {
        // Takes the first type argument of the direct superclass, e.g.
        // BaseActivity<ActivityMainBinding> gives ActivityMainBinding. If the direct superclass is
        // not parameterized, the ParameterizedType cast throws, and that exception is not caught
        // here.
        val type = javaClass.genericSuperclass
        val bindType = (type as ParameterizedType).actualTypeArguments[0]
        val clazz = bindType as Class<T>
        try {
            //反射动态加载类的方法
            val method: Method = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
            // Generated binding classes expose a static inflate(LayoutInflater), so invoke gets a
            // null receiver.
            binding = method.invoke(null, layoutInflater) as T
            setContentView(binding!!.root)
        } catch (e: NoSuchMethodException) {
            // On any of these reflection failures binding stays null and no content view is set.
            LogTracer.print("ViewBinding", "line 26 for BaseActivity NoSuchMethodException")
        } catch (e: IllegalAccessException) {
            LogTracer.print("ViewBinding", "line 28 for BaseActivity IllegalAccessException")
        } catch (e: InvocationTargetException) {
            LogTracer.print("ViewBinding", "line 30 for BaseActivity InvocationTargetException")
        }
    }

    /**
     * 封装的显示输入框的方法
     */
    open fun showSoftInputFromWindow(activity: Activity, editText: EditText) {
        // Makes the field focusable and focused first, then asks the given activity's window to
        // keep the keyboard visible.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Null until initViewBinding succeeds in onCreate.
     */
    protected var binding: T? = null

    /**
     * 本地广告
     */
    private fun loadLocalAds(viewGroup: ViewGroup): View? {
        // Adds nothing and returns null when AppEvent reports the network name as the string
        // "null".
        if (AppEvent.getNetName() == "null") return null
        val inflater = LayoutInflater.from(this)
        // Inflated without attaching, so the views can be filled in before the addView at the end.
        val inflate = inflater.inflate(R.layout.dialog_banner_ads, viewGroup, false)
        inflate?.let {
            val currentAdsType = AdsUtils.getCurrentAdsType("banner")
            // Only ad types 2 and 0 send a view event; other types still show the banner.
            when(currentAdsType) {
                2 -> {
                    AppEvent.sendAppGuideAdView("banner", "Zen booster")
                }
                0 -> {
                    AppEvent.sendAppGuideAdView("banner", "QRJP")
                }
            }
            val icon = inflate.findViewById<ImageView>(R.id.ads_content_icon)
            val appName = inflate.findViewById<TextView>(R.id.ads_content_app_name)
            val rootBg = inflate.findViewById<ImageView>(R.id.ads_root_bg)
            val text = inflate.findViewById<TextView>(R.id.ads_content_text)
            val btn = inflate.findViewById<TextView>(R.id.ads_button)
            val adsBean = AdsUtils.getAdsBean(currentAdsType)
            // Type 0 hides the banner group and the text and uses its third background with white
            // name text; other types keep the layout's own styling.
            when (currentAdsType) {
                0 -> {
                    btn.setTextColor(ContextCompat.getColor(this, R.color.color_qr_blue))
                    rootBg.setImageResource(adsBean.background3)
                    inflate.findViewById<Group>(R.id.ads_banner_group).visibility = View.INVISIBLE
                    text.visibility = View.INVISIBLE
                    appName.setTextColor(Color.WHITE)
                }
            }
            icon.setImageResource(adsBean.icon)
            // name and text3 are forced non-null, so a bean that lacks either one throws here.
            appName.text = getString(adsBean.name!!)
            text.text =Html.fromHtml(getString(adsBean.text3!!))
            btn.background = adsBean.getShape(16)
            // A click opens the store page for the current type and, for types 2 and 0, logs a
            // guide click tagged int.
            inflate.setOnClickListener {
                AdsUtils.startToGooglePlay(this, currentAdsType, "banner")
                when(currentAdsType) {
                    2 -> {
                        AppEvent.sendAppGuideAdClick("int", "Zen booster")
                    }
                    0 -> {
                        AppEvent.sendAppGuideAdClick("int", "QRJP")
                    }
                }
            }
            viewGroup.addView(inflate)
        }

        return inflate
    }

    /**
     * Retry index into the banner_home id list, shared by every loadBanner call and never reset in
     * this class.
     */
    var postion = 0
    protected var isScanning = true

    private fun getAdSize(mLayout: ViewGroup): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Uses the container's current width in pixels as the ad width.
        var adWidthPixels: Float = mLayout.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
}
