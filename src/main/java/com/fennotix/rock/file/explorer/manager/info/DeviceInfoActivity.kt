/*
 * Shows a list of device facts above a storage bar and a clean button. init runs in a fixed order:
 * toolbar, then the RecyclerView and click listener, then initData reads DeviceUtils values into
 * the m* string fields, then buildListData turns those fields into nine DeviceInfo rows in mData,
 * the list given to the adapter. The rows are built once, while the storage text and bar are
 * refreshed on every onResume. The clean button uses the time saved under APP_LAST_TIME_BOOST to
 * choose between the clean-up page and the completed page.
 */
package com.fennotix.rock.file.explorer.manager.info

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.DeviceInfoAdapter
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.DeviceInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityDeviceInfoBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanUpActivity
import com.fennotix.rock.file.explorer.manager.utils.DeviceUtils
import com.fennotix.rock.file.explorer.manager.utils.PhoneStorageUtils

class DeviceInfoActivity : BaseVBActivity<ActivityDeviceInfoBinding>() {

    /**
     * Set in initRecyclerView and used by buildListData, so initRecyclerView has to run first;
     * init keeps that order by calling findView before buildListData.
     */
    private lateinit var mAdapter: DeviceInfoAdapter
    private val mData = java.util.ArrayList<DeviceInfo>()

    /**
     * These raw values are filled by initData and read only by buildListData; each stays empty
     * until initData runs.
     */
    private var mBrand = ""
    private var mModel = ""
    private var mCpu = ""
    private var mRam = ""
    private var mStorage = ""
    private var mAndroidVersion = ""
    private var mRearCamera = ""
    private var mFrontCamera = ""
    private var mResolution = ""

    override fun init() {
        initToolbar()
        findView()
        initData()
        buildListData()
    }

    private var mIsFirstCpu = true

    private fun initData() {
        mBrand = DeviceUtils.deviceBrand
        mModel = DeviceUtils.deviceModel
        // The CPU text and the core count are joined with no separator between them.
        mCpu = "${DeviceUtils.cpu}${DeviceUtils.numberOfCPUCores}"
        mRam = DeviceUtils.getRam(this)
        mStorage = DeviceUtils.getStorage(this).toString()
        mAndroidVersion = DeviceUtils.deviceAndroidVersion
        mRearCamera = DeviceUtils.getRearCamera(this)
        mFrontCamera = DeviceUtils.getFrontCamera(this)
        mResolution = DeviceUtils.getPixels(this)
        // The !! throws if KVUtils.get() returns null, while initClick reads the same store with a
        // safe call.
        KVUtils.get()!!.putString(
            "notification",
            "device_info_int_notification"
        )

        if (AppConfig.isAdMob) {
            AdsUtil.obtainDeviceInterstitialAds()
        }
    }

    private fun findView() {
        initRecyclerView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // The storage text and bar are re-read each time the activity comes back to the
        // foreground.
        setStatusData()
    }

    private fun initClick() {
        mBinding.layoutBottom.btnClean.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last optimisation time is the one saveLastOptimisationTime stores by default; a
            // missing one reads as 0, so the clean-up page opens.
            val lastTime = KVUtils.get()?.getLong("APP_LAST_TIME_BOOST")
            // 距 APP_LAST_TIME_BOOST 超过一小时则进入清理页，否则直接显示完成页
            if (currentTimeMillis - (lastTime ?: currentTimeMillis) > 60 * 60 * 1000) {
                // For example, a boost saved 90 minutes ago gives 5,400,000 ms, which is above the
                // 3,600,000 ms limit, so the clean-up page opens.
                startActivity(Intent(this, CleanUpActivity::class.java))
            } else {
                // Reached when an hour or less has passed, or when KVUtils.get() is null and the
                // elapsed time becomes 0; the completed page gets 0, "clean" and a fixed "0.00GB".
                startActivity(
                    CleanCompletedActivity.generateIntent(
                        this,
                        0,
                        "clean",
                        "0.00GB"
                    )
                )
            }
        }
    }

    /**
     * Worked example: if getAvailableStoragePercentage returns 0.35, freePercent is 35.0 and the
     * bar is set to 65, the used share.
     */
    private fun setStatusData() {
        //设置输入的字符串 storage
        mBinding.layoutBottom.tvStorage.text = PhoneStorageUtils.getAvailableStorage(this)
        //用于获取当前进度条的进度值
        val progress = mBinding.layoutBottom.progressbar1.progress
        // The drawable is chosen from the progress read just above, before the new value is
        // written below.
        setCleanColor(progress)
        //设置进度条的值为 已用内存百分比
        val freePercent = PhoneStorageUtils.getAvailableStoragePercentage(this) * 100
        //100 - 可用存储百分比
        mBinding.layoutBottom.progressbar1.progress = 100 - freePercent.toInt()
    }

    /**
     * Below 50 uses info1, 50 through 69 uses info2, and 70 or above uses info3; a progress of 65,
     * for example, picks info2.
     */
    private fun setCleanColor(progress: Int) {
        mBinding.layoutBottom.progressbar1.progressDrawable=ContextCompat.getDrawable(this,
            when {
                progress < 50 -> R.drawable.layer_list_progress_bar_devices_info1
                progress >= 70 -> R.drawable.layer_list_progress_bar_devices_info3
                else -> R.drawable.layer_list_progress_bar_devices_info2
            })
    }

    private fun initRecyclerView() {
        mAdapter = DeviceInfoAdapter(this, mData)
        with(mBinding.layoutTop.recyclerView) {
            adapter = mAdapter
            layoutManager = object : LinearLayoutManager(this@DeviceInfoActivity) {
                // Vertical scrolling is turned off, so the RecyclerView does not scroll the rows
                // itself.
                override fun canScrollVertically(): Boolean = false
            }
        }
    }

    private fun buildListData() {
        // Clearing first means a repeat call replaces the rows instead of appending a second set.
        mData.clear()
        mData.add(DeviceInfo(getString(R.string.label_device_info_brand), mBrand))
        mData.add(DeviceInfo(getString(R.string.label_device_info_model), mModel))
        mData.add(DeviceInfo(getString(R.string.label_device_info_cpu), mCpu))
        mData.add(DeviceInfo(getString(R.string.label_device_info_ram), mRam))
        mData.add(DeviceInfo(getString(R.string.label_device_info_storage), mStorage))
        mData.add(
            DeviceInfo(
                getString(R.string.label_device_info_android_version),
                mAndroidVersion
            )
        )
        mData.add(
            DeviceInfo(
                getString(R.string.label_device_info_rear_camera),
                mRearCamera
            )
        )
        mData.add(
            DeviceInfo(
                getString(R.string.label_device_info_front_camera),
                mFrontCamera
            )
        )
        mData.add(
            DeviceInfo(
                getString(R.string.label_device_info_resolution),
                mResolution
            )
        )
        // The adapter was built around mData in initRecyclerView, so it is told to refresh after
        // the list is rebuilt.
        mAdapter.refreshData()
    }

    private fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
    }

    override fun getViewBinding(): ActivityDeviceInfoBinding =
        ActivityDeviceInfoBinding.inflate(layoutInflater)

    companion object {
        // Builds a plain explicit Intent with no extras; the activity reads nothing from its
        // Intent.
        fun generateIntent(context: Context): Intent {
            return Intent(context, DeviceInfoActivity::class.java)
        }
    }
}
