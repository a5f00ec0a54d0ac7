package app.util

import androidx.lifecycle.Observer
import resource.Resource

/** An observer of a loading result: its content goes to onContent, a failure to onError. */
fun <T> objectObserver(onError: (Throwable) -> Unit = {}, onContent: (T) -> Unit): Observer<Resource<T>> =
    LambdaObserver(ResultForwarder(CallbackPair<T>().apply {
        setContentListener(onContent)
        setErrorListener(onError)
    }))
