/*
 * Holds at most one success handler and one error handler. Each dispatch call runs the matching
 * handler if one is set and otherwise does nothing. Every alias setter replaces the earlier
 * handler, so only the last one registered is kept.
 */
package app.util

class CallbackPair<T> {

    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null

    fun dispatchError(throwable: Throwable) {
        onError?.invoke(throwable)
    }

    fun dispatchContent(content: T) {
        onSuccess?.invoke(content)
    }

    fun setErrorListener(block: (Throwable) -> Unit) {
        onError = block
    }

    fun setContentListener(block: (T) -> Unit) {
        onSuccess = block
    }

    fun contentListener(block: (T) -> Unit) = setContentListener(block)

    fun errorListener(block: (Throwable) -> Unit) = setErrorListener(block)

    fun onSuccess(block: (T) -> Unit) = setContentListener(block)

    fun onFailure(block: (Throwable) -> Unit) = setErrorListener(block)

    fun onError(block: (Throwable) -> Unit) = setErrorListener(block)
}
