package appcall

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Forwards an install referrer starting with fb or facebook, and stops querying once a flag in
 * shared preferences is set.
 */
internal object InstallReferrerHelper {

    interface ReferrerCallback {
        fun onReferrerReceived(referrer: String)
    }

    /**
     * Fetches the install referrer if it hasn't been updated already.
     *
     * @param callback The callback to be invoked with a referrer that starts with "fb" or "facebook".
     */
    @JvmStatic
    fun fetchInstallReferrer(callback: ReferrerCallback) {
        // Once the flag is set no connection is made, even if no referrer was ever forwarded.
        if (isReferrerUpdated()) {
            return
        }

        requestInstallReferrer(callback)
    }

    /**
     * Checks if the install referrer has already been updated.
     *
     * @return true if the referrer has been updated, false otherwise.
     */
    private fun isReferrerUpdated(): Boolean {
        val preferences = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.appEventPreferences",
            Context.MODE_PRIVATE
        )
        return preferences.getBoolean("is_referrer_updated", false)
    }

    /**
     * Sets the referrer updated flag in the shared preferences.
     */
    private fun setReferrerUpdated() {
        val preferences = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.appEventPreferences",
            Context.MODE_PRIVATE
        )
        preferences.edit().putBoolean("is_referrer_updated", true).apply()
    }

    /**
     * Requests the install referrer.
     *
     * @param callback The callback to be invoked with a referrer that starts with "fb" or "facebook".
     */
    private fun requestInstallReferrer(callback: ReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
        val referrerStateListener = ReferrerStateListener(referrerClient, callback)

        try {
            // A failed connection is swallowed and the flag stays unset, so the next fetch tries
            // again.
            referrerClient.startConnection(referrerStateListener)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Listener for receiving the install referrer details.
     *
     * @property referrerClient The client used to request the install referrer.
     * @property callback The callback to be invoked with a referrer that starts with "fb" or "facebook".
     */
    private class ReferrerStateListener(
        private val referrerClient: InstallReferrerClient,
        private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (CrashShieldHandler.isObjectCrashing(this)) return
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val referrerDetails: ReferrerDetails = try {
                            referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            // The flag is left unset here, so a later fetch repeats the query.
                            return
                        }

                        val referrerUrl = referrerDetails.installReferrer

                        // Pass on only referrers starting with "fb" or "facebook"
                        if (referrerUrl != null && (referrerUrl.startsWith("fb") ||
                            referrerUrl.startsWith("facebook"))
                        ) {
                            callback.onReferrerReceived(referrerUrl)
                        }

                        setReferrerUpdated()
                    }

                    // Only OK and FEATURE_NOT_SUPPORTED set the flag; other response codes leave
                    // it unset for a retry.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // Feature not supported, mark the referrer as updated
                        setReferrerUpdated()
                    }
                }

                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                }
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, this)
            }
        }

        /**
         * There is no reconnect here. While the flag is unset, the next fetchInstallReferrer call
         * starts a fresh connection.
         */
        override fun onInstallReferrerServiceDisconnected() {
        }
    }
}
