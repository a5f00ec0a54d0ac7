/*
 * Adapts a lambda to a lifecycle Observer, passing every observed value to it unchanged.
 */
package app.util

import androidx.lifecycle.Observer

/**
 * 把观察到的值交给函数处理
 */
class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) = function.invoke(value)
}
