/*
 * Reads battery facts from an intent's BatteryManager extras, from BatteryManager itself and, for
 * rated capacity, from a hidden system class by reflection. It returns them as display strings or
 * whole numbers; current capacity multiplies rated capacity by the charge percent, and the
 * duration helpers split a percent-based figure into hours and minutes.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

object BatteryInfoUtil {

    private val TAG: String = BatteryInfoUtil::class.java.simpleName

    private fun getBatteryVolt(mVoltage: Int):String
    {
        // Converts millivolts to volts: 3850 gives "3.850 V". The decimal separator follows the
        // default locale.
        return String.format("%.3f V", mVoltage / 1000.0);
    }

    /**
     * 摄氏度为单位
     */
    fun getTemperature(intent: Intent):Int{
        // The extra is in tenths of a degree, and integer division truncates, so 325 becomes 32.
        return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
    }

    fun getElectricQuantity(context: Context):Int{
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return  batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getVoltage(intent: Intent):String{
        val mVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
        return getBatteryVolt(mVoltage)
    }


    @SuppressLint("PrivateApi")
    fun getBatteryTotal(context: Context):Int{
        // Class.forName sits outside the try, so a missing class throws to the caller; failures
        // inside the try fall back to 0.
        val cc = Class.forName("com.android.internal.os.PowerProfile")
        val intBatteryTotal = try {
            val mPowerProfile: Any = cc.getConstructor(Context::class.java).newInstance(context)
            cc.getMethod("getBatteryCapacity").invoke(mPowerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
        return intBatteryTotal.toInt()
    }

    fun getCurrentCapacity(context: Context):Int{
        // Example: 4000 mAh at 55 percent gives 4000*55/100 = 2200; a failed capacity lookup gives
        // 0.
        return getBatteryTotal(context)*getElectricQuantity(context)/100
    }

    fun getHealth(intent: Intent):String{
        val health =
            intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
       return getHealth(health)
    }

    fun getType(intent: Intent):String{
        return intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)?:"Unknown"
    }

    /**
     * 1400的电池够用1H 返回0为不足1H，
     */
    fun getAvailableDurationH(percent:Int):Int{
        // Example: 50 percent gives 50*1400/100 = 700, which is 11 here and 40 from
        // getAvailableDurationMin.
        return  (percent*1400/100) /60
    }
    fun getAvailableDurationMin(percent:Int):Int{
        return ((percent*1400/100)%60)
    }

    private fun getHealth(health:Int):String{
         return when(health){
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "OverHeat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            else -> "Unknown"
        }
    }
}
