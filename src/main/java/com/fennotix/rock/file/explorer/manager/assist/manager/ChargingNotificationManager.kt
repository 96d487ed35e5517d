/*
 * Supplies a notification's fixed ids, channel, layout, images, strings and request code to
 * BaseNotificationManager. It fills both the full and the collapsed ("stow") RemoteViews with a
 * tip that embeds appCount. The constructor's type picks which tip string is used. appCount is
 * formatted into that tip and also passed, as text, to the tap intent of each view. Each view
 * method starts from the base class's views and then adds its own settings on top.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.fennotix.rock.file.explorer.manager.R

class ChargingNotificationManager(
    val context: Context,
    val type: Int,
    val appCount: Int,
) : BaseNotificationManager(context) {

    override val notificationId: Int get() = 110
    override val notificationChannelId: String get() = "110"
    override val notificationChannelName: String get() = "Protect battery"
    override val remoteViewLayoutId: Int get() = R.layout.notification_custom_push
    override val pendingIntentAction: String get() = "intent_action_notification_charging"
    override val mainImageResourceId: Int get() = R.mipmap.notification_battery
    override val stowImageResourceId: Int get() = R.drawable.ic_notification_stow_charging
    /**
     * Type 9 selects the battery push text; 6 and every other value, such as 0, fall back to the
     * charging tip.
     */
    override val tipsTextStringId: Int get() = when (type) {
        9 -> R.string.text_push_battery_content
        6 -> R.string.text_notification_card_charging_tip
        else -> R.string.text_notification_card_charging_tip
    }

    override val actionButtonStringId: Int get() = R.string.label_improve
    override val pendingIntentRequestCode: Int get() = 9005

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(R.id.tv_push_title, context.getString(R.string.text_charging_improver))
        remoteViews.setImageViewResource(R.id.iv_notice_icon, R.drawable.battery_push)
        // The tip resource is formatted with appCount, for example 3, then parsed as HTML so that
        // markup in the string shows as styled text.
        remoteViews.setTextViewText(R.id.text_view_tips, Html.fromHtml(String.format(context.getString(tipsTextStringId), appCount)))
        remoteViews.setTextViewText(R.id.tv_button, context.getString(actionButtonStringId))
        remoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 6, appCount.toString()))
        return remoteViews
    }

    override fun getStowRemoteViews(): RemoteViews {
        val stowRemoteViews = super.getStowRemoteViews()
        stowRemoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(String.format(context.getString(tipsTextStringId), appCount)))
        stowRemoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 6, appCount.toString()))
        return stowRemoteViews
    }
}
