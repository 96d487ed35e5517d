/*
 * Robolectric tests for the settings screen, reached as a user reaches it by tapping the main
 * screen's settings icon, and for several screens built straight from their class. Each
 * openSettings call builds a new MainActivity and SettingActivity, so state changed between calls,
 * such as granted permissions, shows on the next screen. Results are read from the
 * started-activity and started-service queues, the notification manager, the settings store and
 * the views themselves.
 */
package com.fennotix.rock.file.explorer.manager

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.ui.activities.AboutActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanGuideActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FeedbackActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MoreToolsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SettingActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.SynopsisActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Jobs 22 (Settings and About) and 29 (the screens opened by intent). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun openSettings(): SettingActivity {
        // Passes on the exact intent MainActivity started, so SettingActivity gets any extras
        // MainActivity adds to it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_set).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun switchTurnedOffIsSavedAndItsNotificationCancelled() {
        val nm = app.getSystemService(NotificationManager::class.java)
        // Posted before the clicks, so the null check below shows the clicks removed it, not that
        // it never existed.
        nm.notify(111, Notification.Builder(app, "111").setSmallIcon(R.mipmap.tiny_file_icon).build())
        val settings = openSettings()
        // Drops services started while Main and Settings came up, so nextStartedService below is
        // the one the switch clicks cause.
        shadowOf(settings.application).clearStartedServices()

        settings.findViewById<View>(R.id.isb_switch_junk).performClick()
        settings.findViewById<View>(R.id.isb_switch_bar).performClick()

        assertFalse(AppSettingManager.readSetValue("key_junk_set_value"))
        assertNull(shadowOf(nm).getNotification(111))
        assertFalse(AppSettingManager.readSetValue("key_toolbar_set_value"))
        assertEquals(AppLockerService::class.java.name,
            shadowOf(settings.application).nextStartedService.component!!.className)
    }

    @Test
    fun permissionBannerShowsOnlyWhileStorageAccessIsMissing() {
        // A second, fresh settings screen is opened after the grant to see the banner hidden.
        assertEquals(View.VISIBLE, openSettings().findViewById<View>(R.id.banner).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(View.GONE, openSettings().findViewById<View>(R.id.banner).visibility)
    }

    @Test
    fun aboutOpensThePrivacyAndTermsPages() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.tv_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()

        // Each link is checked as an ACTION_VIEW intent; the second tap's intent is the next in
        // the queue, since the first one was already taken.
        about.findViewById<View>(R.id.tv_click_pp).performClick()
        val pp = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pp.action)
        assertEquals(Uri.parse("https://legal.example/Privacy_Policy.html"), pp.data)
        about.findViewById<View>(R.id.tv_click_ts).performClick()
        assertEquals(Uri.parse("https://legal.example/Terms_of_Use.html"), shadowOf(about).nextStartedActivity.data)
    }

    @Test
    fun otherScreensOpenByIntentAndDoWhatTheirCodeDoes() {
        val synopsis = Robolectric.buildActivity(SynopsisActivity::class.java).setup().get()
        synopsis.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(CleanGuideActivity::class.java.name, shadowOf(synopsis).nextStartedActivity.component!!.className)
        // The start tap is expected to store isShowFront as true, the same flag StartTest sets to
        // make Splash take its later-run path.
        assertTrue(KVUtils.get()!!.getBoolean("isShowFront", false))
        assertTrue(synopsis.isFinishing)

        val tools = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().get()
        val grid = tools.findViewById<RecyclerView>(R.id.recycler_view)
        // measure(0, 0) passes unspecified specs and layout gives a 1080 x 1920 box; without them
        // the list creates no view holders and the !! below throws.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Adapter position 0, the first tile, is expected to open the battery screen.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(BatteryInfoActivity::class.java.name, shadowOf(tools).nextStartedActivity.component!!.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val description = feedback.findViewById<EditText>(R.id.et_description)
        description.setText("Scan stops at 50%")
        feedback.findViewById<EditText>(R.id.et_email).setText("me@example.com")
        feedback.findViewById<View>(R.id.tv_feedback_send).performClick()
        // Lets work posted by the send tap run before the field is checked for being cleared.
        ShadowLooper.idleMainLooper()
        assertEquals("", description.text.toString())
    }
}
