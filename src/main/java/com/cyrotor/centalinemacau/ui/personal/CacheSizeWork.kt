/*
 * Background WorkManager job that measures the app's cache directory with DirSize.dirSize and
 * hands the byte count back as output data under KEY_CACHE_SIZE, which callers read from the
 * finished work's output.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import files.DirSize
import java.io.File
import java.io.IOException

class CacheSizeWork(context: Context, workerParams: WorkerParameters) :
    Worker(context.applicationContext, workerParams) {
    companion object {
        const val KEY_CACHE_SIZE = "KEY_CACHE_SIZE"
    }

    override fun doWork(): Result {
        // Stays 0 when sizing throws IOException, so the job still ends in success and reports a
        // size of 0 instead of failing.
        var size: Long = 0
        try {
            // The external cache is measured when available; when externalCacheDir is null the
            // internal cacheDir is measured instead.
            val cacheDir: File = applicationContext.externalCacheDir ?: applicationContext.cacheDir
            size = DirSize.dirSize(cacheDir)
        } catch (e: IOException) {
        }
        return Result.success(Data.Builder().putLong(KEY_CACHE_SIZE, size).build())
    }
}
