/*
 * Lists installed apps reported by a bound CleanerService and lets the user uninstall them or open
 * their system details screen. onViewCreated starts a spinning scan icon, attaches an adapter to
 * an empty list and binds the service. Once connected, the service receives this fragment as its
 * FileStatus, and its updateAppInfo callback fills the list, stops the spinner and shows the app
 * count and total size. Uninstalls are started with code 11; the matching result opens a
 * completion screen, and every result asks the service to rescan. onDestroy deregisters the
 * fragment and unbinds, undoing what onServiceConnected and onViewCreated set up.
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
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.safedk.android.utils.Logger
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
import java.util.Date

/**
 * Acts as both the adapter's row-click listener and the service's FileStatus callback, so the
 * service talks back to this fragment directly.
 */
class InstalledAppsFragment : Fragment(), AppRecycleAdapter.OnItemClickListener, FileStatus  {
    companion object {
        private val TAG = InstalledAppsFragment::class.java.simpleName

        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun safedk_Fragment_startActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
    /**
     * Stays null until onServiceConnected runs and is cleared in onDestroy, so every use goes
     * through a safe call.
     */
    private var mCleanService: CleanerService? = null
    /**
     * These four constants are read only on the pre-Gingerbread path in the detail-button handler,
     * where the Settings class is named explicitly.
     */
    private val APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName"
    private val APP_PKG_NAME_22 = "pkg"
    private val APP_DETAILS_PACKAGE_NAME = "com.android.settings"
    private val APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails"
    private lateinit var appRecycleAdapter: AppRecycleAdapter
    private lateinit var mData: ArrayList<AppInfo>
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mScanText: TextView
    private lateinit var mBtnUnInstall: TextView
    private lateinit var installAppInfo: TextView
    private lateinit var mScanIcon: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_install_app,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val installAppInfoLayout = view.findViewById<ConstraintLayout>(R.id.install_app_info_container)
        installAppInfo = view.findViewById(R.id.install_app_info)
        mBtnUnInstall = view.findViewById(R.id.btn_uninstall)
        mScanIcon = view.findViewById(R.id.scan_icon)
        mScanText = view.findViewById(R.id.scan_text)

        // The icon keeps rotating until updateAppInfo clears the animation and hides it.
        val rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.scan_rotate_anim)
        val lin = LinearInterpolator()
        rotateAnim.interpolator = lin
        mScanIcon.startAnimation(rotateAnim)

        mRecycleView = view.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(activity)
        mRecycleView.layoutManager = layoutManager
        // mData is lateinit and must exist before the adapter is built; it starts empty and is
        // filled later by updateAppInfo.
        getData()
        appRecycleAdapter = activity?.let { AppRecycleAdapter(it, mData) }!!
        appRecycleAdapter.setOnItemClickListener(this)
        mRecycleView.adapter = appRecycleAdapter

        if (activity != null) {
            // BIND_AUTO_CREATE creates the service if needed; results only arrive after
            // onServiceConnected registers this fragment.
            activity?.bindService(Intent(activity, CleanerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        }

        mBtnUnInstall.setOnClickListener {
            // Package names of checked rows are gathered first and uninstalled afterwards; rows
            // with a null name are skipped, and with nothing checked the tap does nothing.
            val pkgList: ArrayList<String> = ArrayList()
            for (i in mData.indices) {
                if (mData[i].mIsChecked) {
                    mData[i].mAppPackageName?.let { it1 -> pkgList.add(it1) }
                }
            }
            for (pkg in pkgList) {
                // Each package gets its own uninstall call with the same code 11 that
                // onActivityResult checks.
                CommonUtil.uninstallApp(this@InstalledAppsFragment, pkg, 11)
            }
        }
    }

    private fun getData() {
        mData = ArrayList()
    }

    /**
     * The dialog reads mData[position] when it is built and again when uninstall is tapped, so it
     * uses whatever entry sits at that index then.
     */
    override fun onItemClicked(position: Int) {
        LogTracer.print(TAG, "onItemClicked$position")
        Log.i(TAG, "onItemClicked: ========== position$position")

        //show pop window
        val listener = object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                when (view?.id) {
                    R.id.text_view_cancel -> {
                        dialog?.dismiss()
                    }

                    // The dialog is dismissed before the uninstall starts; a null package name
                    // skips the uninstall.
                    R.id.un_install -> {
                        dialog?.dismiss()
                        mData[position].mAppPackageName?.let {
                            CommonUtil.uninstallApp(
                                this@InstalledAppsFragment,
                                it, 11
                            )
                        }
                    }
                }
            }
        }

        activity?.let {
            // The returned dialog's views are filled in after it is created, so the listener is
            // built first and passed in.
            val uninstallDialog = DialogManager.showConfirmUnInstallDialog(it, listener)
            val appIcon = uninstallDialog.findViewById<ImageView>(R.id.app_icon)
            appIcon.setImageDrawable(mData[position].mAppIcon)
            val appName = uninstallDialog.findViewById<TextView>(R.id.app_name)
            appName.text = mData[position].mAppName
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            // mLastUpdateDate is taken as milliseconds since the epoch and formatted as
            // year-month-day in the default time zone.
            val date = Date(mData[position].mLastUpdateDate)
            val time = formatter.format(date)

            // The string resource receives version, formatted date and human-readable size, in
            // that order.
            val appInfoTest = String.format(
                resources.getString(R.string.deep_clean_dialog_app_info_text),
                mData[position].mVersion, time, DataCleanManager.getFormatSize(mData[position].mAppSize)
            )
            val packageName = String.format(resources.getString(R.string.deep_clean_dialog_package_name_text),
                mData[position].mAppPackageName
            )

            val appInfo = uninstallDialog.findViewById<TextView>(R.id.app_info)
            appInfo.text = appInfoTest

            val pkgName = uninstallDialog.findViewById<TextView>(R.id.package_name)
            pkgName.text = packageName

            val viewDetail = uninstallDialog.findViewById<TextView>(R.id.text_view_detail)
            viewDetail.setOnClickListener {
                // A tap opens the system app-details screen and closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.parse("package:" + mData[position].mAppPackageName)
                    intent.data = uri
                    safedk_Fragment_startActivity(this, intent)
                    uninstallDialog.dismiss()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME)
                    // API 8 expects the package under "pkg", and older releases under the longer
                    // Settings extra key.
                    val appPkgName = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) APP_PKG_NAME_22 else APP_PKG_NAME_21
                    intent.putExtra(appPkgName, mData[position].mAppPackageName)
                    safedk_Fragment_startActivity(this, intent)
                    uninstallDialog.dismiss()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: ========== requestCode${requestCode}resultcode: $resultCode")
        // Only code 11, the code used for uninstalls here, opens the completion screen; other
        // codes just trigger the rescan below.
        if (requestCode == 11) {
            showCompleteDialog()
        }
        // Rescanning makes the service report again, which refreshes the list through
        // updateAppInfo; nothing happens if the service is not bound.
        mCleanService?.scanAppUsageStatus()
        mCleanService?.scanStorageUsage()
    }

    fun showCompleteDialog() {
        val intent = Intent(requireActivity(), ExecCompleteActivity::class.java)
        safedk_Fragment_startActivity(this, intent)
    }

    /**
     * Deregistering before unbinding stops the service from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        mCleanService?.removeFileStatus(this)
        activity?.unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    override fun updateAppInfo(appInfoList: List<AppInfo>, totalAppSize: Long) {
        // Both guards drop updates that arrive after the fragment has left its activity, since the
        // block below needs requireActivity and resources.
        if (activity == null) {
            return
        }

        if (!isAdded) {
            return
        }

        // The list and views are changed on the UI thread, because RecyclerView and TextView
        // updates must happen there.
        requireActivity().runOnUiThread {
            // The existing list is cleared and refilled instead of being replaced, so the object
            // handed to the adapter stays the same one.
            mData.clear()
            mData.addAll(appInfoList)
            appRecycleAdapter.notifyDataSetChanged()
            // For example, 42 apps totalling a given byte count show the count 42 and the size as
            // formatted by DataCleanManager.getFormatSize.
            installAppInfo.text = String.format(resources.getString(R.string.app_mount_size_text),
                    appInfoList.size, DataCleanManager.getFormatSize(totalAppSize))
            mScanIcon.clearAnimation()
            mScanIcon.visibility = View.GONE
            mScanText.visibility = View.GONE
            installAppInfo.visibility = View.VISIBLE
        }
    }

    /**
     * These FileStatus callbacks are accepted and ignored; this screen uses only the two-argument
     * updateAppInfo.
     */
    override fun updateAppInfrequentUseInfo(
        infrequentUseList: List<AppInfo>,
        totalSize: Long
    ) {
    }

    override fun updateAppInfo(
        installInfoChild: List<BaseNode>,
        unInstallInfoChild: List<BaseNode>,
        totalAppSize: Long
    ) {
    }

    override fun obtainUsagePermission() {
    }

    override fun onStorageInfo(listStorageStats: Map<String, Double>?) {
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The binder is assumed to be the service's own CleanerServiceBinder, which works
            // because the service is bound in-process by its class.
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService!!.setFileStatus(this@InstalledAppsFragment)
        }
        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }
}
