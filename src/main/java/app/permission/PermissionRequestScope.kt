/*
 * Keeps the optional granted and denied callbacks set in a launch block; the notify methods run
 * them and do nothing when they are unset.
 */
package app.permission

class PermissionRequestScope {

    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    fun notifyDenied(){
        onDenied?.invoke()
    }

    fun notifyGranted(){
        onGranted?.invoke()
    }

    fun onDenied(block: () -> Unit){
        this.onDenied = block
    }

    fun onGranted(block: () -> Unit){
        this.onGranted = block
    }



}
