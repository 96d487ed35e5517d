/*
 * Collects device facts as display strings: Android release, model, brand, hardware name, RAM,
 * storage, screen size, camera megapixels and CPU core count. Each member reads a system service,
 * a Build field or a sysfs directory when called, and nothing is kept between calls apart from the
 * core filter. Numeric results pass through roundingOneDecimal and get a unit suffix, while the
 * camera and core lookups swallow errors and fall back to fixed text.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import java.io.File
import java.io.FileFilter
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("NewApi")
object DeviceUtils {
    val deviceAndroidVersion:String
        get() = Build.VERSION.RELEASE
    val deviceModel:String
        get() = Build.MODEL
    val deviceBrand:String
        get() = Build.BRAND
    val cpu:String
        get() = Build.HARDWARE
    fun getRam(context: Context):String {
        val actManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        val totalMemory = memInfo.totalMem
        // Divides total bytes by 1048576000 (1000 × 1048576), so 8,000,000,000 bytes gives 7.629…
        // and prints as "7.6GB".
        return roundingOneDecimal(totalMemory.toDouble() / 1048576000).toString() + "GB"
    }

    fun getStorage(context: Context?):SpannableStringBuilder {
        return PhoneStorageUtils.getTotalStorage(context)
            .also {
                // The builder from PhoneStorageUtils is changed in place: an empty one reads
                // "N/A", and otherwise "B" is appended as the unit letter.
                if(TextUtils.isEmpty(it)) {
                    it.append("N/A")
                } else {
                    it.append("B")
                }
            }
    }
    fun getPixels(context: Context):String {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // Height comes first, so a screen 1080 wide and 2400 tall reads "2400x1080";
        // getRealMetrics counts the system bars too.
        return height.toString() + "x" + width
    }

    /**
     * get Rear Camera Resolution
     * @param context activity Object
     */
    fun getRearCamera(context: Context):String{
        var reareCamera = "Unknown"
        val pixelArrayAreaRear: Size?
        var resolutionRear=0.0

        try {
            val manager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val characteristics =
                manager.getCameraCharacteristics("0")
            pixelArrayAreaRear =
                characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
            if (pixelArrayAreaRear != null) {
                resolutionRear =
                    (pixelArrayAreaRear.height * pixelArrayAreaRear.width).toDouble()
                // A 4000 × 3000 pixel array is 12,000,000 pixels, giving "12.0 Mega Pixels".
                reareCamera =
                    roundingOneDecimal(resolutionRear / 1000000).toString() + " Mega Pixels"
            }
        } catch (ex: java.lang.Exception) {
            reareCamera = "Unknown"
        }
        return reareCamera
    }

    /**
     * get Front Camera Resolution
     * @param context activity Object
     */
    fun getFrontCamera(context: Context):String {
        var frontCamera = "Unknown"
        val pixelArrayAreaFront: Size?
        var resolutionFront = 0.0
        try {
            val manager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val characteristics =
                manager.getCameraCharacteristics("1")
            pixelArrayAreaFront =
                characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
            if (pixelArrayAreaFront != null) {
                resolutionFront =
                    (pixelArrayAreaFront.height * pixelArrayAreaFront.width).toDouble()
                frontCamera =
                    roundingOneDecimal(resolutionFront / 1000000).toString() + " Mega Pixels"
            }
        } catch (ex: java.lang.Exception) {
            frontCamera = "Unknown"
        }
        return frontCamera
    }

    /**
     * rounding to single decimal every data
     * input: 33.365659
     * output: 33.4
     */
    private fun roundingOneDecimal(x: Double):Double {
        // BigDecimal(x) uses the exact binary value of the double before HALF_UP rounding to one
        // place.
        return BigDecimal(x).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    val numberOfCPUCores:String
        get() {
            var cores = "0"
            try {
                val dir = File("/sys/devices/system/cpu/")
                val files = dir.listFiles(CPU_FILTER)
                // Counts matching entries, so cpu0 to cpu7 gives 8; a null listing turns into the
                // text "null", and an exception keeps "0".
                cores = files?.size.toString()
            } catch (ignored: Exception) {
            }
            return " $cores cores"
        }

    /**
     * Accepts entries named "cpu" followed only by digits.
     */
    private val CPU_FILTER = FileFilter { pathname ->
        val path = pathname.name
        if (path.startsWith("cpu")) {
            // Checking starts after the "cpu" prefix, so "cpufreq" fails at "f" and a bare "cpu"
            // passes with no digits to check.
            for (i in 3 until path.length) {
                if (path[i] < '0' || path[i] > '9') {
                    return@FileFilter false
                }
            }
            return@FileFilter true
        }
        false
    }
}
