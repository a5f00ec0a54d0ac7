package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import com.pelvador.business.data.RequestCallback
import timber.log.Timber

/**
 * The answer to a batch of likes sent to the room; the shown total comes back as a room event.
 */
class LikeRequestCallback : RequestCallback {
    /**
     * Nothing to do here, since the new total arrives as a room event.
     */
    override fun onSuccess() {}

    override fun onError(errorCode: Int, errorMsg: String?) {
        // A failed batch is only logged; it is not retried or shown to the user.
        Timber.w("like not sent: $errorCode $errorMsg")
    }
}
