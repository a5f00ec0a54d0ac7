/*
 * Stores the optional cancel and result callbacks that a launch block sets; the notify methods run
 * whichever is set, and setting one again replaces it.
 */
package app.permission

import android.content.Intent

class LaunchScope {
    private var onCancel: (() -> Unit)? = null
    private var onResult: ((Intent?)->Unit)? = null

    fun notifyCancel(){
        onCancel?.invoke()
    }

    fun notifyResult(i: Intent?){
        onResult?.invoke(i)
    }

    fun onCancel(block: () -> Unit){
        this.onCancel = block
    }

    fun onResult(block: (Intent?)->Unit){
        this.onResult = block
    }
}
