package appcall

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk

internal class DialogUrlCall(action: String, parameters: Bundle?) : TransactionCell(action, parameters) {
    init {
        // A null Bundle becomes an empty one, so buildDialogUri always receives a Bundle here.
        val params = parameters ?: Bundle()
        uri = buildDialogUri(
            action, params
        )
    }

    companion object {
        fun buildDialogUri(action: String, parameters: Bundle?): Uri {
            // "oauth" maps to the fixed path oauth/authorize. Any other action, e.g. "share",
            // becomes "<Graph API version>/dialog/share".
            return if ("oauth" == action) {
                UriUtils.buildUri(
                    ServerUrls.getDialogAuthority(),
                    "oauth/authorize",
                    parameters
                )
            } else {
                UriUtils.buildUri(
                    ServerUrls.getDialogAuthority(),
                    FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                    parameters
                )
            }
        }
    }
}
