/*
 * Shows scanned apps in two expandable groups, installed apps and APK files of apps not installed,
 * and lets the user uninstall or delete the checked entries. onViewCreated builds the two
 * empty-count group nodes with initData, attaches the adapter, and binds CleanerService. Once
 * connected, the fragment registers itself as the service's FileStatus listener, so scan results
 * come back through updateAppInfo, which swaps in the group children and ends the scan animation.
 * Uninstalls are started with request code 11; onActivityResult then opens the completion screen
 * and asks the service to rescan, and onDestroy unregisters and unbinds.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.AppInstallInfoAdapter
import com.fennotix.rock.file.explorer.manager.adapters.DeepCleanAppTypeNode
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
import java.util.Date

/**
 * Serves as the service's FileStatus callback and the adapter's item click listener; of the
 * FileStatus callbacks, only the updateAppInfo overload taking two node lists does any work.
 */
class ApkManagementFragment : Fragment(), FileStatus, AppInstallInfoAdapter.OnItemClickListener {

    private lateinit var mRecycleView: RecyclerView
    private lateinit var installAppInfo: TextView
    private lateinit var mBtnUnInstall: TextView
    private var mAppInstallInfoAdapter: AppInstallInfoAdapter? = null
    /**
     * Top-level adapter list; after initData it holds exactly the two group nodes, installed group
     * first, then uninstalled group.
     */
    private val mAllAppInfoList: MutableList<BaseNode> = ArrayList()
    private val mInstallInfoChild: MutableList<BaseNode> = ArrayList()
    /**
     * Installed-apps group, type 1; its childNode is what the uninstall button scans for checked
     * entries.
     */
    private val mInstallInfo = DeepCleanAppTypeNode()

    private val mUnInstallInfoChild: MutableList<BaseNode> = ArrayList()
    /**
     * Group of APK files whose apps are not installed, type 2; checked entries here are deleted by
     * file path rather than uninstalled.
     */
    private val mUnInstallInfo = DeepCleanAppTypeNode()

    private lateinit var mScanIcon:ImageView
    private lateinit var mScanText:TextView

    /**
     * Null until the binding connects and again after onDestroy; every use outside the connection
     * callback goes through a safe call.
     */
    private var mCleanService: CleanerService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast expects the binder to be CleanerService's own binder class; registering
            // this fragment as FileStatus is what routes scan results to updateAppInfo.
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService!!.setFileStatus(this@ApkManagementFragment)
        }

        // Nothing is cleared here, so mCleanService keeps its reference until onDestroy.
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_apk_management,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val informationContainer:ConstraintLayout = view.findViewById(R.id.apk_manager_info_container)
        mRecycleView = view.findViewById(R.id.recycler)
        installAppInfo = view.findViewById(R.id.install_app_info)
        mBtnUnInstall = view.findViewById(R.id.btn_uninstall)
        mScanIcon = view.findViewById(R.id.scan_icon)
        mScanText = view.findViewById(R.id.scan_text)
        // The icon keeps spinning until updateAppInfo clears it; LinearInterpolator keeps the
        // rotation at an even speed.
        val rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.scan_rotate_anim)
        rotateAnimation.interpolator = LinearInterpolator()
        mScanIcon.startAnimation(rotateAnimation)

        mRecycleView.layoutManager = LinearLayoutManager(requireContext())
        mAppInstallInfoAdapter = AppInstallInfoAdapter(this)
        // initData must run before setList so the adapter receives the same group node objects
        // that updateAppInfo later targets with nodeReplaceChildData.
        initData()
        mAppInstallInfoAdapter!!.setList(mAllAppInfoList)
        mRecycleView.adapter = mAppInstallInfoAdapter
        mRecycleView.scheduleLayoutAnimation()
        // BIND_AUTO_CREATE starts the service if needed; the binding is skipped when the fragment
        // has no activity.
        if (activity != null) {
            requireActivity().bindService(
                Intent(activity,CleanerService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        // One button serves both groups, e.g. two checked installed apps and one checked APK
        // produce two uninstall requests and a one-path list for the service.
        mBtnUnInstall.setOnClickListener {
            val appPackageName = ArrayList<String>()
            var installInfo = mInstallInfo.childNode
            // The !! throws if the group has no child list; each child is cast to AppInfo and
            // entries with a null package name are skipped.
            installInfo!!.forEach {
                val appInfo = it as AppInfo
                if (appInfo.mIsChecked) {
                    if (appInfo.mAppPackageName != null) {
                        appPackageName.add(appInfo.mAppPackageName!!)
                    }
                }
            }
            appPackageName.forEach {
                // Request code 11 is what onActivityResult matches to show the completion screen.
                CommonUtil.uninstallApp(this,it,11)
            }

            val unInstallPath = ArrayList<String>()
            val uninstallInfo = mUnInstallInfo.childNode
            uninstallInfo!!.forEach {
                val appInfo = it as AppInfo
                if (appInfo.mIsChecked) {
                    if (appInfo.mPath != null) {
                        unInstallPath.add(appInfo.mPath!!)
                    }
                }
            }
            // Called even when no APK is checked; if the service is not yet connected the deletion
            // is skipped without notice.
            mCleanService?.deleteUnInstallAPK(unInstallPath)
        }
    }

    /**
     * Clearing the three lists first keeps repeated calls from duplicating entries; both group
     * counts start at 0 and both groups start collapsed.
     */
    private fun initData() {
        mAllAppInfoList.clear()
        mInstallInfoChild.clear()
        mUnInstallInfoChild.clear()

        val info1 = AppInfo(
            "YouTube",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock_app),
            false,
            false,
            2048000L,
            5,
            "v.1.0",
            16416161564L,
            "579.2MB"
        )
        val info2 = AppInfo(
            "YouTube",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock_app),
            false,
            false,
            2048000L,
            5,
            "v.1.0",
            16416161564L,
            "579.2MB"
        )
        val info3 = AppInfo(
            "YouTube",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock_app),
            false,
            false,
            2048000L,
            5,
            "v.1.0",
            16416161564L,
            "579.2MB"
        )
        mInstallInfoChild.add(info1)
        mInstallInfoChild.add(info2)
        mInstallInfoChild.add(info3)
        mInstallInfo.childNode = mInstallInfoChild
        // Type 1 marks this group apart from the uninstalled group's type 2.
        mInstallInfo.mAppInstallType = 1
        mInstallInfo.mAppCount = 0

        val info4 = AppInfo(
            "YouTube",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock_app),
            false,
            false,
            2048000L,
            5,
            "v.1.0",
            16416161564L,
            "579.2MB"
        )
        val info5 = AppInfo(
            "YouTube",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock_app),
            false,
            false,
            2048000L,
            5,
            "v.1.0",
            16416161564L,
            "579.2MB"
        )
        mUnInstallInfoChild.add(info4)
        mUnInstallInfoChild.add(info5)
        mUnInstallInfo.childNode = mUnInstallInfoChild
        mUnInstallInfo.mAppInstallType = 2

        mUnInstallInfo.mAppCount = 0

        mInstallInfo.isExpanded = false
        mUnInstallInfo.isExpanded = false

        mAllAppInfoList.add(mInstallInfo)
        mAllAppInfoList.add(mUnInstallInfo)
    }


    /**
     * Views and adapter are changed inside runOnUiThread; if the fragment has no activity, the
     * results are only logged and dropped.
     */
    override fun updateAppInfo(
        installInfoChild: List<BaseNode>,
        unInstallInfoChild: List<BaseNode>,
        size: Long
    ) {
        LogTracer.print(TAG, "installInfoChild$installInfoChild")
        LogTracer.print(TAG, "unInstallInfoChild$unInstallInfoChild")
        if (activity != null) {
            requireActivity().runOnUiThread {
                // Counts come from the list sizes, and the header shows their sum, e.g. 3
                // installed and 2 uninstalled gives 5, with size formatted by getFormatSize.
                mInstallInfo.mAppCount = installInfoChild.size
                mUnInstallInfo.mAppCount = unInstallInfoChild.size

                installAppInfo.text =
                    String.format(resources.getString(R.string.app_mount_size_text),
                        installInfoChild.size + unInstallInfoChild.size,
                        DataCleanManager.getFormatSize(size)
                    )

                // Children are replaced on the existing group nodes, so these must be the same
                // objects added to mAllAppInfoList in initData.
                mAppInstallInfoAdapter?.nodeReplaceChildData(mInstallInfo,installInfoChild)
                mAppInstallInfoAdapter?.nodeReplaceChildData(mUnInstallInfo,unInstallInfoChild)
                mAppInstallInfoAdapter?.notifyDataSetChanged()

                // Leaves the scanning state: animation stopped, icon and label hidden, summary
                // shown.
                mScanIcon.clearAnimation()
                mScanIcon.visibility = View.GONE
                mScanText.visibility = View.GONE
                installAppInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The remaining FileStatus callbacks are intentionally empty in this fragment.
     */
    override fun updateAppInfrequentUseInfo(
        infrequentUseList: List<AppInfo>,
        infrequentUseAppSize: Long
    ) {
    }

    override fun updateAppInfo(appInfoList: List<AppInfo>, appInfoSize: Long) {
    }

    override fun onStorageInfo(storageStats: MutableMap<String, Double>?) {

    }

    override fun obtainUsagePermission() {

    }

    /**
     * The listener is removed before unbinding so the service stops calling into this fragment;
     * nulling the reference turns later safe calls into no-ops.
     */
    override fun onDestroy() {
        mCleanService?.removeFileStatus(this)
        activity?.unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    /**
     * Expects an AppInfo child node; the cast throws for any other node type.
     */
    override fun onItemClicked(data: BaseNode, position: Int) {
        val appInfo: AppInfo = data as AppInfo
        val dialogItemClickListener = object : CustomDialog.OnCustomDialogItemClickListener {
            @RequiresApi(21)
            override fun onCustomDialogItemClick(dialog: CustomDialog?, which: View?) {
                when (which?.id) {
                    R.id.text_view_cancel -> {
                        dialog?.dismiss()
                    }
                    // Uses the same request code 11 as the bulk button, so either path leads to
                    // the completion screen.
                    R.id.un_install -> {
                        dialog?.dismiss()
                        if (appInfo.mAppPackageName != null) {
                            CommonUtil.uninstallApp(this@ApkManagementFragment, appInfo.mAppPackageName!!, 11)
                        }
                    }
                }
            }
        }
        activity?.let { fragmentActivity ->
            val customDialog =
                DialogManager.showConfirmUnInstallDialog(fragmentActivity, dialogItemClickListener)
            customDialog.findViewById<ImageView>(R.id.app_icon).setImageDrawable(appInfo.mAppIcon)
            customDialog.findViewById<TextView>(R.id.app_name).text = appInfo.mAppName
            // Formats the epoch-millisecond update time as year-month-day in the default locale.
            val dateString = SimpleDateFormat("yyyy-MM-dd").format(Date(appInfo.mLastUpdateDate))
            val appInfoText = String.format(
                resources.getString(R.string.deep_clean_dialog_app_info_text),
                appInfo.mVersion, dateString,
                DataCleanManager.getFormatSize(appInfo.mAppSize)
            )
            val packageNameText = String.format(
                resources.getString(R.string.deep_clean_dialog_package_name_text),
                appInfo.mAppPackageName
            )
            customDialog.findViewById<TextView>(R.id.app_info).text = appInfoText
            customDialog.findViewById<TextView>(R.id.package_name).text = packageNameText

            // Opens the system app-details screen for the package; on SDK 24 or lower the tap does
            // nothing and the dialog stays open.
            customDialog.findViewById<TextView>(R.id.text_view_detail).setOnClickListener {
                if (Build.VERSION.SDK_INT > 24) {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.parse("package:" + appInfo.mAppPackageName)
                    intent.data = uri
                    startActivity(intent)
                    customDialog.dismiss()
                }
            }
        }
    }

    /**
     * Request code 11 triggers the completion screen, while the rescan is requested for any
     * request code so the lists refresh after returning.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            showCompleteDialog()
        }
        mCleanService?.scanAppUsageStatus()
    }

    /**
     * requireActivity throws if the fragment is detached when this runs.
     */
    fun showCompleteDialog() {
        startActivity(Intent(requireActivity(),ExecCompleteActivity::class.java))
    }

    companion object {
        /**
         * Log tag for the LogTracer calls in updateAppInfo.
         */
        private val TAG: String = ApkManagementFragment::class.java.simpleName
    }
}
