/*
 * Sets up the boost-phone notification: it fills the base layouts with a YouTube-cleaner title and
 * a tip formatted with appCount, under channel and notification id 112. The collapsed card keeps
 * the base click type 0 and opens CleanUpActivity, while the expanded card uses click type 2 and
 * opens YouTubeScanningActivity.
 */
package com.fennotix.rock.file.explorer.manager.assist.manager

import android.content.Context
import android.text.Html
import android.widget.RemoteViews

import com.fennotix.rock.file.explorer.manager.R

class BoostNotificationManager(val context: Context, val appCount: Int) : BaseNotificationManager(context) {
    override val pendingIntentAction: String = "intent_action_notification_message_boost"
    override val notificationChannelId: String = "112"
    override val notificationChannelName: String = "Boost phone"
    override val remoteViewLayoutId: Int = R.layout.notification_custom_push
    override val tipsTextStringId: Int = com.fennotix.rock.file.explorer.manager.R.string.text_notification_card_boost_tip
    override val pendingIntentRequestCode: Int = REQUEST_CODE_BOOST_PHONE
    override val actionButtonStringId: Int = com.fennotix.rock.file.explorer.manager.R.string.label_boost
    override val mainImageResourceId: Int = R.mipmap.notification_booster
    override val notificationId: Int = 112
    override val stowImageResourceId: Int = R.drawable.ic_notification_stow_boost

    override fun getStowRemoteViews(): RemoteViews {
        val stowRemoteViews = super.getStowRemoteViews()
        stowRemoteViews.setTextViewText(R.id.tv_push_title, context.getString(R.string.label_youtube_cleaner))
        // Replaces the tip the base put in tv_content with the action label, so the collapsed card
        // shows just the title and the label.
        stowRemoteViews.setTextViewText(R.id.tv_content, context.getString(actionButtonStringId))
        return stowRemoteViews
    }

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(R.id.tv_push_title, context.getString(R.string.label_youtube_cleaner))
        remoteViews.setImageViewResource(R.id.iv_notice_icon, R.drawable.booster_push)
        val string = context.getString(tipsTextStringId)
        // appCount fills the tip string's format specifiers in the default locale. The result is
        // parsed as HTML, so any markup in the string styles the text.
        val format = String.format(string, appCount)
        remoteViews.setTextViewText(R.id.text_view_tips, Html.fromHtml(format))
        remoteViews.setTextViewText(R.id.tv_button, context.getString(actionButtonStringId))
        remoteViews.setOnClickPendingIntent(
            R.id.root,
            getActivityPendingIntent(
                pendingIntentRequestCode, pendingIntentAction, 2, appCount.toString()
            )
        )
        return remoteViews
    }
}
