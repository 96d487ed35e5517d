/*
 * Checks for and obtains the all-files storage permission (MANAGE_EXTERNAL_STORAGE) through the
 * XXPermissions library. obtainStoragePermission reports success at once if the permission is
 * already granted. Otherwise it shows an explanation dialog, and only its continue button leads to
 * the system request. The outcome of that request is routed to an optional
 * ObtainPermissionListener, and each callback is skipped when the listener is null.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

/**
 * Permission Checker
 */
object PermissionChecker {

    private val TAG = PermissionChecker::class.java.simpleName

    /**
     * Outcome callbacks; only allGranted must be implemented, and the others default to doing
     * nothing.
     */
    interface ObtainPermissionListener {

        fun allGranted()

        fun partGranted() {}

        fun onCancelDialog() {

        }

        fun onDenied() {

        }

        fun onNever() {

        }
    }

    /**
     * Only reads the current grant state and never prompts the user.
     */
    fun checkStorageWritePermission(context: Context): Boolean {
        return XXPermissions.isGranted(
            context,
            Permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    fun obtainStoragePermission(
        context: Context,
        listener: ObtainPermissionListener? = null,
        isShowToast:Boolean = true
    ) {
        // the permission is granted
        if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            listener?.allGranted()
        // the permission is denied
        } else {
            // The dialog comes before any system request so the user can decline with not now,
            // which ends in onCancelDialog instead of a request.
            showStoragePermissionDialog(context,listener,isShowToast)
        }
    }


    /**
     * request storage permission
     */
    private fun requestStoragePermission(
        context: Context,
        listener: ObtainPermissionListener?,
        isShowToast: Boolean
    ) {
        // The result arrives later, asynchronously, in the callback object below.
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object  :OnPermissionCallback{
                override fun onGranted(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    // allGranted false means only some requested permissions were granted, which
                    // is reported as partGranted.
                    if (allGranted){
                        listener?.allGranted()
                    } else {
                        listener?.partGranted()
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>?,
                    doNotAskAgain: Boolean
                ) {
                    // doNotAskAgain means the system will no longer prompt, so onNever fires; when
                    // isShowToast is true, the settings page for the denied permissions is opened.
                    if (doNotAskAgain) {
                        listener?.onNever()
                        if (isShowToast) {
                            XXPermissions.startPermissionActivity(context,permissions)
                        }
                    } else {
                        listener?.onDenied()
                    }
                }

            })
    }


    private fun showStoragePermissionDialog(
        context: Context,
        listener: ObtainPermissionListener?,
        isShowToast: Boolean
    ) {
        DialogManager.showStoragePermissionDialog(context, object : CustomDialog.OnCustomDialogItemClickListener{
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                // The dialog is dismissed before either button is handled; a click on any other
                // view, or a null view, only dismisses it.
                dialog?.dismiss()
                when (view?.id) {
                    R.id.btn_not_now -> { listener?.onCancelDialog()
                    }
                    R.id.btn_continue ->{
                        requestStoragePermission(context,listener,isShowToast)
                    }
                }
            }

        })
    }
}
