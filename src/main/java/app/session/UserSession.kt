/*
 * Read-only view of the signed-in user's stored profile fields; each property re-reads KvStore on
 * every access, so values follow later writes.
 */
package app.session

import app.util.KvStore

object UserSession {

    val imAccount: String
        get() = KvStore.getString("IM_ACCID")
    val userHeader: String
        get() = KvStore.getString("USER_HEADER")
    val hasUserKeyId: Boolean
        get() = userKeyId.length > 0
    val isUserTypeOne: Boolean
        get() = userType == 1
    val isUserTypeZero: Boolean
        get() = userType == 0
    val mobileNumber: String
        get() = KvStore.getString("MOBILE_NUMBER")
    val userName: String
        get() = KvStore.getString("USER_NAME")
    val staffNo: String
        get() = KvStore.getString("STAFF_NO")
    val userKeyId: String
        get() = KvStore.getString("USER_KEY_ID")
    /**
     * Defaults to -1 when unset, so isUserTypeZero and isUserTypeOne are then both false.
     */
    val userType: Int
        get() = KvStore.getInt("USER_TYPE", -1)
}
