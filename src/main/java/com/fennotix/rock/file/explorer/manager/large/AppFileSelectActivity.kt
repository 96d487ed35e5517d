/*
 * Shows a single-column list of files from the cleaner service's media scan, filtered to one
 * category chosen by the launching intent, and lets the user select and delete them. init reads
 * the extras, wires the delete button, toolbar and list, then binds CleanerService. Once
 * connected, the activity registers itself as the scan listener and starts the scan, and
 * onMediaScanComplete fills the base class's shared mData list. Adapter callbacks and the
 * toolbar's select-all button keep the delete button's enabled state and the toolbar label in
 * step, and delete hands the chosen files to the service.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.FileRecycleAdapter
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileType
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.databinding.ActivityAppFileSelectBinding
import com.fennotix.rock.file.explorer.manager.db.model.ScanAppCleanerStatus
import com.fennotix.rock.file.explorer.manager.service.CleanerService

class AppFileSelectActivity : BaseFileDeleteActivity<ActivityAppFileSelectBinding>(), ScanAppCleanerStatus,
    FileRecycleAdapter.OnClickListener {
    private var mToolbar = ""
    private var mSource = ""
    private var mType = -1
    private lateinit var mAdapter: FileRecycleAdapter
    override fun onCacheScanComplete(isSuccess: Boolean, size: Long) {
        super.onCacheScanComplete(isSuccess, size)
    }

    override fun init() {
        // A missing type extra leaves mType at -1, which matches neither filter in
        // onMediaScanComplete, so the list stays empty and the select-all button is hidden.
        mType = intent.getIntExtra("intent_key_type", -1)
        mToolbar = intent.getStringExtra("intent_key_toolbar").orEmpty()
        mBinding.btnDelete.setOnClickListener {
            deleteFiles()
        }
        initToolbar()
        // The adapter must exist before the service is bound, because the scan callback calls
        // mAdapter.refreshData.
        initRecyclerView()
        bindService(
            Intent(this, CleanerService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )
    }


    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            // The listener is registered before the scan starts, so the result is delivered to
            // this activity.
            mCleanService?.setScanAppCleanerStatus(this@AppFileSelectActivity)
            mCleanService?.scanWhatsAppMedia(true)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    override fun delete(deleteFiles: MutableList<FileInfo>) {
        // Uses a safe call, so a delete request before the service connects, or after onDestroy
        // clears it, does nothing.
        mCleanService?.deleteAppFiles(deleteFiles)
    }

    override fun deleteComplete(size: Long) {

    }

    private fun initRecyclerView() {
        mAdapter = FileRecycleAdapter(this, mData)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(this)
    }

    private fun initToolbar() {
        mBinding.toolbarRoot.toolbar.title = mToolbar
        setSupportActionBar(mBinding.toolbarRoot.toolbar)
        setAllSelect()
    }

    /**
     * Puts the toolbar button into select-all mode. A click on an empty list is ignored and the
     * mode stays. Otherwise every item is marked, delete is enabled and the button flips to
     * cancel-all mode; setAllCancelSelect is the mirror image, so the two keep replacing each
     * other's click listener.
     */
    private fun setAllSelect() {
        mBinding.toolbarRoot.selectAll.text = getString(R.string.label_select_all)
        mBinding.toolbarRoot.selectAll.setOnClickListener {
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
        mBinding.toolbarRoot.selectAll.text = getString(R.string.label_cancel_all)
        mBinding.toolbarRoot.selectAll.setOnClickListener {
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
        // The list is rebuilt on every result, so a rescan replaces old entries rather than
        // appending; filtering runs on the callback's thread and only view updates are posted to
        // the UI thread. For example, with mType 3 and a list of two audio files and one image,
        // mData ends with the two audio entries.
        mData.clear()
        list?.forEach {
            if (mType == 3 && it.fileType == FileType.AUDIO) {
                mData.add(it)
            }
            if (mType == 4 && FileTypeUtils.isAppCanDeleteFile(it)) {
                mData.add(it)
            }
        }
        runOnUiThread {
            if (mData.isEmpty()) {
                mBinding.toolbarRoot.selectAll.visibility = View.GONE
            }
            // Nothing is selected after a scan, so delete starts disabled.
            mBinding.btnDelete.isEnabled = false
            mAdapter.refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity unregisters as scan listener before unbinding, and the field is cleared so
        // later safe calls on it do nothing.
        mCleanService?.removeScanAppCleanerStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }

    /**
     * 打开文件
     * @param position
     */
    override fun onItemClicked(position: Int) {
        openFile(position)
    }

    override fun onItemSelectStatus(isSelect: Boolean) {
        // A false value disables delete and resets the toolbar button to select-all mode.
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

    override fun getViewBinding(): ActivityAppFileSelectBinding =
        ActivityAppFileSelectBinding.inflate(layoutInflater)

    override fun activity(): Activity {
        return this
    }

    companion object {
        /**
         * The extra keys written here must match those read in init; type 3 keeps audio files and
         * type 4 keeps files that FileTypeUtils.isAppCanDeleteFile accepts.
         */
        fun generateIntent(
            context: Context,
            type: Int,
            toolbar: String
        ): Intent {
            val intent = Intent(
                context, AppFileSelectActivity::class.java
            )
            intent.putExtra("intent_key_toolbar", toolbar)
            intent.putExtra("intent_key_type", type)
            return intent
        }
    }
}
