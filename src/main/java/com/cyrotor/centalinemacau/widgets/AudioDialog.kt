/*
 * Shows a recording-feedback dialog as a square half the screen width with no dim behind it.
 * recordUIMode switches between the recording view and the cancel view. setVoiceLevel drives the
 * amplitude icon's drawable level. onTimeError shows a notice and hides the window 1200 ms later
 * through HideDialogRunnable. The binding is set in onCreateView and the drawable in
 * onViewCreated, so the public methods must not be called before the view exists.
 */
package com.cyrotor.centalinemacau.widgets

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.R
import app.binding.EmptyStateBinding
import app.util.gone
import app.util.setTextRes
import app.util.visible
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class AudioDialog : DialogFragment() {

  private var firstResume = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.SelectDialogBaseStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = EmptyStateBinding.inflate(inflater, container, false).also { binding = it }.root

  override fun onResume() {
    super.onResume()
    // The first resume leaves the dialog visible, but every later resume hides the window; only a
    // new show brings it back.
    if (!firstResume) {
      dialog?.hide()
    }
    firstResume = false
    dialog?.setCanceledOnTouchOutside(false)

    val context = requireContext()
    // The width is used for both sides, so a 1080 px wide screen gives a 540 by 540 window.
    val width = context.resources.displayMetrics.widthPixels * 0.5
    dialog?.window?.setLayout(width.roundToInt(), width.roundToInt())
    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
  }

  fun onTimeError(type: Int, time: Int = 0) {
    binding.voiceGroup.gone()
    binding.cancelIcon.gone()

    binding.noticeIcon.visible()
    // Type 0 shows the voice_too_short message, and any other type formats time_max with time.
    binding.optionTips.text = if (type == 0) {
      getString(R.string.voice_too_short)
    } else {
      getString(R.string.time_max, time)
    }
    // The task runs on the Timer thread, so it goes through runOnUiThread; if the fragment is no
    // longer attached to an activity, nothing is hidden.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
      override fun run() {
        activity?.runOnUiThread(HideDialogRunnable(this@AudioDialog))
      }
    }, 1200)
  }

  private lateinit var drawable: Drawable
  private lateinit var binding: EmptyStateBinding
  var uiMode = UiMode.RECORDING

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recordUIMode(UiMode.RECORDING)
    drawable = binding.voiceAmpIcon.drawable
  }

  fun recordUIMode(mode: UiMode) {
    val binding = binding
    uiMode = mode
    when (mode) {
      UiMode.RECORDING -> {
        binding.voiceGroup.visible()
        binding.cancelIcon.gone()
        binding.noticeIcon.gone()
        binding.optionTips.setTextRes(R.string.slip_top_to_cancel)
      }

      UiMode.CANCEL -> {
        binding.voiceGroup.gone()
        binding.cancelIcon.visible()
        binding.noticeIcon.gone()
        binding.optionTips.setTextRes(R.string.realse_to_cancel)
      }
    }
  }


  /**
   * Halves the input and caps it at 10000, the top of the Android drawable level range, so 30000
   * gives 15000 and then 10000. Values below 20000 pass through halved, for example 8000 gives
   * 4000.
   */
  fun setVoiceLevel(level: Int) {
    var _level = level / 2
    if (_level > 10_000) {
      _level = 10_000
    }
    drawable.level = _level
  }


  enum class UiMode {
    RECORDING, CANCEL
  }
}
