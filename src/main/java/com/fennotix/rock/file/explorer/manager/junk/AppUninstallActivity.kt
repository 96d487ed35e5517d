/*
 * Hosts a tabbed pager of app clean-up pages and stays bound to CleanerService for as long as the
 * activity lives. init preloads an interstitial, wires the tab text styling, links the ViewPager2
 * adapter to the TabLayout, selects the first tab and then binds the service. When the connection
 * arrives, the service instance is kept in mCleanService and asked to scan app usage. onDestroy
 * unbinds and drops that reference.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.AppUnInstallPagerAdapter
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.databinding.ActivityAppUninstallationBinding
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity

/**
 * 卸载应用
 */
class AppUninstallActivity : BaseVBActivity<ActivityAppUninstallationBinding>() {

    // 定义一个成员变量用于存储清理服务的引用
    private var mCleanService: CleanerService? = null

    // 绑定到 CleanerService 的 ServiceConnection 实例
    private val serviceConnection = object : ServiceConnection {
        // 当服务连接建立时调用
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // 从 Binder 获取服务实例并赋值给清理服务
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            // 获取应用使用状态并扫描
            mCleanService!!.scanAppUsageStatus()
        }

        // 当服务连接断开时调用
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }


    /**
     * Created in init; its item count decides how many tabs the mediator creates.
     */
    private lateinit var appUnInstallPagerAdapter: AppUnInstallPagerAdapter

    override fun init() {

        AdsUtil.obtainExecCompleteInterstitialAds()

        initToolbar()
        // 设置 TabLayout 的监听器
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab gets the custom text layout lazily, the first time either callback sees
                // it.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.layout_tab_text)
                }
                // layout_tab_text has to contain a TextView with id android.R.id.text1, because
                // the lookup is treated as non-null.
                val textView: TextView = tab.customView!!.findViewById(android.R.id.text1)
                //选中样式显示
                textView.setTextAppearance(
                    this@AppUninstallActivity, R.style.TabLayoutTextSelected
                )

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.layout_tab_text)
                }

                val textView: TextView = tab.customView!!.findViewById(android.R.id.text1)
                //未选中样式显示
                textView.setTextAppearance(this@AppUninstallActivity, R.style.TabLayoutTextUnSelected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // 初始化 ViewPager2 的 Adapter
        appUnInstallPagerAdapter = AppUnInstallPagerAdapter(this)

        //  设置 viewPager 的 Adapter
        mBinding.viewPager.adapter = appUnInstallPagerAdapter

        // 使用 TabLayoutMediator 将 TabLayout 和 ViewPager2 关联起来
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_rarely_used_apps)
                // Positions 0 and 1 have fixed titles; every other position, whatever the
                // adapter's count, gets the APK-management title.
                1 -> tab.text = getString(R.string.tab_installed_apps)
                else -> tab.text = getString(R.string.tab_apk_management)
            }
        }
        // Tabs exist only after attach, so selecting tab 0 must come after this call; the safe
        // call on getTabAt skips the selection when there are no tabs.
        tabLayoutMediator.attach()
        // 默认选中第一个 Tab
        mBinding.tabLayout.getTabAt(0)?.select()
        // 绑定到 CleanerService 并启动服务
        bindService(Intent(this, CleanerService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    private fun initToolbar() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        // Pairs with the bindService at the end of init; the reference is cleared before
        // super.onDestroy.
        unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityAppUninstallationBinding {
        return ActivityAppUninstallationBinding.inflate(layoutInflater)
    }

    companion object
}
