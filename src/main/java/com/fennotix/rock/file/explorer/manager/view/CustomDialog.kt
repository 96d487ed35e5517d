package com.fennotix.rock.file.explorer.manager.view

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.fennotix.rock.file.explorer.manager.R

/**
 * Dialog showing the layout layoutId. views holds the views of clickIds in the same order, and a
 * click on any of them goes to the OnCustomDialogItemClickListener.
 */
class CustomDialog(context: Context, layoutId: Int, clickIds: IntArray) :
    Dialog(context, R.style.dialog), View.OnClickListener {

    fun interface OnCustomDialogItemClickListener {
        fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?)
    }

    val views: Array<View?>
    private var listener: OnCustomDialogItemClickListener? = null
    private var keyDownForbid = false

    init {
        setContentView(layoutId)
        views = Array(clickIds.size) { i ->
            findViewById<View>(clickIds[i])?.also { it.setOnClickListener(this) }
        }
    }

    override fun onClick(v: View?) {
        listener?.onCustomDialogItemClick(this, v)
    }

    fun setOnDialogItemClickListener(listener: OnCustomDialogItemClickListener) {
        this.listener = listener
    }

    fun setDialogWidth(width: Int) {
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setIsDismissTouchOut(isDismissTouchOut: Boolean) {
        setCanceledOnTouchOutside(isDismissTouchOut)
    }

    /** When forbidden, the back key is swallowed and the dialog stays open. */
    fun setKeyDownForbid(keyDownForbid: Boolean) {
        this.keyDownForbid = keyDownForbid
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyDownForbid && keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }
}
