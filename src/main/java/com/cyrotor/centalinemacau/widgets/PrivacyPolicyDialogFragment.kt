/*
 * Shows a privacy policy dialog that cannot be cancelled. Its text carries two green clickable
 * spans that open WebActivity, and it also has a language spinner plus agree and disagree buttons.
 * Agreeing stores true under AGREED_TO_THE_PRIVACY_POLICY, notifies MacaoApp, starts
 * SplashActivity and runs the callback. Disagreeing stores false and ends the process. The binding
 * is inflated in onCreateView and wired in onViewCreated, so it cannot be used before those run.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.MacaoApp
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.splash.SplashActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import app.binding.SpinnerItemBinding
import app.util.setOnDebouncedClickListener
import util.PreferenceHelper
import kotlin.math.roundToInt
import kotlin.system.exitProcess

class PrivacyPolicyDialogFragment() : DialogFragment() {
    /**
     * Defaults to a no-op and is set only by the secondary constructor, so an instance built
     * through the no-argument constructor runs nothing extra on agree.
     */
    private var agreeCallback: () -> Unit = {}

    constructor(callback: () -> Unit) : this() {
        agreeCallback = callback
    }

    lateinit var binding: SpinnerItemBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CenteredDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SpinnerItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Applied on every resume, so neither the back key nor an outside tap dismisses the
        // dialog.
        this.dialog?.setCancelable(false)
        this.dialog?.setCanceledOnTouchOutside(false)
        val percent = 0.9
        val density = requireContext().resources.displayMetrics
        // The width is 90% of the screen width, rounded; for example, 1080 px gives 972 px, and
        // the height wraps the content.
        val width = (density.widthPixels * percent).roundToInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = getResources().getString(R.string.privacy_policy_content)
        val spannable = SpannableStringBuilder(content)
        val end = spannable.length
        // Characters 14 through 19 (end 20 is exclusive) open the privacy policy page. The offsets
        // are fixed, so setSpan throws if the content is shorter, and any edit to the string
        // resource needs matching offsets here.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf(
                    "WEB_URL" to "https://app.realty.example/app/yszc.htm",
                    "WEB_TITLE" to resources.getString(R.string.privacy_policy)
                )
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_green)),
            14,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link spans from character 21 to the end of the text and opens the terms page
        // without a WEB_TITLE extra.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf(
                    "WEB_URL" to "https://app.realty.example/Other/AppOther?type=Other_Terms"
                )
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }, 21, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_green)),
            21,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.labelTwo.apply {
            text = spannable
            // LinkMovementMethod lets taps reach the ClickableSpan onClick handlers; without it
            // the spans only show their color.
            movementMethod = LinkMovementMethod.getInstance()
        }


        binding.btnAgree.setOnDebouncedClickListener {
            dismiss()
            // The choice is saved before the app is notified and SplashActivity starts, and the
            // callback runs last.
            PreferenceHelper.saveBoolean(
                requireContext(),
                "AGREED_TO_THE_PRIVACY_POLICY",
                true
            )
            // The safe cast skips the notification when the application is not a MacaoApp.
            val app = requireActivity().application as? MacaoApp
            app?.onPrivacyPolicyAgreed()
            startActivity(
                Intent(
                    requireContext(), SplashActivity::class.java
                )
            )
            agreeCallback.invoke()
        }

        binding.btnDisagree.setOnDebouncedClickListener {
            PreferenceHelper.saveBoolean(
                requireContext(), "AGREED_TO_THE_PRIVACY_POLICY", false
            )
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }

        binding.categorySpinner.apply {
            // The spinner reports its initial selection to the listener as well, so labelOne shows
            // the position 0 string once the view is laid out.
            val values = resources.getStringArray(R.array.language)
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                values
            )
            onItemSelectedListener = LanguageSelectedListener(binding, binding.categorySpinner)
        }

    }
}
