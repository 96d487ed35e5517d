/*
 * Schedules ServiceCheckerWorker as unique periodic work every 15 minutes, WorkManager's minimum
 * interval. REPLACE cancels any work already enqueued under the same name, so repeated calls
 * restart the schedule instead of adding copies.
 */
package com.fennotix.rock.file.explorer.manager.assist.notification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object WorkerStarter {

    private const val UNIQUE_WORK_SERVICE_CHECKER = "UNIQUE_WORK_SERVICE_CHECKER"

    fun startServiceCheckerWorker(context: Context) {

        val workRequest = PeriodicWorkRequest
                .Builder(ServiceCheckerWorker::class.java, 15, TimeUnit.MINUTES, 15, TimeUnit.MINUTES)
                .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_WORK_SERVICE_CHECKER, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
    }
}
