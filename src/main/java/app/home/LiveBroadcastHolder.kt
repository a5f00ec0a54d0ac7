/*
 * Plays a muted live-stream preview inside a home list row, with a cover image shown until the
 * stream is ready. A bind records the cell, signs in to PelvadorSDK if needed and asks for the
 * webinar info. WebinarInfoCallback builds a WatchLive player into the container layout, and
 * PlayerListener swaps the cover for the player and starts it on event 20300. MessageCallback
 * turns stream messages into range-changed dispatches with codes 81 or 82, the same values bind
 * handles as payloads. Detaching destroys the player, and attaching again restarts the watch for
 * the last bound cell.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.blankj.utilcode.util.LogUtils
import app.navigation.randomString
import app.session.UserSession
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.pelvador.business.MessageServer
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.WatchLive
import com.pelvador.business.data.UserInfo
import com.pelvador.business.data.WebinarInfo
import com.pelvador.business.data.source.UserInfoDataSource
import com.pelvador.business.data.source.WebinarInfoDataSource
import com.pelvador.player.Constants
import com.pelvador.player.VHPlayerListener

class LiveBroadcastHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val layout = itemView.findViewById<RelativeLayout>(R.id.item_layout)

    private val imageView = itemView.findViewById<AppCompatImageView>(R.id.item_iv)

    /**
     * Assigned only in WebinarInfoCallback; the detach listener and that callback both check
     * isInitialized before destroying it.
     */
    lateinit var watchLive: WatchLive

    /**
     * String form of the last bound liveStreamingId; empty until the first bind.
     */
    var streamId = ""

    /**
     * Last bound cell, kept so a re-attach can start watching the same stream again.
     */
    private var lastCell: LiveBroadcastCell? = null

    /**
     * True once the current player has been destroyed, so it is not destroyed twice; reset when a
     * new player is built.
     */
    private var playerDestroyed = false

    /**
     * Set when a detach destroyed a player; the next attach consumes it and calls initWatch once.
     */
    private var needsRewatch = false

    init {
        itemView.setOnDebouncedClickListener {
            // A tap sends code 8 with this row's current position through dispatchRangeChanged.
            support.dispatchRangeChanged(absoluteAdapterPosition, 8)
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val cell = lastCell
                // Needs both the flag and a cell, because a holder that was never bound has no
                // stream to rewatch.
                if (needsRewatch && cell != null) {
                    // Cleared before initWatch, so another attach before the callback arrives does
                    // not start a second watch.
                    needsRewatch = false
                    PelvadorSDK.initWatch(
                        cell.liveInfo.liveStreamingId, "",
                        UserSession.userName ?: "", "",
                        1, "", WebinarInfoCallback()
                    )
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Only the first detach after a player is built destroys it and arms needsRewatch;
                // a holder whose player was never built does neither.
                if (this@LiveBroadcastHolder::watchLive.isInitialized && !playerDestroyed) {
                    watchLive.destroy()
                    playerDestroyed = true
                    needsRewatch = true
                }
                // Cover shown and player container hidden on every detach, so a reused holder
                // starts from the cover.
                imageView.setVisible()
                layout.setGone()
            }
        })
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is LiveBroadcastCell) {
            streamId = cell.liveInfo.liveStreamingId.toString()
            lastCell = cell
            // A fresh bind cancels any pending rewatch, since the steps below start the watch
            // themselves, either directly or after sign-in.
            needsRewatch = false
            // A user with a key id signs in to PelvadorSDK under their own account; anyone else gets
            // a random third-party id.
            if (UserSession.hasUserKeyId) {
                // Already signed in, so the webinar info is requested at once.
                if (PelvadorSDK.isLogin()) {
                    PelvadorSDK.initWatch(
                        cell.liveInfo.liveStreamingId, "",
                        UserSession.userName ?: "", "",
                        1, "", WebinarInfoCallback()
                    )
                } else {
                    // Signs in with the session's IM account, name and header first; initWatch
                    // runs only on success, and a failed sign-in leaves the cover shown.
                    PelvadorSDK.loginByThirdId(
                        UserSession.imAccount, UserSession.userName,
                        UserSession.userHeader, object : UserInfoDataSource.UserInfoCallback {
                            override fun onSuccess(info: UserInfo?) {
                                PelvadorSDK.initWatch(
                                    cell.liveInfo.liveStreamingId, "",
                                    UserSession.userName ?: "", "",
                                    1, "", WebinarInfoCallback()
                                )
                            }

                            override fun onError(errorCode: Int, errorMsg: String?) {

                            }

                        })
                }
            } else {
                // Every bind in this branch signs in again with new ids from randomString(10) and
                // randomString(8), then watches under the session's user name, or an empty name if
                // there is none.
                PelvadorSDK.loginByThirdId(randomString(10), randomString(8), "", object : UserInfoDataSource.UserInfoCallback {
                    override fun onSuccess(info: UserInfo?) {
                        PelvadorSDK.initWatch(
                            cell.liveInfo.liveStreamingId, "",
                            UserSession.userName ?: "", "",
                            1, "", WebinarInfoCallback()
                        )
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                    }

                })
            }
            cell.liveInfo.imgUrl?.let {
                support.imageLoader?.load(imageView, it)
            }
            // Every bind resets to cover shown and player hidden; only PlayerListener's event
            // 20300 reveals the player.
            imageView.setVisible()
            layout.setGone()

            // Only the first payload is read, and it is cast to Int; 81 keeps the cover and 82
            // requests the webinar info again, matching the codes MessageCallback dispatches.
            if (payloads.isNotEmpty()) {
                when (payloads[0] as Int) {
                    81 -> {
                        imageView.setVisible()
                        layout.setGone()
                    }
                    82 -> {
                        PelvadorSDK.initWatch(
                            cell.liveInfo.liveStreamingId, "",
                            UserSession.userName ?: "", "",
                            1, "", WebinarInfoCallback()
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives the webinar info requested by initWatch and builds the player or shows the cover
     * according to its status.
     */
    inner class WebinarInfoCallback : WebinarInfoDataSource.LoadWebinarInfoCallback {
        override fun onWebinarInfoLoaded(webinarId: String?, webinarInfo: WebinarInfo?) {
            when (webinarInfo?.status) {
                // For statuses 1, 4 and 5 any live player is destroyed first, then a new WatchLive
                // is built into layout with this holder's listeners.
                1, 4, 5 -> {
                    if (this@LiveBroadcastHolder::watchLive.isInitialized && !playerDestroyed) {
                        watchLive.destroy()
                    }
                    watchLive = WatchLive.Builder()
                        .context(layout.context)
                        .callback(PlayerListener())
                        .messageCallback(MessageCallback())
                        .containerLayout(layout)
                        .build()
                    watchLive.setWebinarInfo(webinarInfo)
                    watchLive.setScaleType(2)
                    // Back to false so the next detach destroys this new player.
                    playerDestroyed = false
                }
                // Status 3 shows the cover; other statuses, and a null info, change nothing.
                3 -> {
                    imageView.setVisible()
                    layout.setGone()
                }
            }
        }

        override fun onError(errorCode: Int, reason: String?) {
            LogUtils.e("---errorCode:" + errorCode + "----------errorMsg:" + reason + "---------------")
            // Error codes 20209 and 512514 fall back to the cover; any other error is only logged.
            when(errorCode) {
                20209 -> {
                    imageView.setVisible()
                    layout.setGone()
                }
                512514 -> {
                    imageView.setVisible()
                    layout.setGone()
                }
            }
        }
    }

    private inner class PlayerListener : VHPlayerListener {
        override fun onEvent(i: Int, s: String) {
            // Event 20300 is the only one handled: it hides the cover, shows the container, then
            // starts the player muted.
            if (i == 20300) {
                imageView.setGone()
                layout.setVisible()
                watchLive.start()
                watchLive.mute()
            }
        }

        override fun onStateChanged(state: com.pelvador.player.Constants.State) {}
        override fun onError(i: Int, i1: Int, s: String) {}
    }

    private inner class MessageCallback : MessageServer.Callback, MessageServer.MessageSupportMsgFilterOther {
        override fun onMsgServerConnected() {}
        override fun onMsgServerClosed() {}
        override fun onConnectFailed() {}
        /**
         * A null message is ignored; events 0 and 2 send code 81 and events 1 and 33 send code 82,
         * each with this row's current position.
         */
        override fun onEvent(msgInfo: MessageServer.MsgInfo?) {
            if (msgInfo != null) {
                when(msgInfo.event) {
                    0, 2 -> {
                        support.dispatchRangeChanged(absoluteAdapterPosition, 81)
                    }
                    1, 33 -> {
                        support.dispatchRangeChanged(absoluteAdapterPosition, 82)
                    }
                }
            }
        }

        override fun isFilterOther(): Boolean {
            return true
        }
    }

}
