/*
 * Starts an Intent from a FragmentActivity and routes the outcome to per-launch callbacks: launch
 * stores a LaunchScope built from the caller's block, and the registered callback passes OK data
 * or a cancel to it.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

class ActivityForResultFactory(activity: FragmentActivity) {
    /**
     * AndroidX accepts this registration only before the activity is started, so build the factory
     * during its setup.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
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
        config = LaunchScope().apply(dsl)
        launcher.launch(intent)
    }
}
