/*
 * Shows the large files that a bound cleaner service reports, and lets the user filter them by
 * type, sort them, open them and delete a selection. When the service connects, the activity
 * registers itself for file status and asks the service to report all files. Each report, handled
 * on the UI thread, refills both the full list and the displayed list, then reapplies the current
 * type filter and sort order. Deletion is handed to the service. The completion callback starts a
 * cleaning screen that carries the freed size and a follow-up completion intent.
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

import com.safedk.android.utils.Logger
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.FileRecycleAdapter
import com.fennotix.rock.file.explorer.manager.adapters.FileRecycleAdapter.OnClickListener
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileSortSelect
import com.fennotix.rock.file.explorer.manager.bean.FileSortSelect.SortModel
import com.fennotix.rock.file.explorer.manager.bean.FileType
import com.fennotix.rock.file.explorer.manager.bean.FileTypeSelect
import com.fennotix.rock.file.explorer.manager.bean.FileTypeSelect.TypeModel
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityLargeFilesSelectBinding
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.service.CleanerService.CleanerServiceBinder
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanCompletedActivity

import java.text.Collator

class LargeFilesSelectActivity : BaseFileDeleteActivity<ActivityLargeFilesSelectBinding>(), VideoAudioStatus,
    OnClickListener {

    private lateinit var mAdapter: FileRecycleAdapter
    /**
     * Starts largest-first: MODEL3 sorts by size descending, the same order as the sort fallback
     * branch.
     */
    private var mSortModel = SortModel.MODEL3
    /**
     * Starts with no type filter: MODEL1 copies every file from the full list.
     */
    private var mTypeModel = TypeModel.MODEL1

    /**
     * The activity is registered as the status listener before notifyAllFile is called, so the
     * report the service sends is delivered to this activity.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerServiceBinder).service
            mCleanService?.setAllFileStatus(this@LargeFilesSelectActivity)
            mCleanService!!.notifyAllFile()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    /**
     * The freed byte count and the completion screen's intent both go into the cleaner screen's
     * intent, so completion is reached through that screen.
     */
    override fun deleteComplete(fileSize: Long) {
        val intent = CleanerActivity.generateIntent(
            this,
            fileSize,
            CleanCompletedActivity.generateIntent(this),
        )
        safedk_Activity_startActivity(this, intent)
    }

    /**
     * If the service is not yet connected, the request is silently dropped.
     */
    override fun delete(deleteFiles: MutableList<FileInfo>) {
        mCleanService?.deleteFiles(deleteFiles)
    }

    override fun init() {
        initToolbar()
        initRecyclerView()
        initClick()
        // 绑定Service
        bindService(Intent(this, CleanerService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    private fun initClick() {
        mBinding.btnDelete.setOnClickListener {
            deleteFiles()
        }
        mBinding.type.ivSelect.setOnClickListener {
            showTypePop()
        }
        mBinding.menu.setOnClickListener {
            showSortPop()
        }
    }

    /**
     * The listener is removed before unbinding, and the reference is cleared afterwards so later
     * delete calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }

    private fun initRecyclerView() {
        mAdapter = FileRecycleAdapter(this, mData)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnClickListener(this)
    }

    fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
    }

    /**
     * After a sort is chosen, the stored model is updated before sorting, because sortData reads
     * the field rather than a parameter.
     */
    private fun showSortPop() {
        FileSortSelect.Builder(this).setModel(this.mSortModel).setOnSelectClick {
            mSortModel = it
            sortData()
            mAdapter.refreshData()
        }.build().showSelect()
    }

    private fun showTypePop() {
        FileTypeSelect.Builder(this).setModel(this.mTypeModel).setOnSelectClick {
            mTypeModel = it
            selectTypeData()
            mAdapter.refreshData()
        }.build().showSelect()
    }

    /**
     * Sorts the displayed list in place and leaves the full list in its original order. Name sorts
     * use the default-locale Collator. For example, sizes 5, 20 and 10 become 20, 10, 5 under
     * MODEL3 and 5, 10, 20 under MODEL4.
     */
    private fun sortData() {
        mData.sortWith { f1, f2 ->
            when (mSortModel) {
                SortModel.MODEL1 ->
                    Collator.getInstance().compare(f1.fileName, f2.fileName)

                SortModel.MODEL2 -> Collator.getInstance().compare(f2.fileName, f1.fileName)
                SortModel.MODEL3 -> f2.fileSize.compareTo(f1.fileSize)
                SortModel.MODEL4 -> f1.fileSize.compareTo(f2.fileSize)
                else -> f2.fileSize.compareTo(f1.fileSize)
            }
        }
    }

    /**
     * Rebuilds the displayed list from the full list, so switching filters never loses files that
     * an earlier filter hid. It also updates the type label, re-sorts and recomputes the delete
     * button state.
     */
    private fun selectTypeData() {
        mData.clear()
        when (mTypeModel) {
            TypeModel.MODEL1 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_all)
                mData.addAll(mAllData)
            }

            TypeModel.MODEL2 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_audio)
                mAllData.forEach {
                    if (it.fileType == FileType.AUDIO) {
                        mData.add(it)
                    }
                }
            }

            TypeModel.MODEL3 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_image)
                mAllData.forEach {
                    if (it.fileType == FileType.IMAGE) {
                        mData.add(it)
                    }
                }
            }

            TypeModel.MODEL4 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_video)
                mAllData.forEach {
                    if (it.fileType == FileType.VIDEO) {
                        mData.add(it)
                    }
                }
            }

            // Documents group five types: PPT, Word, Excel, PDF and TXT.
            TypeModel.MODEL5 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_document)
                mAllData.forEach {
                    if (it.fileType == FileType.PPT || it.fileType == FileType.WORD
                        || it.fileType == FileType.EXCEL || it.fileType == FileType.PDF
                        || it.fileType == FileType.TXT
                    ) {
                        mData.add(it)
                    }
                }
            }

            // HTML, ZIP and OTHER are grouped together under the "other" label.
            TypeModel.MODEL6 -> {
                mBinding.type.tvType.text = getString(R.string.file_type_other)
                mAllData.forEach {
                    if (it.fileType == FileType.HTML || it.fileType == FileType.ZIP
                        || it.fileType == FileType.OTHER
                    ) {
                        mData.add(it)
                    }
                }
            }
        }
        sortData()
        setDeleteButtonState()
    }

    /**
     * The delete button is enabled only if at least one visible file is selected. A selected file
     * hidden by the current filter does not count. The loop keeps scanning after the first match,
     * which is harmless to the result.
     */
    private fun setDeleteButtonState() {
        var selectedCount = false
        for (fileInfo in mData) {
            if (fileInfo.isSelect) {
                selectedCount = true
            }
        }
        mBinding.btnDelete.isEnabled = selectedCount
    }

    override fun onItemClicked(pos: Int) {
        openFile(pos)
    }

    /**
     * The adapter supplies the selection flag directly, with no rescan of the list.
     */
    override fun onItemSelectStatus(isSelect: Boolean) {
        mBinding.btnDelete.isEnabled = isSelect
    }

    /**
     * runOnUiThread is needed because the report may arrive off the main thread, and both lists
     * are bound to the adapter's views. A null list is treated as empty. The empty check uses the
     * unfiltered list, so a filter that matches nothing still shows the list view. After
     * selectTypeData, the delete button is forced off, which overrides the state that
     * selectTypeData computed.
     */
    override fun onAllFileStatus(allFile: List<FileInfo>?) {
        super.onAllFileStatus(allFile)
        runOnUiThread {
            mData.clear()
            mAllData.clear()
            allFile?.let {
                mData.addAll(it)
                mAllData.addAll(it)
            }
            if (mData.isNotEmpty()) {
                selectTypeData()
                sortData()
                mAdapter.refreshData()
                mBinding.btnDelete.isEnabled = false
            } else {
                showEmpty()
            }
        }
    }

    /**
     * The sort menu is hidden along with the content, because there is nothing to sort.
     */
    private fun showEmpty() {
        mBinding.content.visibility = View.GONE
        mBinding.menu.visibility = View.GONE
        mBinding.emptyRoot.emptyRoot.visibility = View.VISIBLE
        mBinding.emptyRoot.emptyTv.text = getString(R.string.text_no_large_file)
    }

    override fun getViewBinding(): ActivityLargeFilesSelectBinding {
        return ActivityLargeFilesSelectBinding.inflate(layoutInflater)
    }

    override fun activity(): Activity {
        return this
    }

    companion object {
        /**
         * The returned intent carries no extras. The file list comes from the service after
         * binding.
         */
        fun generateIntent(
            context: Context,
        ): Intent {
            return Intent(context, LargeFilesSelectActivity::class.java)
        }

        // Logs the call, then starts the activity if an intent was given
        @JvmStatic
        fun safedk_Activity_startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
