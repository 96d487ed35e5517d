/*
 * Shared base for list screens that delete or open files held in mData. deleteFiles copies the
 * path and size of each selected entry into mDeleteFiles, adds up their sizes and shows a confirm
 * dialog. Confirming runs deleteConfirm only if storage write permission is granted; otherwise
 * permission is requested and nothing is deleted. Subclasses supply the host activity and the
 * actual delete and completion handling. openFile reuses the same dialog layout with new texts to
 * confirm opening one entry.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity
import com.fennotix.rock.file.explorer.manager.utils.FileOpenUtils
import com.fennotix.rock.file.explorer.manager.utils.PermissionChecker
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

/**
 * Generic the delete file activity
 *
 * @param V
 */
abstract class BaseFileDeleteActivity<V : ViewBinding> : BaseVBActivity<V>() {

    /**
     * Holds reference to real services model class
     */
    protected var mCleanService: CleanerService? = null

    /**
     * Files selected for deletion
     */
    private lateinit var mDeleteFiles: MutableList<FileInfo>

    /**
     * Entries shown by the subclass, with isSelect marking what deleteFiles collects and position
     * indexing what openFile opens.
     */
    protected val mData = ArrayList<FileInfo>()

    protected val mAllData = ArrayList<FileInfo>()

    /**
     * If no entry is selected, mDeleteFiles is left empty and no dialog appears.
     */
    protected fun deleteFiles() {
        var selectFolderSize: Long = 0
        mDeleteFiles = ArrayList()
        for (index in mData.indices) {
            if (mData[index].isSelect) {
                // Only path and size are copied into a new FileInfo, so later changes to mData
                // entries do not alter the list passed to delete.
                val pathFile = FileInfo()
                pathFile.filePath = mData[index].filePath
                pathFile.fileSize = mData[index].fileSize
                // The running total is captured by the dialog listener and passed on unchanged,
                // for example 1000 plus 3000 bytes gives 4000.
                selectFolderSize += mData[index].fileSize
                mDeleteFiles.add(pathFile)
            }
        }
        val selectFileCount = mDeleteFiles.size
        if (mDeleteFiles.isNotEmpty()) {
            val dialogItemClickListener: CustomDialog.OnCustomDialogItemClickListener =
                object : CustomDialog.OnCustomDialogItemClickListener {
                    override fun onCustomDialogItemClick(
                        customDialog: CustomDialog?,
                        view: View?
                    ) {
                        when (view?.id) {
                            R.id.text_view_cancel -> customDialog?.dismiss()

                            R.id.confirm -> {
                                customDialog?.dismiss()
                                // If permission is missing, the dialog is already dismissed and
                                // the user must start the delete again after granting it.
                                if (PermissionChecker.checkStorageWritePermission(activity()!!)) {
                                    deleteConfirm(selectFolderSize)
                                } else {
                                    PermissionChecker.obtainStoragePermission(activity()!!)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            val dialog =
                DialogManager.showConfirmDeleteFileDialog(this, dialogItemClickListener)
            val infoStr = resources.getString(R.string.my_video_audio_file_delete_text)
            // The format string receives the count first and then the formatted size, for example
            // 2 and the text for 4000 bytes.
            val info = String.format(
                infoStr,
                selectFileCount,
                DataCleanManager.getFormatSize(selectFolderSize)
            )
            dialog.findViewById<TextView>(R.id.delete_info).text = info
        }
    }

    /**
     * deleteComplete gets the total size before delete receives the list, so subclasses see the
     * completion call first; mDeleteFiles must have been filled by deleteFiles before this runs.
     */
    internal fun deleteConfirm(selectFolderSize: Long) {
        deleteComplete(selectFolderSize)
        delete(mDeleteFiles)
    }

    abstract fun activity(): Activity?

    protected abstract fun delete(files: MutableList<FileInfo>)

    protected abstract fun deleteComplete(selectFolderSize: Long)

    /**
     * mData is indexed again when confirm is tapped, so the list must still hold the same entry at
     * position until then.
     */
    protected fun openFile(position: Int) {
        val dialogItemClickListener: CustomDialog.OnCustomDialogItemClickListener =
            object : CustomDialog.OnCustomDialogItemClickListener {
                override fun onCustomDialogItemClick(customDialog: CustomDialog?, view: View?) {
                    when (view?.id) {
                        R.id.text_view_cancel -> customDialog?.dismiss()

                        R.id.confirm -> {
                            val intent = FileOpenUtils.openFile(
                                AppConfig.getInstance().applicationContext,
                                mData[position].filePath
                            )
                            // A null intent closes the dialog without opening anything, and a
                            // failed startActivity shows a toast instead of crashing.
                            if (intent != null) {
                                try {
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        activity(),
                                        getString(R.string.label_open_file_no_app),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            customDialog?.dismiss()
                        }

                        else -> {}
                    }
                }
            }

        val dialog = DialogManager.showConfirmDeleteFileDialog(this, dialogItemClickListener)
        val dialogText =
            resources.getString(R.string.text_file_open_text)
        val infoStr = String.format(
            dialogText,
            mData[position].filePath,
            DataCleanManager.getFormatSize(mData[position].fileSize)
        )
        // The delete dialog's title, message and confirm button text are all replaced so it reads
        // as an open prompt.
        dialog.findViewById<TextView>(R.id.textView).text =
            resources.getString(R.string.title_open_file_dialog)
        dialog.findViewById<TextView>(R.id.delete_info).text = infoStr
        dialog.findViewById<TextView>(R.id.confirm).text = getString(R.string.text_open)
    }
}
