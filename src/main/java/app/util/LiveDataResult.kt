package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import resource.Resource

/**
 * Observes a request's outcome with the listeners that block sets: the content on success, the
 * exception on failure.
 */
fun <T> LiveData<Resource<T>>.observeResult(owner: LifecycleOwner, block: CallbackPair<T>.() -> Unit) {
    // Adds a new observer on every call, so observing twice with one owner delivers each result
    // twice.
    observe(owner, LambdaObserver(ResultForwarder(CallbackPair<T>().apply(block))))
}
