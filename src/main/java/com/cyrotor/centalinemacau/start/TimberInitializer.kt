package com.cyrotor.centalinemacau.start

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * App Startup entry that plants a debug tree on Timber; it has no dependencies, so it may run
 * first.
 */
class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        setup(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun setup(context: Context) {
        Timber.plant(Timber.DebugTree())
    }
}
