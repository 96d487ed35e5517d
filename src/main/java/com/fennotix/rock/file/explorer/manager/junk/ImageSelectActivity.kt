/*
 * Shows a three-column grid of one category of images (camera, screenshots or other) taken from
 * the cleaner service's image scan, lets the user select them, and asks that service to delete the
 * selected ones. init reads the title and type put in by generateIntent, builds the toolbar and
 * grid, then binds CleanerService; once connected, the activity registers itself as the image
 * status receiver, and each onImageStatus callback refills mData on the UI thread. The toolbar's
 * select-all button switches between select-all and cancel-all by swapping its click listener. The
 * delete button is enabled only while at least one item is selected.
 */
package com.fennotix.rock.file.explorer.manager.junk

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.ImageSelectAdapter
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoAudioStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityImageSelectBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.ImageFileUtils
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

class ImageSelectActivity : BaseVBActivity<ActivityImageSelectBinding>(),
    VideoAudioStatus, ImageSelectAdapter.OnClickListener {
    /**
     * This list is handed to the adapter once and is then cleared and refilled in place, never
     * replaced, so the adapter keeps working on the same instance.
     */
    private val mData = ArrayList<ImageInfo>()
    /**
     * Defaults to 0 when the extra is absent; 0 matches no TYPE constant, so dispatchImage would
     * keep no images.
     */
    private var mType = 0
    private var mTitle = ""
    private lateinit var mAdapter: ImageSelectAdapter
    override fun init() {
        mTitle = intent.getStringExtra(INTENT_KEY_TITLE) ?: ""
        mType = intent.getIntExtra(INTENT_KEY_TYPE, 0)
        mBinding.btnDelete.setOnClickListener { deleteFile() }
        initToolbar()
        initRecyclerView()
        val intent = Intent(this, CleanerService::class.java)
        // Binding comes after initRecyclerView because the service callbacks reach dispatchImage,
        // which uses the lateinit mAdapter.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The activity is passed to removeVideoAudioStatus before unbinding, and the field is then
        // nulled so later delete confirmations find no service.
        mCleanService?.removeVideoAudioStatus(this)
        unbindService(serviceConnection)
        mCleanService = null
    }

    private var mCleanService: CleanerService? = null
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast holds because this connection is only used to bind CleanerService.
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setImageStatus(this@ImageSelectActivity)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    private fun initRecyclerView() {
        mAdapter = ImageSelectAdapter(this, mData)
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickListener(this)

    }

    private fun initToolbar() {
        mBinding.toolbarRoot.toolbar.title = mTitle
        setSupportActionBar(mBinding.toolbarRoot.toolbar)
        // The toolbar always starts in select-all mode.
        setAllSelect()
    }

    override fun onImageStatus(imageInfoList: List<ImageInfo>?, status: Int, progress: Long) {
        super<VideoAudioStatus>.onImageStatus(imageInfoList, status, progress)
        // The view and mData are only touched on the UI thread; a null list is ignored.
        runOnUiThread { imageInfoList?.let { dispatchImage(it) } }
    }

    /**
     * Keeps only images of the requested category and derives the toolbar and delete-button state
     * from their flags. For example, with two matching images of which one is selected, isSelect
     * becomes true and isAllSelect false, so delete is enabled and the toolbar mode is not
     * changed. If no image matches, isAllSelect stays true and delete is disabled.
     */
    private fun dispatchImage(imageInfoList: List<ImageInfo>) {
        var isAllSelect = true
        var isSelect = false
        try {
            mData.clear()
            for (info in imageInfoList) {
                when (mType) {
                    TYPE_CAMERA -> {
                        if (ImageFileUtils.isCameraImage(info.dir)) {
                            if (info.isSelect) isSelect = true else isAllSelect = false
                            mData.add(info)
                        }
                    }

                    TYPE_SCREEN_SHOT -> {
                        if (ImageFileUtils.isScreenshotsImage(info.dir)) {
                            if (info.isSelect) isSelect = true else isAllSelect = false
                            mData.add(info)
                        }

                    }

                    TYPE_OTHERS -> {
                        if (ImageFileUtils.isOtherImage(info.dir)) {
                            if (info.isSelect) isSelect = true else isAllSelect = false
                            mData.add(info)
                        }
                    }
                }
            }
            if (isAllSelect) setAllCancelSelect()
            mBinding.btnDelete.isEnabled = isSelect
            mAdapter.refreshData()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Adapter callback: deselecting down to nothing disables delete and puts the toolbar back into
     * select-all mode.
     */
    override fun onItemSelectStatus(isSelect: Boolean) {
        mBinding.btnDelete.isEnabled = isSelect
        if (!isSelect) setAllSelect()
    }

    override fun onItemNoSelectStatus(isSelect: Boolean) {
        // When the flag is false, the toolbar switches to cancel-all mode.
        if (!isSelect) setAllCancelSelect()
    }

    /**
     * The button has one listener at a time, so each mode installs the handler for its own action,
     * and that handler then installs the opposite mode. With an empty mData, a click does nothing.
     */
    private fun setAllSelect() {
        mBinding.toolbarRoot.selectAll.text = getString(R.string.label_select_all)
        mBinding.toolbarRoot.selectAll.setOnClickListener {
            if (mData.isNotEmpty()) {
                for (info in mData) {
                    info.isSelect = true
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
                for (info in mData) {
                    info.isSelect = false
                }
                mAdapter.refreshData()
                mBinding.btnDelete.isEnabled = false
                setAllSelect()
            }
        }
    }

    /**
     * Copies only the path and size of each selected item into new ImageInfo objects and sums the
     * sizes into len. For example, selected sizes of 200 and 300 give two entries and a len of
     * 500.
     */
    private fun deleteFile() {
        val list = ArrayList<ImageInfo>()
        var len: Long = 0
        var i = 0
        run {
            var i = 0
            val size = mData.size
            while (i < size) {
                if (mData[i].isSelect) {
                    val info = ImageInfo()
                    info.fistImgPath = mData[i].fistImgPath
                    info.size = mData[i].size
                    len += mData[i].size
                    list.add(info)
                }
                i++
            }
        }
        // The outer i is reused as the file count shown in the dialog.
        i = list.size
        // With nothing selected, no dialog is shown.
        if (list.isNotEmpty()) {
            val listener: CustomDialog.OnCustomDialogItemClickListener =
                object : CustomDialog.OnCustomDialogItemClickListener {
                    override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                        when (view?.id) {
                            R.id.text_view_cancel -> {
                                dialog?.dismiss()
                            }

                            R.id.confirm -> {
                                // Without write permission, the code requests permission and
                                // leaves the dialog open, so the user must confirm again.
                                if (PermissionChecker.checkStorageWritePermission(this@ImageSelectActivity)) {
                                    // If the service is not yet connected, the safe call does
                                    // nothing, but the dialog still closes.
                                    mCleanService?.deleteImageFiles(list)
                                    dialog?.dismiss()
                                } else PermissionChecker.obtainStoragePermission(this@ImageSelectActivity)
                            }

                        }
                    }
                }


            val dialog: Dialog = DialogManager.showConfirmDeleteFileDialog(this, listener)
            val text = resources.getString(R.string.my_video_audio_file_delete_text)
            // The format arguments are the count first, then the formatted total size.
            val info = String.format(text, i, DataCleanManager.getFormatSize(len))
            // This relies on the dialog's layout containing a delete_info view.
            val deleteInfo: TextView = dialog.findViewById(R.id.delete_info)
            deleteInfo.text = info

        }
    }

    override fun getViewBinding(): ActivityImageSelectBinding {
        return ActivityImageSelectBinding.inflate(layoutInflater)
    }


    companion object {
        private val TAG: String = ImageSelectActivity::class.java.simpleName
        private const val INTENT_KEY_TYPE = "intent_key_type"
        private const val INTENT_KEY_TITLE = "intent_key_title"

        // Image categories passed through INTENT_KEY_TYPE
        private const val TYPE_CAMERA = 1
        private const val TYPE_SCREEN_SHOT = 2
        private const val TYPE_OTHERS = 3

        /**
         * type must be 1, 2 or 3, matching TYPE_CAMERA, TYPE_SCREEN_SHOT or TYPE_OTHERS, because
         * those constants are private. Any other value leaves the grid empty.
         */
        fun generateIntent(context: Context, title: String, type: Int): Intent {
            val intent = Intent(context, ImageSelectActivity::class.java)
            intent.putExtra(INTENT_KEY_TITLE, title)
            intent.putExtra(INTENT_KEY_TYPE, type)
            return intent
        }
    }
}
