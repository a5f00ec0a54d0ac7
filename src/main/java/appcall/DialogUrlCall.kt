/*
 * Builds the URI for a dialog CustomTab and stores it in the inherited uri. A null parameter
 * Bundle is replaced with an empty one before the URI is built.
 */
package appcall

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.internal.CustomTab
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

internal class DialogUrlCall(action: String, parameters: Bundle?) : CustomTab(action, parameters) {
    init {
        val params = parameters ?: Bundle()
        uri = buildDialogUri(
            action, params
        )
    }

    companion object {
        /**
         * The action "oauth" gets the fixed path oauth/authorize. Any other action, such as
         * "share", gets the Graph API version followed by "/dialog/share".
         */
        fun buildDialogUri(action: String, parameters: Bundle?): Uri {
            return if ("oauth" == action) {
                Utility.buildUri(
                    ServerProtocol.getDialogAuthority(),
                    "oauth/authorize",
                    parameters
                )
            } else {
                Utility.buildUri(
                    ServerProtocol.getDialogAuthority(),
                    FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                    parameters
                )
            }
        }
    }
}
