/*
 * Shows an invited person's avatar, editable remark name and the date part of createdTime, and
 * runs an in-place rename flow. The edit button focuses the name field and records its text.
 * Pressing Done marks the edit confirmed through the field's tag and opens a confirmation dialog,
 * whose positive button sends the rename request and reports the result as a toast. An observer on
 * the view model's loading value restores the recorded text whenever loading turns false while an
 * edit is still unconfirmed. originalText, currentEditText and the tag form the shared state, so
 * nothing is restored until focusEditText has run.
 */
package app.invite

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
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
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionViewModel
import com.google.android.material.imageview.ShapeableImageView

@SuppressLint("InlinedApi")
class InvitedPersonViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val editButton: AppCompatImageView = itemView.findViewById(R.id.edit)
    val nameEditText: AppCompatEditText = itemView.findViewById(R.id.name_edit)
    val avatarImage: ShapeableImageView = itemView.findViewById(R.id.avatar)
    val timeText: AppCompatTextView = itemView.findViewById(R.id.time)

    /**
     * Text captured when editing starts, restored if the edit is never confirmed.
     */
    private var originalText = ""
    /**
     * The field being edited, set by focusEditText and read by the loading observer. It stays set
     * after editing ends.
     */
    private var currentEditText: AppCompatEditText? = null
    /**
     * Requires support.activity2 to be non-null when the holder is built; a null activity makes
     * the cast throw.
     */
    private val inputMethodManager: InputMethodManager = (support.activity2?.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager)
    private val handler = Handler(Looper.getMainLooper())
    private var loadingObserver: Observer<Boolean>? = null

    init {
        itemView.setOnDebouncedClickListener {
            // Uses bindingAdapterPosition, so the reported position is relative to the adapter
            // that bound this holder.
            support.dispatchPositionSelected(bindingAdapterPosition)
        }

        editButton.setOnDebouncedClickListener {
            focusEditText(nameEditText)
        }
    }

    private fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun focusEditText(editText: AppCompatEditText) {
        // Nothing is recorded or shown when the field refuses focus.
        if (editText.requestFocus()) {
            originalText = editText.text.toString()
            // false until the new name is confirmed with the keyboard action
            editText.tag = false
            currentEditText = editText
            // Puts the cursor after the last character, for example at 5 for a five-letter name.
            editText.text?.let {
                editText.setSelection(it.length)
            }
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Does nothing when activity is null; otherwise it observes the rename result with the
     * activity as lifecycle owner. A successful response with a non-null data value toasts that
     * value, and an unsuccessful one shows nothing. Errors toast the generic service-error string.
     */
    private fun requestRename(
        activity: FragmentActivity?,
        model: MyExtensionViewModel,
        keyId: String,
        newName: String
    ) {
        activity?.let {
            model.updateRemarkName(keyId, newName)
                .observe(it, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UpdateRemarkNameResponse>>().apply {
                    setContentListener { response ->
                        if (response.success) {
                            response.data?.value?.let { message ->
                                it.showToastMessage(message)
                            }
                        }
                    }
                    setErrorListener { _ ->
                        it.showToastMessage(it.resources.getString(R.string.command_service_error))
                    }
                })))
        }
    }

    override fun bind2(item: Cell, payloads: List<Any>) {
        super.bind2(item, payloads)

        if (item is InvitedPersonCell) {
            val invitedPerson = item.person

            // Without an image loader the avatar is left as it was. default_avatar is passed for
            // both drawable arguments.
            support.imageLoader?.let {
                it.load(
                    this@InvitedPersonViewHolder.avatarImage,
                    invitedPerson.headerImg,
                    R.drawable.default_avatar,
                    R.drawable.default_avatar
                )
            }
            // Rebinding resets the field to person.name, dropping any unconfirmed typing.
            this@InvitedPersonViewHolder.nameEditText.setText(invitedPerson.name)
            // show only the date part of an ISO date-time
            this@InvitedPersonViewHolder.timeText.text = invitedPerson.createdTime.let {
                // Null, empty or T-less values are shown unchanged. For example, a value of length
                // 19 with T at index 10 keeps its first 10 characters.
                if (!it.isNullOrEmpty() && it.indexOf("T") != -1) {
                    it.substring(0, it.indexOf("T"))
                } else
                    it
            }

            // Requires the callbacks' viewModelStore to be this view model; anything else makes
            // the cast throw.
            val model = support.viewModelStore as MyExtensionViewModel

            if (item.isShowEdit)
                this@InvitedPersonViewHolder.editButton.setVisible()
            else
                this@InvitedPersonViewHolder.editButton.setGone()

            // The listener is replaced on every bind, so the cancel branch restores the name of
            // the person bound most recently.
            this@InvitedPersonViewHolder.nameEditText.setOnEditorActionListener(
                OnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Marks the edit confirmed so the loading observer will not restore
                        // originalText, even if the dialog is then cancelled.
                        nameEditText.tag = true
                        // The dialog title quotes the typed name, and touching outside does not
                        // dismiss it.
                        AlertDialog.Builder(itemView.context)
                            .setTitle("是否將備註改為" + "\"" + nameEditText.text.toString() + "\"")
                            .setPositiveButton("確定") { _, _ ->
                                requestRename(
                                    support.activity2,
                                    model,
                                    "${invitedPerson.keyId}",
                                    nameEditText.text.toString()
                                )
                                nameEditText.setText(nameEditText.text.toString())
                            }
                            .setNegativeButton("取消") { dialog, _ ->
                                nameEditText.setText(invitedPerson.name)
                                dialog.dismiss()
                            }
                            .create()
                            .apply { setCanceledOnTouchOutside(false) }
                            .applyButtonColors()
                            .show()

                        // The keyboard is hidden and focus cleared right after the dialog is
                        // shown, without waiting for a button.
                        hideKeyboard(nameEditText)
                        nameEditText.clearFocus()
                        // Both branches return false, so the listener never reports the action as
                        // handled.
                        return@OnEditorActionListener false
                    }
                    false
                }
            )
            item.activity.apply {
                // The observer from an earlier bind is removed before a new one is added, so the
                // holder keeps a single observer.
                loadingObserver?.let { model.loading.removeObserver(it) }
                // Reacts only when loading becomes false; true values do nothing.
                loadingObserver = Observer<Boolean> { isEditing ->
                    if (!isEditing) {
                        currentEditText?.let { editText ->
                            // restore the previous name when editing ended without confirmation
                            if (editText.tag is Boolean && editText.tag == false) {
                                editText.setText(originalText)
                                // The cursor moves to the end 300 ms later, using 0 when the text
                                // is null.
                                handler.postDelayed({
                                    editText.setSelection(editText.text?.length?:0)
                                }, 300L)
                            }
                            editText.clearFocus()
                        }
                    }
                }.also { model.loading.observe(this, it) }
            }
        }
    }
}
