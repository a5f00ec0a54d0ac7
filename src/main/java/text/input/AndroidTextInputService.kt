/*
 * Bridges a View to the platform input method. createInputConnection fills EditorInfo from the
 * current ImeOptions and returns a TextInputConnection that forwards edit commands and IME actions
 * to the stored callbacks, but only once started is true. While the view is attached, a global
 * layout listener on the root view asks the view to keep focusedRect on screen after each layout
 * pass. The value and the options are read at the moment a connection is created.
 */
package text.input

import android.graphics.Rect
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import text.TextRange

class AndroidTextInputService(val view: View) : PlatformTextInputService {
  /**
   * Gates createInputConnection: while this is false, the input method gets no connection.
   */
  var started = false;
  private var connection: TextInputConnection? = null;
  private var focusedRect: Rect? = null;

  init {
    // The layout listener is added to and removed from the root view's observer as the view
    // attaches and detaches, so it is not left registered after the view leaves the window.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View?) {
        v?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
      }

      override fun onViewDetachedFromWindow(v: View?) {
        v?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
      }
    })
  }

  private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    // Does nothing while no focused rectangle is set.
    focusedRect?.let { view.requestRectangleOnScreen(it) }
  }

  private var onEditCommand: (List<EditCommand>) -> Unit = {}
  private var onImeAction: (ImeAction) -> Unit = {}
  private var value: TextFieldValue = TextFieldValue("", TextRange.Zero)
  private var imeOptions: ImeOptions = ImeOptions.Default

  fun createInputConnection(outAttrs: EditorInfo): InputConnection? {
    if (!started) {
      return null
    }
    configureEditorInfo(outAttrs)
    val currentValue = value
    val currentImeOptions = imeOptions
    // The autoCorrect flag is passed as the connection's third argument.
    val invalidation: Boolean = currentImeOptions.autoCorrect
    // Each call replaces the stored connection. The callback object reads onEditCommand and
    // onImeAction when it is invoked, so later reassignment of those fields is picked up.
    connection = TextInputConnection(
      value = currentValue,
      editCommandInvocation = object : InputEditorCallback {
        override fun sendEditCommands(editOps: List<EditCommand>) {
          onEditCommand(editOps);
        }

        override fun sendImeAction(imeAction: ImeAction) {
          onImeAction(imeAction);
        }
      },
      invalidation
    );
    return connection;
  }

  /**
   * Translates ImeOptions into EditorInfo flags. For example, an Unspecified action with
   * singleLine true, the Email keyboard and no capitalization gives imeOptions DONE or
   * NO_FULLSCREEN, and inputType TEXT or EMAIL_ADDRESS with no multi-line flag.
   */
  private fun configureEditorInfo(info: EditorInfo) {

    // imeAction
    info.imeOptions = when (imeOptions.imeAction) {
      ImeAction.Unspecified -> {
        if (imeOptions.singleLine) {
          // single-line fields fall back to the Done action
          EditorInfo.IME_ACTION_DONE
        } else {
          EditorInfo.IME_ACTION_UNSPECIFIED
        }
      }

      ImeAction.NoAction -> EditorInfo.IME_ACTION_NONE
      ImeAction.Go -> EditorInfo.IME_ACTION_GO
      ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
      ImeAction.Send -> EditorInfo.IME_ACTION_SEND
      ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
      ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
      ImeAction.Done -> EditorInfo.IME_ACTION_DONE
      else -> {
        // Any action outside the listed ones throws, so each new ImeAction value needs a mapping
        // here.
        throw IllegalArgumentException("Unknown ImeAction: ${imeOptions.imeAction}")
      }
    }

    // inputType
    when (imeOptions.keyboardType) {
      KeyboardType.Text -> {
        info.inputType = InputType.TYPE_CLASS_TEXT
      }

      KeyboardType.Ascii -> {
        info.inputType = InputType.TYPE_CLASS_TEXT
        // ORs the force-ASCII flag into the imeOptions the action switch already set, so this step
        // must run after that switch.
        info.imeOptions = info.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
      }

      KeyboardType.Number -> {
        info.inputType = InputType.TYPE_CLASS_NUMBER
      }

      KeyboardType.Phone -> {
        info.inputType = InputType.TYPE_CLASS_PHONE
      }

      KeyboardType.Uri -> {
        info.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
      }

      KeyboardType.Email -> {
        info.inputType =
          InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
      }

      KeyboardType.Password -> {
        info.inputType =
          InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      }

      KeyboardType.NumberPassword -> {
        info.inputType =
          InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
      }

      else -> {
        throw IllegalArgumentException("Unknown KeyboardType: ${imeOptions.keyboardType}")
      }
    }

    // Multi-line is added only for text-class input that is not single-line, after the base class
    // has been chosen.
    if (!imeOptions.singleLine && info.inputType.hasFlag(InputType.TYPE_CLASS_TEXT)) {
      info.inputType =
        info.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    if (info.inputType.hasFlag(InputType.TYPE_CLASS_TEXT)) {
      when (imeOptions.autoCapitalize) {
        AutoCapitalize.None -> { /* nothing to do */
        }

        AutoCapitalize.Characters ->
          info.inputType =
            info.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        AutoCapitalize.Words ->
          info.inputType =
            info.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        AutoCapitalize.Sentences ->
          info.inputType =
            info.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
      }
      if (imeOptions.autoCorrect) {
        info.inputType =
          info.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
      }
    }

    // Fullscreen extract mode is disabled in every case. It is ORed in last, so none of the
    // earlier assignments to imeOptions can drop it.
    info.imeOptions = info.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
  }

  /**
   * True only when every bit of flag is set in the receiver.
   */
  private fun Int.hasFlag(flag: Int): Boolean {
    return this and flag == flag
  }
}
