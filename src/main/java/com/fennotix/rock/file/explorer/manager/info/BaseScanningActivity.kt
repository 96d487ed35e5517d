/*
 * An abstract activity base whose inner Handler turns message codes into progress callbacks. The
 * step code 4352 calls onUpdateProgress with the current process number, and 4353 calls
 * onFinishProgress. The pause codes 4354 and 4355 call onFirstRest and onSecondRest, which are
 * empty hooks subclasses may override, while the two progress callbacks must be implemented.
 */
package com.fennotix.rock.file.explorer.manager.info

import android.os.Handler
import android.os.Message

import com.fennotix.rock.file.explorer.manager.ui.activities.BaseActivity

abstract class BaseScanningActivity : BaseActivity() {
    private var processNumber = 1
    private var updateInterval = 40L
    private val handler = UpdateProcessHandler()

    override fun onDestroy() {
        super.onDestroy()
        // Puts the counter back at its start value of 1 once the activity is gone.
        processNumber = 1
    }

    inner class UpdateProcessHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages that arrive once the activity is finishing or destroyed are dropped, so no
            // callback touches a dead screen.
            if (isDestroyed || isFinishing) {
                return
            }

            when (msg.what) {
                // progress step
                4352 ->
                    onUpdateProgress(processNumber)

                // progress finished
                4353 ->
                    onFinishProgress()

                // first pause reached
                4354 ->
                    onFirstRest()

                // second pause reached
                4355 ->
                    onSecondRest()

            }
        }
    }

    open fun onFirstRest() {
    }

    open fun onSecondRest() {
    }


    abstract fun onUpdateProgress(progress: Int)

    abstract fun onFinishProgress()

    companion object {
        private val TAG = BaseScanningActivity::class.java.simpleName
    }
}
