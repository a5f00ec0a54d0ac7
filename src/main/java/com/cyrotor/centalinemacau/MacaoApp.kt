package com.cyrotor.centalinemacau

import android.annotation.SuppressLint
import android.content.Context
import app.di2.GeneratedComponentApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: its base builds the app's component and injects it; it keeps the application
 * context for code that has none.
 */
@HiltAndroidApp
class MacaoApp : GeneratedComponentApplication() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }
}
