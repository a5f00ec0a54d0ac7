/*
 * Acts as a Resource callback that feeds a CallbackPair: Success data goes to the content handler
 * and the Error exception goes to the error handler. Any other Resource state is dropped silently.
 */
package app.util

import resource.Resource

class ResultForwarder<T>(private val target: CallbackPair<T>) : (Resource<T>) -> Unit {

    override fun invoke(result: Resource<T>) = forwardResult(result)

    /**
     * 成功时分发内容，出错时分发异常
     */
    fun forwardResult(result: Resource<T>) {
        when (result) {
            is Resource.Success -> target.dispatchContent(result.data)
            is Resource.Error -> target.dispatchError(result.exception)
            else -> {
            }
        }
    }
}
