/*
 * Shows an activity as a panel pinned to the top of the screen that closes itself after a minute
 * unless it is closed sooner. onCreate sizes and places the window, sets the app-wide notify flag
 * to showing, and schedules releaseActivity on the main-thread handler. onDestroy clears that
 * flag. Subclasses call releaseActivity to close early, which also cancels the pending timer.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.utils.UiUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

abstract class BaseNotifyActivity : AppCompatActivity() {

    companion object {
        private const val AUTO_FINISH_TIME: Long = 60000

        private val TAG = BaseNotifyActivity::class.java.simpleName
    }

    private val handler = Handler(Looper.getMainLooper())

    private val autoFinishThread: Runnable = Runnable { releaseActivity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAttributes()
        handler.postDelayed(autoFinishThread, AUTO_FINISH_TIME)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConfig.getInstance().isNotifyActivityShowing = false
    }

    /**
     * 设置属性
     */
    private fun setAttributes() {
        AppConfig.getInstance().isNotifyActivityShowing = true
        val window = window
        val lp = window.attributes
        lp.gravity = Gravity.TOP
        // Width is the stored window width minus 20 dp. For example, if 20 dp is 60 px and the
        // width is 1080 px, the panel is 1020 px wide.
        lp.width = AppConfig.getInstance().windowWidth - UiUtils.dp2px(this, 20)
        window.setLayout(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = lp
        // Not touch modal: touches outside this window pass to the windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    /**
     * 结束Activity
     */
    protected fun releaseActivity() {
        LogTracer.print(TAG, "releaseActivity")
        try {
            // Removing the timer stops it from calling finish a second time after an early close.
            handler.removeCallbacks(autoFinishThread)
        } catch (e: Exception) {
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
