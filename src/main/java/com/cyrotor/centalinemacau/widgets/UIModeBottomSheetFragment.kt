/*
 * Offers three switches for the UI mode, pre-checked from the "UI_MODE" value in KvStore. Each
 * switch's listener, on being checked, unchecks the other two and disables itself so it cannot be
 * switched off. It then enables the others, applies the mode with setNightMode and reports the
 * same value to checkAction. The other switches fire their listeners with false, which do nothing.
 */
package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwitchCardBinding
import app.util.KvStore
import app.util.setNightMode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with three mutually exclusive switches for UI mode; the callback gets the chosen
 * mode value 0, 1 or 2. Re-created by the framework (rotation, process restore) it has no callback
 * and closes.
 */
class UIModeBottomSheetFragment(private val checkAction: (Int) -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: SwitchCardBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SwitchCardBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the switches without listeners, so nothing is wired before the
        // sheet closes.
        if (savedInstanceState != null) return dismiss()

        // This runs before any listener is attached, so pre-checking calls neither setNightMode
        // nor checkAction. Stored 0 maps to the second switch, 1 to the first and 2 to the third;
        // any other value leaves all three unchecked.
        when(KvStore.getInt("UI_MODE", 0)) {
            0 -> {
                binding.secondSwitch.isChecked = true
            }
            1 -> {
                binding.firstSwitch.isChecked = true
            }
            2 -> {
                binding.thirdSwitch.isChecked = true
            }
        }

        // The first switch stands for mode 1; the third and second switches below follow the same
        // steps for modes 2 and 0.
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.thirdSwitch.isChecked = false
                binding.secondSwitch.isChecked = false
                binding.firstSwitch.isEnabled = false
                binding.thirdSwitch.isEnabled = true
                binding.secondSwitch.isEnabled = true
                requireContext().setNightMode(1)
                checkAction(1)
            }
        }

        binding.thirdSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.firstSwitch.isChecked = false
                binding.secondSwitch.isChecked = false
                binding.thirdSwitch.isEnabled = false
                binding.firstSwitch.isEnabled = true
                binding.secondSwitch.isEnabled = true
                requireContext().setNightMode(2)
                checkAction(2)
            }
        }

        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.firstSwitch.isChecked = false
                binding.thirdSwitch.isChecked = false
                binding.secondSwitch.isEnabled = false
                binding.firstSwitch.isEnabled = true
                binding.thirdSwitch.isEnabled = true
                requireContext().setNightMode(0)
                checkAction(0)
            }
        }



    }

}
