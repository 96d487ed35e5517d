/*
 * Supplies the antivirus values that the shared notification builder reads: channel and
 * notification id 113, request code REQUEST_CODE_ANTIVIRUS, and the antivirus icons and strings.
 * It also fills both custom layouts with antivirus text and artwork. Each overridden builder runs
 * the base view first and then overwrites or adds views, so a value set here wins over the base
 * value for the same view id.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.Context
import android.widget.RemoteViews

import com.fennotix.rock.file.explorer.manager.R

class AntivirusNotificationManager(val context: Context) :
    BaseNotificationManager(context) {
    override val mainImageResourceId: Int
        get() = R.mipmap.notification_antivirus
    override val stowImageResourceId: Int
        get() = R.mipmap.notification_antivirus
    override val pendingIntentAction: String
        get() = "intent_action_notification_message_antivirus"
    override val notificationChannelId: String
        get() = "113"
    override val notificationChannelName: String
        get() = "Antivirus"
    override val remoteViewLayoutId: Int
        get() = R.layout.notification_custom_push
    override val tipsTextStringId: Int
        get() = R.string.text_notification_card_antivirus_tip
    override val pendingIntentRequestCode: Int
        get() = REQUEST_CODE_ANTIVIRUS
    override val actionButtonStringId: Int
        get() = R.string.deep_clean_btn_scan
    override val notificationId: Int
        get() = 113

    override fun getStowRemoteViews(): RemoteViews {
        val remoteViews =
            super.getStowRemoteViews()
        remoteViews.setTextViewText(
            R.id.tv_content,
            context.getString(tipsTextStringId)
        )
        // Click type 5 matches no special case in onActiveButtonClicked, so a tap opens
        // CleanUpActivity on top of MainActivity. Building this intent also saves the last clean
        // time and clears "control_group_is_push" right away, before any tap happens.
        remoteViews.setOnClickPendingIntent(
            R.id.root,
            getActivityPendingIntent(
                pendingIntentRequestCode, pendingIntentAction, 5
            )
        )
        return remoteViews
    }

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setImageViewResource(
            R.id.iv_notice_icon,
            R.drawable.antivirus_push
        )
        remoteViews.setTextViewText(
            R.id.text_view_tips,
            context.getString(tipsTextStringId)
        )
        remoteViews.setTextViewText(
            R.id.tv_button,
            context.getString(actionButtonStringId)
        )
        // The request code, action and click type match the collapsed card's, so both views lead
        // to the same screen with the same extras.
        remoteViews.setOnClickPendingIntent(
            R.id.root,
            getActivityPendingIntent(
                pendingIntentRequestCode, pendingIntentAction, 5
            )
        )
        return remoteViews
    }
}
