/*
 * Holds a single function that does nothing when called.
 */
package com.cyrotor.centalinemacau.ui.building.detail

/** No-op handler. */
object EmptyAction {
    fun noOp() {}
}
