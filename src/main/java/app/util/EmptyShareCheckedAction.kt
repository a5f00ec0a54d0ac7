/*
 * A do-nothing callback, registered as the denial handler in shareImageWithCheckedPermissions.
 */
package app.util

object EmptyShareCheckedAction : () -> Unit {
    override fun invoke() {
    }
}
