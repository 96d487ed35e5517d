/*
 * Shows a two-column grid of tool cards and sends each tap to another screen, sometimes after
 * asking for storage or usage-access permission first. getData builds the cards, the adapter is
 * given this activity as its click listener, and onItemClicked picks a handler by matching the
 * number it receives. The cases in onItemClicked use the same numbers passed as the third HomeCard
 * argument in getData, so a card and its branch must keep matching values. Usage access is
 * requested through a dialog whose result returns in onActivityResult.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.HomeCardRecycleAdapter
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.bean.HomeCard
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.info.BatteryInfoActivity
import com.fennotix.rock.file.explorer.manager.info.DeviceInfoActivity
import com.fennotix.rock.file.explorer.manager.junk.AppUninstallActivity
import com.fennotix.rock.file.explorer.manager.junk.DeepCleanActivity
import com.fennotix.rock.file.explorer.manager.large.LargeFilesScanningActivity
import com.fennotix.rock.file.explorer.manager.large.WhatsAppScanningActivity
import com.fennotix.rock.file.explorer.manager.large.YouTubeScanningActivity
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.utils.SystemPageUtil
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

/**
 * Acts as both the screen and the adapter's click listener, so the cards' taps arrive in
 * onItemClicked.
 */
class MoreToolsActivity : BaseActivity(), HomeCardRecycleAdapter.OnItemClickListener {

    companion object {
        /**
         * Log tag built from the class's simple name, used by the click trace in onItemClicked.
         */
        private val TAG = MoreToolsActivity::class.java.simpleName
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var homeCardAdapter: HomeCardRecycleAdapter
    /**
     * Set from the dialog returned in obtainUsagePermission; the dialog's button listener
     * dismisses through this field rather than its own dialog argument.
     */
    private lateinit var customDialog: CustomDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_more_tools;
    }

    override fun initView() {
        findViews()
    }

    /**
     * Gives the item at adapter position 8 both columns of the two-column grid, while every other
     * position takes a single column.
     */
    private val spanSizeLookUp = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                8 -> 2
                else -> 1
            }
        }
    }

    private fun findViews() {

        recyclerView = findViewById(R.id.recycler_view)

        // Two spans per row; spanSizeLookUp decides how many of the two each item takes.
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            isSmoothScrollbarEnabled = false
            spanSizeLookup = spanSizeLookUp
        }

        val data = getData()
        // The adapter keeps the list built by getData, and registering this activity routes every
        // card tap to onItemClicked.
        homeCardAdapter = HomeCardRecycleAdapter(this, data)
        homeCardAdapter.setOnItemClickListener(this)
        recyclerView.adapter = homeCardAdapter
    }

    /**
     * Builds eight cards in display order, each from a label, an icon and a number; for example,
     * the deep clean card carries 12, which onItemClicked sends to onDeepCleanClicked.
     */
    private fun getData(): ArrayList<HomeCard> {

        val data = ArrayList<HomeCard>()
        var string: String
        string = getString(R.string.label_battery_info)
        data.add(HomeCard(string, R.drawable.batteryinfo, 15))
        string = getString(R.string.label_device_info)
        data.add(HomeCard(string, R.drawable.deviceinfo, 16))
        string = getString(R.string.label_whatsapp_cleaner)
        data.add(HomeCard(string, R.drawable.whatsapp_clean, 18))
        string = getString(R.string.label_large_files_cleaner)
        data.add(HomeCard(string, R.drawable.large_files_clean, 17))
        string = getString(R.string.label_deep_clean)
        data.add(HomeCard(string, R.drawable.deep_clean, 12))
        string = getString(R.string.label_youtube_cleaner)
        data.add(HomeCard(string, R.drawable.youtube_clean, 19))
        string = getString(R.string.text_transfer_pc)
        data.add(HomeCard(string, R.drawable.ic_icon_ftp_card_icon, 20))
        string = getString(R.string.label_connections)
        data.add(HomeCard(string, R.drawable.ic_icon_connections, 21))
        return data
    }

    /**
     * Dispatches on the received number; a value with no branch is only logged and does nothing
     * else.
     */
    override fun onItemClicked(position: Int) {
        LogTracer.print(TAG, "The first home page function $position was clicked.")

        when (position) {
            7 -> onPhoneBoosterClicked()
            13 -> onAppManagerClicked()
            8 -> onAppLockClicked()
            10 -> onSaveBatteryClicked()
            14 -> onGameBoosterClicked()
            12 -> onDeepCleanClicked()
            15 -> onBatteryInfoClicked()
            16 -> onDeviceInfoClicked()
            17 -> onLargeFileClicked()
            18 -> onWhatsappCleanerClicked()
            19 -> onYoutubeCleanerClicked()
            20 -> onTransferToPCClicked()
            21 -> onConnectionsClicked()
        }
    }

    private fun onPhoneBoosterClicked() {
        //Not Available.
    }

    private fun onAppManagerClicked() {
        // Opens the uninstall screen only when usage-stats permission is present; otherwise it
        // shows the explanation dialog instead of opening anything.
        if (isHasUsageStatsPermission()) {
            startActivity(Intent(this@MoreToolsActivity, AppUninstallActivity::class.java))
        } else {
            obtainUsagePermission()
        }
    }

    private fun onAppLockClicked() {
        // Not Available
    }

    private fun onSaveBatteryClicked() {
        // Not Available
    }

    private fun onGameBoosterClicked() {
        // Not Available
    }

    private fun onBatteryInfoClicked() {
        startActivity(BatteryInfoActivity.generateIntent(this))
    }

    private fun onDeviceInfoClicked() {
        startActivity(DeviceInfoActivity.generateIntent(this))
    }

    /**
     * Checks write permission first and opens the scan at once if granted; otherwise the scan
     * opens only from allGranted, so a refused request leaves the user on this screen.
     */
    private fun onLargeFileClicked() {
        if (PermissionChecker.checkStorageWritePermission(this)) {
            startActivity(LargeFilesScanningActivity.generateIntent(this))
        } else {
            PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
                override fun allGranted() {
                    startActivity(LargeFilesScanningActivity.generateIntent(this@MoreToolsActivity))
                }
            })
        }
    }

    private fun onWhatsappCleanerClicked() {
        // Always asks for storage permission without a prior check, and the WhatsApp scan opens
        // only from the allGranted callback.
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                startActivity(WhatsAppScanningActivity.generateIntent(this@MoreToolsActivity))
            }
        })
    }

    private fun onYoutubeCleanerClicked() {
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                startActivity(YouTubeScanningActivity.generateIntent(this@MoreToolsActivity))
            }
        })
    }

    private fun onTransferToPCClicked() {
        // The analytics event is sent only after permission is granted, just before the transfer
        // screen opens.
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                AppEvent.sendToolsClick("transfer_pc")
                startActivity(Intent(this@MoreToolsActivity, FtpActivity::class.java))
            }
        })
    }

    private fun onDeepCleanClicked() {
        // Opens deep clean straight away with no permission request.
        startActivity(Intent(this, DeepCleanActivity::class.java))
    }

    private fun onConnectionsClicked() {
        // Same pattern as transfer to PC: the connection event and the list screen both wait for
        // allGranted.
        PermissionChecker.obtainStoragePermission(this, object : PermissionChecker.ObtainPermissionListener {
            override fun allGranted() {
                AppEvent.sendToolsClick("connection")
                startActivity(Intent(this@MoreToolsActivity, FtpListActivity::class.java))
            }
        })
    }

    @SuppressLint("WrongConstant")
    fun obtainUsagePermission() {
        // Shows the usage-access dialog; "not now" only dismisses it, while "continue" dismisses
        // it and opens the system settings page, and clicks on any other view id do nothing.
        customDialog = DialogManager.showUsageStatsPermissionDialog(this, object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, v: View?) {
                when (v?.id) {
                    R.id.btn_not_now -> {
                        customDialog.dismiss()
                    }
                    R.id.btn_continue -> {
                        customDialog.dismiss()
                        // The settings page is started with request code 50, and its result comes
                        // back through onActivityResult.
                        SystemPageUtil.startUsageAccessSettingPage(this@MoreToolsActivity, 50)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the request code equals mUsageRequestCode; the permission check's return
        // value is not used here, so nothing opens automatically and the card must be tapped again
        // to reach the uninstall screen.
        if (requestCode == mUsageRequestCode) {
            isHasUsageStatsPermission()
        }
    }
}
