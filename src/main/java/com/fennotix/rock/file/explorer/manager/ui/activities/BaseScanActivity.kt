/*
 * Runs a simulated scan progress from 1 to 100 on a background thread and hands each step to
 * subclasses on the main thread. startRaisingThread launches the thread, which sleeps
 * updateInterval ms between steps and posts message codes to handler. The handler maps each code
 * to onUpdateProgress, onFirstRest, onSecondRest or onFinishProgress. processNumber is shared
 * between the thread and the handler, and onDestroy interrupts the thread so its sleep throws and
 * the thread ends.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.os.Handler
import android.os.Message
import android.view.View

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.databinding.ActivityBaseScanBinding
import com.fennotix.rock.file.explorer.manager.file_operations.setting.DialogManager
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.view.CustomDialog

abstract class BaseScanActivity<T> : BaseActivity<ActivityBaseScanBinding>() {

    companion object {
        private val TAG = BaseScanActivity::class.java.simpleName

        private const val MESSAGE_WHAT_UPDATE_PROCESS = 4352
        private const val MESSAGE_WHAT_FINISH = 4353
        private const val MESSAGE_WHAT_FIRST_REST = 4354
        private const val MESSAGE_WHAT_SECOND_REST = 4355
    }

    private var firstRestNumber = 0

    private var secondRestNumber = 0

    private var updateProcessThread: UpdateProcessThread? = null

    private var processNumber = 1

    /**
     * Milliseconds between steps: 99 steps of 25 ms take about 2.5 seconds, plus any rests.
     */
    private var updateInterval: Long = 25

    protected val handler = UpdateProcessHandler()

    override fun onDestroy() {
        super.onDestroy()
        processNumber = 1
        updateProcessThread?.interrupt()
    }

    protected fun startRaisingThread() {
        val raisingThread = UpdateProcessThread()
        updateProcessThread = raisingThread
        raisingThread.start()
    }

    inner class UpdateProcessHandler : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages still queued when the activity closes are delivered anyway, so this check
            // keeps callbacks off a closing screen.
            if (!isDestroyed && !isFinishing)
                when (msg.what) {
                    // Reads the shared processNumber at delivery time, so the value may already be
                    // ahead of the one that was current when the message was sent.
                    MESSAGE_WHAT_UPDATE_PROCESS -> onUpdateProgress(processNumber)
                    MESSAGE_WHAT_FINISH -> onFinishProgress()
                    MESSAGE_WHAT_FIRST_REST -> onFirstRest()
                    MESSAGE_WHAT_SECOND_REST -> onSecondRest()
                }
        }
    }

    private inner class UpdateProcessThread : Thread() {

        override fun run() {
            try {
                while (processNumber < 100) {
                    sleep(updateInterval)
                    processNumber++
                    val message = handler.obtainMessage(MESSAGE_WHAT_UPDATE_PROCESS)
                    handler.sendMessage(message)
                    // When the count reaches firstRestNumber, the thread sleeps a random 1000 to
                    // 1999 ms and then sends the first rest message. A value the count never
                    // reaches means no pause.
                    if (processNumber == firstRestNumber) {
                        sleep(1000 + (Math.random() * 1000).toLong())
                        val restMessage = handler.obtainMessage(MESSAGE_WHAT_FIRST_REST)
                        handler.sendMessage(restMessage)
                    }
                    if (processNumber == secondRestNumber) {
                        sleep(1000 + (Math.random() * 1000).toLong())
                        val restMessage = handler.obtainMessage(MESSAGE_WHAT_SECOND_REST)
                        handler.sendMessage(restMessage)
                    }
                }
                // An interrupt exits through the catch, so the finish message is sent only when
                // the loop ran up to exactly 100. Otherwise the count is reset to 1.
                if (processNumber == 100) {
                    val finishMessage = handler.obtainMessage(MESSAGE_WHAT_FINISH)
                    handler.sendMessage(finishMessage)
                } else {
                    processNumber = 1
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onBackPressed() {
        // When isScanning is true the back press goes through. Otherwise the user must confirm the
        // exit in a dialog.
        if (isScanning) {
            super.onBackPressed()
        } else {
            showConfirmExitDialog()
        }
    }

    private fun showConfirmExitDialog() {
        DialogManager.showConfirmExitDialog(this, object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                dialog?.dismiss()
                when (view?.id) {
                    // Only the confirm button closes the activity; any other button just dismisses
                    // the dialog.
                    R.id.confirm -> {
                        onConfirmExitClicked()
                    }
                }
            }
        })
    }

    private fun onConfirmExitClicked() {
        finish()
    }

    abstract fun onUpdateProgress(processNumber: Int)

    abstract fun onFinishProgress()

    open fun onFirstRest() {}

    open fun onSecondRest() {}

}
