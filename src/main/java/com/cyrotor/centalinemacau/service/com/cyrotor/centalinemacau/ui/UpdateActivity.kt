package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui

import android.os.Bundle
import app.binding.ActivityUpdateBinding
import app.util.setToolbarTitle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateActivity: Hilt_UpdateActivity<ActivityUpdateBinding>() {

    override fun inflate(): ActivityUpdateBinding {
        return ActivityUpdateBinding.inflate(layoutInflater)
    }

    /**
     * The base class sets up binding before the with block reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setToolbarTitle finds the binding's toolbar by its id.
        with(binding) {
            setToolbarTitle()
        }
    }
}
