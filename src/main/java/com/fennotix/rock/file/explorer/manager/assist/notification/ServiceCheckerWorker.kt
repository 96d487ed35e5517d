/*
 * WorkManager runs this worker on the schedule WorkerStarter sets. Each run asks ServiceHelper to
 * start AppLockerService and reports success without checking the outcome, which keeps the
 * periodic work scheduled.
 */
package com.fennotix.rock.file.explorer.manager.assist.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fennotix.rock.file.explorer.manager.service.AppLockerService
import com.fennotix.rock.file.explorer.manager.service.ServiceHelper

class ServiceCheckerWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // restart app locker service every 15 minutes
        ServiceHelper.startService(applicationContext, AppLockerService::class.java)
        return Result.success()
    }
}
