/*
 * Holds one pending call at a time, identified by a UUID and an integer request code, in a
 * companion slot shared by all instances. A call can carry an Intent, is placed in the slot by
 * setAsCurrent, and is removed by popCurrentCall only when both its id and its request code match.
 * Each accessor returns null, 0 or false while CrashShieldHandler reports the object or class as
 * crashing, and passes any thrown Throwable to handleThrowable.
 */
package appcall

import android.content.Intent
import java.util.UUID
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal class AppCall @JvmOverloads constructor(
    private val requestCode: Int,
    private val callId: UUID =
        UUID.randomUUID()
) {
    /**
     * Stays null until setRequestIntent is called.
     */
    private var requestIntent: Intent? = null

    fun getCallId(): UUID? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            return callId
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
        return null
    }

    fun getRequestCode(): Int {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return 0
        }
        try {
            return requestCode
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
        return 0
    }

    fun getRequestIntent(): Intent? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            return requestIntent
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
        return null
    }

    /**
     * Stores this as the shared current call and returns true only if another call was already
     * stored, which it replaces; with an empty slot it returns false.
     */
    fun setAsCurrent(): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        try {
            return replaceCurrentCall(this)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
        return false
    }


    fun setRequestIntent(intent: Intent?) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            this.requestIntent = intent
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    companion object {
        /**
         * The one slot shared by all instances; getCurrentCall and setCurrentCall read and write
         * it without locking.
         */
        private var currentCall: AppCall? = null

        fun getCurrentCall(): AppCall? {
            if (CrashShieldHandler.isObjectCrashing(AppCall::class.java)) {
                return null
            }
            try {
                return currentCall
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, AppCall::class.java)
            }
            return null
        }

        fun setCurrentCall(currentCall: AppCall?) {
            if (CrashShieldHandler.isObjectCrashing(AppCall::class.java)) {
                return
            }
            try {
                Companion.currentCall = currentCall
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, AppCall::class.java)
            }
        }

        /**
         * Removes and returns the stored call only when both its id and its code match; for a
         * stored call with code 5, popCurrentCall(sameId, 6) returns null and leaves it stored.
         */
        @Synchronized
        fun popCurrentCall(callId: UUID, requestCode: Int): AppCall? {
            val currentCall = currentCall()
            if (currentCall != null) {
                if (currentCall.getCallId() == callId && currentCall.getRequestCode() == requestCode) {
                    replaceCurrentCall(null)
                    return currentCall
                }
            }
            return null
        }

        fun currentCall(): AppCall? {
            return getCurrentCall()
        }


        /**
         * This method and popCurrentCall both lock the companion, so a pop's check and removal
         * cannot interleave with a replace.
         */
        @Synchronized
        private fun replaceCurrentCall(appCall: AppCall?): Boolean {
            val currentCall: AppCall? = getCurrentCall()
            setCurrentCall(appCall)
            return currentCall != null
        }
    }
}
