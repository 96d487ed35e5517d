/*
 * Shows images or videos from the cleaner service's media scan in a three-column grid, and lets
 * the user delete a selection after a confirmation dialog. The launching intent's type decides
 * which kind is kept (1 images, 2 videos) and how a tapped item opens. init wires the views and
 * binds CleanerService. On connection the activity registers as scan listener and starts the scan,
 * and onMediaScanComplete turns matching FileInfo entries into ImageInfo items in mData, which the
 * adapter shares. The select-all button and adapter callbacks keep the selection, delete button
 * and toolbar label consistent, and deleteFile hands the chosen paths to the service.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.AppImageVideoSelectAdapter
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileType
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityAppImageVideoSelectBinding
import com.fennotix.rock.file.explorer.manager.db.model.ScanAppCleanerStatus
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.FileOpenUtils
import com.fennotix.rock.file.explorer.manager.utils.ImageLoadUtils
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.utils.ToastUtils
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

class AppImageVideoSelectActivity : BaseVBActivity<ActivityAppImageVideoSelectBinding>(),
    ScanAppCleanerStatus, AppImageVideoSelectAdapter.OnClickListener {
    private var mToolbar = ""
    private var mType = -1
    private lateinit var mAdapter: AppImageVideoSelectAdapter
    /**
     * Passed by reference to the adapter, so in-place changes here show after refreshData.
     */
    private var mData: ArrayList<ImageInfo> = ArrayList()
    private var mCleanService: CleanerService? = null
    override fun onCacheScanComplete(isSuccess: Boolean, size: Long) {
        super.onCacheScanComplete(isSuccess, size)
    }

    override fun init() {
        // Any type other than 1 or 2 leaves the grid empty and makes item taps do nothing.
        mType = intent.getIntExtra("intent_key_type", -1)
        mToolbar = intent.getStringExtra("intent_key_toolbar").orEmpty()
        mBinding.btnDelete.setOnClickListener {
            deleteFile()
        }
        initToolbar()
        initRecyclerView()
        bindService(
            Intent(
                this, CleanerService::class.java
            ), serviceConnection, BIND_AUTO_CREATE
        )
    }


    private fun initRecyclerView() {
        // Created before the service is bound because the scan callback refreshes it.
        mAdapter = AppImageVideoSelectAdapter(this, mData)
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(this)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            // Registration comes before the scan starts, so the result is delivered to this
            // activity.
            mCleanService?.setScanAppCleanerStatus(this@AppImageVideoSelectActivity)
            mCleanService?.scanWhatsAppMedia(true)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters before unbinding and clears the field, so later safe calls on the service do
        // nothing.
        mCleanService?.removeScanAppCleanerStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbar.title = mToolbar
        setSupportActionBar(mBinding.toolbar.toolbar)
        setAllSelect()
    }

    /**
     * Select-all mode. On a non-empty list a click marks every item, enables delete and swaps to
     * cancel-all mode; on an empty list the click is ignored. setAllCancelSelect mirrors this, and
     * each installs the other's listener.
     */
    private fun setAllSelect() {
        mBinding.toolbar.selectAll.text = getString(R.string.label_select_all)
        mBinding.toolbar.selectAll.setOnClickListener {
            if (mData.isNotEmpty()) {
                mData.forEach {
                    it.isSelect = true
                }
                mAdapter.refreshData()
                mBinding.btnDelete.isEnabled = true
                setAllCancelSelect()
            }
        }
    }

    private fun setAllCancelSelect() {
        mBinding.toolbar.selectAll.text = getString(R.string.label_cancel_all)
        mBinding.toolbar.selectAll.setOnClickListener {
            if (mData.isNotEmpty()) {
                mData.forEach {
                    it.isSelect = false
                }
                mAdapter.refreshData()
                mBinding.btnDelete.isEnabled = false
                setAllSelect()
            }
        }
    }

    override fun onMediaScanComplete(isSuccess: Boolean, list: MutableList<FileInfo>?) {
        // Rebuilt on each scan result, so a rescan replaces old items; conversion runs on the
        // callback's thread and only view updates are posted to the UI thread.
        mData.clear()
        when (mType) {
            1 -> {
                // Each kept entry becomes an ImageInfo carrying name, size and path in
                // fistImgPath; that path is later used both to open the item and to delete it.
                list?.forEach {
                    if (it.fileType == FileType.IMAGE) {
                        val imageInfo = ImageInfo()
                        imageInfo.name = it.fileName
                        imageInfo.size = it.fileSize
                        imageInfo.fistImgPath = it.filePath
                        mData.add(imageInfo)
                    }
                }

            }

            2 -> {
                list?.forEach {
                    if (it.fileType == FileType.VIDEO) {
                        val imageInfo = ImageInfo()
                        imageInfo.name = it.fileName
                        imageInfo.size = it.fileSize
                        imageInfo.fistImgPath = it.filePath
                        mData.add(imageInfo)
                    }
                }
            }
        }
        runOnUiThread {
            // An empty result hides the select-all button, since there is nothing to select.
            if (mData.isEmpty()) {
                mBinding.toolbar.selectAll.visibility = View.GONE
            }
            // No item starts selected, so delete stays disabled until a selection is made.
            mBinding.btnDelete.isEnabled = false
            mAdapter.refreshData()

        }
    }

    /**
     * 删除文件
     */
    private fun deleteFile() {
        // Copies only the path and size of each selected item into new ImageInfo objects and sums
        // the sizes in l for the dialog text. For example, two selected items of size 1000 and
        // 2048 give size1 = 2 and l = 3048.
        val deleteFiles: MutableList<ImageInfo> =
            ArrayList()
        val size = mData.size
        var l = 0L
        for (i in 0 until size) {
            if (mData[i].isSelect) {
                val info = ImageInfo()
                info.fistImgPath = mData[i].fistImgPath
                info.size = mData[i].size
                l += mData[i].size
                deleteFiles.add(info)
            }
        }
        val size1 = deleteFiles.size
        // With nothing selected, no dialog appears and nothing is deleted.
        if (deleteFiles.isNotEmpty()) {
            val dialog = DialogManager.showConfirmDeleteFileDialog(this,
                object : CustomDialog.OnCustomDialogItemClickListener {
                    override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                        when (view?.id) {
                            R.id.text_view_cancel -> {
                                dialog?.dismiss()
                            }

                            R.id.confirm -> {
                                // Without write permission the dialog stays open and permission is
                                // requested, so the user can confirm again after granting it.
                                if (PermissionChecker.checkStorageWritePermission(this@AppImageVideoSelectActivity)) {
                                    mCleanService?.deleteAppImageVideoFiles(deleteFiles)
                                    dialog?.dismiss()
                                } else {
                                    PermissionChecker.obtainStoragePermission(this@AppImageVideoSelectActivity)
                                }
                            }
                        }
                    }
                })
            // The dialog is already built, so its info text is filled in afterwards; the format
            // string receives the count and the total size formatted by
            // DataCleanManager.getFormatSize.
            val infoText: TextView = dialog.findViewById(R.id.delete_info)
            var deleteInfo = resources.getString(R.string.my_video_audio_file_delete_text)
            deleteInfo =
                String.format(deleteInfo, size1, DataCleanManager.getFormatSize(l))
            infoText.text = deleteInfo
        }
    }

    /**
     * 打开文件
     * @param position
     */
    override fun onItemClicked(
        iv: ImageView, position: Int
    ) {
        // Type 1 enlarges the image from the tapped ImageView; type 2 asks FileOpenUtils for an
        // intent to view the video in another app.
        when (mType) {
            1 -> {
                ImageLoadUtils.showBigPicture(this, iv, mData[position].fistImgPath)
            }

            2 -> {
                val intent = FileOpenUtils.openFile(
                    AppConfig.getInstance().applicationContext, mData[position].fistImgPath
                )
                // A null intent opens nothing; if no app can handle it, startActivity throws and a
                // toast is shown instead.
                if (intent != null) {
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.showLongToast(this, getString(R.string.label_open_file_no_app))
                    }
                }
            }
        }
    }

    override fun onItemSelectStatus(isSelect: Boolean) {
        // A false value disables delete and returns the toolbar button to select-all mode.
        mBinding.btnDelete.isEnabled = isSelect
        if (!isSelect) {
            setAllSelect()
        }
    }

    override fun onItemNoSelectStatus(isSelect: Boolean) {
        // Called with false, this switches the toolbar button to cancel-all mode.
        if (!isSelect) {
            setAllCancelSelect()
        }
    }


    override fun getViewBinding(): ActivityAppImageVideoSelectBinding =
        ActivityAppImageVideoSelectBinding.inflate(layoutInflater)

    companion object {
        // The keys written here must match those read in init; type 1 shows images and type 2
        // shows videos.
        fun generateIntent(
            context: Context,
            type: Int,
            toolbar: String
        ): Intent {
            val intent = Intent(
                context, AppImageVideoSelectActivity::class.java
            )
            intent.putExtra("intent_key_type", type)
            intent.putExtra("intent_key_toolbar", toolbar)
            return intent
        }
    }
}
