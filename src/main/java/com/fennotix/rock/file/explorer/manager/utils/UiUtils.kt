/*
 * Holds a dp-to-pixel helper and the throttling logic for a purchase dialog (AdsPayDialog) shown
 * over an activity. showAdsDialog reads thresholds and counters from AppSettingManager and picks
 * one of two tracks. It writes counters, flags and a cycle start date back, so later calls
 * continue the same cycle. getActiveDay and getActiveDay2 measure days from each track's stamped
 * date using getNowDate and differentDays.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import com.fennotix.rock.file.explorer.manager.assist.AppEvent.payAdsPopUpClick
import com.fennotix.rock.file.explorer.manager.assist.AppEvent.payAdsShow
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserActiveDays
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserCurrentCount
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserCurrentCount3
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserDayCount
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserDayCount3
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readAdsUserDayCycle
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readDaysInterval
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readDaysInterval2
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readFirstShowDays
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readIsDayCycle2
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readIsDayCycle4
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readIsDayCycle4Str
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readIsDayCycleStr
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readLocalActiveDays
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readShowTimePerDay
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.readShowTimePerDay2
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserCurrentCount
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserCurrentCount3
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserDayCount
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserDayCount3
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserDayCycle
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveAdsUserDayCycle3
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveIsDayCycle2
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveIsDayCycle4
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveIsDayCycle4Str
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager.saveIsDayCycleStr
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object UiUtils {

    /**
     * Scales dp by the display density and truncates the float, so 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    fun dp2px(context: Context, dpValue: Int): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), context.resources.displayMetrics).toInt()
    }




    /**
     * 最多按指定次数显示，间隔指定天数显示
     * */
    fun showAdsDialog(activity: Activity) {
        // Callers finish before their full-screen ad is dismissed; a finished activity has no
        // window for the dialog, so nothing is shown or counted.
        if (activity.isFinishing) return
        val userActiveDays = readAdsUserActiveDays()
        val localActiveDays = readLocalActiveDays().toInt()
        val firstShowDays = readFirstShowDays()
        val showTimePerDay = readShowTimePerDay()
        val daysInterval = readDaysInterval()
        val daysInterval2 = readDaysInterval2()
        val showTimePerDay2 = readShowTimePerDay2()
        val adsUserDayCycle = readAdsUserDayCycle()

        val payAdsToken = KVUtils.get()!!.getString("payAds_Token", "")

        // A non-empty payAds_Token in KVUtils storage ends the call before any counter or flag is
        // written; KVUtils.get() must be non-null here.
        if (payAdsToken.isNullOrEmpty().not()) return

        // Two separate tracks: this one uses the IsDayCycle2 date, daysInterval, showTimePerDay
        // and the unsuffixed counters, while the else branch uses the IsDayCycle4 date,
        // daysInterval2, showTimePerDay2 and the counters suffixed 3.
        if (localActiveDays <= userActiveDays) {
            // The first call of a cycle only stamps today's date as the cycle start and leaves the
            // counters untouched.
            if (!readIsDayCycle2()) {
                saveIsDayCycle2(true)
                saveIsDayCycleStr(Date().getNowDate())
            } else if (getActiveDay().toInt() - 1 == daysInterval) {
                // Reached only on a call made exactly daysInterval + 1 days after the stamp: with
                // daysInterval 2 and start day D, a call on D+3 gives 3 - 1 = 2, which resets the
                // count, re-enables showing and clears the flag so the next call stamps a new
                // start.
                saveAdsUserCurrentCount(0)
                saveAdsUserDayCount(true)
                saveIsDayCycle2(false)
                saveAdsUserDayCycle(true)
            } else {
                saveAdsUserDayCycle(true)
            }
            // Read after the cycle step so that a reset made just above applies to this same call.
            val adsUserDayCount = readAdsUserDayCount()
            val adsUserCurrentCount = readAdsUserCurrentCount()
            //激活天数大于等于广告展示的第一天并且次数小于广告展示周期内显示的次数才显示广告
            if (localActiveDays != -1 && localActiveDays >= firstShowDays && adsUserDayCount
            ) {
                // The button closes the dialog, registers it as GooglePayUtil's listener, starts
                // the billing flow tagged pop_up and logs the click.
                val adsPayDialog = AdsPayDialog()
                adsPayDialog.setAdsPayOnClickInterface {
                    adsPayDialog.dismissDialog()
                    GooglePayUtil.setListener(adsPayDialog)
                    GooglePayUtil.launchBillingFlow(activity, "pop_up")
                    payAdsPopUpClick()
                }
                adsPayDialog.showOtherDialog(activity,activity)
                payAdsShow()
                saveAdsUserCurrentCount(adsUserCurrentCount + 1)
                // Compared against the stored count: with showTimePerDay 3, the third showing
                // disables further ones and clears IsDayCycle2, so the next call stamps a new
                // start and the interval counts from there.
                if (readAdsUserCurrentCount() == showTimePerDay) {
                    saveAdsUserDayCount(false)
                    saveIsDayCycle2(false)
                }
            }
        } else {
            // Same cycle scheme as the first track, but showing here has no firstShowDays or -1
            // check on localActiveDays.
            if (!readIsDayCycle4()) {
                saveIsDayCycle4(true)
                saveIsDayCycle4Str(Date().getNowDate())
            } else if (getActiveDay2().toInt() - 1 == daysInterval2) {
                // Fires on a call made daysInterval2 + 1 days after the IsDayCycle4 stamp, as in
                // the first track.
                saveAdsUserCurrentCount3(0)
                saveAdsUserDayCount3(true)
                saveIsDayCycle4(false)
                saveAdsUserDayCycle3(true)
            } else {
                saveAdsUserDayCycle3(true)
            }
            val adsUserDayCount = readAdsUserDayCount3()
            if (adsUserDayCount) {
                val adsPayDialog = AdsPayDialog()
                adsPayDialog.showOtherDialog(activity,activity)
                payAdsShow()
                adsPayDialog.setAdsPayOnClickInterface {
                    adsPayDialog.dismissDialog()
                    GooglePayUtil.setListener(adsPayDialog)
                    GooglePayUtil.launchBillingFlow(activity, "pop_up")
                    payAdsPopUpClick()
                }
                saveAdsUserCurrentCount3(readAdsUserCurrentCount3() + 1)
                // Unlike the first track, reaching showTimePerDay2 leaves IsDayCycle4 set, so the
                // next reset still counts from the original stamp.
                if (readAdsUserCurrentCount3() == showTimePerDay2) {
                    saveAdsUserDayCount3(false)
                }
            }
        }
    }

    @JvmStatic
    private var isDayCount = true

    @JvmStatic
    private var isDayCount2 = true

    /**
     * Returns the calendar days from the stamped cycle start to today as a string, with time of
     * day dropped by the yyyy-MM-dd pattern; showAdsDialog calls it only once IsDayCycle2 is set,
     * which happens together with the stamp.
     */
    fun getActiveDay(): String {
        val setDate = readIsDayCycleStr()
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val cueDate = Date().getNowDate()
        val d1 = sf.parse(setDate.toString())
        val d2 = sf.parse(cueDate)
        return differentDays(d1, d2).toString()
    }

    /**
     * Same computation for the IsDayCycle4 date, which is read only after IsDayCycle4 was set
     * alongside it.
     */
    fun getActiveDay2(): String {
        val setDate = readIsDayCycle4Str()
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val cueDate = Date().getNowDate()
        val d1 = sf.parse(setDate.toString())
        val d2 = sf.parse(cueDate)
        return differentDays(d1, d2).toString()
    }

    /**
     * 获取当前日期
     * @return
     */
    fun Date.getNowDate(): String {
        // Formats in the default time zone, so stored and current day strings follow the device's
        // local calendar.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(this)
    }


    /**
     * 比较两个时间相差天数
     */
    fun differentDays(beforeDate: Date, afterDate: Date): Int {
        val cal1 = Calendar.getInstance()
        cal1.time = beforeDate

        val cal2 = Calendar.getInstance()
        cal2.time = afterDate
        val day1 = cal1.get(Calendar.DAY_OF_YEAR)
        val day2 = cal2.get(Calendar.DAY_OF_YEAR)

        val year1 = cal1.get(Calendar.YEAR)
        val year2 = cal2.get(Calendar.YEAR)
        if (year1 != year2)   //不同年
        {
            var timeDistance = 0
            var i = year1
            while (i < year2) {
                // Gregorian leap rule: 2024 and 2000 add 366 days, while 1900 adds 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366
                } else    //不是闰年
                {
                    timeDistance += 365
                }
                i++
            }
            // Each whole year from year1 up to year2 - 1 adds its length, and the day-of-year
            // offset corrects the total: day 365 of a common year to day 1 of the next gives 365 +
            // (1 - 365) = 1.
            return timeDistance + (day2 - day1)
        } else    //同一年
        {
            // Negative when afterDate falls earlier in the same year.
            return day2 - day1
        }
    }
}
