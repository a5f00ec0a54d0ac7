package app.util

import androidx.lifecycle.Observer
import resource.Resource

/**
 * An observer that hands each result to the listeners that block sets on a CallbackPair.
 */
fun <T> forwrd(block: CallbackPair<T>.() -> Unit): Observer<Resource<T>> =
    LambdaObserver(ResultForwarder(CallbackPair<T>().apply(block)))
