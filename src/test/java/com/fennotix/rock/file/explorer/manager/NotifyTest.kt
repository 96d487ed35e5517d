/*
 * Tests how the app posts notifications and what their taps open. Tests trigger work through
 * broadcasts or direct calls on AppLockerService, TopNotificationActivity,
 * MyFirebaseMessagingService and the boot receiver, idle the main looper, and then read
 * NotificationManager's shadow by notification id. tap() inflates a notification's RemoteViews
 * into real views, clicks one, and drains the started-activity queue; the queue pops the newest
 * first, so it is reversed into start order. toolClicks() reads analytics events from the log to
 * show which taps were counted.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.fennotix.rock.file.explorer.manager.assist.notification.TopNotificationActivity
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.service.MyFirebaseMessagingService
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MemoryScanningActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SplashActivity
import com.fennotix.rock.file.explorer.manager.utils.TempUtils
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read goes to the shadow of the current system service.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Clicks a view of a notification's custom view and returns the activities started, in order. */
    private fun tap(views: RemoteViews, id: Int): List<String?> {
        // Applies the RemoteViews to a fresh parent, and the click sends the pending intent set on
        // that view.
        views.apply(app, FrameLayout(app)).findViewById<View>(id).performClick()
        // Draining leaves the queue empty, so each call sees only the starts of its own tap.
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList().reversed()
    }

    /**
     * Counts tool-click analytics events by the messages logged under the FirebaseAnalytics tag.
     */
    private fun toolClicks() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event tools_click") }

    private fun userPresent() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // Advances three seconds of looper time, so work the receiver posts with a delay up to
        // then also runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    }

    /**
     * totalMem 100 and availMem 100 - percent make the used share equal percent; 80 gives availMem
     * 20.
     */
    private fun memoryUsed(percent: Long) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 100; availMem = 100 - percent })

    @Test
    fun serviceShowsBatteryTemperatureAndItsButtonsOpenTheTools() {
        val controller = Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1)
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 415 is 41.5 and the shown text
        // matches getTemp(41).
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 415))
        shadowOf(Looper.getMainLooper()).idle()

        val ongoing = notifications.getNotification(1001)
        val shown = ongoing.contentView.apply(app, FrameLayout(app))
        assertEquals(TempUtils.getTemp(41), shown.findViewById<TextView>(R.id.text_view_temperature).text.toString())
        assertEquals(MainActivity::class.java.name, shadowOf(ongoing.contentIntent).savedIntents.last().component?.className)
        assertEquals(listOf<String>(), toolClicks())   // posting the buttons is no click
        // Each button starts MainActivity first and the tool screen after it.
        assertEquals(listOf(MainActivity::class.java.name, YouTubeScanningActivity::class.java.name), tap(ongoing.contentView, R.id.not_boost))
        assertEquals(listOf(MainActivity::class.java.name, DeepCleanActivity::class.java.name), tap(ongoing.contentView, R.id.not_battery))
        // This click's intents stay queued, and nextStartedActivity pops the newest,
        // DeepCleanActivity. Creating that screen logs the tap, and the cleaner service is bound
        // before it is built.
        ongoing.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.not_battery).performClick()
        TestStorage.bindCleanerService()
        Robolectric.buildActivity(DeepCleanActivity::class.java, shadowOf(app).nextStartedActivity).create()
        assertEquals(1, toolClicks().size)   // the opened screen counts the tap

        // Destroying the service removes its ongoing notification 1001.
        controller.destroy()
        assertNull(notifications.getNotification(1001))
    }

    @Test
    fun userPresentPastTheBoostIntervalPostsTheBoostCard() {
        // 80% memory is in use and no boost has been recorded, so the boost card 112 is posted on
        // the first screen-on.
        memoryUsed(80)
        Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1)
        userPresent()

        val card = notifications.getNotification(112)
        assertEquals(listOf(MainActivity::class.java.name, YouTubeScanningActivity::class.java.name), tap(card.bigContentView, R.id.root))
        // The cancel button removes the card once the looper has run.
        tap(card.bigContentView, R.id.tv_push_cancel)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(112))
    }

    @Test
    fun cardsFollowTheirIntervalsSwitchesAndCharging() {
        memoryUsed(80)
        AppSettingManager.saveLastOptimisationTime()   // boosted just now: the boost card is not due
        Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1)
        userPresent()
        val clean = notifications.getNotification(111)
        assertEquals(listOf(MainActivity::class.java.name, CleanUpActivity::class.java.name), tap(clean.bigContentView, R.id.root))

        AppSettingManager.saveSetValue(false, "key_cpu_set_value")
        // 450 tenths is 45.0 °C.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 450))
        userPresent()   // clean was just offered, the CPU cards are switched off: the antivirus card is next
        assertNull(notifications.getNotification(111))
        assertNotNull(notifications.getNotification(113))

        // Connecting power posts charging card 110, whose root opens DeepCleanActivity above
        // MainActivity.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        val charging = notifications.getNotification(110)
        assertEquals(listOf(MainActivity::class.java.name, DeepCleanActivity::class.java.name), tap(charging.bigContentView, R.id.root))
    }

    @Test
    fun topCardShowsItsTypeAndOpensTheScan() {
        // Type 2 with "7": the tip text is formatted with 7, and the scan intent's "apps" extra
        // carries 7 as an int.
        val activity = Robolectric.buildActivity(TopNotificationActivity::class.java, TopNotificationActivity.generateIntent(app, 2, "7")).setup().get()
        assertEquals(app.getString(R.string.text_notification_card_boost_tip, 7), activity.findViewById<TextView>(R.id.text_view_tips).text.toString())

        activity.findViewById<View>(R.id.tv_button).performClick()
        val scan = shadowOf(activity).nextStartedActivity   // the last started, above MainActivity
        assertEquals(MemoryScanningActivity::class.java.name, scan.component?.className)
        assertEquals(7, scan.getIntExtra("apps", -1))
        // MainActivity was started before the scan and is popped after it, and the card activity
        // finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dataOnlyPushesPostNotificationsThatOpenSplashWithTheirOwnJump() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Data-only messages, each carrying nothing but a "jump" entry.
        service.onMessageReceived(RemoteMessage(mapOf("jump" to "booster"), null))
        service.onMessageReceived(RemoteMessage(mapOf("jump" to "cleanfile"), null))

        val posted = notifications.allNotifications
        assertEquals("File Cleanup", posted[0].extras.getString(Notification.EXTRA_TITLE))
        val opens = posted.map { shadowOf(it.contentIntent).savedIntents.last() }
        // Compared as sets, so the posting order does not matter: every notification opens
        // SplashActivity with its own message's jump value.
        assertEquals(setOf(SplashActivity::class.java.name), opens.map { it.component?.className }.toSet())
        assertEquals(setOf("booster", "cleanfile"), opens.map { it.getStringExtra("jump") }.toSet())

        service.onNewToken("token-1")
        // The new token is stored in KVUtils under key_fcm_token.
        assertEquals("token-1", KVUtils.get()!!.getString("key_fcm_token"))
    }

    @Test
    fun bootStartsTheService() {
        // Clears services already started, so the next one seen is started by the boot broadcast's
        // receiver.
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
