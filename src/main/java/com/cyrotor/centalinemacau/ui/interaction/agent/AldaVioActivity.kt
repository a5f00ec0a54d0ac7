/*
 * Hosts the agent interaction screen. It inflates a single fragment container, places
 * AldaVioFragment in it on first creation, and reports page start and end to Baidu StatService on
 * resume and pause, under a page name read from string resources.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent

import android.os.Bundle
import app.binding.FragmentContainerBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AldaVioActivity : Hilt_AldaVioActivity<FragmentContainerBinding>() {

    val pageName: String by lazy {
        resources.getString(R.string.bd_agent_interact)
    }

    /** The interaction list itself is AldaVioFragment, in the container. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance gets its fragment back from the fragment manager, so adding one
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, AldaVioFragment()).commit()
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun inflate(): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }
}
