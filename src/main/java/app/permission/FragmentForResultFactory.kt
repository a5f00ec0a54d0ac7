/*
 * Fragment counterpart of the activity launcher: launch stores a LaunchScope built from the
 * caller's block and starts the Intent, and the registered callback passes OK data or a cancel to
 * it, ignoring other result codes.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class FragmentForResultFactory(fragment: Fragment) {

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }
    private var config: LaunchScope? = null

    private fun onActivityResult(result: ActivityResult){
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                config?.notifyResult(result.data)
            }
            Activity.RESULT_CANCELED -> {
                config?.notifyCancel()
            }
        }
    }

    fun launch(intent: Intent, dsl: LaunchScope.() -> Unit){
        // A new launch replaces the scope, so a result still pending reaches the newest callbacks.
        config = LaunchScope().apply(dsl)
        launcher.launch(intent)
    }
}
