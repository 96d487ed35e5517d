/*
 * Battery and service helpers for Android. Public methods take a battery-changed intent or a
 * Context and return a charging flag, a temperature, a charge percentage or whether a named
 * service runs. Private formatters turn raw integer readings into unit strings with String.format.
 * Two readers pull integer values from power_supply sysfs files and fall back to 0 when the read
 * fails. The object keeps no state besides the log tag, so calls can come in any order.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException

object BatteryInfoUtil {
    private val TAG = BatteryInfoUtil::class.java.simpleName

    /**
     * 解析电池状态
     */
    fun parseBatteryInfoIntent(intent: Intent) {
        // Defaults apply when an extra is absent. Status and health fall back to 1, which the
        // switches below turn into "Unknown", and level and scale fall back to 0.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1) // 电池健康
        val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // EXTRA_VOLTAGE is in millivolts, so the -1 default comes out of getBatteryVolt as "-0.001
        // V".
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) //bettery volt
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        val stateStr = getStatus(status) //状态
        val healthStr = getHealth(health) //健康
        val levelStr = getLevel(level) //电量
        // Scale goes through the same percent formatter, so a scale of 100 reads "100 %".
        val scaleStr = getLevel(scale) //总电量
        val voltStr = getBatteryVolt(voltage) //电压
    }

    /**
     * 判断电池是否在充电
     */
    fun isBatteryCharging(intent: Intent): Boolean {
        // A missing status defaults to 1 (BATTERY_STATUS_UNKNOWN). Only CHARGING yields true, so
        // FULL and NOT_CHARGING both return false.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1)
        LogTracer.print(TAG, "isBatteryCharging, status = $status")
        LogTracer.print(TAG, "isBatteryCharging, BatteryManager.BATTERY_STATUS_CHARGING = ${BatteryManager.BATTERY_STATUS_CHARGING}")
        LogTracer.print(TAG, "isBatteryCharging, BatteryManager.BATTERY_STATUS_FULL = ${BatteryManager.BATTERY_STATUS_FULL}")
        LogTracer.print(TAG, "isBatteryCharging, BatteryManager.BATTERY_STATUS_NOT_CHARGING = ${BatteryManager.BATTERY_STATUS_NOT_CHARGING}")
        LogTracer.print(TAG, "isBatteryCharging, BatteryManager.BATTERY_STATUS_DISCHARGING = ${BatteryManager.BATTERY_STATUS_DISCHARGING}")
        LogTracer.print(TAG, "isBatteryCharging, BatteryManager.BATTERY_STATUS_UNKNOWN = ${BatteryManager.BATTERY_STATUS_UNKNOWN}")
        return status == BatteryManager.BATTERY_STATUS_CHARGING
    }

    private fun checkAction(intent: Intent): Boolean {
        val action = intent.action
        // The constant is compared first, so a null action returns false instead of throwing.
        return if (Intent.ACTION_BATTERY_CHANGED == action) {
            LogTracer.print(TAG, "checkAction, Right!")
            true
        } else {
            LogTracer.print(TAG, "checkAction, Wrong!")
            false
        }
    }

    /**
     * 充电器电压
     * return format %.3f V
     */
    private fun getCurrentChargingVoltageStr(vol: Int): String {
        // The input is in microvolts, so 4123456 / 1e6 gives "4.123 V". The default locale decides
        // the decimal separator.
        return String.format("%.3f V", vol / 1e6)
    }

    /**
     * 充电器电流
     * return format %.3f A
     */
    private fun getCurrentChargingCurrentStr(current: Int): String {
        // This divides by 1000, so 1500 formats as "1.500 A".
        return String.format("%.3f A", current / 1000.0)
    }

    /**
     * 获取充电器充电电流
     * /sys/class/power_supply/battery/BatteryAverageCurrent
     */
    private val currentChargingCurrent: Int
        get() {
            LogTracer.print(TAG, "getCurrentChargingCurrent")
            val path_volt = "/sys/class/power_supply/battery/BatteryAverageCurrent"
            var return_volt = 0
            var bufreader: BufferedReader? = null
            try {
                // Only the first line is read. A missing file or a read error leaves 0, and an
                // empty file gives null and so 0. A non-numeric line throws NumberFormatException,
                // which neither catch handles.
                bufreader = BufferedReader(FileReader(path_volt))
                val result = bufreader.readLine()
                return_volt = result?.toInt() ?: 0
                bufreader.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This close covers the case where readLine throws. After the close in the try
                // block, a second close on BufferedReader has no effect.
                try {
                    bufreader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return return_volt
        }

    /**
     * 获取充电电压
     */
    private fun getCurrentChargingVoltage(): Int {
        LogTracer.print(TAG, "getCurrentChargingVoltage()")

        // This uses the same read pattern as currentChargingCurrent, but from batt_vol, and
        // returns 0 when the file is missing, empty or unreadable.
        val path = "/sys/class/power_supply/battery/batt_vol"
        var return_volt = 0
        var bufreader: BufferedReader? = null
        try {
            bufreader = BufferedReader(FileReader(path))
            val result = bufreader.readLine()
            return_volt = result?.toInt() ?: 0
            bufreader.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bufreader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return return_volt
    }

    /**
     * 充电器支持的最大电压
     * format %.1f V
     */
    private fun getMaxChargingMicroVolt(maxVolt: Int): String {
        // A value of 5000000 / 1e6 gives "5.0 V".
        return String.format("%.1f V", maxVolt / 1e6)
    }

    /**
     * 充电器支持的最大电流
     * format %.1f A
     */
    private fun getMaxChargingMicroAmp(maxCurrent: Int): String {
        // This also divides by 1e6, so 2000000 gives "2.0 A".
        return String.format("%.1f A", maxCurrent / 1e6)
    }

    /**
     * 获得电池电压
     * format %.3f V
     */
    private fun getBatteryVolt(volt: Int): String {
        // The input is in millivolts, so 3850 / 1000.0 gives "3.850 V".
        return String.format("%.3f V", volt / 1000.0)
    }

    /**
     * 获得电池温度
     */
    fun getTemperature(intent: Intent): Int {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Integer division truncates, so 325
        // gives 32, and a missing extra gives 0.
        return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
    }

    /**
     * 获得当前电量
     */
    fun getElectricQuantity(context: Context): Int {
        val manager =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // This returns the charge as a percentage. Devices that lack the property may return
        // Integer.MIN_VALUE or 0 instead.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * 当前电量
     * format %d %
     */
    private fun getLevel(level: Int): String {
        return String.format("%d %%", level)
    }

    /**
     * 返回指定服务是否运行
     */
    fun isServiceNameRunning(serviceName: String, context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 100 running services are requested, so a service beyond that cap is reported as
        // stopped. On Android 8.0 and later the list covers only this app's own services.
        val serviceList = activityManager.getRunningServices(100)
        for (si in serviceList) {
            // The fully qualified class name must match exactly, so a simple class name never
            // matches.
            if (serviceName == si.service.className) {
                LogTracer.print("serviceStatus", "$serviceName is run")
                return true
            }
        }
        LogTracer.print("serviceStatus", "$serviceName is stop")
        return false
    }

    /**
     * 电池健康状态
     */
    private fun getHealth(health: Int): String {
        val healthStr: String
        // BATTERY_HEALTH_UNKNOWN and any unlisted code both fall to "Unknown".
        healthStr = when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "OverHeat"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            else -> "Unknown"
        }
        return healthStr
    }

    /**
     * 获得电池充放电状态
     */
    private fun getStatus(status: Int): String {
        val stateStr: String
        // The explicit UNKNOWN branch and else give the same text, so any unlisted code also reads
        // "Unknown".
        stateStr = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "DisCharging"
            BatteryManager.BATTERY_STATUS_FULL -> "Full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not Charging"
            BatteryManager.BATTERY_STATUS_UNKNOWN -> "Unknown"
            else -> "Unknown"
        }
        return stateStr
    }
}
