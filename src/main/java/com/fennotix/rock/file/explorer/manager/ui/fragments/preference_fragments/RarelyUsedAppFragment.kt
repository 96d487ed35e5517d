/*
 * Lists rarely used apps and lets the user uninstall them, either in bulk from checked rows or one
 * at a time through a confirmation dialog. On view creation it starts a scan animation, builds an
 * empty list shared with the adapter and binds to CleanerService. Once connected, it registers
 * itself as the service's FileStatus listener. updateAppInfrequentUseInfo then refills the shared
 * list and hides the scan view. Each uninstall uses request code 11, so onActivityResult can open
 * the completion screen and ask the service to rescan. onDestroy removes the listener and unbinds.
 */
package com.fennotix.rock.file.explorer.manager.ui.fragments.preference_fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.AppRecycleAdapter
import com.fennotix.rock.file.explorer.manager.assist.CommonUtil
import com.fennotix.rock.file.explorer.manager.assist.FileStatus
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.large.ExecCompleteActivity
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RarelyUsedAppFragment : Fragment(), AppRecycleAdapter.OnItemClickListener, FileStatus {
    /**
     * Null until onServiceConnected runs, and reset to null in onDestroy, so every use checks it
     * first.
     */
    private var mCleanService: CleanerService? = null
    private lateinit var mRecycleView: RecyclerView
    private lateinit var appRecycleAdapter: AppRecycleAdapter
    private lateinit var mScanContainer: LinearLayoutCompat
    private lateinit var mBtnCancel: TextView
    private lateinit var mBtnUnInstall: TextView
    private lateinit var mScanIcon: ImageView
    /**
     * The adapter holds this same list instance, so updates must mutate it in place rather than
     * reassign it, or the adapter would keep showing the old list.
     */
    internal lateinit var mData: MutableList<AppInfo>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_rarely_used_app, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRecycleView = view.findViewById(R.id.recycler)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnUnInstall = view.findViewById(R.id.btn_uninstall)
        mScanContainer = view.findViewById(R.id.scan_container)
        mScanIcon = view.findViewById(R.id.scan_icon)
        val scanIconAnim =
            AnimationUtils.loadAnimation(activity, R.anim.scan_rotate_anim)
        scanIconAnim.interpolator = LinearInterpolator()
        mScanIcon.startAnimation(scanIconAnim)
        val layoutManager = LinearLayoutManager(activity)
        mRecycleView.layoutManager = layoutManager
        // Must run before the adapter is built, because mData is lateinit and the adapter receives
        // it directly.
        getDatas()
        // The !! throws if the fragment has no activity at this point.
        appRecycleAdapter = activity?.let { AppRecycleAdapter(it, mData) }!!
        appRecycleAdapter.setOnItemClickListener(this)
        mRecycleView.adapter = appRecycleAdapter

        // BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously through
        // serviceConnection, so mCleanService is still null for the rest of this method.
        if (activity != null) {
            activity!!.bindService(Intent(activity, CleanerService::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE)
        }
        // Cancel does not close the screen; it unchecks every row and redraws the list.
        mBtnCancel.setOnClickListener {
            for ((index, info) in mData.withIndex()) {
                info.mIsChecked = false
                LogTracer.print(TAG, "appInfo ${index} == " + info.mIsChecked)
            }
            appRecycleAdapter.notifyDataSetChanged()
        }
        mBtnUnInstall.setOnClickListener {
            // Checked packages are collected first, then one uninstall request per package is
            // launched. With three checked rows, three uninstall screens each return to
            // onActivityResult with code 11.
            val uninstallList: ArrayList<String?> = ArrayList()
            for (info in mData) {
                if (info.mIsChecked) {
                    info.mAppPackageName?.let { it1 -> uninstallList.add(it1) }
                }
            }
            for (packageName in uninstallList) {
                if (packageName != null) {
                    CommonUtil.uninstallApp(
                        this, packageName,
                        11
                    )
                }
            }
        }
    }

    private fun getDatas() {
        // Starts empty; rows appear only when updateAppInfrequentUseInfo fills this list.
        mData = java.util.ArrayList()
    }

    /**
     * Opens a confirmation dialog for the tapped row and fills it with that app's icon, name,
     * version, date, size and package name.
     */
    override fun onItemClicked(position: Int) {
        LogTracer.print(TAG, "onItemClicked" + position)
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val dialog = DialogManager.showConfirmUnInstallDialog(fragmentActivity,
                CustomDialog.OnCustomDialogItemClickListener { paramDialog, paramView ->
                    when (paramView?.id) {
                        R.id.text_view_cancel -> if (paramDialog != null) {
                            paramDialog.dismiss()
                        }
                        R.id.un_install -> {
                            paramDialog?.dismiss()
                            // A rescan can replace the list while the dialog is open. If the list
                            // shrinks to 3 items and position is 5, the uninstall is skipped
                            // instead of indexing out of range.
                            if (position >= mData.size) {
                                return@OnCustomDialogItemClickListener
                            }
                            mData[position].mAppPackageName?.let {
                                CommonUtil.uninstallApp(
                                    this, it, 11
                                )
                            }
                        }
                    }
                })
            var appIcon = dialog.findViewById<View>(R.id.app_icon) as ImageView
            appIcon.setImageDrawable(mData[position].mAppIcon)
            val appName = dialog.findViewById<View>(R.id.app_name) as TextView
            appName.setText(mData[position].mAppName)

            // mLastUpdateDate is passed to Date, so it is read as milliseconds since the epoch and
            // shown as, for example, 2020-01-31.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateString = simpleDateFormat.format(Date(mData[position].mLastUpdateDate))
            val AppInfoFormat =
                resources.getString(R.string.deep_clean_dialog_app_info_text)
            // The arguments fill the resource's placeholders in the order version, date, formatted
            // size. The string resource must list its placeholders in that same order.
            val appInfoFormatStr = String.format(
                AppInfoFormat, mData[position].mVersion,
                dateString,
                DataCleanManager.getFormatSize(mData[position].mAppSize))

            // The package name is inserted into a second resource string and shown on its own line
            // of the dialog.
            val packageNameFormat = resources.getString(R.string.deep_clean_dialog_package_name_text)
            val packageNameFormatStr: String =
                String.format(packageNameFormat, mData[position].mAppPackageName)

            val appInfo = dialog.findViewById<View>(R.id.app_info) as TextView
            appInfo.setText(appInfoFormatStr)

            val packageName = dialog.findViewById<View>(R.id.package_name) as TextView
            packageName.setText(packageNameFormatStr)

            val detailBtn = dialog.findViewById<View>(R.id.text_view_detail) as TextView
            detailBtn.setOnClickListener {
                // A tap opens the system app-details screen and closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:" + mData[position].mAppPackageName)
                    startActivity(intent)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * This fragment reacts only to updateAppInfrequentUseInfo; these FileStatus callbacks do
     * nothing here.
     */
    override fun updateAppInfo(appInfoList: List<AppInfo>, time: Long) {}
    override fun obtainUsagePermission() {}
    override fun onStorageInfo(storageUsage: Map<String, Double>?) {}
    override fun updateAppInfo(
        installInfoChild: List<BaseNode?>,
        uninstallInfoChild: List<BaseNode?>,
        time: Long
    ) {
    }

    override fun updateAppInfrequentUseInfo(
        infrequentUseList: List<AppInfo>,
        time: Long
    ) {
        // The update may arrive off the main thread, so the list change and view updates are
        // posted with runOnUiThread. When the fragment is detached, the update is dropped.
        if (activity != null) {
            requireActivity().runOnUiThread {
                // Clearing and refilling the shared list keeps the adapter's reference valid.
                // notifyDataSetChanged then redraws every row.
                mData.clear()
                mData.addAll(infrequentUseList)
                appRecycleAdapter.notifyDataSetChanged()
                // The first result ends the scanning state: the spinner stops and its container is
                // removed from the layout.
                mScanIcon.clearAnimation()
                mScanContainer.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: ========== requestCode" + requestCode + "resultcode: " + resultCode)
        // Code 11 matches the uninstall requests above. resultCode is not checked, so the
        // completion screen opens whatever the uninstall outcome.
        if (requestCode == 11) {
            showCompleteDialog()
        }

        // Requests a fresh usage scan from the bound service when it is connected, so the list can
        // reflect apps that were removed.
        if (mCleanService != null)
            mCleanService!!.scanAppUsageStatus()
    }

    fun showCompleteDialog() {
        startActivity(Intent(requireActivity(), ExecCompleteActivity::class.java))
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast requires the binder to be a CleanerService.CleanerServiceBinder and throws
            // otherwise.
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            // Registering here, not in onViewCreated, is needed because the service is only
            // reachable once this callback runs.
            mCleanService!!.setFileStatus(this@RarelyUsedAppFragment)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    /**
     * The listener is removed before unbinding, so the service stops calling back into a fragment
     * that is being destroyed.
     */
    override fun onDestroy() {
        if (mCleanService != null)
            mCleanService!!.removeFileStatus(this)
        if (activity != null)
            requireActivity().unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    companion object {
        private val TAG = RarelyUsedAppFragment::class.java.simpleName
    }

}
