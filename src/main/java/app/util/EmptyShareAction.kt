/*
 * A do-nothing callback, registered as the denial handler in shareImageWithPermissions.
 */
package app.util

object EmptyShareAction : () -> Unit {
    override fun invoke() {
    }
}
