/*
 * Runs the settings screen: five switches saved through AppSettingManager, an About link, and a
 * banner asking for storage permissions that are still missing. onCreate builds the banner first,
 * then restores each switch from its stored flag and attaches click handlers that save the new
 * state. Turning the booster, junk, CPU or battery switch off also cancels one notification by a
 * fixed id, while the toolbar switch starts AppLockerService. The banner rotates between onStart
 * and onStop and is released in onDestroy.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.PermissionItemAdapter
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.PermanentNotificationManager
import com.fennotix.rock.file.explorer.manager.bean.PermissionItemBean
import com.fennotix.rock.file.explorer.manager.databinding.ActivitySetBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.service.ServiceHelper
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.NotificationUtil
import com.youth.banner.indicator.CircleIndicator

class SettingActivity : BaseActivity<ActivitySetBinding>() {
    private val TAG = SettingActivity::class.java.simpleName + "=="
    private val serviceNotificationManager: PermanentNotificationManager = PermanentNotificationManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBanner()
        iosButtonClick()
        otherClick()
        AppEvent.sendPageExpose("setting")
    }

    private fun iosButtonClick() {
        binding!!.title.setOnClickListener {
            finish()
        }
        // These keys must match the ones passed to saveSetValue below, or a switch would reopen in
        // a state other than the one last saved.
        val readSetValue = AppSettingManager.readSetValue("key_booster_set_value")
        val readSetValue1 = AppSettingManager.readSetValue("key_junk_set_value")
        val readSetValue2 = AppSettingManager.readSetValue("key_cpu_set_value")
        val readSetValue3 = AppSettingManager.readSetValue("key_battery_set_value")
        val readSetValue4 = AppSettingManager.readSetValue("key_toolbar_set_value")
        binding!!.isbSwitchBooster.setOpened(readSetValue)
        binding!!.isbSwitchJunk.setOpened(readSetValue1)
        binding!!.isbSwitchCpu.setOpened(readSetValue2)
        binding!!.isbSwitchBattery.setOpened(readSetValue3)
        binding!!.isbSwitchBar.setOpened(readSetValue4)

        // The handler saves whatever isOpened() reports when the click arrives, so the switch
        // itself must have flipped its state before the listener runs.
        binding!!.isbSwitchBooster.setOnClickListener {
            AppSettingManager.saveSetValue(binding?.isbSwitchBooster!!.isOpened(), "key_booster_set_value")
            // Only the change to off does anything beyond saving; turning the switch on posts
            // nothing here.
            if (!binding?.isbSwitchBooster!!.isOpened()) {
                NotificationUtil.cancelNotification(112)
            }
        }
        binding!!.isbSwitchJunk.setOnClickListener {
            AppSettingManager.saveSetValue(binding?.isbSwitchJunk!!.isOpened(), "key_junk_set_value")
            if (!binding?.isbSwitchJunk!!.isOpened()) {
                NotificationUtil.cancelNotification(111)
            }
        }
        binding!!.isbSwitchCpu.setOnClickListener {
            AppSettingManager.saveSetValue(binding?.isbSwitchCpu!!.isOpened(), "key_cpu_set_value")
            if (!binding?.isbSwitchCpu!!.isOpened()) {
                NotificationUtil.cancelNotification(114)
            }
        }
        binding!!.isbSwitchBattery.setOnClickListener {
            AppSettingManager.saveSetValue(binding?.isbSwitchBattery!!.isOpened(), "key_battery_set_value")
            if (!binding?.isbSwitchBattery!!.isOpened()) {
                NotificationUtil.cancelNotification(110)
            }
        }
        // Unlike the other switches, this one starts AppLockerService whether it was turned on or
        // off, and always after the new value is stored.
        binding!!.isbSwitchBar.setOnClickListener {
            AppSettingManager.saveSetValue(binding?.isbSwitchBar!!.isOpened(), "key_toolbar_set_value")
            ServiceHelper.startService(this@SettingActivity, AppLockerService::class.java)
        }
    }

    private fun otherClick(){
        binding!!.tvAbout.setOnClickListener {
            startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
        }
    }


    private fun useBanner() {
        // Each missing storage permission adds one banner page, read before write, so the list
        // holds zero, one or two pages.
        val isGetStorage = ContextCompat.checkSelfPermission(this@SettingActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val readExternalStorage = ContextCompat.checkSelfPermission(
            this@SettingActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val isReadExternalStorage = readExternalStorage == PackageManager.PERMISSION_GRANTED

        val dataList: MutableList<PermissionItemBean> = mutableListOf()

        if (!isReadExternalStorage) {
            dataList.add(
                PermissionItemBean(
                    "Usage Access 1",
                    "Free up your RAM more.",
                    ContextCompat.getDrawable(this@SettingActivity, R.mipmap.ic_booster)
                )
            )
        }
        if (!isGetStorage) {
            dataList.add(
                PermissionItemBean(
                    "Usage Access 2",
                    "Use for longer periods of time.",
                    ContextCompat.getDrawable(this@SettingActivity, R.mipmap.ic_battery)
                )
            )
        }

        // With both permissions granted the banner is hidden and no adapter is ever set on it.
        if (dataList.size == 0) {
            binding!!.banner.visibility = View.GONE
            return
        }

        // The pages are built only once, in onCreate, so a permission granted from the banner
        // keeps its page until the screen is created again.
        binding!!.banner.addBannerLifecycleObserver(this).setAdapter(PermissionItemAdapter(this@SettingActivity, dataList))
            .setOnBannerListener { data, position ->
                val permission = if (position == 0 && !isReadExternalStorage) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
                // Picks the permission from the page position. With both missing, page 0 asks for
                // read and page 1 for write. With only write missing, its single page sits at 0
                // but fails the read check and asks for write. The request code is 0.
                ActivityCompat.requestPermissions(this@SettingActivity, arrayOf(permission), 0)
            }.setIndicator(CircleIndicator(this))

    }


    /**
     * This runs even when useBanner hid the banner, because onStart does not check whether it has
     * pages.
     */
    override fun onStart() {
        super.onStart()
        //开始轮播
        binding!!.banner.start()
    }

    override fun onStop() {
        super.onStop()
        //停止轮播
        binding!!.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁资源
        binding!!.banner.destroy()
    }
}
