/*
 * Shows a selectable list of audio files reported by a bound CleanerService, and lets the user
 * delete the selected ones or open one. init binds the service, and the connection registers this
 * activity as the VideoAudioStatus listener. Audio results then arrive through onAudioStatus,
 * which rebuilds mDatas in place and refreshes the adapter that holds the same list. The toolbar
 * button toggles between select-all and cancel-all by swapping its own click listener, and adapter
 * callbacks move it back to the matching state. Deleting and opening each go through a
 * confirmation dialog built by DialogManager, and onDestroy deregisters before unbinding.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.VideoAudioAdapter
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.MusicInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.bean.VideoInfo
import com.fennotix.rock.file.explorer.manager.databinding.ActivityMyVideoAudioBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.FileOpenUtils
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.utils.ToastUtils
import com.fennotix.rock.file.explorer.manager.view.CustomDialog
import java.text.SimpleDateFormat
import java.util.Date

class MyAudioActivity : BaseVBActivity<ActivityMyVideoAudioBinding>(),
    VideoAudioAdapter.OnClickListener, VideoAudioStatus {

    /**
     * Created in init after mDatas exists. onAudioStatus and the select toggles call
     * notifyDataSetChanged on it, so it must be set before any service results arrive.
     */
    private lateinit var videoAudioRecycleAdapter: VideoAudioAdapter

    /**
     * Null until the service connects and again after onDestroy. Every use goes through ?. so
     * calls made before the connection do nothing.
     */
    private var mCleanService: CleanerService? = null
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the binder comes from CleanerService. Registering here means this
            // activity gets status callbacks only once the connection exists.
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService?.setVideoAudioStatus(this@MyAudioActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Backing list shared by reference with the adapter. It starts empty and is filled only by
     * onAudioStatus, which clears and refills it rather than replacing it, so the adapter keeps
     * pointing at the current items.
     */
    private lateinit var mDatas: ArrayList<FileInfo>

    override fun getViewBinding(): ActivityMyVideoAudioBinding =
        ActivityMyVideoAudioBinding.inflate(layoutInflater)

    override fun init() {
        initToolbar()
        val linearLayoutManager = LinearLayoutManager(this@MyAudioActivity)
        mBinding.recycler.layoutManager = linearLayoutManager
        // Must run before the adapter is built, because mDatas is lateinit and the adapter
        // receives this very instance.
        getDatas()
        videoAudioRecycleAdapter = VideoAudioAdapter(this@MyAudioActivity, mDatas)
        videoAudioRecycleAdapter.setOnClickListener(this)

        mBinding.recycler.adapter = videoAudioRecycleAdapter
        val intent = Intent(this@MyAudioActivity, CleanerService::class.java)
        // Bound after the adapter exists, since onAudioStatus touches videoAudioRecycleAdapter.
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)

        // Collects each selected row into a MusicInfo with its path and size, and sums the sizes.
        // For two selected files of 3,000,000 and 2,000,000 bytes, deleteCount is 2 and deleteSize
        // is 5,000,000, and both go into the dialog text. With nothing selected no dialog appears.
        mBinding.btnDelete.setOnClickListener {
            val mSelectedFiles = java.util.ArrayList<MusicInfo>()
            var deleteSize: Long = 0
            for (i in mDatas.indices) {
                if (mDatas[i].isSelect) {
                    val imageInfo = MusicInfo()
                    imageInfo.path = mDatas[i].filePath
                    imageInfo.size = mDatas[i].fileSize
                    deleteSize += mDatas[i].fileSize
                    mSelectedFiles.add(imageInfo)
                }
            }
            val deleteCount = mSelectedFiles.size
            if (mSelectedFiles.isNotEmpty()) {
                val finalMSelectedFiles = mSelectedFiles
                val dialogItemClickListener = object : CustomDialog.OnCustomDialogItemClickListener {
                    override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                        when (view?.id) {
                            R.id.text_view_cancel -> {
                                dialog?.dismiss()
                            }
                            R.id.confirm -> {
                                // Deletion is handed to the service only when write permission is
                                // held. Otherwise the dialog stays open and permission is
                                // requested, so the user can confirm again afterwards.
                                if (PermissionChecker.checkStorageWritePermission(this@MyAudioActivity)) {
                                    dialog?.dismiss()
                                    mCleanService?.deleteAudioFiles(finalMSelectedFiles)
                                } else {
                                    PermissionChecker.obtainStoragePermission(this@MyAudioActivity)
                                }

                            }
                        }
                    }
                }
                val dialog =
                    DialogManager.showConfirmDeleteFileDialog(this, dialogItemClickListener)
                val dialog_text2 =
                    String.format(
                        resources.getString(R.string.my_video_audio_file_delete_text),
                        deleteCount,
                        DataCleanManager.getFormatSize(deleteSize)
                    )
                dialog.findViewById<TextView>(R.id.delete_info).text = dialog_text2
            }
        }
    }

    override fun obtainStoragePermission() {
    }

    private fun getDatas() {
        mDatas = ArrayList()
    }

    /**
     * Also installs the first select-all listener. That listener reads mDatas only when clicked,
     * so running before getDatas is fine.
     */
    private fun initToolbar() {
        val toolbar: Toolbar = mBinding.toolbarRoot.toolbar
        toolbar.title = resources.getString(R.string.title_toolbar_my_audios)
        setSupportActionBar(toolbar)
        setAllSelect()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAllSelect() {
        mBinding.toolbarRoot.selectAll.text =
            getString(com.fennotix.rock.file.explorer.manager.R.string.label_select_all)
        mBinding.toolbarRoot.selectAll.setOnClickListener {
            if (mDatas.isNotEmpty()) {
                for (imageInfo in mDatas) {
                    imageInfo.isSelect = true
                }
                videoAudioRecycleAdapter.notifyDataSetChanged()
                mBinding.btnDelete.isEnabled = true
                setAllCancelSelect()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setAllCancelSelect() {
        mBinding.toolbarRoot.selectAll.text =
            getString(com.fennotix.rock.file.explorer.manager.R.string.label_cancel_all)
        mBinding.toolbarRoot.selectAll.setOnClickListener {
            if (mDatas.isNotEmpty()) {
                for (imageInfo in mDatas) {
                    imageInfo.isSelect = false
                }
                videoAudioRecycleAdapter.notifyDataSetChanged()
                mBinding.btnDelete.isEnabled = false
                setAllSelect()
            }
        }
    }


    override fun onDestroy() {
        // Deregisters first so the service stops calling back into a finishing activity, then
        // unbinds and drops the reference before super.onDestroy.
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    /**
     * Reuses the delete-confirmation dialog as an open prompt by relabeling its title, info line
     * and confirm button. On confirm, FileOpenUtils builds an intent for the file at position. A
     * null intent just closes the dialog, and a failing startActivity, such as when no app handles
     * the type, shows a toast instead of crashing.
     */
    override fun onItemClicked(position: Int) {
        LogTracer.print(TAG, "onItemClicked" + position)
        val onCustomDialogItemClickListener = object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                when (view?.id) {
                    R.id.text_view_cancel -> {
                        dialog?.dismiss()
                    }
                    R.id.confirm -> {
                        val intent = FileOpenUtils.openFile(
                            AppConfig.getInstance().applicationContext, mDatas[position].filePath
                        )
                        if (intent != null) {
                            try {
                                startActivity(intent)
                            } catch (ex: Exception) {
                                ToastUtils.showLongToast(
                                    this@MyAudioActivity,
                                    this@MyAudioActivity.getString(R.string.label_open_file_no_app)
                                )
                            }
                        }
                        dialog?.dismiss()
                    }
                }
            }
        }
        val dialog =
            DialogManager.showConfirmDeleteFileDialog(this, onCustomDialogItemClickListener)

        val dialog_text2 = String.format(resources.getString(R.string.text_file_open_text),
            mDatas[position].filePath,
            DataCleanManager.getFormatSize(mDatas[position].fileSize))
        dialog.findViewById<TextView>(R.id.textView)
            .text = resources.getString(R.string.title_open_file_dialog)
        dialog.findViewById<TextView>(R.id.delete_info).text = dialog_text2
        dialog.findViewById<TextView>(R.id.confirm).text = getString(R.string.text_open)
    }

    /**
     * status drives the delete button directly. When it is false, the toolbar button returns to
     * select-all.
     */
    override fun onItemSelectStatus(status: Boolean) {
        mBinding.btnDelete.isEnabled = status
        if (!status) {
            setAllSelect()
        }
    }

    /**
     * When status is false, the toolbar button switches to cancel-all.
     */
    override fun onItemNoSelectStatus(status: Boolean) {
        if (!status) {
            setAllCancelSelect()
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SimpleDateFormat")
    override fun onAudioStatus(fileInfos: List<MusicInfo>?, fileCount: Int, filesSize: Long) {
        // Posting to the UI thread lets the caller be on any thread, while mDatas and the views
        // still change on the main thread.
        runOnUiThread {
            mDatas.clear()
            if (!fileInfos.isNullOrEmpty()) {
                // Works on a copy, so later changes to the caller's list do not affect this loop.
                val list = java.util.ArrayList<MusicInfo>()
                list.addAll(fileInfos)
                for (image in list) {
                    val info = FileInfo()
                    info.fileIcon = ContextCompat.getDrawable(this,
                        R.drawable.ic_icon_audio_file)
                    info.fileName = image.name
                    info.filePath = image.path
                    val data = image.modifiedTime
                    val timeStr = data.toString()
                    var time = 0L
                    // A 10-digit value is a timestamp in seconds; convert it to milliseconds
                    time = if (timeStr.length == 10) data * 1000 else data
                    // Example: 1600000000 has 10 digits and becomes 1600000000000 ms, while a
                    // 13-digit value is used unchanged. Dates are formatted in the device's
                    // default time zone, and a modifiedTime of zero or less leaves fileDate unset.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    if (image.modifiedTime > 0) {
                        val date = simpleDateFormat.format(Date(time))
                        info.fileDate = date
                    }
                    info.fileSize = image.size
                    mDatas.add(info)
                }
                val dialog_text2 = String.format(resources.getString(R.string.my_audio_file_size_text),
                    fileCount)
                mBinding.fileCount.text = dialog_text2
                mBinding.fileSize.text = DataCleanManager.getFormatSize(filesSize)
            } else {
                val dialog_text2 = String.format(resources.getString(R.string.my_audio_file_size_text),
                    0)
                mBinding.fileCount.text = dialog_text2
                mBinding.fileSize.text = DataCleanManager.getFormatSize(0)
            }
            videoAudioRecycleAdapter.notifyDataSetChanged()
            // Delete is disabled after every refresh until the adapter reports a selection again
            // through onItemSelectStatus.
            mBinding.btnDelete.isEnabled = false
        }
    }

    /**
     * Video results are not shown on this screen, so this callback does nothing.
     */
    override fun onVideoStatus(fileInfos: List<VideoInfo>?, fileCount: Int, filesSize: Long) {
    }


    companion object {
        private val TAG = MyAudioActivity::class.java.simpleName
    }
}
