/*
 * A search bar that inflates R.layout.search_view and reports submitted queries, text changes and
 * closing to callbacks the host sets. Focus is gated: after inflation the layout blocks its
 * children from focus. A tap on the field lifts the block, focuses it and shows the keyboard. A
 * key-down editor action with a submit callback set runs that callback, then drops focus, blocks
 * the children again and hides the keyboard. The clear icon shows only while the field has text.
 * Clearing calls the close callback only when the field is not focused.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each callback stays null until its setter at the bottom is called, and a null callback is
     * skipped.
     */
    private var querySubmitBlock: ((String) -> Unit)? = null
    private var closeBlock: (() -> Unit)? = null
    private var textChangeBlock: ((String) -> Unit)? = null

    private val searchEditText: AppCompatEditText
    private val closeIcon: AppCompatImageView

    private fun onEditTextClick(context: Context, v: View) {
        // Returning early keeps a tap on an already focused field from reopening the keyboard or
        // moving the cursor.
        if (v.hasFocus()) {
            return
        }
        // Focus is enabled on the layout and the field before requestFocus, since under
        // FOCUS_BLOCK_DESCENDANTS the field cannot take focus.
        setDescendantFocusable(true)
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(v, 0)

        // Puts the cursor after the last character instead of where the tap landed.
        val text = searchEditText.text
        if (text != null) {
            searchEditText.setSelection(text.length)
        }

    }

    /**
     * Returns true, consuming the action, for any call with a KeyEvent, both down and up. It
     * returns false when the event is null, so the default IME handling runs.
     */
    private fun onEditorAction(context: Context, v: TextView, actionId: Int, event: KeyEvent?) =
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // With no submit callback set, the action is still consumed but focus and keyboard
                // stay as they are.
                querySubmitBlock?.let { block ->
                    block(searchEditText.text.toString())
                    // Reverses what onEditTextClick enabled, so the next tap must go through it
                    // again to refocus.
                    searchEditText.isFocusable = false
                    searchEditText.isFocusableInTouchMode = false
                    searchEditText.clearFocus()
                    setDescendantFocusable(false)
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                }
            }
            true
        } else {
            false
        }

    /**
     * setText(null) empties the field and fires the watcher, which hides the icon and passes "" to
     * textChangeBlock.
     */
    fun clearSearch() {
        searchEditText.setText(null)
        if (!(searchEditText.hasFocus())) {
            closeBlock?.invoke()
        }
    }

    private fun setDescendantFocusable(can: Boolean) {
        descendantFocusability = if (can) {
            FOCUS_AFTER_DESCENDANTS //true
        } else {
            FOCUS_BLOCK_DESCENDANTS //false
        }
    }

    /**
     * Setting runs the text watcher, so icon visibility and textChangeBlock follow the new value.
     */
    var searchText: String?
        get() = searchEditText.text?.toString()
        set(value) {
            searchEditText.setText(value)
        }

    fun setHintResource(resId: Int) {
        searchEditText.hint = context.getString(resId)
    }

    fun setHintText(hint: CharSequence) {
        searchEditText.hint = hint
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.search_view, this, true)

        searchEditText = view.findViewById(R.id.searchEditText)
        closeIcon = view.findViewById(R.id.closeButton)

        // Same steps as clearSearch.
        closeIcon.setOnDebouncedClickListener {
            searchEditText.setText(null)
            if (!(searchEditText.hasFocus())) {
                closeBlock?.invoke()
            }
        }

        searchEditText.setOnClickListener {
            onEditTextClick(context, it)
        }

        searchEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(context, v, actionId, event)
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    closeIcon.visibility = GONE
                } else {
                    closeIcon.visibility = VISIBLE
                }
                textChangeBlock?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Only runs when this view is inflated from XML; it starts the field unfocusable until the
     * first tap.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setDescendantFocusable(false)
    }

    //可以外部監控editText的要求
    fun setCloseCallBack(temp: () -> Unit) {
        closeBlock = temp
    }

    fun setQuerySubmit(temp: (text: String) -> Unit) {
        querySubmitBlock = temp
    }

    fun setTextChangedObserver(temp: (s: String) -> Unit) {
        textChangeBlock = temp
    }
}
