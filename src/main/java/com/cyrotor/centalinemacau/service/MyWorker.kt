/*
 * Background job that WorkManager runs after an FCM data message arrives; it only logs and reports
 * success, so WorkManager never retries it.
 */
package com.cyrotor.centalinemacau.service

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(
    appContext, workerParams
) {
    companion object {
        private const val TAG: String = "MyWorker"
    }

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")

        return Result.success()
    }
}
