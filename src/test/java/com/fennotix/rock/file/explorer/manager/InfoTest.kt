/*
 * Checks the battery and device info screens under Robolectric. Shadowed system services are fed
 * known values, each screen is opened through its generateIntent, and its rows are read into a map
 * from title to value. The battery test sets a sticky ACTION_BATTERY_CHANGED broadcast and the
 * capacity property before launch. The device test registers storage stats, total memory and one
 * camera. It finally checks that the clean button picks CleanUpActivity or CleanCompletedActivity
 * depending on the saved last optimisation time.
 */
package com.fennotix.rock.file.explorer.manager

import android.app.ActivityManager
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.util.Size
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** Jobs 16 and 17: battery info and device info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class InfoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun batteryInfoShowsTheBatteryBroadcastsValues() {
        // The broadcast is sticky, so it is still there when the screen registers after launch.
        // Temperature is given in tenths of a degree and voltage in millivolts, as the
        // BatteryManager extras define.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-poly"))
        // Capacity 50 drives both the available text and the remaining-time fields checked below.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)

        val a = Robolectric.buildActivity(BatteryInfoActivity::class.java, BatteryInfoActivity.generateIntent(app)).setup().get()
        // Idling lets posted work fill the list before its rows are read.
        ShadowLooper.idleMainLooper()

        val rows = rows(a.findViewById(R.id.recycler_view))
        // 365 tenths is 36.5 degrees, and the expected text keeps only the whole degrees.
        assertEquals("36℃", rows[app.getString(R.string.label_battery_info_temperature)])
        // 3850 millivolts divided by 1000 is 3.850, shown with three decimals.
        assertEquals("3.850 V", rows[app.getString(R.string.label_battery_info_voltage)])
        assertEquals("OverHeat", rows[app.getString(R.string.label_battery_info_health)])
        assertEquals("Li-poly", rows[app.getString(R.string.label_battery_info_battery_type)])
        // The expected text ends with a space after the percent sign.
        assertEquals("50% ", text(a, R.id.tv_battery_available))
        assertEquals("11", text(a, R.id.tv_battery_hour_value))      // 50 % of 1400 min = 11 h 40 min
        assertEquals("40", text(a, R.id.tv_battery_minutes_value))
    }

    @Test
    fun deviceInfoShowsBuildStorageAndCameraRowsAndCleanOpensTheScanOrTheResult() {
        // Free and available block counts are equal, so the free figure is 16 GiB whichever count
        // the screen uses.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304)  // 64 GiB, 16 GiB free
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4294967296 })
        val rear = ShadowCameraCharacteristics.newCameraCharacteristics()
        // 4000 × 3000 = 12,000,000 pixels, which the rear camera row is expected to show as 12.0
        // Mega Pixels.
        shadowOf(rear).set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, Size(4000, 3000))
        // Only this one camera is registered, with no lens facing set. The assertions expect its
        // size in the rear row and Unknown in the front row.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", rear)

        val a = Robolectric.buildActivity(DeviceInfoActivity::class.java, DeviceInfoActivity.generateIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()

        val rows = rows(a.findViewById(R.id.recycler_view))
        assertEquals(Build.BRAND, rows[app.getString(R.string.label_device_info_brand)])
        assertEquals(Build.MODEL, rows[app.getString(R.string.label_device_info_model)])
        // \Q and \E make every character of Build.HARDWARE match literally. The core count may be
        // any token without spaces.
        assertTrue(Regex("\\Q${Build.HARDWARE}\\E \\S+ cores").matches(rows[app.getString(R.string.label_device_info_cpu)]!!))
        assertEquals("4.1GB", rows[app.getString(R.string.label_device_info_ram)])
        assertEquals("64GB", rows[app.getString(R.string.label_device_info_storage)])
        assertEquals(Build.VERSION.RELEASE, rows[app.getString(R.string.label_device_info_android_version)])
        assertEquals("12.0 Mega Pixels", rows[app.getString(R.string.label_device_info_rear_camera)])
        assertEquals("Unknown", rows[app.getString(R.string.label_device_info_front_camera)])
        val screen = app.resources.displayMetrics
        // The resolution is expected as height first, then width.
        assertEquals("${screen.heightPixels}x${screen.widthPixels}", rows[app.getString(R.string.label_device_info_resolution)])
        assertEquals("16.00 GB ${app.getString(R.string.tab_available)}/64.00 GB", text(a, R.id.tv_storage))
        // 64 − 16 = 48 GB used out of 64, which is 75 percent.
        assertEquals(75, a.findViewById<ProgressBar>(R.id.progressbar_1).progress)

        // No optimisation yet: the scan; within an hour of one: the result screen directly.
        a.findViewById<View>(R.id.btn_clean).performClick()
        assertEquals(CleanUpActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Saving the time now puts the next click within the hour, so the result screen opens
        // instead of the scan.
        AppSettingManager.saveLastOptimisationTime()
        a.findViewById<View>(R.id.btn_clean).performClick()
        val result = shadowOf(a).nextStartedActivity
        assertEquals(CleanCompletedActivity::class.java.name, result.component!!.className)
        // The result screen receives the type "clean" through intent_key_type.
        assertEquals("clean", result.getStringExtra("intent_key_type"))
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.associate {
        it.findViewById<TextView>(R.id.tv_title).text.toString() to it.findViewById<TextView>(R.id.tv_value).text.toString()
    }
}
