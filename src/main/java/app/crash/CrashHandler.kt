/*
 * Catches any uncaught exception, waits one second, then relaunches MainActivity in a fresh task.
 * If the crash happened on the main thread, it then ends the process so the relaunch starts in a
 * new one.
 */
package app.crash

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.cyrotor.centalinemacau.ui.main.MainActivity

class CrashHandler(val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Background thread with its own message loop
        Thread {
            Looper.prepare()
            Looper.loop()
        }.start()
        try {
            // If the pause is interrupted, the exception is only printed and the restart still
            // goes ahead.
            Thread.sleep(1000)
        } catch (et: InterruptedException) {
            et.printStackTrace()
        }
        // Restart the app at the main screen
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK lets the start work from a non-activity context, and CLEAR_TASK drops the
        // crashed back stack.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        // A crash on the main thread leaves no looper to start the activity on, so the process
        // ends and the restart runs in a new one.
        if (thread == Looper.getMainLooper().thread) {
            android.os.Process.killProcess(android.os.Process.myPid())
            // Runs only if killProcess has not already ended the process.
            kotlin.system.exitProcess(10)
        }
    }
}
