/*
 * Sends analytics events to Firebase Analytics for screens, clicks, push notifications,
 * permissions, feedback and the ad lifecycle. Most public senders use one of two private paths.
 * logEvent builds a single key/value event and adds region, a new-user flag and a mediation test
 * group read from KVUtils. logEventBundle takes a prepared Bundle, adds region and refreshes user
 * properties before logging. The ad senders fill a Bundle with type, position, network, mediation,
 * connection type and unit, then hand it to a private dispatcher that picks logEventBundle when a
 * bundle is present and logEvent otherwise. Feedback takes a third path, sendEventViaFirebase,
 * which stamps its own set of fields.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import java.util.TimeZone

/**
 * The public constants (AD_TYPE, AD_MEDIATION, AD_POSITION, AD_REVENUE and the ad kinds) let
 * callers build bundles for sendAdShouldDisplay with the same keys these senders use.
 */
object AppEvent {
    private const val ACTION = "action"
    private const val ACTION_DONE = "action_done"

    private const val FILE_OPEN = "file_open"

    private const val FILE_BUTTON_CLICK = "file_button_click"
    private const val FOLDER_BUTTON_CLICK = "folder_button_click"
    private const val HOME_CLICK = "home_click"
    private const val RESULT_CLICK = "result_click"
    private const val RESULT_EXPOSE = "result_expose"
    private const val OPTIMIZE_CLICK = "optimize_click"
    private const val PAGE_EXPOSE = "page_expose"

    private const val APP_BUTTON_CLICK = "app_button_click"
    private const val APP_GUIDE_AD_CLICK = "app_guide_ad_click"
    private const val APP_GUIDE_AD_VIEW = "app_guide_ad_view"
    private const val TOOLS_CLICK = "tools_click"
    private const val PRIVATE_CLICK = "private_click"
    private const val PRIVATE_IMPORT = "private_import"

    private const val PAGE = "page"
    private const val CLICK = "click"
    private const val TYPE = "type"
    const val AD_TYPE = "ad_type"

    private const val AD_NETWORK = "ad_network"
    const val AD_MEDIATION = "ad_mediation"
    const val AD_NATIVE = "native"
    const val AD_BANNER = "banner"
    const val AD_INT = "int"
    private const val USER_PROPERTIES = "user_properties"

    /**
     * SOURCE holds the same text as ACTION, so sendPrivateImportSource reports its value under the
     * "action" key.
     */
    private const val SOURCE = "action"
    const val AD_REVENUE = "ad_revenue"
    private const val AD_CLICK = "ad_click"
    private const val AD_DISPLAY = "ad_display"
    private const val AD_SHOULD_DISPLAY = "ad_should_display"
    private const val AD_REQUEST = "ad_request"
    private const val AD_FILL = "ad_fill"



    private const val AD_UNIT = "ad_unit"

    const val AD_POSITION = "ad_position"
    private const val ACTIVE_DAYS = "active_days"
    private const val NET_TYPE = "net_type"

    private const val EVENT_NAME_FEEDBACK = "feedback"
    private const val PARAM_NAME_FEEDBACK_EMAIL = "email"
    private const val PARAM_NAME_FEEDBACK_CONTEXT = "content"

    private const val OTHER_PERMISSION_AUTHERIZED = "other_permission_autherized"
    private const val FILE_PERMISSION_REQUEST = "file_permission_request"
    private const val FILE_PERMISSION_AGREED = "file_permission_agreed"

    private const val NOTIFICATION_SETTING = "notification_setting"

    private const val RATE_POPUP_SUBMIT = "rate_popup_submit"
    private const val RATE_POPUP_EXPOSE = "rate_popup_expose"

    private const val PUSH_SENT = "push_sent"
    private const val PUSH_SUCCESS = "push_success"
    private const val PUSH_CLICK = "push_click"

    private const val NEW_USER_SCAN_VIEW = "new_user_scan_view"

    /**
     * Logs a single key/value event together with region, new-user flag and mediation test group.
     */
    private fun logEvent(eventName: String, key: String = "key-null", value: String = "value-null") {
        // Reads "isNewUser" with a default of true, so a user with no stored flag is reported as
        // "true".
        val new_user =
            KVUtils.get()!!.getBoolean("isNewUser", true).toString()
        // active_days is set as a user property on every call, so it tracks the current install
        // age rather than the age at first launch.
        Firebase.analytics.setUserProperty("active_days", getInstallDays().toString())
        // The result is true only when KVUtils is available, its map exists and "mediation_sdk"
        // equals the Double 1.0. A missing entry, a null map or any other value gives false, which
        // is reported as "mediation_control_max".
        val mediationSdkIsAdMob = KVUtils.get()?.let {
            it.getMap()?.get(
                "mediation_sdk"
            ) == 1.0
        } == true
        // Each event carries four parameters: the caller's pair plus region, new_user and the
        // mediation group. A caller that passes only a name, such as sendNewUserScanView, sends
        // "key-null" = "value-null" as its pair.
        Firebase.analytics.logEvent(eventName) {
            param(key, value)
            param("region", TimeZone.getDefault().id)
            param("new_user", new_user)
            param(
                "ab_test_mediation_control",
                if (mediationSdkIsAdMob)
                    "mediation_control_admob" else "mediation_control_max"
            )
        }
    }

    private const val AD_MAX_SPLASH = "int_cold_start_load_success"
    private const val AD_MAX_SHOW = "ad_impression_abtest_source"
    private const val AD_MAX_CLICK = "ad_click_abtest_source"

    /**
     * Goes through logEventBundle, so the event gets region and refreshed user properties but no
     * new_user or mediation parameters.
     */
    fun sendAppGuideAdView(type: String, app: String) {
        logEventBundle("app_guide_ad_view", Bundle().apply {
            putString("type", type)
            putString("app", app)
        })
    }

    fun sendAppGuideAdClick(type: String, app: String) {
        logEventBundle("app_guide_ad_click", Bundle().apply {
            putString("type", type)
            putString("app", app)
        })
    }

    fun sendNewUserScanView() {
        logEvent(NEW_USER_SCAN_VIEW)
    }

    fun sendContinuousCLean() {
        logEvent("continuous_clean")
    }

    /**
     * Reports the install referrer url.
     *
     * @param referrer
     */
    fun onGotInstallReferrer(referrer: String?) {
        // A null referrer is sent as the text "null", so the parameter is always present.
        logEvent("on_got_install_referrer", "url", referrer ?: "null")
    }

    fun isAdMob(): Boolean {
        KVUtils.get()?.getLong("ad_use_max")
        return true
    }

    fun sendAccessUsageClick(value: String) {
        logEvent("access_usage_dialog_button_click", "button", value)
    }

    fun sendAccessUsageShow() {
        logEvent("access_usage_dialog_view")
    }

    fun sendPushSuccess(value: String) {
        logEvent(PUSH_SUCCESS, "type", value)
    }

    /**
     * @param value push type code, mapped to the reported type name
     */
    fun sendPushClick(value: String) {
        // The starting value is overwritten by every branch of the when, including else. "0", "1"
        // and any unlisted code such as "7" report "clean". "3" and "6" both report "battery".
        var pushType: String = value
        when (value) {
            "0" -> pushType = "clean"
            "1" -> pushType = "clean"
            "2" -> pushType = "boost"
            "3" -> pushType = "battery"
            "4" -> pushType = "cpu"
            "5" -> pushType = "virus"
            "6" -> pushType = "battery"
            else -> pushType = "clean"
        }
        logEvent(PUSH_CLICK, "type", pushType)
    }

    fun sendNewUserGuideCleanClick() {
        logEvent("new_user_guide_clean_click")
    }

    fun sendNewUserGuideView() {
        logEvent("new_user_guide_view")
    }

    /**
     * The page string becomes the event name, and the fixed text becomes the parameter key with
     * logEvent's default value "value-null".
     */
    fun payAdsSuccess(page: String) {
        logEvent(page, "ad_remove_pur_success")
    }

    fun payAdsClick(page: String) {
        logEvent(page, "remove_ads_banner_click")
    }

    fun payAdsPopUpClick() {
        logEvent("remove_ads_pop_up_click")
    }

    fun payAdsShow() {
        logEvent("remove_ads_pop_up_show")
    }

    /**
     * @param value push type
     */
    fun sendPushSent(value: String) {
        logEvent(PUSH_SENT, "type", value)
    }

    fun sendRatePopupSubmit(value: String) {
        logEvent(RATE_POPUP_SUBMIT, "type", value)
    }

    fun sendRatePopupExpose(value: String) {
        logEvent(RATE_POPUP_EXPOSE)
    }

    fun sendOtherPermission(value: String) {
        logEvent(OTHER_PERMISSION_AUTHERIZED)
    }

    fun sendFilePermissionAgreed(value: String) {
        logEvent(FILE_PERMISSION_AGREED)
    }

    fun sendFilePermissionRequest(value: String) {
        logEvent(FILE_PERMISSION_REQUEST)
    }

    fun sendAdClick(value: String) {
        logEvent(AD_CLICK)
    }

    /**
     * Called with one string, this public overload wins over the private sendAdDisplay(placement,
     * bundle), because it needs no default arguments.
     */
    fun sendAdDisplay(value: String) {
        logEvent(AD_DISPLAY, AD_POSITION, value)
    }

    fun sendNotificationSetting(value: String) {
        logEvent(NOTIFICATION_SETTING)
    }

    fun sendFileOpen(value: String) {
        logEvent(FILE_OPEN)
    }

    fun sendActionDone(value: String) {
        logEvent(ACTION_DONE, ACTION, value)
    }

    fun sendFileButtonClick(value: String) {
        logEvent(FILE_BUTTON_CLICK, CLICK, value)
    }

    fun sendFolderButtonClick(value: String) {
        logEvent(FOLDER_BUTTON_CLICK, CLICK, value)
    }

    fun sendHomeClick(value: String) {
        logEvent(HOME_CLICK, CLICK, value)
    }

    fun sendResultClick(value: String) {
        logEvent(RESULT_CLICK, CLICK, value)
    }

    fun sendResultExpose(value: String) {
        logEvent(RESULT_EXPOSE, TYPE, value)
    }

    fun sendOptimizeClick(value: String) {
        logEvent(OPTIMIZE_CLICK, TYPE, value)
    }

    fun sendPageExpose(value: String) {
        logEvent(PAGE_EXPOSE, PAGE, value)
    }

    fun logMAXClickEvent(value: String) {
        logEvent(AD_MAX_CLICK, "source", value)
    }

    fun logMaxShowEvent(value: String) {
        logEvent(AD_MAX_SHOW, "source", value)
    }

    fun logMAXSPLASHEvent(value: String) {
        logEvent(AD_MAX_SPLASH, "time", value)
    }


    /**
     * The same value serves as both the event name and the parameter key, and the parameter value
     * falls back to "value-null".
     */
    fun logGooleReviewEvent(value: String) {
        logEvent(value, value)
    }

    fun sendTransferStart(value: String) {
        logEvent("transfer_start", TYPE, value)
    }

    /**
     * @param context
     * @param content
     * @param email
     */
    fun uploadFeedback(context: Context, content: String?, email: String?) {
        val bundle = Bundle()
        // A null content or email is stored as "-" so the feedback event always has both
        // parameters.
        bundle.putString(PARAM_NAME_FEEDBACK_CONTEXT, if (content != null) content else "-")
        bundle.putString(PARAM_NAME_FEEDBACK_EMAIL, if (email != null) email else "-")
        sendEventViaFirebase(context, EVENT_NAME_FEEDBACK, bundle)
    }

    /**
     * Adds its fields to the bundle it is given, so a caller-supplied bundle is changed in place.
     * new_user is read from the "new_user" key here, while logEvent reads "isNewUser". If
     * KVUtils.get() is null, new_user becomes the text "null" through toString on a null receiver.
     */
    private fun sendEventViaFirebase(
        context: Context = getContext(), event: String,
        bundle: Bundle = Bundle()
    ) {
        val advertisingId: String? = "adverting_id"
        bundle.putString("channel", "")
        bundle.putString("version", "1.9.0")
        bundle.putString("region", TimeZone.getDefault().id)
        bundle.putString("adverting_id", advertisingId)
        bundle.putString("new_user", KVUtils.get()?.getBoolean("new_user").toString())
        // install_date is stored as read and may be null when KVUtils or the entry is absent.
        val install_date_from_firebase = KVUtils.get()?.getString("install_date")
        bundle.putString("install_date", install_date_from_firebase)
        Firebase.analytics.logEvent(event, bundle)
    }

    /**
     * @return application context
     */
    private fun getContext(): Context =
        AppConfig.getInstance()

    /**
     * @param adType int
     * @param unitId string
     * @param position string
     */
    fun sendEventAdRequest(adType: Int, unitId: String, position: String = "null") {
        val bundle = Bundle()
        // Ad type codes map as 1 to "int", 2 to "native" and 3 to "banner". Any other code, for
        // example 0, is also reported as "int".
        bundle.putString(
            AD_TYPE, when (adType) {
                1 -> "int"
                2 -> "native"
                3 -> "banner"
                else -> "int"
            }
        )
        // The mediation label here follows AppConfig.isAdMob, the same flag logEventBundle uses
        // for its ab_test user property.
        bundle.putString(AD_MEDIATION, if (AppConfig.isAdMob) "admob" else "max")
        bundle.putString(NET_TYPE, getNetName())
        bundle.putString(AD_UNIT, unitId)
        bundle.putString(AD_POSITION, position)
        // Because a bundle is passed, the empty first argument is never used and the event goes
        // through logEventBundle.
        sendAdRequest("", bundle)
    }

    /**
     * @param name string
     * @param adType int
     * @param unitId string
     * @param position string
     */
    fun sendEventAdFill(name: String, adType: Int, unitId: String, position: String = "null") {
        val bundle = Bundle()
        // Same code-to-name mapping as sendEventAdRequest: unknown codes fall back to "int".
        bundle.putString(
            AD_TYPE, when (adType) {
                1 -> "int"
                2 -> "native"
                3 -> "banner"
                else -> "int"
            }
        )
        // The fill event also records which ad network filled the request, which the request event
        // does not carry.
        bundle.putString(AD_NETWORK, name)
        bundle.putString(AD_MEDIATION, if (AppConfig.isAdMob) "admob" else "max")
        bundle.putString(NET_TYPE, getNetName())
        bundle.putString(AD_UNIT, unitId)
        bundle.putString(AD_POSITION, position)
        sendAdFill("", bundle)
    }

    /**
     * With a bundle, the event goes through logEventBundle and carries only the bundle's keys plus
     * region. Without one, value is sent under ad_type through logEvent.
     */
    fun sendAdShouldDisplay(value: String = "", bundle: Bundle? = null) {
        if (bundle != null)
            logEventBundle(AD_SHOULD_DISPLAY, bundle)
        else
            logEvent(AD_SHOULD_DISPLAY, AD_TYPE, value)
    }

    fun sendAddConnection() {
        logEvent("add_connection")
    }

    fun sendToolsClick(value: String) {
        logEvent(TOOLS_CLICK, CLICK, value)
    }

    fun sendPrivateClick(value: String) {
        logEvent(PRIVATE_CLICK, TYPE, value)
    }

    fun sendPrivateImportType(value: String) {
        logEvent(PRIVATE_IMPORT, TYPE, value)
    }

    fun sendPrivateImportSource(value: String) {
        // Shares the private_import event name with sendPrivateImportType and differs only in the
        // parameter key, "action" instead of "type".
        logEvent(PRIVATE_IMPORT, SOURCE, value)
    }

    fun sendAdsPayActiveDays(value: String) {
        // user_properties is logged here as an ordinary event name, with active days as a
        // parameter. It does not set a Firebase user property.
        logEvent(USER_PROPERTIES, ACTIVE_DAYS, value)
    }

    fun sendToolsView() {
        logEvent("tools_view")
    }

    fun sendDeepCleanClick() {
        logEvent("deep_clean_click")
    }

    fun sendYoutubeCleanClick() {
        logEvent("youtube_clean_click")
    }

    fun sendWhatsappCleanClick() {
        logEvent("whatsapp_clean_click")
    }

    fun sendLargeFilesCleanClick() {
        logEvent("large_files_clean_click")
    }

    fun sendBatteryInfoClick() {
        logEvent("battery_info_click")
    }

    fun sendDeviceInfoClick() {
        logEvent("device_info_click")
    }

    /**
     * @param revenue double
     * @param placement string
     * @param network string
     * @param unitId string
     * @param type string
     */
    fun sendEventAdDisplay(
        revenue: Double,
        placement: String,
        network: String,
        unitId: String,
        type: String = AD_INT,
    ) {
        // Revenue is the only value stored as a double; every other field is a string.
        val bundle = Bundle()
        bundle.putString(AD_TYPE, type)
        bundle.putString(AD_POSITION, placement)
        bundle.putDouble(AD_REVENUE, revenue)
        bundle.putString(AD_NETWORK, network)
        // The mediation label here comes from isAdMob(), not from AppConfig.isAdMob as in the
        // request and fill events.
        bundle.putString(AD_MEDIATION, if (isAdMob()) "admob" else "max")
        bundle.putString(NET_TYPE, getNetName())
        bundle.putString(AD_UNIT, unitId)
        sendAdDisplay("", bundle)
    }

    /**
     * @param placement string
     * @param network string
     * @param unitId string
     * @param type string
     */
    fun sendEventAdClick(
        placement: String,
        network: String,
        unitId: String,
        type: String = AD_INT
    ) {
        // Same fields as sendEventAdDisplay except revenue.
        val bundle = Bundle()
        bundle.putString(AD_TYPE, type)
        bundle.putString(AD_POSITION, placement)
        bundle.putString(AD_NETWORK, network)
        bundle.putString(AD_MEDIATION, if (isAdMob()) "admob" else "max")
        bundle.putString(NET_TYPE, getNetName())
        bundle.putString(AD_UNIT, unitId)
        sendAdClick("", bundle)
    }

    /**
     * @param event string
     * @param bundle Bundle
     */
    private fun logEventBundle(event: String, bundle: Bundle) {
        KVUtils.get()?.getMap()
        // Adds region to the caller's bundle, so that bundle is modified.
        bundle.putString("region", TimeZone.getDefault().id)
        // These user properties are refreshed before each bundle event is logged, so the event is
        // attributed to the current values.
        Firebase.analytics.setUserProperty("new_user", AppSettingManager.isNewUser())
        Firebase.analytics.setUserProperty("ab_test", if (AppConfig.isAdMob) "admob" else "max")
        Firebase.analytics.setUserProperty("active_days", getInstallDays().toString())
        Firebase.analytics.logEvent(event, bundle)
    }

    /**
     * Returns "wifi" or "mobile" for a connected network of those types. It returns "null" when
     * there is no active network, when the network is not connected, or for any other transport
     * such as ethernet.
     */
    fun getNetName(): String {
        return try {
            val cm = getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = cm.activeNetworkInfo

            if (networkInfo != null && networkInfo.isConnected) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    "wifi"
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    "mobile"
                } else {
                    "null"
                }
            } else {
                "null"
            }
        } catch (e: Exception) {
            "wifi"
        }
    }

    /**
     * @param placement string
     * @param network string
     * @param unitId string
     * @param type string
     */
    fun sendEventAdShouldDisplay(
        placement: String,
        network: String,
        unitId: String,
        type: String = AD_INT
    ) {
        // Builds the same fields as sendEventAdClick and reports them as ad_should_display through
        // the public sendAdShouldDisplay.
        val bundle = Bundle()
        bundle.putString(AD_TYPE, type)
        bundle.putString(AD_POSITION, placement)
        bundle.putString(AD_NETWORK, network)
        bundle.putString(AD_MEDIATION, if (isAdMob()) "admob" else "max")
        bundle.putString(NET_TYPE, getNetName())
        bundle.putString(AD_UNIT, unitId)
        sendAdShouldDisplay("", bundle)
    }


    /**
     * @param adType string
     * @param bundle Bundle
     */
    private fun sendAdRequest(adType: String = "", bundle: Bundle? = null) {
        // Chooses the bundle path when a bundle is given, and otherwise sends adType as a single
        // ad_type parameter.
        if (bundle != null)
            logEventBundle(AD_REQUEST, bundle)
        else
            logEvent(AD_REQUEST, AD_TYPE, adType)
    }

    /**
     * @param network string
     * @param bundle Bundle
     */
    private fun sendAdFill(
        network: String = "",
        bundle: Bundle? = null,
    ) {
        // Without a bundle, the network string is sent under the ad_type key, not under
        // ad_network.
        if (bundle != null)
            logEventBundle(AD_FILL, bundle)
        else
            logEvent(AD_FILL, AD_TYPE, network)
    }

    /**
     * Reached only with a bundle from sendEventAdDisplay, because a one-string call resolves to
     * the public overload. Without a bundle, placement goes under ad_position.
     */
    private fun sendAdDisplay(
        placement: String = "",
        bundle: Bundle? = null,
    ) {
        if (bundle != null)
            logEventBundle(AD_DISPLAY, bundle)
        else
            logEvent(AD_DISPLAY, AD_POSITION, placement)
    }

    /**
     * Overloads the public sendAdClick(value), which logs ad_click with no parameter pair. Only
     * two-argument calls such as the one in sendEventAdClick land here.
     */
    private fun sendAdClick(
        placement: String = "",
        bundle: Bundle? = null,
    ) {
        if (bundle != null)
            logEventBundle(AD_CLICK, bundle)
        else
            logEvent(AD_CLICK, AD_POSITION, placement)
    }

    /**
     * Starts at -1 and keeps that value if reading the install time throws, so callers see -1 for
     * an unknown install age.
     */
    fun getInstallDays(): Int {
        var days = -1
        try {
            // Milliseconds since install are truncated to whole days by Long division. For
            // example, 36 hours is 129,600,000 ms, which becomes 129,600 s, then 36 h, then 1 day.
            days =
                ((System.currentTimeMillis() - AppSettingManager.readInstallTime()) / 1000 / 3600 / 24).toInt()
        } catch (ignored: Exception) {

        }
        return days
    }

}
