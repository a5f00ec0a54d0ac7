/*
 * Turns audio recorder events into simpler hooks and runs a 350 ms ticker while recording. Start
 * creates the timer and stores the start time; success, failure, cancel and max-time each cancel
 * the timer. A finished recording counts as saved only if at least one wall-clock second has
 * passed. Failure and cancel report a null file with zero length.
 */
package app.media.audio

import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import java.io.File
import java.util.Timer
import java.util.TimerTask

abstract class RecordCallback : IAudioRecordCallback {
    private var timer: Timer? = null
    private var startTime: Long = 0
    private var stopped = false
    override fun onRecordReady() {}
    override fun onRecordStart(file: File, type: RecordType) {
        onRecordBegin()
        stopped = false
        startTime = System.currentTimeMillis()
        timer = Timer()
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                onTick()
            }
        }, 0, 350)
    }

    override fun onRecordSuccess(file: File, duration: Long, type: RecordType) {
        stopped = true
        val length = System.currentTimeMillis() - startTime
        // Integer division decides the outcome: 999 ms gives 0 and counts as too short, while 1000
        // ms gives 1 and is saved.
        if (length / 1000 < 1) {
            onRecordTooShort()
        } else {
            onRecordSaved(file, length)
        }
        timer?.cancel()
    }

    override fun onRecordFail() {
        onRecordSaved(null, 0L)
        timer?.cancel()
    }

    override fun onRecordCancel() {
        onRecordSaved(null, 0L)
        timer?.cancel()
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        if (!stopped) {
            onMaxTimeReached(maxTime)
        }
        timer?.cancel()
    }

    abstract fun onRecordBegin()
    abstract fun onMaxTimeReached(maxTime: Int)
    abstract fun onTick()
    abstract fun onRecordTooShort()
    abstract fun onRecordSaved(file: File?, length: Long)
}
