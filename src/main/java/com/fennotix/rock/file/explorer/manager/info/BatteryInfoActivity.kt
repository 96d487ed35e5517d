/*
 * Shows a battery info screen with a header giving the charge percentage and an estimated
 * remaining time in hours and minutes, above a non-scrolling list of six label, value and icon
 * rows. Row values are held in string fields. A receiver registered in findView refreshes
 * temperature, voltage, current capacity, health and type on each battery-change broadcast.
 * onResume re-reads total capacity. Both paths rebuild the rows through buildListData, and the
 * receiver is unregistered in onDestroy.
 */
package com.fennotix.rock.file.explorer.manager.info

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.BatterInfoAdapter
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.BatteryInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityBatteryInfoBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.BatteryInfoUtil

class BatteryInfoActivity : BaseVBActivity<ActivityBatteryInfoBinding>() {

    private lateinit var mAdapter: BatterInfoAdapter
    private var mData: ArrayList<BatteryInfo> = ArrayList()
    /**
     * Row values start empty and get their unit when set, so a temperature of 30 is shown as "30℃"
     * and a capacity of 4000 as "4000mAh".
     */
    private var mTemperature: String = ""
    private var mVoltage: String = ""
    private var mTotalCapacity: String = ""
    private var mCurrentCapacity: String = ""
    private var mHealth: String = ""
    private var mBatteryType: String = ""
    private var handler: Handler = Handler(Looper.getMainLooper())

    private val broadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onReceive(context: Context, intent: Intent) {
            // Only battery-change broadcasts update the fields; any other action is ignored.
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // Inside run, BatteryInfoUtil's functions are called without a prefix, and `this`
                // means BatteryInfoUtil, which is why the activity is passed as
                // this@BatteryInfoActivity.
                BatteryInfoUtil.run {
                    mTemperature = getTemperature(intent).toString() + "℃"
                    val electricQuantity = getElectricQuantity(this@BatteryInfoActivity)
                    // Shows the level with a percent sign and a trailing space, for example "85%
                    // ".
                    mBinding.layoutTop.tvBatteryAvailable.text = "$electricQuantity% "

                    // Both values are derived from the charge percentage alone, by
                    // BatteryInfoUtil.
                    val hour = getAvailableDurationH(electricQuantity)
                    val minute = getAvailableDurationMin(electricQuantity)
                    mBinding.layoutTop.tvBatteryHourValue.text = hour.toString()
                    mBinding.layoutTop.tvBatteryMinutesValue.text = minute.toString()

                    mVoltage = getVoltage(intent)
                    mCurrentCapacity = getCurrentCapacity(this@BatteryInfoActivity).toString() + "mAh"
                    mHealth = getHealth(intent)
                    mBatteryType = getType(intent)

                    // Rebuilds all six rows so the new readings appear on screen.
                    buildListData()
                }

            }
        }
    }


    override fun init() {
        initToolbar()
        findView()
        initClick()
        // KVUtils.get() is asserted non-null with !!, so a null store here throws.
        KVUtils.get()!!.putString("notification", "battery_info_int_notification")
        if (AppConfig.isAdMob) {
            AdsUtil.obtainBatteryInfoInterstitialAds()
        }
    }

    private fun findView() {
        // The adapter must exist before buildListData, because that method calls refreshData on
        // the lateinit mAdapter and would otherwise throw.
        initRecyclerView()
        buildListData()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        // Battery-change is a sticky broadcast, so the receiver also gets the current state right
        // after registering and fills the rows at once.
        registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // Total capacity is read again every time the screen returns to the foreground.
        initData()
    }


    private fun buildListData() {
        // Clears and re-adds all six rows in a fixed order (temperature, voltage, total, current,
        // health, type), then asks the adapter to refresh.
        mData.clear()
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_temperature),
                mTemperature,
                R.drawable.icon_battery_info_temperature
            )
        )
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_voltage),
                mVoltage,
                R.drawable.icon_battery_info_voltage
            )
        )
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_total_capacity),
                mTotalCapacity,
                R.drawable.icon_battery_info_total_capacity
            )
        )
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_current_capacity),
                mCurrentCapacity,
                R.drawable.icon_battery_info_current_capacity
            )
        )
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_health),
                mHealth,
                R.drawable.icon_battery_info_health
            )
        )
        mData.add(
            BatteryInfo(
                getString(R.string.label_battery_info_battery_type),
                mBatteryType,
                R.drawable.icon_battery_info_type
            )
        )
        mAdapter.refreshData()
    }


    private fun initRecyclerView() {
        // The adapter is given mData, the same list that buildListData clears and refills.
        mAdapter = BatterInfoAdapter(this, mData)
        mBinding.recyclerView.adapter = mAdapter
        // Scrolling is turned off so the six rows sit as a fixed block in the layout.
        mBinding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
    }


    private fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
    }

    private fun initData() {
        mTotalCapacity = BatteryInfoUtil.getBatteryTotal(this).toString() + "mAh"
        buildListData()
    }

    private fun initClick() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in findView; it runs only on destroy, so the
        // receiver stays active while the screen is in the background.
        unregisterReceiver(broadcastReceiver)
    }

    override fun getViewBinding(): ActivityBatteryInfoBinding =
        ActivityBatteryInfoBinding.inflate(layoutInflater)

    companion object {
        // Builds the explicit Intent callers use to open this screen.
        fun generateIntent(context: Context) = Intent(context, BatteryInfoActivity::class.java)
    }
}
