/*
 * Lets each TextWatcher callback be supplied as an optional lambda; a callback with no lambda set
 * does nothing. The three after-text setters are aliases for one shared afterTextChangedBlock. The
 * before-change and on-change blocks are assigned directly through their properties.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher : TextWatcher {

    var afterTextChangedBlock: ((Editable?) -> Unit)? = null

    fun setAfterTextChanged(block: (Editable?) -> Unit) {
        afterTextChangedBlock = block
    }

    /**
     * This shares its name with the overridden afterTextChanged, but it takes a function, so
     * Kotlin picks the overload by argument type.
     */
    fun afterTextChanged(block: (Editable?) -> Unit) = setAfterTextChanged(block)

    fun onAfterTextChanged(block: (Editable?) -> Unit) = setAfterTextChanged(block)

    var beforeTextChangedBlock: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    var onTextChangedBlock: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedBlock?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedBlock?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedBlock?.invoke(s, start, before, count)
    }
}
