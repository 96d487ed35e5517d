/*
 * Shows a list of video files reported by a bound CleanerService and lets the user select files to
 * delete or open one. init fills the list with an empty mData, binds the service and wires the
 * delete button. Once the service connects, the activity registers itself as the VideoAudioStatus
 * listener, and onVideoStatus rebuilds mData on the UI thread. The toolbar's select button flips
 * between select-all and cancel-all by swapping its own click listener. onDestroy unregisters from
 * the service before unbinding.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.TextView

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
import java.util.ArrayList
import java.util.Date

class MyVideoActivity : BaseVBActivity<ActivityMyVideoAudioBinding>(),
    VideoAudioAdapter.OnClickListener,
    VideoAudioStatus {
    /**
     * The list shown by the adapter. onVideoStatus clears and refills this same instance. The
     * delete and select handlers read and write each item's isSelect flag on it.
     */
    private var mData = ArrayList<FileInfo>()
    private lateinit var videoAudioRecycleAdapter: VideoAudioAdapter
    /**
     * Null until onServiceConnected runs and again after onDestroy. Every call goes through ?., so
     * a delete confirmed before the service connects does nothing.
     */
    private var mCleanService: CleanerService? = null
    override fun getViewBinding(): ActivityMyVideoAudioBinding {
        return ActivityMyVideoAudioBinding.inflate(layoutInflater)
    }

    override fun init() {
        initToolbar()
        val mLayoutManager = LinearLayoutManager(this)
        mBinding.recycler.layoutManager = mLayoutManager
        // Reading the data property replaces mData with a new empty list. It must run before the
        // adapter is built so the adapter gets that instance.
        data
        videoAudioRecycleAdapter = VideoAudioAdapter(this, mData)
        videoAudioRecycleAdapter.setOnClickListener(this)
        mBinding.recycler.adapter = videoAudioRecycleAdapter
        val cleanerServiceIntent = Intent(this, CleanerService::class.java)
        // BIND_AUTO_CREATE starts the service if needed. The connection callback arrives later, so
        // mCleanService is not yet set when init returns.
        bindService(cleanerServiceIntent, serviceConnection, BIND_AUTO_CREATE)
        val activity = this
        mBinding.btnDelete.setOnClickListener { view: View? ->
            val size = mData.size.toLong()
            var temp: VideoInfo
            val infos = ArrayList<VideoInfo>()
            var videoSize: Long = 0
            for (i in 0 until size) {
                if (mData[i.toInt()]!!.isSelect) {
                    temp = VideoInfo()
                    temp.path = mData[i.toInt()]!!.filePath
                    temp.size = mData[i.toInt()]!!.fileSize
                    // Sums the sizes of the selected files for the dialog text. For example,
                    // selected files of 1000 and 2500 bytes give videoSize 3500 and a number of 2.
                    videoSize += (mData[i.toInt()]!!.fileSize)
                    infos.add(temp)
                }
            }
            val number = infos.size.toLong()
            // With nothing selected, no dialog is shown.
            if (infos.isNotEmpty()) {
                val di = DialogManager.showConfirmDeleteFileDialog(activity) { dialog: CustomDialog?, v: View? ->
                    when (v?.id) {
                        R.id.text_view_cancel -> {
                            dialog?.dismiss()
                        }

                        // Without write permission the dialog stays open and permission is
                        // requested, so the user must press confirm again.
                        R.id.confirm -> if (PermissionChecker.checkStorageWritePermission(activity)) {
                            dialog?.dismiss()
                            // Deletes the list built when the button was pressed; selection
                            // changes made while the dialog is open are not included.
                            mCleanService?.deleteVideoFiles(infos)
                        } else {
                            PermissionChecker.obtainStoragePermission(activity)
                        }
                    }
                }
                var temp1 = resources.getString(R.string.my_video_audio_file_delete_text)
                // The format string takes the file count and the readable total size.
                temp1 = String.format(temp1, number, (DataCleanManager.getFormatSize(videoSize)))
                val deleteInfo = di.findViewById<TextView>(R.id.delete_info)
                deleteInfo.text = temp1
            }
        }
    }

    private fun initToolbar() {
        mBinding.toolbarRoot.toolbar.title = resources.getString(R.string.title_toolbar_my_videos)
        setSupportActionBar(mBinding.toolbarRoot.toolbar)
        // Runs during init so the toolbar button starts in select-all mode.
        setAllSelect()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAllSelect() {
        mBinding.toolbarRoot.selectAll.text = getString(R.string.label_select_all)
        val activity = this
        mBinding.toolbarRoot.selectAll.setOnClickListener { v: View? ->
            if (!mData.isEmpty()) {
                for (item in mData) {
                    item!!.isSelect = true
                }
                videoAudioRecycleAdapter.notifyDataSetChanged()
                mBinding.btnDelete.isEnabled = true
                activity.setAllCancelSelect()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAllCancelSelect() {
        mBinding.toolbarRoot.selectAll.text = getString(R.string.label_cancel_all)
        val activity = this
        mBinding.toolbarRoot.selectAll.setOnClickListener { v: View? ->
            if (!mData.isEmpty()) {
                for (item in mData) {
                    item!!.isSelect = false
                }
                videoAudioRecycleAdapter.notifyDataSetChanged()
                mBinding.btnDelete.isEnabled = false
                activity.setAllSelect()
            }
        }
    }

    /**
     * A getter with a side effect: each read resets mData to a new empty list.
     */
    private val data: Unit
        get() {
            mData = ArrayList()
        }

    override fun onDestroy() {
        // Unregisters before unbinding, then drops the reference so nothing is called on the
        // service afterwards.
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    /**
     * Reuses the delete-confirmation dialog, relabelling its title, message and confirm button so
     * it asks to open the tapped file instead.
     */
    override fun onItemClicked(pos: Int) {
        LogTracer.print(TAG, "onItemClicked$pos")
        val di = DialogManager.showConfirmDeleteFileDialog(this) { dialog: CustomDialog?, v: View? ->
            when (v?.id) {
                R.id.text_view_cancel -> {
                    dialog?.dismiss()
                }

                R.id.confirm -> {
                    // The intent is null when the file has no path or FileOpenUtils returns none;
                    // then the dialog is only dismissed.
                    val intent = mData[pos]!!
                        .filePath?.let { FileOpenUtils.openFile(AppConfig.getInstance().applicationContext, it) }
                    if (intent != null) {
                        // If starting the activity throws, for example because no app handles the
                        // file, a toast is shown instead.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils.showLongToast(this, getString(R.string.label_open_file_no_app))
                        }
                    }
                    dialog?.dismiss()
                }
            }
        }
        // The dialog is already built at this point; its views are filled in afterwards with the
        // path and formatted size of the item at pos.
        var temp = resources.getString(R.string.text_file_open_text)
        temp = String.format(temp,
            mData[pos]!!.filePath, DataCleanManager.getFormatSize(mData[pos]!!.fileSize)
        )
        val textView = di.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.title_open_file_dialog)
        val deleteInfo = di.findViewById<TextView>(R.id.delete_info)
        deleteInfo.text = temp
        val positive = di.findViewById<TextView>(R.id.confirm)
        positive.text = (getString(R.string.text_open))
    }

    /**
     * The delete button is enabled exactly when the flag is true. A false flag also puts the
     * toolbar button back into select-all mode.
     */
    override fun onItemSelectStatus(isSelectAll: Boolean) {
        mBinding.btnDelete.isEnabled = isSelectAll
        if (!isSelectAll) {
            setAllSelect()
        }
    }

    /**
     * A false flag switches the toolbar button into cancel-all mode.
     */
    override fun onItemNoSelectStatus(isNoSelectAll: Boolean) {
        if (!isNoSelectAll) {
            setAllCancelSelect()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onVideoStatus(video: List<VideoInfo>?, size: Int, totalSize: Long) {
        var tempFile: FileInfo
        runOnUiThread {
            mData.clear()
            if (video != null) {
                if (video.isNotEmpty()) {
                    for (o in video) {
                        tempFile = FileInfo()
                        tempFile.fileIcon = (o.thumbnail)
                        tempFile.fileName = (o.name)
                        tempFile.filePath = (o.path)
                        var tempFileDate = o.date
                        // A 10-digit date is in seconds; convert it to milliseconds
                        if (tempFileDate.toString().length == 10) {
                            tempFileDate *= 1000
                        }
                        // A date of zero or less leaves fileDate unset. For example, 1600000000
                        // has 10 digits, so it is scaled to 1600000000000 before formatting.
                        if (o.date > 0) {
                            tempFile.fileDate = (SimpleDateFormat(
                                "yyyy-MM-dd"
                            ).format(Date(tempFileDate)))
                        }
                        tempFile.fileSize = (o.size)
                        mData.add(tempFile)
                    }
                    // The count shown comes from the size argument, not from the length of the
                    // video list.
                    var temp1 = resources.getString(R.string.my_video_file_size_text)
                    temp1 = String.format(temp1, size)
                    mBinding.fileCount.text = temp1
                    mBinding.fileSize.setText((DataCleanManager.getFormatSize(totalSize)))
                } else {
                    var temp1 = resources.getString(R.string.my_video_file_size_text)
                    temp1 = String.format(temp1, 0)
                    mBinding.fileCount.text = temp1
                    mBinding.fileSize.setText((DataCleanManager.getFormatSize(0)))
                }
            } else {
                var temp1 = resources.getString(R.string.my_video_file_size_text)
                temp1 = String.format(temp1, 0)
                mBinding.fileCount.text = temp1
                mBinding.fileSize.setText((DataCleanManager.getFormatSize(0)))
            }
            videoAudioRecycleAdapter.notifyDataSetChanged()
            // Every refresh rebuilds the items and disables delete until something is selected
            // again.
            mBinding.btnDelete.isEnabled = false
        }
    }

    override fun onAudioStatus(audio: List<MusicInfo>?, size: Int, totalSize: Long) {
    }

    override fun obtainStoragePermission() {
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Gets the service instance from the binder and registers this activity, so
            // onVideoStatus starts receiving results.
            val mCleanerServiceBinder = service as CleanerService.CleanerServiceBinder
            mCleanService = mCleanerServiceBinder.service
            mCleanService?.setVideoAudioStatus(this@MyVideoActivity)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {}
    }

    companion object {
        /**
         * Tag used when logging item clicks.
         */
        private val TAG = MyVideoActivity::class.java.simpleName
    }
}
