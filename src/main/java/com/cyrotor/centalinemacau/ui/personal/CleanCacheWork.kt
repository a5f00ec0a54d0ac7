/*
 * WorkManager job that empties two disk caches one after the other, first the OkHttp cache in the
 * internal cacheDir and then Glide's disk cache, and then reports success.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

class CleanCacheWork(context: Context, workerParams: WorkerParameters) :
    Worker(context.applicationContext, workerParams) {
    override fun doWork(): Result {
        // A new Cache over cacheDir with a 100 * 1024 * 1024 = 104,857,600 byte limit is built
        // only so that evictAll can be called on it.
        okhttp3.Cache(
            applicationContext.cacheDir,
            (100 * 1024 * 1024).toLong()
        ).evictAll()
        // Glide requires clearDiskCache to run off the main thread, which holds here because
        // Worker.doWork runs on a background thread.
        com.bumptech.glide.Glide.get(applicationContext).clearDiskCache()
        return Result.success()
    }
}
