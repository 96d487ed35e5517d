/*
 * Builds a junk-clean notification for BaseNotificationManager from fixed ids, channel, layout,
 * images and request code, plus a tip string chosen by type. The full and the collapsed views put
 * garbageSize into the tip and into the tap intent only when type is 1. For other types the tip is
 * the plain resource text. Each view method adds its settings on top of the views returned by the
 * base class.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.fennotix.rock.file.explorer.manager.R

class CleanNotificationManager(
    val context: Context,
    val type: Int = 1,
    val garbageSize: Double,
) : BaseNotificationManager(context) {

    override val notificationId: Int get() = 111
    override val notificationChannelId: String get() = "111"
    override val notificationChannelName: String get() = "Clean junk"
    override val remoteViewLayoutId: Int get() = R.layout.notification_custom_push
    override val pendingIntentAction: String get() = "intent_action_notification_message_clean"
    override val mainImageResourceId: Int get() = R.mipmap.notification_clean
    override val stowImageResourceId: Int get() = R.drawable.ic_notification_stow_antivirus
    /**
     * Type defaults to 1, which gives the clean tip; 7 and 8 select the uninstalled and installed
     * texts, and any other value falls back to the clean tip.
     */
    override val tipsTextStringId: Int get() = when (type) {
        1 -> R.string.text_notification_card_clean_tip
        7 -> R.string.text_push_uninstalled_content
        8 -> R.string.text_push_installed_content
        else -> R.string.text_notification_card_clean_tip
    }

    override val actionButtonStringId: Int get() = R.string.btn_clean_now
    override val pendingIntentRequestCode: Int get() = 9003

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(R.id.tv_push_title, context.getString(R.string.text_push_file_cleanup))
        remoteViews.setImageViewResource(R.id.iv_notice_icon, R.drawable.clean_push)
        // Only type 1 formats garbageSize into the string and parses the result as HTML; other
        // types show the resource text unformatted.
        val garbage: CharSequence = if (type == 1) {
            Html.fromHtml(String.format(context.getString(tipsTextStringId), garbageSize))
        } else {
            context.getString(tipsTextStringId)
        }
        remoteViews.setTextViewText(R.id.text_view_tips, garbage)
        remoteViews.setTextViewText(R.id.tv_button, context.getString(actionButtonStringId))
        // For type 1 with a garbageSize of 12.5, the intent gets "12.5"; other types get an empty
        // string.
        remoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 1, if (type == 1) garbageSize.toString() else ""))
        return remoteViews
    }

    override fun getStowRemoteViews(): RemoteViews {
        val stowRemoteViews = super.getStowRemoteViews()
        val garbage: CharSequence = if (type == 1) {
            Html.fromHtml(String.format(context.getString(tipsTextStringId), garbageSize))
        } else {
            context.getString(tipsTextStringId)
        }
        stowRemoteViews.setTextViewText(R.id.tv_content, garbage)
        stowRemoteViews.setOnClickPendingIntent(R.id.root, getActivityPendingIntent(pendingIntentRequestCode, pendingIntentAction, 1, if (type == 1) garbageSize.toString() else ""))
        return stowRemoteViews
    }
}
