/*
 * Adapts the SDK's play listener into three abstract hooks: prepared, stop (completion and
 * interrupt alike) and error, ignoring position updates.
 */
package app.media.audio

import com.netease.nimlib.sdk.media.player.OnPlayListener

internal abstract class PlaybackCallback : OnPlayListener {
    override fun onPrepared() {
        handlePrepared()
    }

    override fun onCompletion() {
        handleStop()
    }

    override fun onInterrupt() {
        handleStop()
    }

    override fun onError(s: String?) {
        handleError()
    }

    override fun onPlaying(pos: Long) {}
    abstract fun handlePrepared()
    abstract fun handleError()
    abstract fun handleStop()
}
