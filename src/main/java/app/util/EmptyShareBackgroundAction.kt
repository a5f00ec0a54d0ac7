/*
 * A do-nothing callback, registered as the denial handler in shareImageUrlWithPermissions.
 */
package app.util

object EmptyShareBackgroundAction : () -> Unit {
    override fun invoke() {
    }
}
