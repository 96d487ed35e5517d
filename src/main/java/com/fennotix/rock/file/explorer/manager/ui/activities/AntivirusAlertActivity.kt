/*
 * Lists the apps flagged by a scan and lets the user uninstall them. The list comes from the
 * AppConfig singleton and the scanned count from the launching intent, and both go to the adapter.
 * After an uninstall, either the activity result or the package-removed broadcast triggers
 * refreshList. Once the adapter reports no flagged apps, the activity opens the completed screen
 * with the scanned count and finishes. The receiver is registered in initView and unregistered in
 * onDestroy.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AntivirusAlertAdapter
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.CommonUtil
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityAntivirusAlertBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import java.util.ArrayList

class AntivirusAlertActivity: BaseActivity<ActivityAntivirusAlertBinding>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AntivirusAlertAdapter
    private lateinit var alertAppList: ArrayList<AppInfo>

    /**
     * Set from the intent_key_count extra (default 0) and reused as the count shown on the
     * completed screen.
     */
    private var countApp = 0

    companion object{
        private val TAG: String = AntivirusAlertActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        findViewById<ImageView>(R.id.back_antivirus_alert).setOnClickListener {
            finish()
        }

        alertAppList = AppConfig.getInstance().alertAppList

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AntivirusAlertAdapter(this)
        recyclerView.adapter = adapter

        adapter.setScannedAppCount(getAppCountFromIntent())
        adapter.setAlertAppList(alertAppList)

        registerAppRemovedBroadcast()
    }

    private fun getAppCountFromIntent(): Int{
        countApp = intent?.getIntExtra("intent_key_count", 0) ?: 0
        return countApp
    }

    fun uninstallApp(packageName: String){
        // Request code 87234 must match the check in onActivityResult, otherwise that path does
        // not refresh the list.
        CommonUtil.uninstallApp(this, packageName, 87234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 87234){
            LogTracer.print(TAG, "onActivityResult, resultCode = $resultCode")
            if(data != null){
                LogTracer.print(TAG, "onActivityResult, data = ${data.data}")
            }
            // Refreshes whatever the result code is, so a cancelled uninstall also rebuilds the
            // list.
            refreshList()
        }
    }

    private fun registerAppRemovedBroadcast(){
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // The package scheme is needed because package-removed broadcasts carry a package URI, and
        // a filter without a data scheme would not match them.
        filter.addDataScheme("package")
        registerReceiver(appRemoveReceiver, filter)
    }

    private val appRemoveReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            LogTracer.print(TAG, "onReceive")
            if(intent == null) return
            LogTracer.print(TAG, "intent.data = ${intent.data}")
            refreshList()
        }
    }

    private fun refreshList(){
        adapter.refreshData()
        // isFinishing keeps the completed screen from launching twice when both the result and the
        // broadcast arrive after the last app is removed.
        if(adapter.isAlertAppListEmpty() && !isFinishing){
            AppEvent.sendOptimizeClick("virus")
            startActivity(CleanCompletedActivity.generateIntent(
                    this,
                    countApp,
                    "antivirus"
            ))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView; unregistering a receiver that was never
        // registered throws, so this relies on initView having run.
        unregisterReceiver(appRemoveReceiver)
    }
}
