/*
 * Binds a customer row and lets the user edit the customer's remark name in place. The edit button
 * calls focusEditText, which saves the current text as draft, tags the field false and records it
 * as focusedEditText. Pressing Done tags it true and opens a confirm dialog that sends the rename
 * through requestRename. loadingObserver reads the same draft, tag and field: when the view
 * model's loading turns false, it puts back the draft for an edit that was never submitted and
 * clears focus. Row, chat and call taps go to dispatchRangeChanged with the bound position and the
 * codes 0, 1 and 2.
 */
package app.customer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.applyButtonColors
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.UpdateRemarkNameResponse
import com.cyrotor.centalinemacau.ui.interaction.customer.CustomerInteractionViewModel
import com.google.android.material.imageview.ShapeableImageView

@SuppressLint("NewApi")
class CustomerViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val buttonChat = itemView.findViewById<AppCompatImageView>(R.id.chat)
    private val buttonCall = itemView.findViewById<AppCompatImageView>(R.id.call)
    private val buttonEdit = itemView.findViewById<AppCompatImageView>(R.id.edit)
    private val agentName = itemView.findViewById<AppCompatEditText>(R.id.agentName)
    private val buttonAddA = itemView.findViewById<AppCompatImageView>(R.id.add)
    private val groupCustomerSource = itemView.findViewById<Group>(R.id.sourceGroup)
    private val source = itemView.findViewById<AppCompatTextView>(R.id.cScrName)
    private val agentAvatar = itemView.findViewById<ShapeableImageView>(R.id.avatar)
    private val date = itemView.findViewById<AppCompatTextView>(R.id.date)
    /**
     * Looked up once from support.activity2 when the holder is built, and used both to show and to
     * hide the soft keyboard.
     */
    private val inputMethodManager = support.activity2?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Holds the name as it was before the current edit began. focusEditText writes it and
     * loadingObserver restores it.
     */
    private var draft = ""
    /**
     * Holds the field most recently put into edit mode by focusEditText.
     */
    private var focusedEditText: AppCompatEditText? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the LiveData that loadingObserver is attached to, so the next bind can detach it
     * before attaching to another.
     */
    private var observedLoading: LiveData<Boolean>? = null
    /**
     * Acts only when loading becomes false; a true value is ignored.
     */
    private val loadingObserver = Observer<Boolean> {
        if (!it) {
            focusedEditText?.also { t ->
                // An edit that was never submitted gets its previous text back
                if (t.getTag() is Boolean && t.getTag() == false) {
                    t.setText(draft)
                    // The caret is moved to the end 300 ms later on the main looper, after the
                    // restored text is in place.
                    handler.postDelayed({ t.setSelection(t.length()) }, 300)
                }
                // Clearing focus also disables the field, through the focus listener set in init.
                t.clearFocus()
            }
        }
    }

    init {
        // Debounced clicks read bindingAdapterPosition when they fire, so they report the row's
        // current position rather than the position it had when the holder was built.
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        buttonChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
        buttonCall.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 2)
        }
        buttonEdit.setOnDebouncedClickListener {
            // Puts the name field into edit mode and opens the keyboard.
            focusEditText(editText = agentName)
        }
        // The name takes touches only while it is edited; otherwise a tap on it opens the row.
        agentName.setOnFocusChangeListener { _, focused -> agentName.isEnabled = focused }
    }

    /**
     * Sets every view from the customer and rewires the rename dialog and the loading observer,
     * because holders are reused for different customers. A cell of another type changes nothing
     * here.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        (cell as? CustomerCell)?.also { ci ->
            ci.customer.notSyn?.also { if (it) buttonAddA.setVisible() else buttonAddA.setGone() }
            // A null or empty source name hides the whole source group and blanks its text.
            if (ci.customer.sourceName.isNullOrEmpty()) {
                groupCustomerSource.setGone()
                source.text = ""
            } else {
                groupCustomerSource.setVisible()
                source.text = itemView.resources.getString(R.string.from, ci.customer.sourceName)
            }
            // With no image loader, the avatar keeps whatever it showed before.
            support.imageLoader?.also { loader ->
                loader.load(agentAvatar, ci.customer.headerImg, R.drawable.avatar, R.drawable.avatar)
            }
            date.text = ci.customer.createDateTime
            agentName.setText(ci.customer.name)
            // The cast assumes the callbacks' view model store is a CustomerInteractionViewModel;
            // any other type throws ClassCastException.
            val viewModel = support.viewModelStore as CustomerInteractionViewModel
            // Replaced on each bind, so the dialog always acts on the customer that is currently
            // bound.
            agentName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // true marks the edit as submitted, so the loading observer keeps the text
                    agentName.tag = true
                    // The dialog cannot be dismissed by tapping outside it. Before the user
                    // chooses, the keyboard is hidden and the field loses focus.
                    AlertDialog.Builder(itemView.context)
                        .setTitle("是否將備註改為\"${agentName.text.toString()}\"")
                        .setPositiveButton("確定") { _, _ ->
                            requestRename(support.activity2, viewModel, ci.customer.keyId.toString(), agentName.text.toString())
                            agentName.setText(agentName.text.toString())
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            agentName.setText(ci.customer.name)
                            dialog.dismiss()
                        }
                        .create()
                        .apply { setCanceledOnTouchOutside(false) }
                        .applyButtonColors()
                        .also { it.show() }
                        .also { hideKeyboard(agentName) }
                        .also { agentName.clearFocus() }
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling also runs.
                false
            }
            // Each holder keeps a single observer, which is moved to the current view model on
            // every bind.
            observedLoading?.removeObserver(loadingObserver)
            // The observer is tied to the cell's activity lifecycle.
            viewModel.loading.observe(ci.activity, loadingObserver)
            observedLoading = viewModel.loading
        }
    }

    /**
     * With a null activity, no request is sent. Otherwise the result is observed for the
     * activity's lifecycle: on success a non-null data.value is shown as a toast, and an error
     * shows the command_service_error string.
     */
    private fun requestRename(activity: FragmentActivity?, viewModle: CustomerInteractionViewModel, keyId: String, remarkName: String) {
        if (activity != null) {
            viewModle.updateRemarkName(keyId, remarkName).observe(activity, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UpdateRemarkNameResponse>>()
                .apply {
                    setContentListener {
                        if (it.success) {
                            it.data?.value?.let { value ->
                                activity.showToastMessage(value)
                            }
                        }
                    }
                    setErrorListener {
                        activity.showToastMessage(activity.getString(R.string.command_service_error))
                    }
                })))
        }
    }

    private fun hideKeyboard(view: View) {
        // Flag 0 hides the keyboard without any extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Enabling comes first because a disabled view cannot take focus. If requestFocus fails, no
     * state is recorded, but the field stays enabled.
     */
    private fun focusEditText(editText: AppCompatEditText) {
        editText.isEnabled = true
        if (editText.requestFocus()) {
            draft = editText.text.toString()
            // false marks the edit as not yet submitted until Done sets the tag to true.
            editText.tag = false
            focusedEditText = editText
            editText.text?.also {
                editText.setSelection(it.length)
            }
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
