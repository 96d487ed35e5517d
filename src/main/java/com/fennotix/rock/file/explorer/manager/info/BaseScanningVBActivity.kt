/*
 * Drives a timed progress count for view-binding activities. startRaisingThread launches a
 * background thread that raises a shared counter from 1 to 100, sleeping updateInterval
 * milliseconds before each step. After each step it posts a message code to a Handler, which runs
 * the subclass callbacks on the thread that built the handler. Subclasses call setUpdateInterval
 * before startRaisingThread to change the step delay. onDestroy interrupts the thread.
 */
package com.fennotix.rock.file.explorer.manager.info

import android.os.Handler
import android.os.Message

import androidx.viewbinding.ViewBinding

import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.BaseVBActivity

abstract class BaseScanningVBActivity<V : ViewBinding> : BaseVBActivity<V>() {

    private var firstRestNumber = 0
    private var secondRestNumber = 0
    private var updateProcessThread: UpdateProcessThread? = null
    private var processNumber = 1
    private var updateInterval = 40L

    protected val handler = UpdateProcessHandler()

    override fun onDestroy() {
        super.onDestroy()
        processNumber = 1
        // The interrupt makes the thread's current or next sleep throw, which ends the loop
        // through the catch below.
        updateProcessThread?.interrupt()
    }

    /**
     * Takes milliseconds per step, and is read on every loop pass, so it should be set before
     * startRaisingThread.
     */
    protected fun setUpdateInterval(updateInterval: Long) {
        this.updateInterval = updateInterval
    }

    protected fun startRaisingThread() {
        updateProcessThread = UpdateProcessThread()
        updateProcessThread?.start()
    }

    private inner class UpdateProcessThread : Thread() {
        override fun run() {
            try {
                // Each pass adds one, so the counter goes 2 to 100 in 99 steps; at the default 40
                // ms that is about 3.96 seconds, plus any pauses.
                while (processNumber < 100) {
                    sleep(updateInterval)

                    processNumber++
                    // progress step
                    val updateMsg = handler.obtainMessage(4352)
                    handler.sendMessage(updateMsg)

                    if (processNumber == firstRestNumber) {
                        // Math.random() is in [0, 1), so the extra pause lasts 1000 to 1999 ms
                        // before the pause code is posted.
                        val sleepTime: Long = (1000 + Math.random() * 1000).toLong()
                        sleep(sleepTime)

                        // first pause reached
                        val firstRestMsg = handler.obtainMessage(4354)
                        handler.sendMessage(firstRestMsg)
                    }

                    if (processNumber == secondRestNumber) {
                        val sleepTime: Long = (1000 + Math.random() * 1000).toLong()
                        sleep(sleepTime)

                        // second pause reached
                        val secondRestMsg =
                            handler.obtainMessage(4355)
                        handler.sendMessage(secondRestMsg)
                    }
                }

                // Only a count of exactly 100 posts the finish code; any other exit value resets
                // the counter to 1.
                if (processNumber == 100) {
                    // progress finished
                    val finishMsg = handler.obtainMessage(4353)
                    handler.sendMessage(finishMsg)
                } else {
                    processNumber = 1
                }
            } catch (e: Exception) {
                LogTracer.print(TAG, "e.getMessage() = " + e.message)
            }
        }
    }


    inner class UpdateProcessHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops messages that arrive after the activity starts finishing or is destroyed,
            // since the thread can still be posting then.
            if (isDestroyed || isFinishing) {
                return
            }

            when (msg.what) {
                4352 ->
                    onUpdateProgress(processNumber)

                4353 ->
                    onFinishProgress()

                4354 ->
                    onFirstRest()

                4355 ->
                    onSecondRest()

            }
        }
    }

    open fun onFirstRest() {
    }

    open fun onSecondRest() {
    }

    /**
     * Gets processNumber as read when the step message is handled, normally between 2 and 100.
     */
    abstract fun onUpdateProgress(progress: Int)

    abstract fun onFinishProgress()

    companion object {
        private val TAG = BaseScanningVBActivity::class.java.simpleName
    }
}
