/*
 * Builds a CPU-cooling notification for BaseNotificationManager from fixed ids, channel, layout,
 * images, one tip string and a request code. The source text passed to the constructor is
 * formatted into the tip of both the full and the collapsed view. Both views get the same tap
 * intent, built from the request code, the action and the number 4, with no extra argument. Each
 * view method first takes the base class's views and then sets its own content on them.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.fennotix.rock.file.explorer.manager.R

class CooCpuNotificationManager(
    val context: Context,
    val source: String,
) : BaseNotificationManager(context) {

    override val notificationId: Int get() = 114
    override val notificationChannelId: String get() = "114"
    override val notificationChannelName: String get() = "Cool CPU"
    override val remoteViewLayoutId: Int get() = R.layout.notification_custom_push
    override val pendingIntentAction: String get() = "intent_action_notification_message_cool_cpu"
    override val mainImageResourceId: Int get() = R.mipmap.notification_cpu
    override val stowImageResourceId: Int get() = R.drawable.ic_notification_stow_cpu
    override val tipsTextStringId: Int get() = R.string.text_notification_card_cool_cpu_tip
    override val actionButtonStringId: Int get() = R.string.btn_cool_cpu
    override val pendingIntentRequestCode: Int get() = 9001

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(R.id.tv_push_title, context.getString(R.string.label_device_info))
        remoteViews.setImageViewResource(R.id.iv_notice_icon, R.drawable.icon_device_info_big_normal)
        // The tip resource is formatted with source and parsed as HTML, so any markup in the
        // resource is rendered as styled text.
        remoteViews.setTextViewText(R.id.text_view_tips, Html.fromHtml(String.format(context.getString(tipsTextStringId), source)))
        remoteViews.setTextViewText(R.id.tv_button, context.getString(actionButtonStringId))
        remoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 4))
        return remoteViews
    }

    override fun getStowRemoteViews(): RemoteViews {
        val stowRemoteViews = super.getStowRemoteViews()
        stowRemoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(String.format(context.getString(tipsTextStringId), source)))
        stowRemoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 4))
        return stowRemoteViews
    }
}
