/*
 * Builds and shows the app's modal prompts on top of CustomDialog: usage-access and
 * storage-permission requests, exit, uninstall and delete confirmations, and an FTP account
 * editor. Each function creates a CustomDialog from a layout and the ids of the views it handles.
 * It then attaches the caller's click listener, shows the dialog and applies
 * setIsDismissTouchOut(false) and setKeyDownForbid(true). The dialog is returned so the caller can
 * close it from the listener. Widths, where set, are fractions of AppConfig's window width.
 */
package com.fennotix.rock.file.explorer.manager.file_operations.setting

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.applovin.sdk.AppLovinSdkUtils
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.SweeperApplication
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

object DialogManager {

    /**
     * Shows the usage-access prompt, whose body text is replaced after show() with the memory
     * description string.
     */
    fun showUsageStatsPermissionDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener
    ): CustomDialog {
        val customDialog = CustomDialog(
            context,
            R.layout.dialog_usage_stats_permission,
            intArrayOf(
                R.id.btn_not_now,
                R.id.btn_continue,
                R.id.text_view_prompt_content,
            )
        )
        customDialog.setOnDialogItemClickListener(dialogListener)
        // Multiplying before dividing keeps integer precision: a 1080 px window gives 1080 * 8 / 9
        // = 960 px.
        customDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        customDialog.show()
        customDialog.setIsDismissTouchOut(false)
        customDialog.setKeyDownForbid(true)
        (customDialog.findViewById(R.id.text_view_prompt_content) as TextView).text = context.resources.getString(R.string.usage_permission_memory_desc)
        return customDialog
    }


    /**
     * 确认退出弹窗
     *
     * @param context
     * @param dialogListener
     * @return
     */
    fun showConfirmExitDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener,
        isScanning: Boolean = false
    ): CustomDialog {
        // One id array serves both layouts, so dialog_confirm_exit_scanning and
        // dialog_confirm_exit both need text_view_cancel and confirm.
        val customDialog = CustomDialog(
            context,
            if(isScanning) R.layout.dialog_confirm_exit_scanning else R.layout.dialog_confirm_exit,
            intArrayOf(
                R.id.text_view_cancel,
                R.id.confirm
            ))
        // Width is 3/4 of the window, for example 1080 * 3 / 4 = 810 px.
        customDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 3 / 4)
        customDialog.setOnDialogItemClickListener(dialogListener)
        customDialog.show()
        customDialog.setIsDismissTouchOut(false)
        customDialog.setKeyDownForbid(true)
        return customDialog
    }


    /**
     * 确认卸载弹窗
     *
     * @param context
     * @param dialogListener
     * @return
     */
    fun showConfirmUnInstallDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener
    ): CustomDialog {
        // No width is set, so this dialog and the delete dialog keep CustomDialog's default width.
        val customDialog = CustomDialog(
            context,
            R.layout.dialog_deep_clean_app_info,
            intArrayOf(
                R.id.text_view_cancel,
                R.id.un_install,
            ))

        // Only the listener, show() and the flags run inside AppLovin's UI-thread helper.
        // Construction and the return happen on the calling thread, so the caller may hold the
        // dialog before it is shown.
        AppLovinSdkUtils.runOnUiThread {
            customDialog.setOnDialogItemClickListener(dialogListener)
            customDialog.show()
            customDialog.setIsDismissTouchOut(false)
            customDialog.setKeyDownForbid(true)
        }

        return customDialog
    }

    /**
     * 确认删除文件弹窗
     *
     * @param context
     * @param dialogListener
     * @return
     */
    fun showConfirmDeleteFileDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener
    ): CustomDialog {
        val customDialog = CustomDialog(
            context, R.layout.dialog_deep_clean_file_info, intArrayOf(
                R.id.text_view_cancel, R.id.confirm
            )
        )

        customDialog.setOnDialogItemClickListener(dialogListener)
        customDialog.show()
        customDialog.setIsDismissTouchOut(false)
        customDialog.setKeyDownForbid(true)
        return customDialog
    }

    /**
     * Shows the FTP account editor for path. isAnonymous and isPwdHidden give the starting state,
     * but a non-null savedInstanceState overrides both and refills the name and password fields.
     */
    fun showFtpEditDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener,
        path: String,
        isAnonymous: Boolean,
        isPwdHidden: Boolean,
        savedInstanceState: Bundle?
    ): CustomDialog {
        // Shadowing the parameters with mutable locals lets the saved-state branch replace them
        // before the views are set.
        var isAnonymous = isAnonymous
        var isPwdHidden = isPwdHidden
        val customDialog = CustomDialog(
            context,
            R.layout.dialog_ftp_edit,
            intArrayOf(
                R.id.dialog_edit_path,
                R.id.dialog_edit_name,
                R.id.dialog_edit_pwd,
                R.id.dialog_edit_group,
                R.id.dialog_edit_rb,
                R.id.dialog_edit_save,
                R.id.dialog_edit_cancel,
                R.id.dialog_edit_eye,
            )
        )
        customDialog.setOnDialogItemClickListener(dialogListener)
        customDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        customDialog.show()
        customDialog.setIsDismissTouchOut(false)
        customDialog.setKeyDownForbid(true)

        // views are read by index in the order of the id array above, so reordering that array
        // without updating these indexes breaks the casts.
        val tvPath = customDialog.views[0] as TextView
        val etName = customDialog.views[1] as EditText
        val etPwd = customDialog.views[2] as EditText
        val grpAuth = customDialog.views[3] as Group
        val rbAnon = customDialog.views[4] as RadioButton
        val tvSave = customDialog.views[5] as TextView
        val tvClose = customDialog.views[6] as TextView
        val ivEye = customDialog.views[7] as ImageView

        // With a null bundle the name and password fields are left as the layout defines them.
        var mTempName: String? = ""
        var mTempPwd: String? = ""
        var autoChecked = false

        // Saved keys fall back to empty text and false. For example, tempAnon = true hides the
        // auth group even when isAnonymous was passed as false, and a bundle without tempEye shows
        // the password.
        if (savedInstanceState != null) {
            mTempName = savedInstanceState.getString("tempUsername", "")
            mTempPwd = savedInstanceState.getString("tempPwd", "")
            etName.setText(mTempName)
            etPwd.setText(mTempPwd)
            autoChecked = savedInstanceState.getBoolean("tempAnon", false)
            isAnonymous = autoChecked
            isPwdHidden = savedInstanceState.getBoolean("tempEye", false)
        }

        tvPath.setText(path)
        rbAnon.setChecked(isAnonymous)

        // GONE removes grpAuth from the layout entirely rather than leaving blank space.
        if (isAnonymous) {
            grpAuth.visibility = View.GONE
        } else {
            grpAuth.visibility = View.VISIBLE
        }

        // Masking and icon change together: PasswordTransformationMethod hides the characters and
        // pairs with the eye-off icon, while HideReturnsTransformationMethod shows plain text with
        // the eye-on icon.
        if (isPwdHidden) {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
            ivEye.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.icon_eye_off
                )
            )
        } else {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            ivEye.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.icon_eye_on
                )
            )
        }
        return customDialog
    }

    /**
     * 存储权限弹窗
     *
     * @param context
     * @param dialogListener
     * @return
     */
    fun showStoragePermissionDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener
    ): CustomDialog {
        // Reuses the usage-access ids on a different layout that is 7/9 of the window wide (a 1080
        // px window gives 840 px), with the all-files access text set after show().
        val customDialog = CustomDialog(
            context,
            R.layout.layout_dialog_usage_stats_permission,
            intArrayOf(
                R.id.btn_not_now,
                R.id.btn_continue,
                R.id.text_view_prompt_content,
            )
        )
        customDialog.setOnDialogItemClickListener(dialogListener)
        val i: Int = AppConfig.getInstance().windowWidth * 7 / 9
        customDialog.setDialogWidth(i)
        customDialog.show()
        customDialog.setIsDismissTouchOut(false)
        customDialog.setKeyDownForbid(true)
        (customDialog.findViewById(R.id.text_view_prompt_content) as TextView).text = context.resources.getString(R.string.user_permission_access_all_files)
        return customDialog
    }
}
