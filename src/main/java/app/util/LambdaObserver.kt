package app.util

import androidx.lifecycle.Observer

/**
 * 把观察到的值交给函数处理
 */
class LambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    /**
     * Hands every value, including null, straight to the function.
     */
    override fun onChanged(value: Any?) = function.invoke(value)
}
